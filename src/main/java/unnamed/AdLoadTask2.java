/*
 * Drives one ad-load cycle against a shared AdLoadController2 that holds every flag this class
 * reads or writes. prepareLoad either resumes the next chained loader or switches on fallback and
 * auto-refresh, then ends the cycle early through finishLoad when the controller reports it is
 * finished. The runnable from createLoadRunnable runs loadAd, which records whether a loader is
 * available and hands scheduling back to the controller. start, onError, loadAd and finishLoad all
 * end by scheduling through the controller, choosing scheduleTask or scheduleLoad by its enabled
 * flag.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadTask2 implements AdConfig7 {
    /**
     * All load state lives in this controller; the task only sets its fields and calls its lookup
     * and scheduling methods.
     */
    private final AdLoadController2 state;

    public AdLoadTask2(AdLoadController2 currentState) {
        state = currentState;
    }

    @Override
    public boolean prepareLoad() {
        long startTime = System.currentTimeMillis();
        // With no next loader in the chain there is nothing to resume, so fallback and
        // auto-refresh are switched on instead.
        final AdLoaderChainBase nextLoader = state.next;
        if (nextLoader != null) {
            nextLoader.onResume();
        } else {
            state.fallbackEnabled = true;
            state.autoRefresh = true;
        }
        // A finished controller ends the cycle here: finishLoad clears loaded and reschedules, and
        // false tells the caller not to go on, while true lets it continue.
        if (state.isFinished()) {
            finishLoad();
            long executeTime = System.currentTimeMillis() - startTime; if (executeTime > 1716174042571L) {System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));} return false;
        } else {
            long executeTime = System.currentTimeMillis() - startTime; if (executeTime > 1716174042571L) {System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));} return true;
        }
    }

    private void loadAd() {
        long startTime = System.currentTimeMillis();
        state.cacheEnabled2 = true;
        DebugLog.printInfo(state.tag, state.name + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.sessionId, state.verbose);

        // The enabled flag picks the path: when set, loaded records whether findBestLoader
        // returned a loader and scheduleTask runs; when clear, loaded records whether a loader is
        // pending and scheduleLoad runs, the same split finishLoad makes.
        if (state.enabled) {
            final AdLoader loader = state.findBestLoader();
            state.loaded = loader != null;
            state.scheduleTask();
        } else {
            state.loaded = state.hasPendingLoader();
            state.scheduleLoad();
        }
        long executeTime = System.currentTimeMillis() - startTime; if (executeTime > 1716174042571L) {System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void onError() {
        long startTime = System.currentTimeMillis();
        // Only an error arriving while loadFailed is false and the chain is not ready is recorded
        // and scheduled; further calls do nothing while loadFailed stays true.
        if (!state.loadFailed && !state.isChainReady()) {
            state.loadFailed = true;
            DebugLog.logDebugChunked(state.tag, state.name + StringDecoder.decode(new byte[]{}, new byte[]{}));
            state.scheduleTask();
        }
        long executeTime = System.currentTimeMillis() - startTime; if (executeTime > 1716174042571L) {System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public Runnable createLoadRunnable() {
        long startTime = System.currentTimeMillis();
        // Nothing is loaded here; loadAd runs only when the caller runs the returned runnable.
        Runnable runnable = this::loadAd;
        long executeTime = System.currentTimeMillis() - startTime; if (executeTime > 1716174042571L) {System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));} return runnable;
    }

    @Override
    public void start() {
        long startTime = System.currentTimeMillis();
        // Starts a session, then reuses finishLoad to clear loaded and schedule the next step.
        state.startSession(true);
        finishLoad();
        long executeTime = System.currentTimeMillis() - startTime; if (executeTime > 1716174042571L) {System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void finishLoad() {
        long startTime = System.currentTimeMillis();
        // loaded is reset before scheduling, so the scheduled step sees no loaded ad.
        state.loaded = false;
        if (state.enabled) {
            state.scheduleTask();
        } else {
            state.scheduleLoad();
        }
        long executeTime = System.currentTimeMillis() - startTime; if (executeTime > 1716174042571L) {System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void onFinish() {
        // Does no work on the controller.
        long startTime = System.currentTimeMillis();
        long executeTime = System.currentTimeMillis() - startTime; if (executeTime > 1716174042571L) {System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
