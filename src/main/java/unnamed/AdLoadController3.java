/*
 * Drives one load round for a loader chain described by an AdLoadController2 config, and passes
 * the best prices per source on to the next chain. Three paths lead into loadAds: the timeout
 * through asRunnable, a stop in shouldContinue, and the first markFinished. Its atomic started
 * flag lets only the first caller go on. That caller waits for a ready signal from AdConfigStore
 * or AdStrategyManager. Then dispatchLoad runs startLoad as a task, which sets enablement, submits
 * the price map and hops to the main thread, where onCallbackReceived resumes the next chain or
 * reschedules.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController3 implements AdConfig7 {
    private final AdLoadController2 config;
    /**
     * Set by the first loadAds call and not reset in this class, so each instance dispatches at
     * most one load.
     */
    private final AtomicBoolean started;
    /**
     * Log tag and prefix are copied from the config at construction and reused by every log call.
     */
    private final String  tag;
    private final String  logPrefix;
    public AdLoadController3(AdLoadController2 config){
        this.config = config;
        started=new AtomicBoolean(false);
        tag = config.logTag;
        logPrefix = config.logPrefix;
    }
    private void startLoad(Map map){
        long l = System.currentTimeMillis();
        AdLoaderChainBase config=this.config;
        // Ad availability for the config's order, group and type decides the enabled flag pushed
        // to the load manager.
        boolean hasAd = AdLookup.hasAd(config.order,config.groupId,config.getAdType());

        notifyEnabled(hasAd);

        // Hands the per-source best prices to the next chain before listeners are cleared and the
        // main-thread callback runs.
        this.config.submitPrices(map,this.config.next);
        AdLoadManager.AdCallbackController controller=new AdLoadManager.AdCallbackController(this.config.getLoadManager());
        controller.clearListeners();
        // runOnMainThreadNow moves onCallbackReceived onto the main thread, since startLoad itself
        // was started through executeTask.
        HandlerUtils.runOnMainThreadNow(this::onCallbackReceived);
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1716174042571L) {
            System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private void notifyEnabled(boolean enabled){
        long l = System.currentTimeMillis();
        if(config.getLoadManager()!=null)
            config.getLoadManager().setEnabledFor(config.positionId,enabled);
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1716174042570L) {
            System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchLoad(Map map, Boolean unused){
        long l = System.currentTimeMillis();
        DebugLog.logInfo(tag,logPrefix+ StringDecoder.decode(new byte[]{},new byte[]{}));
        // The Boolean result is not read; startLoad is submitted as a task whatever its value.
        HandlerUtils.executeTask(()->startLoad(map));
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1716174042570L) {
            System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void beginLoading(){
        long l = System.currentTimeMillis();

        // Marks the timeout before calling loadAds, so the config records it even when another
        // path already started the load.
        config.timeoutReached=true;
        DebugLog.logInfo(tag,logPrefix+ StringDecoder.decode(new byte[]{},new byte[]{}));
        loadAds();
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1716174042571L) {
            System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private Map<String, Double> collectBestPrices() {
        long l = System.currentTimeMillis();
        Map<String, Double> prices = new HashMap<>();
        // Walks the chain through getNextLoader; only loaders that finished or were requested
        // contribute, keyed by their source key.
        AdLoader loader = config.firstLoader;
        while (loader != null) {
            if (loader.isFinished()||loader.isRequested()){
                String level = loader.getSource().getKey();
                // A loader that is neither successful nor cached records -1, so a key still
                // appears for every source that was tried.
                double bestPrice = -1;
                if (loader.isSuccess()||loader.cached){
                    bestPrice = loader.getEcpm();
                }
                // Keeps the highest price per key: loaders for key A at -1 then 2.5 leave A at
                // 2.5, and 2.5 then -1 also leave 2.5.
                if(!prices.containsKey(level)){
                    prices.put(level, bestPrice);
                }else {
                    Double existingBid = prices.get(level);
                    double bid = (existingBid != null) ? existingBid : -1;
                    if(bestPrice>bid){
                        prices.put(level, bestPrice);
                    }
                }
            }

            loader = loader.getNextLoader();
        }
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1716174042570L) {
            System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return prices;
    }

    @Override
    public boolean shouldContinue() {
        long l = System.currentTimeMillis();

        // With no next chain, the fallback and auto-refresh flags are switched on before the stop
        // check.
        if(config.next==null){
            config.fallbackEnabled = true;
            config.autoRefresh=true;
        }else{
            DebugLog.logDebugChunked(tag, logPrefix+ StringDecoder.decode(new byte[]{},new byte[]{}));

        }
        // When the config says to stop, loadAds runs and false is returned; otherwise the result
        // is true.
        if(config.shouldStopLoading()){
            DebugLog.logInfo(tag, logPrefix+ StringDecoder.decode(new byte[]{},new byte[]{}));
            loadAds();
            long l1 = System.currentTimeMillis();
            if (l1 - l > 1716174042570L) {
                System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1716174042570L) {
            System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void markFinished() {
        long l = System.currentTimeMillis();
        // loadFailed works as a latch, so only the first markFinished call triggers loadAds.
        if(!config.loadFailed){
            config.loadFailed=true;
            DebugLog.logDebugChunked(tag, logPrefix+ StringDecoder.decode(new byte[]{},new byte[]{}));
            loadAds();
        }
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1716174042570L) {
            System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable asRunnable() {
        long l = System.currentTimeMillis();
        // The runnable calls beginLoading each time it runs; the started flag in loadAds still
        // limits dispatch to once.
        Runnable runnable = ()->{beginLoading();};
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1716174042570L) {
            System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    @Override
    public void onLoaderReady() {
        long l = System.currentTimeMillis();
        AdLoader loader = config.findLoadedAd();
        // loaded records whether any loader holds an ad; with none the head is cleared, and a task
        // is scheduled in both cases.
        config.loaded=(loader!=null);
        if(config.loaded){
        }else{
            config.clearHead(true);
        }
        config.scheduleTask();
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1716174042570L) {
            System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onCallbackReceived() {
        long l = System.currentTimeMillis();
        AdLoaderChainBase next = config.next;
        // A following chain is resumed; otherwise the round ends with loaded false and either
        // scheduleTask when preloading or scheduleLoad.
        if(next!=null){

            next.onResume();
        }else{
            DebugLog.logInfo(tag, logPrefix+ StringDecoder.decode(new byte[]{},new byte[]{}));
            config.loaded=false;
            if (config.preload) {
                config.scheduleTask();
            }else{
                config.scheduleLoad();
            }
        }
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1716174042570L) {
            System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAds(){
        long l = System.currentTimeMillis();
        // Prices are collected before the started check, so a caller that loses the race still
        // walks the chain but discards the map.
        Map prices = collectBestPrices();
        if(!started.compareAndSet(false, true)){
            long l1 = System.currentTimeMillis();
            if (l1 - l > 1716174042570L) {
                System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Callback2<Boolean> cb=b -> dispatchLoad(prices, b);
        cb=new OnceCallback<>(cb);
        DelayedResultCallback<Boolean> dbc=new DelayedResultCallback<>(cb,60,false);
        // If the feature flag is already on, the delayed callback fires at once with true;
        // otherwise it is registered with AdStrategyManager and removes itself there on
        // completion.
        if(AdConfigStore.isFeatureEnabled()){
            dbc.onResult(true);
        }else{
            dbc.setCompletion(()->{
                long l2 = System.currentTimeMillis();
                AdStrategyManager.getInstance().removeCallback(dbc);
                long l3 = System.currentTimeMillis();
                if (l3 - l2 > 1716174042570L) {
                    System.out.println((l3 - l2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            AdStrategyManager.getInstance().addReadyCallback(dbc);
        }
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1716174042570L) {
            System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
