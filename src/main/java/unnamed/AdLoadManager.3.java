package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载管理器
 * 
 * 负责广告位的加载流程，SDK 未初始化时直接回调失败。
 */
public class AdLoadManager {

    private static final int FLAG_ACTIVE = 0x1;
    private static final int FLAG_2 = 0x2;
    private static final int FLAG_LOADER_SET = 0x8;
    private static final int FLAG_32 = 0x20;
    private static final int DEFAULT_TIMEOUT_MS = 0x40;
    private static final int DEFAULT_CAPACITY = 0x80;
    private static final int FLAG_FAILED2 = 0x4;
    private static final int MAX_CACHE_SIZE = 0x100;
    private static final int BUFFER_SIZE = 0x200;

    private static final int FLAG_PAUSED = 0x400;
    private static final int FLAG_FAILED = 0x800;

    private static final int BATCH_SIZE = 0x10;

    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static long LOAD_TIMEOUT_MS = 5000L;

    private long startTime2;

    public String positionKey;

    private Product adConfig;

    private long requestStartTime;

    private AdWaterfall adChain;

    private String sessionId;

    private AdLoader activeLoader;

    private CompositeAdListener adListener;

    private String adPosName;

    private String adPosId;

    private long lastLogTime;

    private int adPositionType;

    private boolean displayed = false;

    private Context context;

    private final String pageTitle;

    private final String positionKey2;

    private AdState callback;

    private String tag;

    private final AtomicBoolean isLoading;

    private final AdLoadController adReporter;

    public volatile boolean destroyed;

    private void loadAd() {
        long start = System.currentTimeMillis();

        if (!AppSdk.isInitialized()) {
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1716174042659L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isLocked()) {
            DebugLog.logError(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1716174042659L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        destroyed = false;
        displayed = false;

        AdConfigBean config = AdConfigStore.loadAdSourceList();
        List<String> blockedIds = null;
        if (config != null) {
            blockedIds = config.blockedPositionIds;
        }

        if (blockedIds != null && blockedIds.size() > 0 && blockedIds.contains(positionKey2)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog.logWarning(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1716174042659L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        adReporter.reset();

        if (isClosed()) {
            DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey2);
            TaskExecutor2.getInstance().execute(this::postResult);
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1716174042659L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isPaused2()) {
            DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey2);
            TaskExecutor2.getInstance().execute(this::postPreLoad);
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1716174042659L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        requestStartTime = SystemClock.uptimeMillis();

        PositionConfigBean positionConfig = AdConfigStore.getPositionConfig(positionKey2);
        int bidStrategyType = 0;
        if (positionConfig != null) {
            bidStrategyType = positionConfig.getBidStrategyType();
        }

        DebugLog.logDebugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + PageSettings.modeName(bidStrategyType));

        String newSessionId = EventReporter7.getSessionId();
        this.sessionId = newSessionId;

        if (isActive()) {
            ReportData reportData = new ReportData();
            reportData.setPositionKey(positionKey2);
            reportData.setSessionId(newSessionId);
            EventReporter7.reportState(reportData);

            if (positionConfig != null) {
                this.adPosId = positionConfig.getVAdPosId();
                this.adPositionType = positionConfig.getAdPositionType();
                this.adPosName = positionConfig.getAdPositionTypeName();
                adReporter.bindConfig(positionConfig, newSessionId);

                this.positionKey = getSlotId2();

                if(!TextUtils.isEmpty(adPosId)){
                    if(AdLoaderCache3.getSharedInstance().addRequest(adPosId, this)){
                        DebugLog.logVerbose(tag, positionKey2 + " " + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - start;
                        if(elapsed > 1716174042659L){
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }else {
                        DebugLog.logVerbose(tag, positionKey2 + " " + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            if (!isLoading.compareAndSet(false, true)) {
                DebugLog.logError(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1716174042659L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (!isAllReady()) {
                AdLoader loader = getCurrentLoader();
                if (loader != null && !loader.isUsed()) {
                    if (!isBelowBidLimit(positionConfig, loader)) {
                        if (!CacheEntry2.isExpired(loader)) {
                            DebugLog.logError(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdLoaded();
                            }
                            long elapsed = System.currentTimeMillis() - start;
                            if(elapsed > 1716174042659L){
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                    }
                }
            }

            String slotId = null;
            if (getBidInfo() != null) {
                slotId = getBidInfo().getSlotId();
            }
            adReporter.onSuccess(slotId);

            if (positionConfig != null) {
                this.adPosId = positionConfig.getVAdPosId();
                this.adPositionType = positionConfig.getAdPositionType();
                this.adPosName = positionConfig.getAdPositionTypeName();

                AdLoader loader = findLoader(positionConfig, false);
                if (loader != null && !isBelowBidLimit(positionConfig, loader)) {
                    performLoad(positionConfig, loader, newSessionId);
                    
                    if (!PageSettings.isModeSingle(bidStrategyType)) {
                        PageSettings pageSettings = PageSettings.builder()
                                .title(pageTitle)
                                .label(positionKey2)
                                .name(newSessionId)
                                .ratio(getEcpm())
                                .size2(getStatus())
                                .count(bidStrategyType)
                                .build();
                        AdConfigManager.getInstance(context).loadConfig(pageSettings);
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if(elapsed > 1716174042659L){
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }

        if (isFlag8Set() && positionConfig != null) {
            this.adPosId = positionConfig.getVAdPosId();
            this.adPositionType = positionConfig.getAdPositionType();
            this.adPosName = positionConfig.getAdPositionTypeName();

            this.positionKey = getSlotId2();

            if(activeLoader != null){
                loadFromCache(positionConfig, activeLoader);
                DebugLog.logVerbose(tag, positionKey2 + " " + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1716174042659L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isFlag128Set() && positionConfig != null) {
            this.adPosId = positionConfig.getVAdPosId();

            AdLoader loader = findLoader(positionConfig, true);
            if (loader != null && !isBelowBidLimit(positionConfig, loader)) {
                DebugLog.logDebugChunked(tag, positionKey2 + " " + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));

                adReporter.onCacheLoaded(positionConfig);

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if(elapsed > 1716174042659L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        DebugLog.logVerbose(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey2 + StringDecoder.decode(new byte[]{}, new byte[]{}));

        RunState state = getOrCreateState(newSessionId);
        state.setTimestamp(SystemClock.uptimeMillis());

        PageSettings pageSettings = PageSettings.builder()
                .title(pageTitle)
                .label(positionKey2)
                .name(newSessionId)
                .ratio(getEcpm())
                .size2(getStatus())
                .count(bidStrategyType)
                .callback(new FillResultHandler(this, newSessionId))
                .enabled(callback != null && callback.isReady())
                .build();
        AdConfigManager.getInstance(context).loadConfig(pageSettings);

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1716174042659L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
