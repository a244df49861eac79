/*
 * Runs a one-shot bidding round for an ad slot. It gathers the bid prices of the slot's loader
 * chain, sends them with slot details to AdConfigManager, and waits for either a position-config
 * answer or a timeout. load() is the one path that sends the request; it is reached from start()
 * or from the task that getStartTask() returns, and loadingFlag limits it to one request per
 * instance. The answer comes back through onSuccess or onError, and both lead into finishLoad.
 * finishLoad either resumes the next loader when a bid was accepted, or marks the slot unloaded,
 * turns on fallback and auto-refresh, and schedules more work. The callbacks and the timeout
 * posted on the context's loaderMessageHandler share the timedOut and hasBid flags.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class BiddingLoadTask implements AdConfig7, AdCallback5 {
    /**
     * Delay in milliseconds before timeoutTask fires if no answer to the bid request has arrived;
     * load() posts the timeout with this value.
     */
    public static final int RELOAD_DELAY_MS = 5000;
    private final String logTag;
    private final AdLoadController2 adContext;
    private final AdLoadManager adSlot;
    /**
     * Set by the first load() and never cleared, so later calls see true and return, and an
     * instance sends at most one bid request.
     */
    private final AtomicBoolean loadingFlag;
    private String logPrefix;
    /**
     * Held as a single instance so removeCallbacks in onSuccess and onError matches the exact
     * Runnable posted in load(); a fresh this::onTimeout would be a different object and would not
     * cancel the pending timeout.
     */
    private final Runnable timeoutTask;
    /**
     * Set only in onSuccess when a usable BatchAdLoader config arrives, and read by finishLoad
     * through isBidSuccess; volatile so a write from one callback is seen by the others.
     */
    private volatile boolean hasBid;
    /**
     * Set once the timeout's own onError call has finished, so any later onSuccess or onError
     * returns early without reporting or finishing the round again.
     */
    private volatile boolean timedOut;
    /**
     * Uptime at which sendBidRequest handed off the request; onSuccess measures the round-trip
     * from it, and onError puts it in the report as the start time.
     */
    private long requestStartTime;

    /**
     * Copies the tag and load manager from the context. logPrefix stays null until
     * checkAdAvailable sets it, so earlier log lines carry the text null as their prefix.
     */
    public BiddingLoadTask(AdLoadController2 adContext) {
        this.adContext = adContext;
        this.logTag = adContext.tag;
        this.adSlot = adContext.loadManager;
        this.loadingFlag = new AtomicBoolean(false);
        this.timedOut = false;
        this.timeoutTask = this::onTimeout;
    }

    /**
     * Tells finishLoad whether onSuccess accepted a config in this round.
     */
    private boolean isBidSuccess() {
        long start = System.currentTimeMillis();
        boolean requestSuccess = hasBid;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174042570L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestSuccess;
    }

    /**
     * Body of the Runnable from getStartTask; it sets cacheEnabled2 before load(), so the flag is
     * set even when load() returns early because a request was already sent.
     */
    private void runBidding() {
        long start = System.currentTimeMillis();
        adContext.cacheEnabled2 = true;
        DebugLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        load();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174042570L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the context for fallback and auto-refresh; used whenever this round cannot supply an
     * ad, and by checkAdAvailable when there is no next loader.
     */
    private void enableFallbackAndRefresh() {
        long start = System.currentTimeMillis();
        adContext.fallbackEnabled = true;
        adContext.autoRefresh = true;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174042569L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the handler after RELOAD_DELAY_MS. onError goes first while timedOut is still false,
     * so the timeout itself is reported and finishLoad runs; only then is timedOut set, which
     * turns any late answer into a no-op.
     */
    private void onTimeout() {
        long start = System.currentTimeMillis();
        onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        timedOut = true;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174042570L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks the loader chain from headLoader through getNext and skips loaders that are neither
     * bidding nor support bidding. Each kept loader's price is getBidPrice when it loaded or
     * l11l1Iil is set, and -1 otherwise, and the map keeps the highest price per source key. For
     * example, source A at 1.5, A again at 2.0 and an unloaded B give {A=2.0, B=-1.0} and report A
     * at 2.0 as the winner.
     */
    private Map<String, Double> collectBidPrices() {
        long start = System.currentTimeMillis();
        Map<String, Double> bidPrices = new HashMap<>();
        AdLoader currentLoader = adContext.headLoader;
        // Starts at 0, so only a strictly positive price can name a winner; when none is positive,
        // reportWinner gets 0 and the initial channel value.
        double maxPrice = 0.0;
        String maxPriceChannel = StringDecoder.decode(new byte[]{}, new byte[]{});

        while (currentLoader != null) {
            boolean isValid = currentLoader.isBidding() || currentLoader.supportsBidding();
            if (!isValid) {
                currentLoader = currentLoader.getNext();
                continue;
            }

            String channelKey = currentLoader.getSource().getKey();
            double price = currentLoader.isLoadSucceeded() || currentLoader.l11l1Iil ?
                    currentLoader.getBidPrice() : -1.0;

            // Keep the highest price seen per channel
            if (!bidPrices.containsKey(channelKey)) {
                bidPrices.put(channelKey, price);
            } else {
                Double existingPrice = bidPrices.get(channelKey);
                if (price > (existingPrice != null ? existingPrice : -1)) {
                    bidPrices.put(channelKey, price);
                }
            }

            if (price > maxPrice) {
                maxPrice = price;
                maxPriceChannel = channelKey;
            }
            currentLoader = currentLoader.getNext();
        }

        // The winner goes to the slot here, before the map is returned and before the request is
        // sent.
        reportWinner(maxPrice, maxPriceChannel, adContext.positionId);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174042570L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidPrices;
    }

    /**
     * Serializes only when debug logging is on and returns an empty string otherwise, so no JSON
     * work is done for a log line that will not be written.
     */
    private String toJson(Map<?, ?> map) {
        long start = System.currentTimeMillis();
        if (map == null || !DebugLog.isEnabled()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716174042570L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        String json = JSON.toJSONString(map);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174042570L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Passes the winning eCPM, its source key and the position id to the load manager through a
     * new AdCallbackController.
     */
    private void reportWinner(double ecpm, String source, String positionId) {
        long start = System.currentTimeMillis();
        AdLoadManager.AdCallbackController helper = new AdLoadManager.AdCallbackController(adSlot);
        helper.updatePrice(ecpm, source, positionId);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174042570L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the request from the context's session id, name and position id, the load manager's
     * current bid price and status, a count of 1 and the per-source prices; callback is the object
     * that receives the answer.
     */
    public void sendBidRequest(Map<String, Double> bidPrices, AdCallback5 callback) {
        long start = System.currentTimeMillis();
        if (AppSdk.isDebugBuild()) {
            DebugLog.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + toJson(bidPrices));
        }
        PageSettings config = PageSettings.builder()
                .name(adContext.sessionId)
                .title(adContext.name)
                .label(adContext.positionId)
                .ratio(adContext.loadManager.getBidPrice())
                .size2(adContext.loadManager.getStatus())
                .count(1)
                .scores(bidPrices)
                .callback(callback)
                .build();
        // Recorded just before the hand-off, so the interval onSuccess measures covers only the
        // request; uptimeMillis does not jump when the wall clock is changed.
        requestStartTime = SystemClock.uptimeMillis();
        AdConfigManager.getInstance(adContext.context).loadConfig(config);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174042570L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets logPrefix for every later log line. When isFeatureEnabled holds, it ends the round at
     * once through finishLoad, which takes the fallback path because hasBid is still false, and
     * returns false; otherwise it returns true so bidding can go ahead. A missing next loader only
     * turns on fallback and refresh here.
     */
    @Override
    public boolean checkAdAvailable() {
        long start = System.currentTimeMillis();
        this.logPrefix = adContext.prefix;

        if (adContext.next == null) {
            enableFallbackAndRefresh();
        }

        DebugLog.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (adContext.isFeatureEnabled()) {
            DebugLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            enableFallbackAndRefresh();
            finishLoad();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716174042569L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174042569L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void start() {
        long start = System.currentTimeMillis();
        // loadFailed acts as a started guard here: the first start() sets it and calls load(), and
        // later calls do nothing.
        if (!adContext.loadFailed) {
            adContext.loadFailed = true;
            DebugLog.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            load();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174042570L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable getStartTask() {
        long start = System.currentTimeMillis();
        Runnable task = this::runBidding;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174042570L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    /**
     * Sets loaded from whether findBestLoader finds a loader; when there is none, the chain head
     * is cleared before scheduleTask runs.
     */
    @Override
    public void updateLoaderState() {
        long start = System.currentTimeMillis();
        AdLoader best = adContext.findBestLoader();
        adContext.loaded = (best != null);
        if (!adContext.loaded) {
            adContext.clearHead(true);
        }
        adContext.scheduleTask();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174042570L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Cancels the pending timeout first, and ignores the answer if the round has already timed
     * out. An empty config, or a next loader that is not a BatchAdLoader, goes to onError with
     * -500; otherwise the config and round-trip time go to the BatchAdLoader and finishLoad
     * resumes it.
     */
    @Override
    public void onSuccess(PositionConfigBean configBean) {
        long start = System.currentTimeMillis();
        DebugLog.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        adContext.loaderMessageHandler.removeCallbacks(timeoutTask);

        if (timedOut) {
            DebugLog.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716174042570L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (configBean == null || configBean.getAdConfig() == null
                || configBean.getAdConfig().size() == 0) {
            DebugLog.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (!(adContext.next instanceof BatchAdLoader)) {
            DebugLog.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLog.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Must be set before finishLoad, which reads it to choose the resume path.
            hasBid = true;
            // Time from the hand-off to this answer; for example, a request at uptime 10000
            // answered at 10350 gives 350 ms, passed on as the loader's refresh interval.
            long interval = SystemClock.uptimeMillis() - requestStartTime;
            BatchAdLoader ad = (BatchAdLoader) adContext.next;
            ad.setRefreshInterval(interval);
            ad.setPositionConfig(configBean);
            finishLoad();
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174042570L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resumes the next loader only when one exists and a bid was accepted. Otherwise it logs which
     * condition failed, marks the slot unloaded, enables fallback and refresh, and then schedules
     * a task or a new load depending on scheduleTaskEnabled.
     */
    @Override
    public void finishLoad() {
        long start = System.currentTimeMillis();
        if (adContext.next != null && isBidSuccess()) {
            DebugLog.logDebugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            adContext.next.onResume();
        } else {
            if (!isBidSuccess()) {
                DebugLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLog.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            adContext.loaded = false;
            enableFallbackAndRefresh();

            if (adContext.scheduleTaskEnabled) {
                adContext.scheduleTask();
            } else {
                adContext.scheduleLoad();
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174042570L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Cancels the timeout, then stops if the round already timed out or the slot is missing or
     * locked. Otherwise it sends an event with the request start and receive uptimes, the error
     * code and message and the slot's state bits, and ends the round through finishLoad.
     */
    @Override
    public void onError(int errorCode, String errorMsg) {
        long start = System.currentTimeMillis();
        DebugLog.logDebugChunked(logTag, logPrefix
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{})
                + errorMsg);
        adContext.loaderMessageHandler.removeCallbacks(timeoutTask);

        // Without this check, a late error after a timeout would report and finish the round a
        // second time.
        if (timedOut || adSlot == null || adSlot.isLocked()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716174042570L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        long recvTime = SystemClock.uptimeMillis();
        ReportData report = new ReportData();
        report.setMaxItems(adSlot.hashCode());
        report.setPlacementId(adContext.positionId);
        report.setPlacementId(adSlot.getPlacementId());
        report.setStartTime(requestStartTime);
        report.setLastUpdate(recvTime);
        report.setFooter(StringDecoder.decode(new byte[]{}, new byte[]{}));
        report.setLevel2(errorCode);
        report.setLabel(errorMsg);
        report.setFileName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        report.setStateBits(adSlot.getStateBits());
        report.setSize(4);
        EventReporter7.buildFullReport(report);

        finishLoad();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174042570L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load() {
        long start = System.currentTimeMillis();
        // Only the first call sends a bid request; the timeout task fires if no answer arrives in time
        if (!loadingFlag.compareAndSet(false, true)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716174042570L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Map<String, Double> bidPrices = collectBidPrices();
        AdLoadManager.AdCallbackController helper = new AdLoadManager.AdCallbackController(adContext.loadManager);
        helper.clearListeners();
        // Posted before sendBidRequest, so an answer that arrives quickly finds a pending timeout
        // for removeCallbacks to cancel rather than leaving one that fires later.
        adContext.loaderMessageHandler.postDelayed(timeoutTask, RELOAD_DELAY_MS);
        sendBidRequest(bidPrices, this);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174042570L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
