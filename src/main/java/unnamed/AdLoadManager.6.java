package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 广告加载核心管理器 (Ad Load Manager)。
 * 内部状态以位标志管理，见 hasFlag / addStateFlags。
 */
public class AdLoadManager {

    private boolean cachedFlagReady;
    public String positionKey;
    private boolean started;
    private BidInfo bidInfo;
    private Product adConfig;
    private StringBuilder logBuffer;
    private AdWaterfall adChain;
    private AdLoader activeLoader;
    private AdSource adManager;
    private int adPositionType;
    private int loadAttempts = 0;
    /** 链中无可用加载器时，是否回退到缓存中的最佳加载器 */
    private boolean useCacheFallback = false;
    private AdLoader cachedLoader = null;
    private Context context;
    private final String positionKey2;
    private AdCallback callback;
    private String tag;
    /** 广告上报与钩子类 */
    private final AdLoadController adReporter;

    @Deprecated
    public void updateCallback() {
        long startTime = System.currentTimeMillis();

        // 仅在调试构建时才显示Toast
        if (AppSdk.isDebugBuild()) {
            Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }

        adReporter.onAdIdReceived(callback != null ? callback.getSlotId() : null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042661L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查当前加载器是否存在且已就绪。
     */
    public boolean isLoaderReady() {
        long startTime = System.currentTimeMillis();
        boolean ready = this.getCurrentLoader() != null && this.getCurrentLoader().isReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042661L) {
            System.out.println(elapsed
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * 获取广告缓存链的长度。
     */
    public int loaderChainLength() {
        long startTime = System.currentTimeMillis();

        // 控制器包装的链从其下一个节点开始计数
            AdWaterfall node = this.adChain instanceof AdLoadController2
                    ? ((AdLoadController2) this.adChain).getNext() : this.adChain;

            int length = 0;
        while (node != null) {
            node = node.getParent();
            length++;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042659L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return length;
    }

    /**
     * 检查请求是否满足要求，返回是否可以展示广告。
     */
    public boolean canShowAd() {
        long startTime = System.currentTimeMillis();
        AdWaterfall chain = this.adChain;
        if (chain == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042661L) {
                System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (!chain.isSupported()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042661L) {
                System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        boolean canShow = !isBelowBidLimit(null, getCurrentLoader());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042661L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return canShow;
    }

    /**
     * 返回上报器记录的广告状态。
     */
    public TaskRecord getAdConfig() {
        long startTime = System.currentTimeMillis();
        TaskRecord record = this.adReporter.getAdState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return record;
    }

    /**
     * 重置状态标志并开始加载广告。
     */
    public void startLoading() {
        long startTime = System.currentTimeMillis();
        DebugLog.logDebugChunked(tag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        clearFlags();
        addStateFlags(1);
        loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042659L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ------------ Accessors & Helper Methods ------------

    /**
     * 获取广告链中当前的加载器；如果不可用且允许回退，则选取缓存中的最佳加载器。
     */
    public AdLoader getCurrentLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = this.adChain != null ? this.adChain.getTopLoader() : null;
        if (loader != null) {
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getEcpmValue() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getPriority()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getLoadState() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + this.adChain.getUnitId());
        }
        if (useCacheFallback && (loader == null || loader.isUnusable())) {
            loader = selectBestLoader();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042660L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 获取当前加载器的广告配置数据。
     */
    public AdConfig8 getCurrentLoaderData() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            AdConfig8 result = loader.getConfigData();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042661L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042661L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 检查指定ID的状态是否可用。
     */
    public boolean isEnabled(String key) {
        long startTime = System.currentTimeMillis();

        boolean active = getOrCreateState(key).isActive();

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716174042658L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active;
    }

    /**
     * 获取指定ID的计数。
     */
    public int getAdCount(String key) {
        long startTime = System.currentTimeMillis();

        int count = getOrCreateState(key).getLevel();

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1716174042660L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public boolean isFlag4Set() {
            long startTime = System.currentTimeMillis();
            boolean set = this.hasFlag(4);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042658L) {
                System.out.println(elapsed
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * 通知当前加载器已就绪。
     */
    public void onLoaderReady() {
        long startTime = System.currentTimeMillis();
        notifyLoaderReady(this.getCurrentLoader());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042661L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void refreshState() {
        long startTime = System.currentTimeMillis();
        clearFlags();
        addStateFlags(512);
        addStateFlags(32);
        loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042659L) {
            System.out.println(elapsed
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resetStateFlag() {
        long startTime = System.currentTimeMillis();
        this.addStateFlags(16);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042659L) {
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFlag128Set() {
        long startTime=System.currentTimeMillis();
        boolean set=this.hasFlag(128);
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed > 1716174042658L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public boolean isFlag512Set() {
        long startTime=System.currentTimeMillis();
        boolean set=this.hasFlag(512);
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed > 1716174042658L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public boolean isFlag2048Set() {
        long startTime = System.currentTimeMillis();
        boolean set = this.hasFlag(2048);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042658L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public boolean isFlag16Set() {
        long startTime=System.currentTimeMillis();
        boolean set=this.hasFlag(16);
        long elapsed=System.currentTimeMillis()-startTime;
        if (elapsed > 1716174042658L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public void restartLoading() {
        long startTime = System.currentTimeMillis();
        clearFlags();
        addStateFlags(2);
        loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042659L) {
            System.out.println(elapsed
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void requestAdForActivity(Activity activity) {
                        long startTime = System.currentTimeMillis();
                        requestAd(activity, -1, null);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716174042660L) {
                            System.out.println(elapsed
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestAd(Activity activity, int adType, AdCallback baseLoaderCallback) {
        long startTime = System.currentTimeMillis();
        if (baseLoaderCallback != null) {
            this.callback = baseLoaderCallback;
        }
        HandlerUtils.runOnMainThreadNow(() -> showAd2(activity, adType));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042660L) {
            System.out.println(elapsed
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 懒加载广告源，按当前模式选择其实现。
     */
    public AdSource getAdManager() {
        long startTime = System.currentTimeMillis();
        AdSource source = this.adManager;
        if (source != null){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042660L) {
                System.out.println(elapsed
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
            return source;
        }


       if ( isClosed() ) {
           adManager = AdLoaderCache.createSource(positionKey);
       } else if ( isPaused2() ) {
           adManager = AdLoaderCache.createMonitor(positionKey);
       } else {
           adManager = AdLoaderCache.createStore(positionKey);
       }
        AdSource created = this.adManager;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042660L) {
            System.out.println(elapsed
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return created;
    }

    public void setAdCount(String key, int count) {
        long startTime = System.currentTimeMillis();
        getOrCreateState(key).setRetries(count);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042659L) {
            System.out.println(elapsed
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEnabledFor(String key, boolean enable) {
        long startTime = System.currentTimeMillis();
        getOrCreateState(key).getHandler().setEnabled(enable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042659L) {
            System.out.println(elapsed
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoading() {
        long startTime = System.currentTimeMillis();
        boolean loading = started;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042658L) {
            System.out.println(elapsed
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loading;
    }

    /**
     * 从各个缓存中收集候选加载器，排序后返回第一个。
     */
    public AdLoader findBestLoader(boolean includeMonitor, boolean checkInternetAccess) {
        long startTime = System.currentTimeMillis();
        String slotId2 = this.getSlotId2();
        String requestCountText = this.getRequestCountText();
        String indexText = this.getIndexText();
        String positionKeyIndex = this.getIndex();
        List< AdLoader > loaders = new ArrayList<>();


        if (includeMonitor) {
            loaders.add(AdLoaderCache.getLoaderSource().findLoaderByRequestCount( requestCountText, checkInternetAccess));
        }

        loaders.add(AdLoaderCache.getSelector().findLoaderByIndex(indexText, getPlacementId(), getSourceName(), checkInternetAccess));
        loaders.add(AdLoaderCache.getStore()
                .findLoaderBySlot(slotId2, checkInternetAccess));

        PositionConfigBean pbi = AdConfigStore.getPositionConfig(positionKey2);
        if (BottomAdCache.getInstance().checkPositionAllowed(positionKey2, pbi)) {
            loaders.add(AdLoaderCache.getMonitor().findLoaderByKey(positionKeyIndex));
        }

        Collections.sort(loaders, new AdLoaderComparator());

        AdLoader result = loaders.get(0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042660L) {
            System.out.println(elapsed
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }

    public Double getBidPrice() {
        long startTime = System.currentTimeMillis();
        BidInfo info = bidInfo;
        if (info == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042658L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double price = info.getPrice();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042658L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return price;
    }

    public void cacheLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        getAdManager().putLoader(key, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042660L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLogText() {
        long startTime = System.currentTimeMillis();
        if (logBuffer == null) {
            logBuffer = new StringBuilder("");
        }
        String text = logBuffer.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042658L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    public String getIndexText() {
        long startTime = System.currentTimeMillis();
        String text = String.valueOf(adPositionType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042658L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

}
