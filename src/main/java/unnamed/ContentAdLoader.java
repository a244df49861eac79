/*
 * Fetches a content configuration by id and hands it to the SDK module that matches both the
 * configured target type and the platform named in the response. Callers chain the setters,
 * choosing one target, setting the id and, for novel or video targets, the activity, then call
 * load. The loader registers itself as both success and error listener. A response goes through
 * dispatchConfig, which picks a module from ModuleRegistry. An unsupported platform, like a
 * network failure, ends in onError, which reports the message to the listener held by the current
 * target.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.network.ContentNetworkController;

public class ContentAdLoader implements RequestCallbacks.SuccessListener, RequestCallbacks.ErrorListener {

    /**
     * Built once per loader from the passed context; load issues each request through it.
     */
    private final ContentNetworkController contentNetwork;
    /**
     * Application context rather than the passed one, used by the info (TextConfig) branch, which
     * needs no activity.
     */
    private final Context appContext;

    private String contentId;
    /**
     * Passed to the novel and video modules in dispatchConfig; it is read only when the response
     * arrives, so it must be set before then.
     */
    private Activity activity;
    // One of RequestParams, Settings3 or TextConfig
    private Object target;

    public ContentAdLoader(Context context) {
        contentNetwork = new ContentNetworkController(context);
        appContext = context.getApplicationContext();
    }

    public ContentAdLoader setVideoAdTarget(Settings3 settings) {
        long startTime = System.currentTimeMillis();

        this.target = settings;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174043199L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return this;
    }

    public ContentAdLoader setContentId(String uuid) {
        long startTime = System.currentTimeMillis();

        this.contentId = uuid;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174043199L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return this;
    }

    /**
     * Uses whatever contentId is set at call time; the result arrives later in onSuccess or
     * onError.
     */
    public void load() {
        long startTime = System.currentTimeMillis();

        this.contentNetwork.getContentConfig(contentId)
                .setListener(this)
                .setErrorListener(this)
                .execute();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174043199L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ContentAdLoader setActivity(Activity activity) {
        long startTime = System.currentTimeMillis();

        this.activity = activity;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174043199L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return this;
    }

    public ContentAdLoader setNovelAdTarget(RequestParams target) {
        long startTime = System.currentTimeMillis();

        this.target = target;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174043199L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return this;
    }

    @Override
    public void onError(VolleyError error) {
        long startTime = System.currentTimeMillis();

        // A null error still reaches the target's listener, with a fixed decoded message in place
        // of error.getMessage().
        String message = error == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : error.getMessage();
        // Only the RequestParams branch assigns this; the other two report inside their own
        // branches, so the call below fires for novel targets only.
        AdListener2 listener = null;
        if (target instanceof RequestParams) {
            listener = ((RequestParams) target).getListener();
        } else if (target instanceof Settings3) {
            CachePolicy policy = ((Settings3) target).getPolicy();
            if (policy != null) {
                // Video targets get error code 0 for every failure, whether it came from the
                // network or from an unsupported platform in dispatchConfig.
                policy.onError(0, message);
            }
        } else if (target instanceof TextConfig) {
            BaiduInfoListener font = ((TextConfig) target).getFont();
            if (font != null) {
                font.onLoadedError(message);
            }
        }
        if (listener != null) {
            listener.onLoadedError(message);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174043199L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ContentAdLoader setInfoAdTarget(TextConfig config) {
        long startTime = System.currentTimeMillis();

        this.target = config;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174043199L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return this;
    }

    @Override
    public void onSuccess(Object response) {
        long startTime = System.currentTimeMillis();

        // The request is expected to deliver a ContentConfig; any other response type throws
        // ClassCastException here.
        ContentConfig config = (ContentConfig) response;
        dispatchConfig(config);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174043199L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public, so a config obtained elsewhere can be dispatched without load, but the target and
     * activity must already be set. A null config throws at config.platform.
     */
    public void dispatchConfig(ContentConfig config) {
        long startTime = System.currentTimeMillis();

        // A null platform matches no constant, since each check calls equals on the constant's
        // string, so it falls through to the error branch.
        String platform = config.platform;
        if (target instanceof RequestParams) {
            RequestParams params = (RequestParams) target;
            if (ContentConfigPlatform.XIAOMAN.getPlatform().equals(platform)) {
                LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(ContentAd.class).openContent(activity, params, config);
            } else if (ContentConfigPlatform.CSJ_NOVEL.getPlatform().equals(platform)) {
                LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(ContentFeature.class).openContent(activity, params, config);
            } else {
                // Unsupported platforms are reported through onError with a synthesized
                // VolleyError, so callers see them exactly like request failures.
                String error = StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{});
                LogHelper.logMessage(error);
                onError(new VolleyError(error));
            }
        } else if (target instanceof Settings3) {
            Settings3 settings = (Settings3) target;
            if (ContentConfigPlatform.CSJ_VIDEO.getPlatform().equals(platform)) {
                LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(ContentSource.class).showContent(activity, settings, config);
            } else if (ContentConfigPlatform.KS_VIDEO.getPlatform().equals(platform)) {
                LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(ContentHandler.class).showContent(activity, settings, config);
            } else if (ContentConfigPlatform.KS_SHOP.getPlatform().equals(platform)) {
                LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(ContentHandler.class).showContent(activity, settings, config);
            } else {
                String error = StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{});
                LogHelper.logMessage(error);
                onError(new VolleyError(error));
            }
        } else if (target instanceof TextConfig) {
            TextConfig config2 = (TextConfig) target;
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                // Info loading passes the application context rather than the activity, so this
                // branch does not depend on setActivity.
                ModuleRegistry.getModule(ContentLoaderFactory.class).loadInfo(appContext, config2, config);
            } else if (ContentConfigPlatform.CSJ_INFO.getPlatform().equals(platform)) {
                LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ModuleRegistry.getModule(ContentSource.class).loadInfo(appContext, config2, config);
            } else {
                String error = StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{});
                LogHelper.logMessage(error);
                onError(new VolleyError(error));
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174043199L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
