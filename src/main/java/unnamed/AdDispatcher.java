/*
 * Collects the lifecycle of ad requests for one position key into a single EventRecord and hands
 * it to EventReporter7, alongside static helpers that route JSON jump payloads. Setup calls
 * (bindConfig, applyStrategy or applyAutoStrategy, applySlot, setCacheDuration) fill descriptive
 * fields. onSuccess stamps a start time, assigns a fresh request alias through finishLoad and
 * reports; loadAd then adds timing, price and rank data and reports again. prefetchAd and
 * onResponse record the outcome and go through processResult, which either marks a slot's cache
 * entry as running or clears both flags and sends a full report. The loaded and preparing flags
 * decide whether ensureReady, reached from recordAdEvent, regenerates the alias and re-runs
 * loadAd, while dispatch parses a payload and offers it to two reflectively found handlers before
 * falling back to CheckChain.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告事件分发
 */
public class AdDispatcher {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * The one record this dispatcher mutates from every method and passes whole to EventReporter7;
     * it is never replaced, so fields accumulate across calls until reset clears a subset of them.
     */
    final private EventRecord adState;
    /**
     * Uptime of the first recordAdEvent since the last reset; null means no event has been
     * recorded yet, and recordStart falls back to the current uptime in that case.
     */
    private Long eventStartTime;

    private final String positionKey;
    /**
     * True once finishLoad has assigned an alias for the current cycle; processResult clears it on
     * a committed result, and loadAd's compareAndSet lets only the first caller after a clear run
     * finishLoad.
     */
    private final AtomicBoolean loaded;
    /**
     * Set by loadAd only after it passes its alias and unit-id checks, cleared by processResult
     * when it commits; ensureReady calls requestAd whenever this or loaded is false.
     */
    private final AtomicBoolean preparing;

    public static final int MODE_NONE = 0;
    public static final int MODE_PRIMARY = 1;

    /**
     * Both flags start false, so the first ensureReady both generates an alias and requests; host
     * is written here and again by bindConfig.
     */
    public AdDispatcher(String positionKey) {
        this.positionKey = positionKey;
        adState = new EventRecord();
        adState.setHost(positionKey);
        loaded = new AtomicBoolean(false);
        preparing = new AtomicBoolean(false);
    }

    /**
     * Each call generates a brand-new unique alias and overwrites the previous one, so the ad id
     * seen by getAdId changes on every call from ensureReady, loadAd or onSuccess.
     */
    private void finishLoad() {
        long ms = System.currentTimeMillis();
        adState.setAlias(UniqueIdUtil.generateUniqueId());
        DebugLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + adState.getAlias());
        loaded.set(true);
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1716174042647L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }

    /**
     * Records the fill level into mode, then either suppresses or commits the result. Example:
     * port 500 with owner "t" whose cache entry is not running sets running and sends nothing; a
     * later call for the same entry finds it running and commits.
     */
    private void processResult(AdLoadManager adLoadTask) {
        long ms = System.currentTimeMillis();
        boolean shouldUpdate = true;
        // Suppression needs port 500 and a non-empty owner (set by bindConfig's time argument);
        // prefetchAd sets port 200, so a success never takes this branch.
        if (adState.getPort() == 500) {
            String slotId = adState.getOwner();
            if (!TextUtils.isEmpty(slotId)) {
                AdCacheEntry adCacheEntry = adLoadTask.getOrCreateState(slotId);
                if (!adCacheEntry.isRunning()) {
                    adCacheEntry.setRunning(true);
                    shouldUpdate = false;
                }
            }
        }

        // Mode is written before the branch, so even a suppressed result leaves the current fill
        // level in the record.
        adState.setMode(resolveFillLevel(adLoadTask.getConfig()));

        // Clearing both flags makes the next ensureReady regenerate the alias and call loadAd
        // again.
        if (shouldUpdate) {
            preparing.set(false);
            loaded.set(false);
            commitAdResult(adLoadTask.getConfig());
        } else {
            DebugLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1716174042647L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }

    /**
     * Stores the resolveLevel result in limit and sends the full report; reached from
     * processResult and from the public commitResult.
     */
    private void commitAdResult(AdLoaderChainBase adChainLoader) {
        long ms = System.currentTimeMillis();
        int adRank = resolveLevel(adChainLoader);
        adState.setLimit(adRank);
        DebugLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
        EventReporter7.buildFullReport(adState);
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1716174042647L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }

    /**
     * Thin wrapper used by ensureReady that logs and then runs the whole loadAd sequence.
     */
    private void requestAd(AdLoadManager adLoadTask) {
        long ms = System.currentTimeMillis();
        DebugLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
        loadAd(adLoadTask);
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1716174042647L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }

    /**
     * Does nothing when both flags are true. Example: loaded true, preparing false skips
     * finishLoad and only calls requestAd; loaded false regenerates the alias first and then
     * requests.
     */
    private void ensureReady(AdLoadManager adLoadTask) {
        long ms = System.currentTimeMillis();
        boolean isLoaded = loaded.get();
        boolean isRequested = preparing.get();
        if (!isLoaded || !isRequested) {
            if (!isLoaded) {
                DebugLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                finishLoad();
            } else {
                DebugLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            requestAd(adLoadTask);
        }
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1716174042647L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }

    /**
     * A null holder yields null, which updateSessionState passes on to onSuccess, where an empty
     * id leaves the record's code unchanged.
     */
    private String extractToken(AdState callbackHolder) {
        long ms = System.currentTimeMillis();
        String slotId = null;
        if (null != callbackHolder) {
            slotId = callbackHolder.getSlotId();
        }
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1716174042647L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return slotId;
    }

    /**
     * Returns -1 for a null loader and -2 when unwrapSource yields null; otherwise walks from the
     * unwrapped node toward its parents and returns the first matching outcome.
     */
    private int resolveFillLevel(AdLoaderChainBase adChainLoader) {
        long ms = System.currentTimeMillis();
        DebugLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
        int fallback = -1;//广告请求未开始
        if (adChainLoader == null) {
            DebugLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
            long cost = System.currentTimeMillis() - ms;
            if (cost > 1716174042647L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
            return -1;
        }
        AdLoaderChainBase adChainLoaderTemp = unwrapSource(adChainLoader);
        // Stays -2 unless a branch below assigns it, so a loaded node, a climb past the root, or a
        // done node without an active loader all return -2.
        int val = -2;
        if (adChainLoaderTemp == null) {
            DebugLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
            long cost = System.currentTimeMillis() - ms;
            if (cost > 1716174042647L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
            return -2;
        }
        while (true) {//-2 深度完结 ，未下发广告，0 下发了兜底广告，bidIndex：下发了广告，直接返回下标，error：下发了错误广告，返回errorcode
            DebugLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + adChainLoaderTemp.getPriority());
            // A loaded node stops the walk immediately without changing val, so it returns -2.
            boolean isLoaded = adChainLoaderTemp.isLoaded();
            boolean isReporting = adChainLoaderTemp.isReporting();
            if (isLoaded) {
                DebugLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + adChainLoaderTemp.getPriority());
                break;
            }
            // Reporting nodes are skipped by moving to the parent; if there is none, fallback
            // becomes -2 and the null check at the bottom of the loop returns it.
            if (isReporting) {
                //当前是上报需要往上找，循环
                AdLoaderChainBase adChainLoaderParent = adChainLoaderTemp.getParent();
                if (adChainLoaderParent == null) {
                    DebugLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                    fallback = -2;
                }
                adChainLoaderTemp = adChainLoaderParent;
            } else {
                // The local holds the negation of the node's hasNoCycle(), so the branch below
                // runs when that method returns false.
                boolean hasNoCycle = !adChainLoaderTemp.hasNoCycle();
                // isDone is asked of the loader passed in, not the current node; an empty node
                // returns 0 when that outer loader is done or the node itself is a BatchAdLoader.
                if (adChainLoaderTemp.isEmpty()
                    && (adChainLoader.isDone()//当前waterfall请求完成 或者 当前是 BatchAdLoader so 返回0者为未下发广告
                    || adChainLoaderTemp instanceof BatchAdLoader)) {
                    val = 0;
                    DebugLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + "0");
                    break;
                }
                if (hasNoCycle) {
                    // Example: a node of priority 3 that is not done returns 3; a done node
                    // returns its first active loader's load code, or -2 if it has none.
                    if (!adChainLoaderTemp.isDone()) {//当前吐的代码是实时请求，直接返回
                        val = adChainLoaderTemp.getPriority();
                        DebugLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + val);
                        break;
                    } else {//从当前瀑布流找到第一个有效广告
                        AdLoader adLoader = adChainLoaderTemp.getFirstActiveLoader();
                        if (adLoader != null) {
                            val = adLoader.getLoadCode();
                        }
                        DebugLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + val);
                        break;
                    }
                } else {//深度加一，adChainLoaderTemp 有 adChainLoaderParent 父级的话，继续while
                    // A node that neither returns nor reports climbs one level; at the root the
                    // walk breaks with val still -2.
                    AdLoaderChainBase adChainLoaderParent = adChainLoaderTemp.getParent();
                    if (adChainLoaderParent == null) {
                        DebugLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                        break;
                    }
                    adChainLoaderTemp = adChainLoaderParent;
                }
            }
            // Only reachable after the reporting branch moved past the root, where fallback was
            // just set to -2.
            if (adChainLoaderTemp == null) {
                val = fallback;
                break;
            }
        }
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1716174042647L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return val;
    }

    /**
     * Acts only when a config exists and the SDK is initialized; it then forces debug mode on,
     * which opens the isDebugMode gates in onResponse, prefetchAd, recordAdEvent and onSuccess.
     */
    private void updateSessionState(int phase, String bidInfo) {
        long ms = System.currentTimeMillis();
        AdConfig5 appConfig = AppSdk.getAppConfig();
        if (null != appConfig && AppSdk.isInitialized()) {
            appConfig.setDebugMode(true);
            // Phase 1 comes from loadAd and calls onSuccess only while no alias exists yet; phase
            // 0 from onAdIdReceived only sets debug mode.
            if (phase == 1) {
                if (TextUtils.isEmpty(adState.getAlias())) {
                    onSuccess(bidInfo);
                }
            }
        }
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1716174042648L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }

    /**
     * Replaces a priority-0 AdLoadController2 by its next loader and returns any other loader
     * unchanged; the argument must be non-null because getPriority is called on it, and a null
     * result is reported as -2 by both callers.
     */
    private AdLoaderChainBase unwrapSource(AdLoaderChainBase adChainLoader) {
        long ms = System.currentTimeMillis();
        if (adChainLoader.getPriority() == 0 && adChainLoader instanceof AdLoadController2) {
            adChainLoader = ((AdLoadController2) adChainLoader).getNext();
        }
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1716174042647L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return adChainLoader;
    }

    /**
     * Stores the value as the record's sequence; reset sets it back to 0.
     */
    public void setCacheDuration(long st) {
        long ms = System.currentTimeMillis();
        adState.setSequence(st);
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1716174042647L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }

    /**
     * 广告失败时调用
     */
    public void onResponse(AdLoadManager adLoadTask, AdLoader adLoader, AdError3 adResponse) {
        // Responses with error code 701 return at once without touching the record or sending a
        // report.
        long ms = System.currentTimeMillis();
        if (adResponse != null && adResponse.getErrorCode() == 701) {
            long cost = System.currentTimeMillis() - ms;
            if (cost > 1716174042647L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
            return;
        }
        // Records the failure only after an alias exists and debug mode is on; otherwise it just
        // logs.
        if (adState.getAlias() != null && AppSdk.getAppConfig().isDebugMode()) {
            if (adLoader != null) {
                // Weight and rate come from the failed loader's chain; with no loader the previous
                // values stay.
                adState.setWeight(adLoader.getChain().getPrimaryValue());
                adState.setRate(adLoader.getChain().getRatio2());
            }
            // Port is not touched here, so whether processResult suppresses this failure depends
            // on the port value already in the record.
            adState.setReady(false);
            if (adResponse != null) {
                adState.setStatusCode(adResponse.getErrorCode());
                adState.setPath(adResponse.getErrorMessage() );
            }
            DebugLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
            processResult(adLoadTask);
        } else {
            DebugLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1716174042647L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }

    /**
     * 获取请求实例ID
     */
    public String getAdId() {
        // Null until finishLoad first runs, and a new value after each later finishLoad.
        long ms = System.currentTimeMillis();
        String alias = adState.getAlias();
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1716174042647L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return alias;
    }

    /**
     * 广告成功时调用
     */
    public void prefetchAd(AdLoadManager adLoadTask, AdLoader adLoader) {
        // Same gate as onResponse; level 0, port 200 and an empty path mark success, and port 200
        // means processResult always commits this result.
        long ms = System.currentTimeMillis();
        if (adState.getAlias() != null && AppSdk.getAppConfig().isDebugMode()) {
            if (adLoader != null) {
                adState.setWeight(adLoader.getChain().getPrimaryValue());
                adState.setRate(adLoader.getChain().getRatio2());
            }
            adState.setReady(true);
            adState.setLevel(0);
            adState.setPort(200);
            adState.setPath("");
            DebugLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
            processResult(adLoadTask);
        } else {
            DebugLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1716174042647L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }

    /**
     * Clears per-request fields and eventStartTime, but keeps the alias, both flags, the values
     * from bindConfig and applyStrategy, and the start and stop times. Depth 2 differs from the 0
     * and 1 set by applyStrategy and applyAutoStrategy, and active and endTime become null so the
     * next loadAd captures them again.
     */
    public void reset() {
        long ms = System.currentTimeMillis();
        adState.setSequence(0);
        eventStartTime = null;
        adState.setDepth(2);
        adState.setActive(null);
        adState.setEndTime(null);
        adState.setMode(-1);
        adState.setWeight(0.0);
        adState.setRate(0.0);
        adState.setScore(-1.0);
        adState.setDescription("");
        adState.setTag("");
        adState.setRetryCount(0);
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1716174042647L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }

    /**
     * Copies descriptive fields from the position config, which must be non-null; the time
     * argument becomes the owner that processResult uses as the cache-entry key for its port-500
     * branch.
     */
    public void bindConfig(PositionConfigBean positionConfigBean, String time) {
        long ms = System.currentTimeMillis();
        int priority = 0;
        adState.setHost(positionKey);
        adState.setAuthToken(positionConfigBean.getAdPosName());//广告位名称
        adState.setVersion(positionConfigBean.getAdPositionType());//广告位类型
        adState.setSubject(positionConfigBean.getAdPositionTypeName());//广告位类型描述
        adState.setRegion(positionConfigBean.getVAdPosId());//广告id
        adState.setKind(positionConfigBean.getVadPosName());//广告名称
        adState.setTitle(positionConfigBean.getStgId());//策略id
        adState.setName(positionConfigBean.getStgName());//策略名称
        adState.setUrl(positionConfigBean.getCrowdId());//人群id
        adState.setOwner(time);
        PositionConfigBean.PositionConfigItem positionConfigItem = null;
        // Priority comes from the last item of the ad config list, or 0 if the list is null or
        // empty. Example: three items gives the priority of the item at index 2.
        if (positionConfigBean.getAdConfig() != null && positionConfigBean.getAdConfig().size() > 0) {
            positionConfigItem = positionConfigBean.getAdConfig().get(positionConfigBean.getAdConfig().size() - 1);
        }
        if (positionConfigItem != null) {
            priority = positionConfigItem.getPriorityS();
        }
        adState.setPriority(priority);
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1716174042647L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }

    /**
     * Returns -1 for a null loader, -2 when unwrapSource yields null, and -1 for an AdChainLoader;
     * otherwise climbs parents and returns the first ready or loaded node's priority, or -1 if
     * none matches.
     */
    public int resolveLevel(AdLoaderChainBase adChainLoader) {
        long ms = System.currentTimeMillis();
        DebugLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
        int val = -1;
        if (adChainLoader == null) {
            DebugLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
            long cost = System.currentTimeMillis() - ms;
            if (cost > 1716174042647L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
            return -1;
        }
        AdLoaderChainBase adChainLoaderTemp = unwrapSource(adChainLoader);
        if (adChainLoaderTemp == null) {
            DebugLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
            long cost = System.currentTimeMillis() - ms;
            if (cost > 1716174042647L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
            return -2;
        }
        if (adChainLoaderTemp instanceof AdChainLoader) {
            DebugLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
            long cost = System.currentTimeMillis() - ms;
            if (cost > 1716174042647L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
            return -1;
        }
        do {
            DebugLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + adChainLoaderTemp.getPriority());
            // Readiness is checked before the root-paused exit, so a ready root still returns its
            // priority. Example: node A neither ready nor loaded, parent B ready with priority 2,
            // gives 2.
            if (adChainLoaderTemp.isReady()) {
                val = adChainLoaderTemp.getPriority();
                DebugLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + val);
                break;
            }
            boolean root = adChainLoaderTemp.getParent() == null;
            boolean isPaused = adChainLoaderTemp.isPaused();
            // A paused node that has a parent does not stop the walk; only a paused root returns
            // -1.
            if (root && isPaused) {
                DebugLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                long cost = System.currentTimeMillis() - ms;
                if (cost > 1716174042647L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
                return -1;
            }
            if (adChainLoaderTemp.isLoaded()) {
                val = adChainLoaderTemp.getPriority();
                DebugLog.logVerbose(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + val);
                break;
            }
            adChainLoaderTemp = adChainLoaderTemp.getParent();
        } while (adChainLoaderTemp != null);
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1716174042647L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return val;
    }

    public void onAdIdReceived(String bidInfo) {
        long ms = System.currentTimeMillis();
        // Phase 0 never reaches onSuccess, so bidInfo has no effect in this path.
        updateSessionState(0, bidInfo);
        DebugLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1716174042647L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }

    /**
     * Writes the slot id into summary when it is non-empty and differs from the current value; a
     * null slot or an empty id leaves summary unchanged.
     */
    public void applySlot(AdLookup.AdSlot2 slot) {
        long ms = System.currentTimeMillis();
        String slotId = null;
        if (slot != null) {
            slotId = slot.slotId;
        }
        if (TextUtils.isEmpty(slotId)) {
            long cost = System.currentTimeMillis() - ms;
            if (cost > 1716174042647L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
            return;
        }
        String summary = adState.getSummary();
        // The empty check is covered by equals as well, so the net rule is to overwrite whenever
        // the value differs.
        if (TextUtils.isEmpty(summary) || !slotId.equals(summary)) {
            adState.setSummary(slotId);
        }
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1716174042647L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }

    /**
     * Returns the stored event start without changing it, or the current uptime without storing
     * it. Example: recordAdEvent at uptime 1000 makes later calls return 1000 until reset.
     */
    public long recordStart(String bidInfo) {
        long ms = System.currentTimeMillis();
        long st = eventStartTime != null ? eventStartTime : SystemClock.uptimeMillis();
        DebugLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + this.positionKey + StringDecoder.decode(new byte[]{},new byte[]{}) + bidInfo + StringDecoder.decode(new byte[]{},new byte[]{}) + st);
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1716174042647L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return st;
    }

    /**
     * Depth 0 marks this path; retry count becomes 1 when the ad config list has entries and 2
     * otherwise, until loadAd overwrites it with 3 or 4.
     */
    public void applyStrategy(PositionConfigBean positionConfigBean) {
        long ms = System.currentTimeMillis();
        adState.setDepth(0);
        adState.setSummary(positionConfigBean.getAutoStrategyId());
        adState.setCount(positionConfigBean.getAutoStrategyType());
        boolean isSingleMode = positionConfigBean.getAdConfig() != null && positionConfigBean.getAdConfig().size() > 0;
        if (isSingleMode) {
            setModeSingle();
        } else {
            setModeDefault();
        }
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1716174042647L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }

    /**
     * Returns the same instance the dispatcher keeps mutating, so changes made by the caller
     * appear in later reports.
     */
    public EventRecord getAdState() {
        long ms = System.currentTimeMillis();
        EventRecord ret = adState;
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1716174042647L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return ret;
    }

    /**
     * Order matters here: updateSessionState may call onSuccess and create the alias, so it runs
     * before the alias check. The method returns early without setting preparing when there is
     * still no alias or the config's unit id is empty; it needs a non-null task.
     */
    public void loadAd(AdLoadManager adLoadTask) {
        long ms = System.currentTimeMillis();
        AdLoader currentLoader = adLoadTask.getCurrentLoader();
        AdState callbackHolder = adLoadTask.getBidInfo();
        String adSlotId = "";
        if (adLoadTask.getConfig() != null) {
            adSlotId = adLoadTask.getConfig().getUnitId();
        }
        updateSessionState(1, extractToken(callbackHolder));
        if (adState.getAlias() == null) {
            DebugLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
            DebugLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
            long cost = System.currentTimeMillis() - ms;
            if (cost > 1716174042647L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
            return;
        }
        if (TextUtils.isEmpty(adSlotId)) {
            DebugLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
            long cost = System.currentTimeMillis() - ms;
            if (cost > 1716174042647L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
            return;
        }
        preparing.set(true);
        // Stop time is refreshed on every call, but endTime is kept from the first call after a
        // reset.
        long nowMs = SystemClock.uptimeMillis();
        adState.setStopTime(nowMs);
        if (adState.getEndTime() == null) {
            adState.setEndTime(nowMs);
        }
        // Used only in the log line. Example: start 1000 (stamped by onSuccess) and stop 1450 give
        // 450.
        long queryTime = adState.getStopTime() - adState.getStartTime();
        long pushOutTime = adState.getDuration();
        DebugLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + queryTime + StringDecoder.decode(new byte[]{},new byte[]{}) + pushOutTime);

        // Price data comes from the task's cache entry keyed by this unit id.
        ReportData priceInfo = adLoadTask.getOrCreateState(adSlotId).getHandler();
        // Without price data, the auto-strategy depth 1 clears score, tag and description to -1.0
        // and empty; any other depth sets score 0.0 and keeps the old tag and description.
        if (priceInfo == null || TextUtils.isEmpty(priceInfo.getState())) {
            if (adState.getDepth() == 1) {
                adState.setScore(-1.0);
                adState.setTag("");
                adState.setDescription("");
            } else {
                adState.setScore(0.0);
            }
        } else {
            adState.setWeight(priceInfo.getPrimaryValue());
            adState.setRate(priceInfo.getRatio2());
            adState.setScore(priceInfo.getRatio3());
            adState.setTag(priceInfo.getState());
            adState.setDescription(priceInfo.getRangeText());
        }

        // Enabled starts false. A ready callback with a current loader sets enabled and retry 4,
        // ready without a loader gives retry 3, and either ready case sets rank -2; otherwise rank
        // comes from resolveFillLevel.
        adState.setEnabled(false);
        boolean isReady = new AdLoadManager.AdCallbackController(adLoadTask).isReady();
        if (isReady) {
            if (currentLoader != null) {//拿到了广告
                adState.setEnabled(true);
                adState.setRetryCount(4);
            } else{
                adState.setRetryCount(3);
            }
            adState.setRank(-2);
        } else {
            long costMs = System.currentTimeMillis();
            int code = resolveFillLevel(adLoadTask.getConfig());
            adState.setRank(code);
            long costMs2 = System.currentTimeMillis() - costMs;;
            DebugLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + adState.getRank() + StringDecoder.decode(new byte[]{},new byte[]{}) + costMs2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        // Active captures the enabled value of the first loadAd after a reset and is not updated
        // by later calls.
        if (adState.getActive() == null) {
            adState.setActive(adState.isEnabled());
        }

        // Only the first caller after loaded was cleared runs finishLoad, which replaces the alias
        // checked above, so this report carries the new alias.
        boolean isSetTrue = loaded.compareAndSet(false, true);
        if (isSetTrue) {//上报开始 第一个
            DebugLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
            finishLoad();
        }
        DebugLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
        EventReporter7.reportState(adState);
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1716174042647L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }

    /**
     * Same as applyStrategy except depth 1, which makes loadAd reset score, tag and description
     * when no price data exists.
     */
    public void applyAutoStrategy(PositionConfigBean positionConfigBean) {
        long ms = System.currentTimeMillis();
        adState.setDepth(1);
        adState.setSummary(positionConfigBean.getAutoStrategyId());
        adState.setCount(positionConfigBean.getAutoStrategyType());
        boolean needSingle = positionConfigBean.getAdConfig() != null && positionConfigBean.getAdConfig().size() > 0;
        if (needSingle) {
            setModeSingle();
        } else {
            setModeDefault();
        }
        long costMs = System.currentTimeMillis() - ms;
        if (costMs > 1716174042647L) { System.out.println(costMs + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }

    /**
     * Acts only in debug mode: ensureReady runs first, then the first call since reset stamps
     * eventStartTime and later calls only log against it.
     */
    public void recordAdEvent(AdLoadManager adLoadTask, String alias, String event) {
        long ms = System.currentTimeMillis();
        if (AppSdk.getAppConfig().isDebugMode()) {
            ensureReady(adLoadTask);
            if (eventStartTime == null) {
                eventStartTime = SystemClock.uptimeMillis();
                DebugLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + alias + StringDecoder.decode(new byte[]{},new byte[]{}) + event + StringDecoder.decode(new byte[]{},new byte[]{}) + eventStartTime);
            } else {
                DebugLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + alias + StringDecoder.decode(new byte[]{},new byte[]{}) + event + StringDecoder.decode(new byte[]{},new byte[]{}) + SystemClock.uptimeMillis() + StringDecoder.decode(new byte[]{},new byte[]{}) + eventStartTime);
            }
            long cost = System.currentTimeMillis() - ms;
            if (cost > 1716174042647L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
            return;
        }
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1716174042647L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }

    /**
     * Retry count 1 is the value for a position with configured ad entries; loadAd later
     * overwrites it with 3 or 4.
     */
    public void setModeSingle() {
        long ms = System.currentTimeMillis();
        adState.setRetryCount(1);
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1716174042647L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }

    /**
     * Unlike processResult, this leaves both flags and the mode untouched and only sets the limit
     * and reports.
     */
    public void commitResult(AdLoaderChainBase adChainLoader) {
        long ms = System.currentTimeMillis();
        DebugLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
        commitAdResult(adChainLoader);
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1716174042647L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }

    /**
     * Retry count 2 is the value for a position without configured ad entries.
     */
    public void setModeDefault() {
        long ms = System.currentTimeMillis();
        adState.setRetryCount(2);
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1716174042647L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }

    /**
     * 可用的广告id时调用
     */
    public void onSuccess(String adSlotId) {
        // The slot id is stored as code even when debug mode is off; everything after the debug
        // check is skipped in that case.
        long ms = System.currentTimeMillis();
        if (!TextUtils.isEmpty(adSlotId)) {
            adState.setCode(adSlotId);
        }
        final AdConfig5 appConfig = AppSdk.getAppConfig();
        if (!appConfig.isDebugMode()) {
            DebugLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
            long cost = System.currentTimeMillis() - ms;;
            if (cost > 1716174042647L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
            return;
        }
        // The start time stamped here is the base of loadAd's query-time log; finishLoad then
        // gives a new alias before the state report.
        adState.setStartTime(SystemClock.uptimeMillis());
        DebugLog.logDebugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
        finishLoad();
        EventReporter7.reportState(adState);
        long cost = System.currentTimeMillis() - ms;
        if (cost > 1716174042647L) { System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }

    /**
     * Both methods are looked up once at class load and stay null if the lookup fails; dispatch
     * calls them with a null receiver and casts the result, so they must be static, take Context
     * and String, and return boolean.
     */
    private static Method primaryHandlerMethod;
    private static Method secondaryHandlerMethod;

    // Optional handlers, resolved by reflection; either may stay null.
    static {
        // Each lookup has its own try so a missing first class does not prevent resolving the
        // second.
        try {
            primaryHandlerMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception ignore) {
        }

        try {
            secondaryHandlerMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception ignore) {
        }
    }

    /**
     * The app code extra is added only for a non-null intent with a non-empty code, and the user
     * id only alongside it.
     */
    public static void putIntentExtras(Intent intent, String appCode, String userId) {
        long start = System.currentTimeMillis();
        if (intent != null && !TextUtils.isEmpty(appCode)) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), appCode);
            if (!TextUtils.isEmpty(userId)) {
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716174042687L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716174042687L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * If extra is not valid JSON object text, the JSONException is caught and the result keeps
     * whatever was added before the failure, such as the app code.
     */
    public static String buildJsonPayload(String appCode, String extra) {
        long start = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appCode);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(extra));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = payload.toString();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174042687L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Any failure while parsing or applying the payload is swallowed, and the handler chain below
     * still runs with the raw payload.
     */
    public static void dispatch(Context context, String payload) {
        long start = System.currentTimeMillis();
        try {
            JSONObject root = new JSONObject(payload);
            JSONObject jumpMap = root.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (jumpMap != null) {
                // optString yields an empty string for a missing key, so a missing code leaves the
                // current app key in place.
                String appCode = jumpMap.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(appCode)) {
                    AppSdk.setAppKey(appCode);
                }
                // A missing key passes an empty string rather than null to setPendingExtra.
                String extra = jumpMap.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                EventTracker3.setPendingExtra(extra);
                // Defaults to false, so the activity starts only when the payload explicitly asks
                // and a config with an activity class exists.
                boolean needStart = jumpMap.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                if (needStart) {
                    if (AppSdk.getAppConfig() != null && AppSdk.getAppConfig().getActivityClass() != null) {
                        Intent intent = new Intent(context, AppSdk.getAppConfig().getActivityClass());
                        // Needed because the given context may not be an Activity, and Android
                        // requires a new task to start an activity from such a context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            }
        } catch (Exception ignore) {
        }

        // The secondary handler runs only when the primary is missing, threw, or returned false.
        boolean handled = false;
        try {
            if (primaryHandlerMethod != null) {
                handled = (boolean) primaryHandlerMethod.invoke(null, context, payload);
            }
        } catch (Exception ignore) {
        }
        if (!handled) {
            try {
                if (secondaryHandlerMethod != null) {
                    handled = (boolean) secondaryHandlerMethod.invoke(null, context, payload);
                }
            } catch (Exception ignore2) {
            }
        }
        // Fallback when neither reflective handler took the payload.
        if (!handled) {
            CheckChain.isAllowed(context, payload);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174042687L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * optString yields an empty string for a missing key, so the extra is always written when both
     * arguments are non-null.
     */
    public static void putExtraFromJson(Intent intent, JSONObject json) {
        long start = System.currentTimeMillis();
        if (intent != null && json != null) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), json.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716174042687L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
