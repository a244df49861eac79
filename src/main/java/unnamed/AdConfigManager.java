/*
 * Fetches ad configuration through AdConfigFetcher, parses the JSON with fastjson, and hands the
 * resulting beans to caller callbacks from a single app-wide instance. The main path starts at
 * loadConfig. If AdPositionManager already holds an enabled preset, that preset is delivered at
 * once; otherwise a network request is made. A successful response goes to loadPosition, which may
 * replace it with the stored copy, and then to deliverConfig, which stamps shared fields onto
 * every ad item before calling back. Request failures go to handleRequestError, which falls back
 * to stored or preset configs where allowed and otherwise reports a code and message built by
 * buildErrorPair.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告位配置管理类
 *
 */
public class AdConfigManager {

    private final static String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final Context context;
    /**
     * Every request except fetchRawConfig goes through this one fetcher, which is built on the
     * application context.
     */
    private final AdConfigFetcher configClient;
    private final BottomAdPoolLoader localStore;
    /**
     * Volatile is required for the double-checked locking in getInstance, so that other threads
     * never see a partly constructed instance.
     */
    private static volatile AdConfigManager instance;

    private AdConfigManager(Context context) {
        // Keeps only the application context, so the process-wide singleton does not hold on to an
        // Activity.
        this.context = context.getApplicationContext();
        this.configClient = new AdConfigFetcher(this.context);
        this.localStore = new BottomAdPoolLoader();
    }

    /**
     * Only the first caller's context is used; later calls ignore their argument and return the
     * existing instance.
     */
    public static AdConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager(context);
                }
            }
        }
        return instance;
    }

    public void loadHighEcpmConfig(final ResultCallback3<HighEcpmPositionConfigBean> callback) {
        RequestCallbacks.SuccessListener<JSONObject> parseHighEcpmConfig = new RequestCallbacks.SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                parseHighEcpmConfig(callback, result);
            }
        };

        RequestCallbacks.ErrorListener error = new RequestCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                callback.onError(error.getMessage());
            }
        };

        configClient.requestWithOperationCount(parseHighEcpmConfig, error);
    }

    /**
     * A null parse result is still passed to onSuccess rather than onError.
     */
    private void parseHighEcpmConfig(ResultCallback3<HighEcpmPositionConfigBean> callback, JSONObject result) {
        HighEcpmPositionConfigBean positionConfigBean = JSON.parseObject(result.toString(), HighEcpmPositionConfigBean.class);
        if (positionConfigBean != null) {
            // The four pool lists get the same normalisation, and a null list is skipped inside
            // applyPoolDefaults.
            applyPoolDefaults(positionConfigBean.poolConfigs);
            applyPoolDefaults(positionConfigBean.errorPoolConfigs);
            applyPoolDefaults(positionConfigBean.bottomAdPoolConfigs);
            applyPoolDefaults(positionConfigBean.errorBottomAdPoolConfigs);
        }
        callback.onSuccess(positionConfigBean);
    }

    /**
     * For each pool entry, copies the pool id into both position ids and the pool name into the
     * position name. It then fills the ad and bid items with the pool id as position id and a null
     * product id.
     */
    private void applyPoolDefaults(
            List<? extends PositionConfigBean> items) {
        if (items != null) {
            for (PositionConfigBean errorConfig : items) {
                errorConfig.setCpAdPosId(errorConfig.getAdPoolId());
                errorConfig.setVAdPosId(errorConfig.getAdPoolId());
                errorConfig.setAdPosName(errorConfig.getAdPoolName());

                // This must come after the three setters above, because fillItemFields copies the
                // parent's VAdPosId, CpAdPosId and AdPosName into each item.
                fillItemFields(null, errorConfig.getAdPoolId(), errorConfig, errorConfig.getAdConfig());
                fillItemFields(null, errorConfig.getAdPoolId(), errorConfig, errorConfig.getBidConfigs());
            }
        }
    }

    /**
     * Requests through requestAdConfig; a response that fastjson parses to null is reported
     * through onError with a decoded message.
     */
    public void loadPreLoad(final ResultCallback3<PreLoadBean> callback) {
        RequestCallbacks.SuccessListener<JSONObject> parseHighEcpmConfig = new RequestCallbacks.SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                PreLoadBean preLoadBean = JSON.parseObject(result.toString(), PreLoadBean.class);
                if (preLoadBean != null) {
                    callback.onSuccess(preLoadBean);
                } else {
                    callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        };

        RequestCallbacks.ErrorListener error = new RequestCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                callback.onError(error.getMessage());
            }
        };

        configClient.requestAdConfig(parseHighEcpmConfig, error);
    }

    /** 全局广告配置（GlobalConfigApi 的 JSON 形式）：成功交 AdConfigBean，失败交错误说明 */
    public void fetchRawConfig(final ResultCallback3<AdConfigBean> callback) {
        // Builds a fresh GlobalConfigApi on each call instead of using configClient.
        new GlobalConfigApi(context).requestGlobalConfigJson(result -> {
            AdConfigBean config = JSON.parseObject(result.toString(), AdConfigBean.class);
            if (config != null) {
                callback.onSuccess(config);
            } else {
                callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> callback.onError(error.getMessage()));
    }

    /**
     * 主入口
     *
     * @param pageSettings 广告参数
     */
    public void loadConfig(final PageSettings pageSettings) {
        RequestCallbacks.SuccessListener<PositionConfigBean> successListener = new RequestCallbacks.SuccessListener<PositionConfigBean>() {
            @Override
            public void onSuccess(PositionConfigBean config) {
                loadPosition(pageSettings, config);
            }
        };

        RequestCallbacks.ErrorListener errorListener = new RequestCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                handleRequestError(pageSettings, error);
            }
        };

        DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 先查预置的广告位配置，命中则不再请求网络
        PositionConfigHolder adResult = AdPositionManager.getInstance().loadAdResult(pageSettings.getLabel(), pageSettings.isEnabled());
        PositionConfigBean config;
        // Both the holder's enabled flag and a non-null config are required before the network is
        // skipped; the assignment inside the condition captures the config for the branch.
        if (adResult.enabled && (config = adResult.getConfig()) != null) {
            DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pageSettings.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Setting usePresetCache makes canRequestNetwork return false later, so a preset
            // config is only cached, never saved. fillItemFields also copies this flag onto each
            // item.
            config.setUsePresetCache(true);
            // Delivered synchronously inside loadConfig, through the same listener the network
            // path uses.
            successListener.onSuccess(config);
        } else {
            configClient.requestProtoAdConfig(pageSettings, successListener, errorListener);
        }
    }

    /**
     * 加载广告配置表
     *
     * @param callback 回调广告productID与广告位ID的映射列表
     */
    public void loadProdIdMappings(final ResultCallback3<List<AdProdID2PosAdIDBean>> callback) {
        RequestCallbacks.SuccessListener<JSONObject> listener = new RequestCallbacks.SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject config) {
                // When the decoded key is missing or does not hold an array, optJSONArray returns
                // null and the caller gets onError(null).
                JSONArray poolConfigs = config.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (poolConfigs == null) {
                    callback.onError(null);
                } else {
                    List<AdProdID2PosAdIDBean> posAdIDBeans = JSON.parseArray(poolConfigs.toString(), AdProdID2PosAdIDBean.class);
                    callback.onSuccess(posAdIDBeans);
                }

            }
        };

        RequestCallbacks.ErrorListener errorListener = new RequestCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                // Network failures also report onError(null), so a caller sees the same signal for
                // both kinds of failure.
                callback.onError(null);
            }
        };

        configClient.requestDefaultConfig(listener, errorListener);
    }

    /**
     * 加载广告配置信息
     *
     * @param pageSettings 广告参数
     * @param config       服务端返回的广告配置表
     */
    private void loadPosition(final PageSettings pageSettings, PositionConfigBean config) {
        PositionConfigBean localConfig = null;

        // The label is registered with the store before any null check, so it is recorded even
        // when config is null.
        AdConfigStore.addKnownKey(pageSettings.getLabel());

        if (config != null) {
            // Marks the config as a fresh server result, as opposed to the local-cache fallback
            // path in handleRequestError.
            config.setLocalCacheConfig(false);
            // When the server asks for the stored strategy, the stored config is loaded. If none
            // is stored, localConfig stays null and the server config is delivered instead.
            if (config.isUsePreStg()) {
                localConfig = loadCachedConfig(pageSettings);
            }
        }

        deliverConfig(pageSettings, new AdCallback5() {
            @Override
            public void onSuccess(PositionConfigBean bean) {

                if (bean != null) {
                    // Saves the config when network use is allowed; otherwise it is only cached.
                    // For example, a bid-strategy bean whose page has no scores is cached only.
                    if (isNetworkAllowed(AdConfigManager.this, pageSettings, bean)) {
                        DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pageSettings.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        AdConfigStore.savePositionConfig(pageSettings.getLabel(), bean);
                    } else {
                        AdConfigStore.cachePositionConfig(pageSettings.getLabel(), bean);
                    }
                }

                if (pageSettings.getCallback() != null) {
                    pageSettings.getCallback().onSuccess(bean);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (pageSettings.getCallback() != null) {
                    pageSettings.getCallback().onError(code, message);
                }
            }
        }, localConfig != null ? localConfig : config);
    }

    /**
     * A static entry point that simply delegates to the private instance check.
     */
    public static boolean isNetworkAllowed(AdConfigManager thiz, PageSettings pageSettings, PositionConfigBean bean) {
        return thiz.canRequestNetwork(pageSettings, bean);
    }

    private boolean canRequestNetwork(PageSettings pageSettings, PositionConfigBean bean) {
        // Only bid-strategy beans can be rejected for scores: null or empty scores set this flag,
        // while any other strategy leaves it false.
        boolean emptyScores = bean.isBidStrategy() && (pageSettings.getScores() == null || pageSettings.getScores().size() == 0);

        // 使用本地策略、竞价策略缺少scores或使用预置缓存时，不走网络保存
        boolean usePreStg = bean.isUsePreStg();
        boolean usePresetCache = bean.isUsePresetCache();
        // Example: usePreStg false, a bid strategy with scores [], and usePresetCache false give
        // emptyScores true, so the result is false.
        boolean canRequestNetwork = !usePreStg && !emptyScores && !usePresetCache;

        // The reasons are logged only in debug mode. A rejection caused by usePresetCache alone
        // produces no log.
        if (DebugLog.isEnabled() && !canRequestNetwork) {
            if (usePreStg) {
                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pageSettings.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (emptyScores) {// empty scores
                DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pageSettings.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return canRequestNetwork;
    }

    private void deliverConfig(PageSettings pageSettings, AdCallback5 adCallback, PositionConfigBean bean) {
        // The counter sync for algorithm-strategy beans runs before the callback null check, so it
        // happens even when nobody listens.
        if (bean != null && bean.isAlgStrategy()) {
            PersistentCounter.getInstance().sync();
        }

        if (adCallback == null) {
            return;
        }

        // A null or empty bean ends in onError with code -1, so onSuccess never receives null from
        // here.
        if (bean != null && !bean.isEmpty()) {

            // The IP is filled before the items are stamped, so each item inherits either the
            // server value or the user-group fallback.
            if (TextUtils.isEmpty(bean.getIp())) {
                bean.setIp(AdConfigManager2.getInstance().getUserGroup());
            }

            // 填充ad对应的adProdID和positionID
            fillItemFields(pageSettings.getTitle(), pageSettings.getLabel(), bean, bean.getAdConfig());
            fillItemFields(pageSettings.getTitle(), pageSettings.getLabel(), bean, bean.getBidConfigs());

            adCallback.onSuccess(bean);
        } else {
            adCallback.onError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 通用的处理异常逻辑
    private void handleRequestError(final PageSettings pageSettings, VolleyError error) {
        PositionConfigBean localConfig = null;

        // 判断是不是网络问题,如果是就不去加载本地缓存
        if (!(error instanceof NoConnectionError)) {
            // 匀量请求不启用缓存
            if (!pageSettings.hasScores()) {
                localConfig = AdConfigStore.loadPositionConfig(pageSettings.getLabel());

                if (localConfig != null) {
                    DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getClass().getSimpleName());
                    // 本地缓存为空时再向 AdPositionManager 查询
                    localConfig = AdPositionManager.getInstance().getAdResult(pageSettings.getLabel(), 0).getConfig();
                    if (localConfig == null) {
                        DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pageSettings.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            } else {
                DebugLog.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
            }
        }

        // Built on every path: it supplies the reason text on the fallback path and the error code
        // and message otherwise.
        Pair<Integer, String> errorResult = buildErrorPair(error);

        if (localConfig != null) {
            localConfig.setLocalCacheConfig(true);
            // The reason combines the numeric code and the message with a decoded separator.
            localConfig.setUseLocalStgReason(errorResult.first + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorResult.second);
            // deliverConfig returns early when the page callback is null, but the fallback config
            // is still cached on the next line.
            deliverConfig(pageSettings, pageSettings.getCallback(), localConfig);
            // A fallback config is only cached, never saved as a fresh result.
            AdConfigStore.cachePositionConfig(pageSettings.getLabel(), localConfig);
        } else if (pageSettings.getCallback() != null) {
            AdCallback5 callback = pageSettings.getCallback();
            callback.onError(errorResult.first, errorResult.second);
        }
    }

    /**
     * Starts from code -1 with the class name joined to the message. Server errors prefix the
     * reason and use their own code. Parse errors append every stack frame and use -500. Timeouts
     * replace the reason and use 500. No-connection errors replace the reason and use -500, and
     * any other type keeps -1.
     */
    private Pair<Integer, String> buildErrorPair(VolleyError error) {
        int code = -1;
        String reason = error.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        if (error instanceof YGServerError) {
            reason = StringDecoder.decode(new byte[]{}, new byte[]{}) + reason;
            code = ((YGServerError) error).getErrorCode();
        } else if (error instanceof ParseError) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (StackTraceElement element : error.getStackTrace()) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(element.toString());
            }
            reason += builder.toString();
            code = -500;
        } else if (error instanceof TimeoutError) {
            reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            code = 500;
        } else if (error instanceof NoConnectionError) {
            reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            code = -500;
        }
        return new Pair<>(code, reason);
    }

    /**
     * Returns the stored config for the label, or null, and tags a non-null result with a decoded
     * local-strategy reason.
     */
    private PositionConfigBean loadCachedConfig(PageSettings pageSettings) {
        DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pageSettings.getLabel());
        PositionConfigBean localConfig = AdConfigStore.loadPositionConfig(pageSettings.getLabel());
        // The full JSON dump of the stored config is written only in debug builds.
        if (AppSdk.isDebugBuild() && localConfig != null) {
            DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(localConfig));
        }
        if (localConfig != null) {
            localConfig.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localConfig;
    }

    /**
     * 给广告对象填广告位参数
     */
    private void fillItemFields(String adProductId, String adPositionId, PositionConfigBean parentConfig, ArrayList<PositionConfigBean.PositionConfigItem> items) {

        if (items == null) {
            return;
        }

        for (PositionConfigBean.PositionConfigItem item : items) {
            item.setVAdPosId(parentConfig.getVAdPosId());
            item.setVadPosName(parentConfig.getVadPosName());

            item.setAdProductID(adProductId);
            item.setAdPositionID(adPositionId);

            item.setStgId(parentConfig.getStgId());
            item.setStgName(parentConfig.getStgName());
            item.setCrowdId(parentConfig.getCrowdId());

            item.setModuleId(parentConfig.getModuleId());
            item.setModuleName(parentConfig.getModuleName());

            item.setCpAdPosId(parentConfig.getCpAdPosId());
            item.setAdPosName(parentConfig.getAdPosName());

            item.setAdPositionType(parentConfig.getAdPositionType());
            item.setAdPositionTypeName(parentConfig.getAdPositionTypeName());

            // The item's max show count is taken from the parent's show limit.
            item.setMaxShowCount(parentConfig.getShowLimit());
            item.setEcpmLimit(parentConfig.getEcpmLimit());
            item.setMuted(parentConfig.getMuted());
            item.setIp(parentConfig.getIp());
            item.setAutoStrategyId(parentConfig.getAutoStrategyId());
            item.setAutoStrategyType(parentConfig.getAutoStrategyType());
            item.setBidStrategyType(parentConfig.getBidStrategyType());

            // Copying these flags lets each item report whether it came from a preset and why
            // local data was used.
            item.setUsePresetCache(parentConfig.isUsePresetCache());
            item.setUseLocalStgReason(parentConfig.getUseLocalStgReason());
        }
    }

}
