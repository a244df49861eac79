/*
 * Connects a TTAdSdk full-screen video ad to the bidding loader contract of BaseBiddingAdLoader.
 * onStartLoad asks TTAdNative to load with the slot from buildAdSlot(), and the SDK answers
 * through an anonymous listener. On success, that listener stores the ad, passes its media extra
 * info to handleExtras, attaches a download listener and an interaction listener, and then reports
 * onAdLoaded. The interaction listener relays show, click, close, skip and complete events to the
 * shared AdListener3. On error, it reports failure through onLoadFailed followed by
 * notifyLoadFailed. showAd later re-attaches both listeners and displays the stored ad, and
 * destroy drops the ad reference; the anonymous classes reach the adapter's own and inherited
 * fields through the static accessors.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * A full-screen video variant of the bidding loader. The loaded ad lives in fullScreenVideoAd, and
 * every callback writes its results back into this adapter's fields or into the inherited
 * listener.
 */
public class FullScreenVideoAdapter2 extends BaseBiddingAdLoader {

    /**
     * Stays null until onFullScreenVideoAdLoad stores the SDK's ad, and destroy sets it back to
     * null. showAd checks it before use, and getAdDataJson reflects on it directly. Each
     * successful load replaces the previous ad, so only the latest loaded ad is shown.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built once per successful load inside onFullScreenVideoAdLoad and kept here so that showAd
     * can attach the same instance again before every display. destroy does not clear it, but
     * after destroy it is never attached because showAd needs a non-null ad.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Holds no state of its own. All arguments go to the base loader, which owns listener,
     * adState, tag, positionId, codeId and application; the accessors below read those fields.
     */
    public FullScreenVideoAdapter2(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 listener, AdState adState, String adVersion) {
        super(context, adBase, positionConfigItem, listener, adState, adVersion);
    }

    /**
     * Calls the inherited onLoadFailed hook. The error callback runs this before invokeLoadFailed,
     * so the base loader's failure handling happens first and the message-bearing notification
     * follows.
     */
    public static void invokeLoadError(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        adapter.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited listener. Callbacks read it once through a "Check" accessor for the
     * null test and again through a second accessor for the call. Both read the same field, so
     * they agree unless the field is reassigned between the two reads.
     */
    public static AdListener3 getListenerForShowCheck(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the inherited positionId. The show, error and load log lines use it to say which
     * position the event belongs to.
     */
    public static String getInfoForShow(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String positionId = adapter.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Used by onAdClose to call release() on the listener. The call comes before onAdClosed and
     * happens only after the close callback has checked the listener for null.
     */
    public static AdListener3 getListenerForRelease(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the interaction listener stored by setInteractionListener. The load callback reads
     * it right after storing it, so the SDK ad receives the same instance that showAd will attach
     * later.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener = adapter.interactionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAdInteractionListener;
    }

    /**
     * Casts the inherited application field to Application so that ThreadSafeSingleton.getInstance
     * can receive it. If that field holds any other Context type, the cast throws
     * ClassCastException inside the show callback.
     */
    public static Application getApplicationForShow(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        Application application = (Application) adapter.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Same cast as for the show path. onVideoComplete uses it to reach the singleton and release
     * it.
     */
    public static Application getApplicationForComplete(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        Application application = (Application) adapter.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns the inherited tag, which every DebugLog call in the callbacks uses as its log tag.
     * The many getTagFor… variants all return this one field.
     */
    public static String getTagForError(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getListenerForLoad(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getInfoForError(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String positionId = adapter.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns the inherited codeId. It follows positionId in the show, load and error log
     * messages, so each line names both identifiers.
     */
    public static String getDetailForShow(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String codeId = adapter.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static AdListener3 getListenerForCloseCheck(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getTagForShow(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Assigns the listener to the adapter and returns the same object, the way an assignment
     * expression does. The only caller ignores the return value and reads the field back through
     * getInteractionListener.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdapter2 adapter,
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener) {
        long startTime = System.currentTimeMillis();
        adapter.interactionListener = fullScreenVideoAdInteractionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAdInteractionListener;
    }

    /**
     * Forwards the combined "code + separator + message" text to the inherited notifyLoadFailed.
     * For example, an SDK error with code 40001 and message "no fill" reaches it as one string
     * with both parts.
     */
    public static void invokeLoadFailed(FullScreenVideoAdapter2 adapter, String message) {
        long startTime = System.currentTimeMillis();
        adapter.notifyLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTagForSkip(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getInfoForLoad(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String positionId = adapter.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static AdListener3 getListenerForClose(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * The only writer of fullScreenVideoAd besides destroy. It returns the ad it stored, which the
     * load callback does not use.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdapter2 adapter, TTFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        adapter.fullScreenVideoAd = ad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static AdListener3 getListenerForShow(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getTagForCached(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getDetailForLoad(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String codeId = adapter.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static String getTagForComplete(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getListenerForClickCheck(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getTagForLoad(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getTagForClick(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener3 getListenerForSkipCheck(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the inherited adState. onAdShow calls it only after getAdStateForCheck has confirmed
     * the state is non-null, so getRequestId() is never called on a null state there.
     */
    public static AdState getAdStateForTrack(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdState adState = adapter.adState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adState;
    }

    public static String getDetailForError(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String codeId = adapter.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Read on every use in the load callback, not cached in a local variable, so each step works
     * on whatever ad is stored at that moment.
     */
    public static TTFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd ad = adapter.fullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static AdListener3 getListenerForClick(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getListenerForSkip(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getListenerForCompleteCheck(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdState getAdStateForCheck(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdState adState = adapter.adState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adState;
    }

    public static String getTagForClose(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Checked once before onAdLoaded is fired. A null listener makes a successful load silent, but
     * the ad is still stored and its listeners are still attached.
     */
    public static AdListener3 getListenerForLoadCheck(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener3 getListenerForComplete(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    // Reads the ad's raw data through reflection on the SDK's internal objects.
    public JSONObject getAdDataJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Walks the SDK ad's internals in three steps. It reflects on the ad and reads one field,
        // reflects on that value and reads a second field, then invokes a no-argument method on
        // the result and casts the return to JSONObject. Any missing field or method, or a return
        // that is not a JSONObject, escapes as a Throwable to the caller.
        JSONObject adData = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.fullScreenVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adData;
    }

    /**
     * Returns false in every case, whether or not fullScreenVideoAd holds a loaded ad. Readiness
     * is not derived from load state in this class.
     */
    @Override
    public boolean isReady3() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Hands back the JSONObject from getAdDataJson unchanged. Reflection failures are not caught
     * here and propagate through the declared Throwable.
     */
    @Override
    public Object getRawAdData() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject adData = getAdDataJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adData;
    }

    /**
     * The base class is torn down first, and only then is the ad reference dropped. Once it is
     * null, showAd's guard makes later show calls do nothing until another load succeeds.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (this.fullScreenVideoAd != null) {
            this.fullScreenVideoAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests the bidding token from the SDK's ad manager using the same slot built by
     * buildAdSlot() for loading. The slot the token describes therefore matches the request
     * onStartLoad sends; the arguments true and 8 are passed as fixed values.
     */
    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Returns as soon as the request is handed to TTAdNative. Results arrive later in exactly one
     * of onError or onFullScreenVideoAdLoad, and the cached callbacks may follow a successful
     * load.
     */
    @Override
    public void onStartLoad() {
        long startTime = System.currentTimeMillis();
        getTtAdNative().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener(){

            // toString() here resolves to the anonymous listener object, not the adapter, so the
            // log line starts with that listener's identity. The line then adds position id, code
            // id, error code and message, and failure is reported in two steps.
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                DebugLog.logError(FullScreenVideoAdapter2.getTagForError(FullScreenVideoAdapter2.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter2.getInfoForError(FullScreenVideoAdapter2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter2.getDetailForError(FullScreenVideoAdapter2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                FullScreenVideoAdapter2.invokeLoadError(FullScreenVideoAdapter2.this);
                FullScreenVideoAdapter2.invokeLoadFailed(FullScreenVideoAdapter2.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042312L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The order matters. The ad is stored before handleExtras and the listener setters
            // read it back through getFullScreenVideoAd, and the interaction listener is stored
            // before onAdLoaded fires. If a listener called showAd from inside onAdLoaded, showAd
            // would otherwise attach a null interaction listener.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long loadStartTime = System.currentTimeMillis();
                DebugLog.logInfo(FullScreenVideoAdapter2.getTagForLoad(FullScreenVideoAdapter2.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter2.getInfoForLoad(FullScreenVideoAdapter2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter2.getDetailForLoad(FullScreenVideoAdapter2.this));
                FullScreenVideoAdapter2.setFullScreenVideoAd(FullScreenVideoAdapter2.this, ad);
                // Passes the ad's media extra info to the base loader as soon as the ad arrives,
                // before any listener is told the load succeeded.
                FullScreenVideoAdapter2.this.handleExtras(FullScreenVideoAdapter2.getFullScreenVideoAd(FullScreenVideoAdapter2.this).getMediaExtraInfo());
                // The download listener receives the adapter itself. showAd installs a fresh one
                // before each display, so the instance set here covers only the time between load
                // and show.
                FullScreenVideoAdapter2.getFullScreenVideoAd(FullScreenVideoAdapter2.this).setDownloadListener(new AdDownloadListener(FullScreenVideoAdapter2.this));
                FullScreenVideoAdapter2.setInteractionListener(FullScreenVideoAdapter2.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener(){

                    // Notifies onAdShowed when a listener exists, then tracks the show through the
                    // application-wide singleton whether or not a listener is set. The request id
                    // comes from adState; a null adState falls back to the empty string rather
                    // than skipping tracking.
                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        DebugLog.logInfo(FullScreenVideoAdapter2.getTagForShow(FullScreenVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter2.getInfoForShow(FullScreenVideoAdapter2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter2.getDetailForShow(FullScreenVideoAdapter2.this));
                        if (FullScreenVideoAdapter2.getListenerForShowCheck(FullScreenVideoAdapter2.this) != null) {
                            FullScreenVideoAdapter2.getListenerForShow(FullScreenVideoAdapter2.this).onAdShowed();
                        }
                        ThreadSafeSingleton.getInstance(FullScreenVideoAdapter2.getApplicationForShow(FullScreenVideoAdapter2.this)).track(FullScreenVideoAdapter2.getAdStateForCheck(FullScreenVideoAdapter2.this) != null ? FullScreenVideoAdapter2.getAdStateForTrack(FullScreenVideoAdapter2.this).getRequestId() : "");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174042312L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A click on the video bar is reported to the listener as a general
                    // onAdClicked. Nothing else is recorded here.
                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        DebugLog.logInfo(FullScreenVideoAdapter2.getTagForClick(FullScreenVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdapter2.getListenerForClickCheck(FullScreenVideoAdapter2.this) != null) {
                            FullScreenVideoAdapter2.getListenerForClick(FullScreenVideoAdapter2.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174042312L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Both steps run only when a listener is set. release() is called on the
                    // listener before onAdClosed, so whatever release frees is gone by the time
                    // the close notification arrives.
                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        DebugLog.logInfo(FullScreenVideoAdapter2.getTagForClose(FullScreenVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdapter2.getListenerForCloseCheck(FullScreenVideoAdapter2.this) != null) {
                            FullScreenVideoAdapter2.getListenerForRelease(FullScreenVideoAdapter2.this).release();
                            FullScreenVideoAdapter2.getListenerForClose(FullScreenVideoAdapter2.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174042312L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Forwards the skip to the listener under the same callback name. A null
                    // listener turns the event into a log entry only.
                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        DebugLog.logInfo(FullScreenVideoAdapter2.getTagForSkip(FullScreenVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdapter2.getListenerForSkipCheck(FullScreenVideoAdapter2.this) != null) {
                            FullScreenVideoAdapter2.getListenerForSkip(FullScreenVideoAdapter2.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174042312L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // onVideoComplete reaches the listener only when one is set, but the
                    // singleton's release() runs in every case. A completed video therefore ends
                    // tracking even without a listener.
                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        DebugLog.logInfo(FullScreenVideoAdapter2.getTagForComplete(FullScreenVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdapter2.getListenerForCompleteCheck(FullScreenVideoAdapter2.this) != null) {
                            FullScreenVideoAdapter2.getListenerForComplete(FullScreenVideoAdapter2.this).onVideoComplete();
                        }
                        ThreadSafeSingleton.getInstance(FullScreenVideoAdapter2.getApplicationForComplete(FullScreenVideoAdapter2.this)).release();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174042312L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Attaches the just-built listener to the SDK ad at load time. showAd attaches the
                // same stored instance again immediately before display.
                FullScreenVideoAdapter2.getFullScreenVideoAd(FullScreenVideoAdapter2.this).setFullScreenVideoAdInteractionListener(FullScreenVideoAdapter2.getInteractionListener(FullScreenVideoAdapter2.this));
                // Fired last, after the ad, extras, download listener and interaction listener are
                // all in place, so a receiver of onAdLoaded finds the adapter fully prepared.
                if (FullScreenVideoAdapter2.getListenerForLoadCheck(FullScreenVideoAdapter2.this) != null) {
                    FullScreenVideoAdapter2.getListenerForLoad(FullScreenVideoAdapter2.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - loadStartTime;
                if (elapsed > 1716174042313L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The no-argument cached callback only logs, again using the anonymous listener's
            // toString().
            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                DebugLog.logInfo(FullScreenVideoAdapter2.getTagForCached(FullScreenVideoAdapter2.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042313L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The overload that receives the ad ignores its argument. The ad used for showing is
            // the one stored in onFullScreenVideoAdLoad, not this parameter.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042313L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns AdSourceType.INTERACTION as a constant. It does not depend on load state or
     * configuration.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Does nothing unless an ad has been loaded and not destroyed and the activity is non-null.
     * Otherwise it sets a fresh download listener, attaches the stored interaction listener again
     * and shows the ad with the GAME_GIFT_BONUS scene and a null third argument.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (this.fullScreenVideoAd != null && activity != null) {
            this.fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
