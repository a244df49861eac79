package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadTask {

    private static final int BUFFER_SIZE_MAX = 256;
    private static final int BUFFER_SIZE = BUFFER_SIZE_MAX << 1;
    private static final int FLAG_ERROR = 1;
    private static final int FLAG_2 = 2;
    private static final int FLAG_4 = 4;
    private static final int FLAG_LOADER_SET = 8;
    private static final int FLAG_RETRY = 16;
    private static final int FLAG_CLOSED = 32;
    private static final int FLAG_LOADED = 64;
    private static final int FLAG_CLICKED = 128;
    private static final int FLAG_PAUSED = 1024;
    private static final int FLAG_FAILED = 2048;

    @Deprecated
    public static final String DEFAULT_TAG = StringCipher.decode(new byte[]{},
            new byte[]{});
    public static long LOAD_TIMEOUT_MS = 5000L;

    private final AtomicBoolean destroyed = new AtomicBoolean();

    private List<AdStatusListener> adCallbacks = new CopyOnWriteArrayList<>();

    private AdLoadCallback adLifecycleListener;
    private Context context;
    private int adPositionType;
    private boolean preloaded;

    private long requestStartTime;
    private long startTime;
    private long lastLogTime;

    private String vAdPosId;
    private String adPositionTypeName;
    private AdLoader currentLoader;

    private AdExtraInfo adExtraInfo;

    private final String placementKey;
    private final String placementTag;
    public String positionKey;

    public static class AdFailureHandler implements PositionConfigCallback {

        private final AdLoadTask owner;
        private final String positionName;

        public AdFailureHandler(AdLoadTask owner, String positionName) {
            this.owner = owner;
            this.positionName = positionName;
        }

        @Override
        public void onBeanLoaded(PositionConfigBean config) {
            long now = System.currentTimeMillis();
            if (owner == null || owner.isDestroyed()) {
                long elapsed = System.currentTimeMillis() - now;
                if (elapsed > 1716174042656L) System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                return;
            }
            if (getEventListener(owner) != null) {
                getEventListener(owner).onBeanLoaded(config);
            }
            setRequestId(owner, config.getVAdPosId());
            setPositionType(owner, config.getAdPositionType());
            setPositionName(owner, config.getAdPositionTypeName());
            getAdReporter(owner).reportBean(config, positionName);
            if (!owner.isClosed() && !owner.isPaused2()) {
                owner.positionKey = owner.getSlotId2();
            } else {
                owner.positionKey = String.valueOf(config.getAdPositionType());
            }

            if (config.isAutoStrategy() || config.isBidStrategy()) {
                Logger.logInfo(AdEventReporter.TAG, owner.getPlacementId() + StringCipher.decode(new byte[]{}, new byte[]{}));
                AdConfigManager2.getInstance().markForceRefresh();
            }
            if (owner.isActive()) {
                if (!TextUtils.isEmpty(getCacheKey(owner))) {

                    if (AdLoaderRegistry.getSharedInstance().addRequest(getCacheKey(owner), owner)) {
                        DebugLog.logVerbose(getTag(owner), StringCipher.decode(new byte[]{}, new byte[]{}) + getAdPositionId(owner)
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + getCacheKey(owner)
                                + StringCipher.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - now;
                        if (elapsed > 1716174042656L) System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    DebugLog.logVerbose(getTag(owner), StringCipher.decode(new byte[]{}, new byte[]{}) + getAdPositionId(owner)
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + getCacheKey(owner)
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                AdLoader loader = findLoader(owner, config, false);
                if (loader != null) {
                    startLoad(owner, config, loader, positionName);
                    long elapsed = System.currentTimeMillis() - now;
                    if (elapsed > 1716174042656L) System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }

            if (owner.isFlag8Set() && getActiveLoader(owner) != null) {
                startLoadFromCache(owner, config, getActiveLoader(owner));
                DebugLog.logVerbose(getTag(owner), getAdPositionId(owner) + " " + getCacheKey(owner) + StringCipher.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - now;
                if (elapsed > 1716174042656L) System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                return;
            }

            if (owner.isFlag128Set() && findLoader(owner, config, true) != null) {
                DebugLog.logDebugChunked(getTag(owner), getAdPositionId(owner) + " " + getCacheKey(owner) + StringCipher.decode(new byte[]{}, new byte[]{}));
                getAdReporter(owner).reportFilled(config);
                if (getListener(owner) != null) {
                    getListener(owner).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - now;
                if (elapsed > 1716174042656L) System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                return;
            }

            getAdReporter(owner).reportLoad(config);

            int position = config.getAdPositionType();
            int configIndex = AdConfigManager2.getInstance().getConfigItem(position).level;
            AdStateTimer state = owner.getStateTimer(positionName);
            long timerStartTime = state.getTimestamp();

            if (config.isEmpty() && !TextUtils.isEmpty(config.getStgId())) {

                AdStatEvent req = AdStatEvent.fromPositionConfig(config);
                req.setMaxItems(owner.hashCode());
                AdEventReporter.applyPositionLimits(req, config);
                req.setOwner2(positionName);
                req.setOrigin(getAdPositionId(owner));
                req.setStartTime(SystemClock.uptimeMillis());

                if (owner.isFlag4Set()) {
                    req.setFooter(StringCipher.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isClosed()) {
                    req.setFooter(StringCipher.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isPaused2()) {
                    req.setFooter(StringCipher.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isPaused()) {
                    req.setFooter(StringCipher.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag512Set()) {
                    req.setFooter(StringCipher.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag2048Set()) {
                    req.setFooter(StringCipher.decode(new byte[]{}, new byte[]{}));
                } else {
                    req.setFooter(config.isConfigFromCache()
                            ? StringCipher.decode(new byte[]{}, new byte[]{})
                            : StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                req.setReady(config.isConfigFromCache());

                if (owner.isClosed()) {
                    req.setLastUpdate(getLoadedAt(owner));
                } else {
                    req.setLastUpdate(SystemClock.uptimeMillis());
                }
                req.setLevel2(0);
                req.setCacheStartTime(configIndex);
                req.setPositionKey(owner.getAllowedKey());
                if (getExtraInfo(owner) != null) {
                    req.setPayload(getExtraInfo(owner).getExtraInfo());
                }
                AdEventReporter.uploadExtendedEvent(req);

                DebugLog.logVerbose(getTag(owner), getAdPositionId(owner) + " " + getCacheKey(owner) + StringCipher.decode(new byte[]{}, new byte[]{}));
                ThreadUtils.runOnMainThreadNow(() -> handleBean(config));
                long elapsed = System.currentTimeMillis() - now;
                if (elapsed > 1716174042656L) System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                return;
            }

            long loadTime = SystemClock.uptimeMillis();
            state.setStartTime(loadTime);

            AdStatEvent req1 = AdStatEvent.fromPositionConfig(config);
            req1.setOwner2(positionName);
            req1.setOrigin(getAdPositionId(owner));
            req1.setTargetNum(config.getFillAdTargetNum());
            req1.setStartTime(loadTime);
            if (owner.isFlag4Set()) {
                req1.setFooter(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isClosed()) {
                req1.setFooter(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isPaused2()) {
                req1.setFooter(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isPaused()) {
                req1.setFooter(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag512Set()) {
                req1.setFooter(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag2048Set()) {
                req1.setFooter(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else {
                req1.setFooter(config.isConfigFromCache()
                        ? StringCipher.decode(new byte[]{}, new byte[]{})
                        : StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            long cacheStartTime = configIndex;
            req1.setCacheStartTime(cacheStartTime);
            req1.setReady(config.isConfigFromCache());
            req1.setVisible(config.isUsePresetCache());
            req1.setLocalStrategyReason(config.getUseLocalStgReason());
            req1.setPositionKey(owner.getAllowedKey());
            if (getExtraInfo(owner) != null) {
                req1.setPayload(getExtraInfo(owner).getExtraInfo());
            }

            req1.setPredictEcpm(owner.getSplashConfigEcpm());
            AdEventReporter.applyPositionLimits(req1, config);

            state.setHandler(req1);

            AdStatEvent req2 = AdStatEvent.fromPositionConfig(config);

            AdEventReporter.applyPositionLimits(req2, config);
            req2.setOwner2(positionName);
            req2.setMaxItems(owner.hashCode());
            req2.setOrigin(getAdPositionId(owner));

            // Uses the timestamp recorded on the state timer before this load started
            req2.setStartTime(timerStartTime);

            if (owner.isFlag4Set()) {
                req2.setFooter(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isClosed()) {
                req2.setFooter(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isPaused2()) {
                req2.setFooter(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isPaused()) {
                req2.setFooter(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag512Set()) {
                req2.setFooter(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag2048Set()) {
                req2.setFooter(StringCipher.decode(new byte[]{}, new byte[]{}));
            } else {
                req2.setFooter(config.isConfigFromCache()
                        ? StringCipher.decode(new byte[]{}, new byte[]{})
                        : StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            req2.setReady(config.isConfigFromCache());
            req2.setLocalStrategyReason(config.getUseLocalStgReason());
            if (owner.isClosed()) {
                req2.setLastUpdate(getLoadedAt(owner));
            } else {
                req2.setLastUpdate(SystemClock.uptimeMillis());
            }
            req2.setLevel2(0);
            req2.setCacheStartTime(cacheStartTime);

            req2.setPositionKey(owner.getAllowedKey());
            if (getExtraInfo(owner) != null) {
                req2.setPayload(getExtraInfo(owner).getExtraInfo());
            }
            AdEventReporter.uploadExtendedEvent(req2);
            owner.appendLog(StringCipher.decode(new byte[]{}, new byte[]{}) + getPositionType(owner));
            owner.appendLog(StringCipher.decode(new byte[]{}, new byte[]{}) + getAdPositionId(owner));
            owner.appendLog(StringCipher.decode(new byte[]{}, new byte[]{}) + config.getCpAdPosId());
            owner.appendLog(StringCipher.decode(new byte[]{}, new byte[]{}) + config.getVAdPosId());
            owner.appendLog(StringCipher.decode(new byte[]{}, new byte[]{}) + config.getAdPosName());
            owner.appendLog(StringCipher.decode(new byte[]{}, new byte[]{}) + config.getStgId());

            DebugLog.logDebugChunked(getTag(owner), StringCipher.decode(new byte[]{}, new byte[]{}) + getPositionType(owner)
                    + StringCipher.decode(new byte[]{}, new byte[]{})
                    + getAdPositionId(owner) + StringCipher.decode(new byte[]{}, new byte[]{}));
            DebugLog.logDebugChunked(getTag(owner), StringCipher.decode(new byte[]{}, new byte[]{}) + getPositionType(owner)
                    + StringCipher.decode(new byte[]{}, new byte[]{})
                    + getAdPositionId(owner) + StringCipher.decode(new byte[]{}, new byte[]{})
                    + config.getVAdPosId());

            cacheConfig(owner, positionName, config);

            if (getAdChain(owner) == null) {
                Logger.logError(getTag(owner), StringCipher.decode(new byte[]{}, new byte[]{}) + getPositionType(owner)
                        + StringCipher.decode(new byte[]{}, new byte[]{})
                        + getAdPositionId(owner) + StringCipher.decode(new byte[]{}, new byte[]{}));
                ThreadUtils.runOnMainThreadNow(() -> handleNoLoader());
                long elapsed = System.currentTimeMillis() - now;
                if (elapsed > 1716174042656L) System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                return;
            }

            markLoading(owner, positionName);

            DebugLog.logDebugChunked(getTag(owner), StringCipher.decode(new byte[]{}, new byte[]{}) + getAdPositionId(owner));
            setPreloaded(owner, false);
            getAdChain(owner).onResume();

            int count = owner.loaderChainLength();
            getHandler(owner).removeCallbacksAndMessages(null);
            getHandler(owner).postDelayed(() -> {
                long now1 = System.currentTimeMillis();
                updateStateTimed(owner);
                long elapsed1 = System.currentTimeMillis() - now1;
                if (elapsed1 > 1716174042656L) System.out.println(elapsed1 + StringCipher.decode(new byte[]{}, new byte[]{}));
            }, getAdChain(owner).getStartTime() * count);
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1716174042656L) System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

}
