package unnamed;

import android.app.Activity;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载管理器
 */
public class AdLoadManager {
    // ==================== 常量定义 ====================
    private static final int FLAG_BIT_9 = 512;
    private static final int FLAG_LOADER_SET = 8;
    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});


    // ==================== 核心组件 ====================
    private final String positionKey2;                    // 广告位置key
    private final AtomicBoolean isLoading;                                  // 是否正在加载
    private final Handler handler;
    private final AdLoadController adReporter;                 // 埋点工具
    private final Map<String, AdCacheEntry> adStatusMap = new ConcurrentHashMap<>();  // 广告状态映射

    // ==================== 状态管理 ====================
    private String sessionId;                                               // 请求id

    // ==================== 当前广告 ====================
    private AdLoader activeLoader;                       // 当前激活的加载器
    private AdLoaderChainBase adChain;                            // 广告链

    // ==================== 回调 ====================
    private AdLoadCallback callback2;                 // 加载回调

    // ==================== 标志位 ====================
    private boolean cachedFlagReady;
    private boolean started;
    private AdLoader cachedLoader = null;


    /**
     * 将缓存的加载器挂到广告链上并交给链头处理
     */
    private void showPendingAd(PositionConfigBean config) {
        final long l = System.currentTimeMillis();
        if (this.cachedLoader != null && this.adChain != null) {
            this.cachedLoader.attachChain(this.adChain);
            AdLoaderChainBase adAdChain = this.cachedLoader.getAttachedChain();
            if (adAdChain != null) {
                this.cachedLoader.handleChainHead(this.cachedLoader.getAttachedChain().getHead());
            } else {
                LogUtils.logInfo(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        } else {
            LogUtils.logInfo(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adChain);
        }
        final long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174042660L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 选择更好的加载器
     */
    private AdLoader chooseBetterLoader(AdLoader currentBestLoader, AdLoader newAdLoader) {
        final long l = System.currentTimeMillis();
        if (newAdLoader != null) {
            if (currentBestLoader != null) {
                if (currentBestLoader.getScore() >= newAdLoader.getScore()) {
                    final long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1716174042659L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return currentBestLoader;
                }else{
                    final long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1716174042659L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return newAdLoader;
                }
            } else {
                final long l2 = System.currentTimeMillis() - l;
                if (l2 > 1716174042659L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newAdLoader;
            }
        }
        final long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174042659L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentBestLoader;
    }


    /**
     * 缓存配置 并且直接请求
     */
    public static void cacheConfig(AdLoadManager manager, String sessionId, PositionConfigBean config) {
        final long l = System.currentTimeMillis();
        manager.requestAd(sessionId, config);
        final long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174042661L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 释放资源
     */
    private void release() {
        final long l = System.currentTimeMillis();
        // 取消所有任务
        handler.removeCallbacksAndMessages(null);

        // 重置状态
        isLoading.compareAndSet(true, false);
        this.cachedFlagReady = true;
        final long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174042661L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 显示广告
     */
    private void showAd2(Activity activity, int index) {
        final long l = System.currentTimeMillis();
        if (!isLocked() && adChain != null) {
            // 记录展示埋点
            adReporter.recordAdEvent(this, positionKey2, adChain.getUnitId());

            // 新埋点
            EventReporter7.reportStringPair(positionKey2, adChain.getUnitId());

            // 展示广告
            adChain.showAd(activity, index);

        }
        final long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174042661L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取活动的加载器
     */
    public static AdLoader getActiveLoader(AdLoadManager manager) {
        final long l = System.currentTimeMillis();
        AdLoader adLoader = manager.activeLoader;
        final long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174042661L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * 在已有加载器和按类型 0、1 新建的加载器中选出分值最高的一个
     */
    private AdLoader selectBestLoader() {
        final long l = System.currentTimeMillis();
        AdLoader[] adAdLoaderArray = AdLoaderSelector.selectBestLoaders(this.positionKey2, this, null, true, false);
        AdLoader adLoader = null;
        if (adAdLoaderArray != null && adAdLoaderArray.length > 0) {
            adLoader = adAdLoaderArray[0];
        }
        if (adLoader != null) {
            LogUtils.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getScore() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoadMode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sessionId);
        }
        String posName = getPosName();
        AdLoader adLoaderDT = null;
        AdLoader adLoaderTX = null;
        if (posName != null) {
            adLoaderDT = createLoader(posName, this.sessionId, 0);
            if (adLoaderDT != null) {
                LogUtils.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderDT.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderDT.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderDT.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderDT.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderDT.getScore() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderDT.getLoadMode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderDT.getState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sessionId);
            }
            adLoaderTX = createLoader(posName, this.sessionId, 1);
            if (adLoaderTX != null) {
                LogUtils.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderTX.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderTX.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderTX.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderTX.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderTX.getScore() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderTX.getLoadMode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderTX.getState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sessionId);
            }
        } else {
            adLoaderTX = null;
            adLoaderDT = null;
        }
        if (adLoaderTX == null) {
            adLoaderTX = adLoaderDT;
        } else if (adLoaderDT != null && adLoaderDT.getScore() > adLoaderTX.getScore()) {
            adLoaderTX = adLoaderDT;
        }
        if (adLoaderTX != null && (adLoader == null || !(adLoader.getScore() > adLoaderTX.getScore()))) {
            adLoader = adLoaderTX;
        }
        final long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174042660L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }



    private void postLoadTask(AdError3 adError) {
        final long l = System.currentTimeMillis();
        HandlerUtils.runOnMainThreadNow(() -> reportAdResult(adError));
        final long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716174042658L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
