/*
 * Wraps one ad slot, named by the request's ad key, around an AdController2. It builds an AdState
 * from the request's container, view factory and paused flag, then forwards the controller's
 * events through the nested AdListener to the request's callback. On show it records the ad in
 * AdDisplayStack and ShowCounter and may open a key-catching dialog. Show requests go through
 * DeferredTaskQueue and are then gated by the provider's block list and AdFrequencyController.
 * Three private flags shared with the listener make certain callbacks fire only once; loadAd,
 * pauseAd and destroyAdWithActivity re-arm two of them through resetState.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.ViewGroup

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.ad.loader.AdLoader
import com.talratra.guang.adcore.global.AdSourceType

/**
 * The ad key and callback always come from the request given to the constructor; loadAd builds its
 * state from the request passed to it.
 */
class BannerAdHolder(request: AdRequest) : AdComponent2(request) {
    /**
     * Despite its name, this flag is set only by markDismissedOnce and cleared by resetState, so
     * onDismiss from the back key fires at most once per cycle.
     */
    private var loading = false
    /**
     * Set by markShownOnce, so the back-key onClose fires once until resetState clears it again.
     */
    private var shown = false
    /**
     * True between onAdShow and onAdClosed; only then does close remove adRecord from
     * AdDisplayStack, so a close without a show leaves the stack untouched.
     */
    private var rewardGranted = false
    /**
     * Created once in init and reused by every load, show, pause and destroy call.
     */
    private val adController: AdController2

    init {
        val placement = TextHolder(request.getAdKey())
        val state = AdState()
        val container = request.getContainer()
        // Container and view factory are optional, and the state keeps its defaults when either is
        // absent.
        if (container != null) {
            state.setContainer(container)
        }
        val factory = request.getViewFactory()
        if (factory != null) {
            state.setListener(AdDisplayFactory { id, ctx, c, h -> createView(factory, id, ctx, c, h) })
        }
        // Any throwable from isPaused is swallowed, so the state's paused setting keeps its
        // default.
        try {
            state.setPaused(request.isPaused())
        } catch (t: Throwable) {
        }
        // The listener gets this holder so it can read and flip the flags through the companion
        // accessors.
        adController = AdController2(request.getContext(), placement, state, AdListener(request, this))
    }

    private class AdListener : AdErrorListener {
        private val request: AdRequest
        private val holder: BannerAdHolder
        /**
         * Remembers the entry pushed on show so that close removes that same entry.
         */
        private var adRecord: ResourceKey? = null

        constructor(req: AdRequest, holder: BannerAdHolder) {
            this.request = req
            this.holder = holder
        }

        override fun onAdLoaded() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.getAdKey() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Success and failure both report the key finished to DeferredTaskQueue, so the queue
            // hears of either outcome.
            DeferredTaskQueue.getInstance().enqueueKeyFinished(request.getAdKey())

            request.getCallback()?.onLoaded()
        }

        override fun onAdShow() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.getAdKey() + StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // Built from a fresh getAdInfo snapshot; if ofModel gives null, the name is skipped
            // but null is still pushed.
            adRecord = ResourceKey.ofModel(holder.getAdInfo())
            if (adRecord != null) {
                adRecord!!.name = request.getSlotName()
            }
            AdDisplayStack.getInstance().pushAd(adRecord)
            // The flag is set right after the push, so onAdClosed knows there is an entry to
            // remove.
            setRewardGranted(holder, true)

            // For a reward video this sets DeferredTaskQueue ready; other source types leave it
            // unchanged.
            notifyShown(holder)

            request.getCallback()?.onShow()

            ShowCounter.getInstance().recordShow(request.getAdKey())

            // The show has already been recorded above, so each early return below only skips the
            // dialog.
            if (!request.isDialogEnabled()) {
                return
            }

            val type = holder.getAdInfo().getSourceType()
            if (type == null) {
                return
            }
            // Only reward and full-screen video sources get the dialog.
            if (type != AInfoAdSourceType.REWARD_VIDEO && type != AInfoAdSourceType.FULL_VIDEO) {
                return
            }

            val activity = ActivityUtils.getTopActivity()
            if (activity == null) {
                return
            }

            // No content is set on the dialog; it is used to catch key events through onDialogKey,
            // and any exception from creating or showing it is swallowed.
            try {
                val dialog = Dialog(activity)
                dialog.setOnKeyListener(object : DialogInterface.OnKeyListener {
                    override fun onKey(di: DialogInterface, i: Int, event: KeyEvent): Boolean {
                        // The activity captured here is the top activity at show time, and
                        // onDialogKey finishes that one later.
                        return onDialogKey(activity, request, this@AdListener, di, i, event)
                    }
                })
                dialog.show()
            } catch (e: Exception) {
            }
        }

        override fun onAdFailed(msg: String?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.getAdKey() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Failure reports the key finished just as load success does, before the callback
            // hears onFail.
            DeferredTaskQueue.getInstance().enqueueKeyFinished(request.getAdKey())

            request.getCallback()?.onFail(msg)
        }

        override fun onAdClosed() {
            // The flag is cleared after removal, so a second close does not try to remove the
            // entry again.
            if (getRewardGranted(holder)) {
                if (adRecord != null) {
                    AdDisplayStack.getInstance().removeAd(adRecord)
                }
                setRewardGranted(holder, false)
            }
            // Runs on every close whether or not a show came first.
            clearRewardFlag(holder)
            request.getCallback()?.onClose()
        }

        override fun onAdClicked() {
            request.getCallback()?.onClick()
        }

        override fun onAdExposed() {
            request.getCallback()?.onExposed()
        }

        override fun onSkippedVideo() {
            request.getCallback()?.onDismiss()
        }

        override fun onAdRewarded(event: AdEvent2?) {
            request.getCallback()?.onRewardVerified()
        }

        override fun onAdEnded() {
            request.getCallback()?.onVideoFinished()
        }

        override fun onAdSkipped() {
            request.getCallback()?.onAdSkipped()
        }

        override fun onAdPreClose() {
            // Clears DeferredTaskQueue's ready flag for reward videos before onAdClosed does the
            // same again.
            clearRewardFlag(holder)
        }

        /**
         * Event info is ignored.
         */
        override fun onAdEventInfo(event: AdError3?) {
        }

        override fun onAdErrorInfo(err: AdError3?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val msg = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(request.getAdKey())
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(if (err == null) "" else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + err)
                .toString()

            // With a null err the callback still gets an error object, with a null message and
            // code 0.
            val callback = request.getCallback()
            if (callback != null) {
                val error = AdError2()
                error.setMessage(if (err == null) null else err.getErrorMessage())
                error.setCode(if (err == null) 0 else err.getErrorCode())
                callback.onAdError(error)
            }
        }

        /**
         * Sends onClose at most once until resetState clears shown.
         */
        private fun markShownOnce() {
            if (getShown(holder)) {
                return
            }
            request.getCallback()?.onClose()
            setShown(holder, true)
        }

        /**
         * Sends onDismiss at most once, using the loading flag as its guard.
         */
        private fun markDismissedOnce() {
            if (isLoading(holder)) {
                return
            }
            request.getCallback()?.onDismiss()
            setLoading(holder, true)
        }

        companion object {
            /**
             * Returns false for every key, so the dialog's default key handling still runs. For
             * back it tries to finish the captured activity, swallowing failures, then sends the
             * once-only notifications while the request's dialog-showing flag is true. Example: a
             * first back press sends onDismiss then onClose; a second press before resetState
             * sends neither, but finish is tried again.
             */
            private fun onDialogKey(activity: Activity, request: AdRequest, listener: AdListener, dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
                // 4 is KeyEvent.KEYCODE_BACK
                if (keyCode != 4) {
                    return false
                }
                try {
                    activity.finish()
                } catch (e: Exception) {
                }

                request.setDialogShowing(true)
                listener.markDismissedOnce()
                listener.markShownOnce()
                request.setDialogShowing(false)
                return false
            }
        }
    }

    /**
     * Builds a new state from req, not the constructor request, and hands it with the activity to
     * the controller's show.
     */
    override fun loadAd(activity: Activity?, req: AdRequest) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getRequest().getAdKey() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Clears the reward-video ready flag before showing again.
        deactivateRewardVideo()
        val state = AdState()
        val container = req.getContainer()
        if (container != null) {
            state.setContainer(container)
        }
        val f = req.getViewFactory()
        if (f != null) {
            state.setListener(AdDisplayFactory { id, ctx, c, h -> createViewFromFactory(f, id, ctx, c, h) })
        }
        try {
            state.setPaused(req.isPaused())
        } catch (t: Throwable) {
        }
        // Re-arms the once-only back-key callbacks for the new show.
        resetState()
        adController.show(activity, state)
    }

    override fun showAd() {
        val holder = this
        // Runs showOrFallback through DeferredTaskQueue for this key, which may run it now or
        // defer it.
        DeferredTaskQueue.getInstance().enqueueRunOrDefer(getRequest().getAdKey()) {
            showOrFallback(holder)
        }
    }

    override fun showAdAfterLoad() {
        val holder = this
        // Same deferral as showAd, but ends in the controller's showAd rather than load.
        DeferredTaskQueue.getInstance().enqueueRunOrDefer(getRequest().getAdKey()) {
            checkAndShow(holder)
        }
    }

    /**
     * False until the controller has a loader.
     */
    override fun isAdReady(): Boolean {
        val loader = adController.getLoader()
        if (loader != null) {
            return loader.isReady()
        }
        return false
    }

    /**
     * Builds a new object on each call; fields stay unset when there is no loader or loader data,
     * and the url and source type come from loader data even without a loader.
     */
    override fun getAdInfo(): AdInfo2 {
        val info = AdInfo2()
        val loader = adController.getLoader()
        if (loader != null) {
            val code = loader.getAdBase()
            info.setAdCode(if (code == null) null else code.resolveAdCode())
            info.setLevel(loader.getLevel())
            info.setRatio(loader.getEcpm())
            info.setClassName(loader.getSourceInfo()?.getTypeName())
            info.setAppId(loader.getSourceInfo()?.getKey())
            info.setPosId(loader.getSourceInfo()?.getSourceName())
            info.setLoaded(loader.isLoaded())
        }
        val cfg = adController.getLoaderData()
        if (cfg != null) {
            info.setUrl(cfg.getUrl())
            val st = cfg.getSourceType()
            if (st != null) {
                // A one-to-one map from the loader's source type to the component source type;
                // when covers all nine constants.
                val stype: AInfoAdSourceType = when (st) {
                    AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                    AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                    AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                    AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                    AdSourceType.FEED -> AInfoAdSourceType.FEED
                    AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                    AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                    AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                    AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                }
                info.setSourceType(stype)
            }
        }
        return info
    }

    /**
     * Null when no loader exists yet.
     */
    override fun getSource(): AdLoader.SourceInfo? = adController.getLoader()?.getSourceInfo()

    override fun resumeAd() {
        adController.resume()
    }

    override fun dismissAd() {
        adController.close()
    }

    override fun pauseAd(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getRequest().getAdKey() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Same order as loadAd: clear the ready flag, re-arm the guards, then hand off to the
        // controller.
        deactivateRewardVideo()
        resetState()
        adController.pause(activity)
    }

    override fun reloadAd() {
        adController.reloadAd()
    }

    override fun destroyAdWithActivity(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getRequest().getAdKey() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Unlike destroyAd, this also clears the ready flag and re-arms the guards before cleanup.
        deactivateRewardVideo()
        resetState()
        adController.cleanup()
    }

    /**
     * Only cleans up the controller; the flags and DeferredTaskQueue stay as they are.
     */
    override fun destroyAd() {
        adController.cleanup()
    }

    /**
     * Only a REWARD_VIDEO source type changes DeferredTaskQueue's ready flag; a null or other type
     * leaves it unchanged.
     */
    private fun activateRewardVideo() {
        val st = getAdInfo().getSourceType()
        if (st == null || st != AInfoAdSourceType.REWARD_VIDEO) {
            return
        }
        DeferredTaskQueue.getInstance().setReady(true)
    }

    private fun deactivateRewardVideo() {
        val st = getAdInfo().getSourceType()
        if (st == null || st != AInfoAdSourceType.REWARD_VIDEO) {
            return
        }
        DeferredTaskQueue.getInstance().setReady(false)
    }

    /**
     * rewardGranted is left alone, so an open show can still be removed from AdDisplayStack on
     * close.
     */
    private fun resetState() {
        loading = false
        shown = false
    }

    /**
     * Ignores id and the native ad; only the context, container and factory reach AdViewCreator.
     */
    private fun createViewFromFactory(f: AdViewFactory, id: Int, ctx: Context, c: ViewGroup, h: NativeAdBase<*>): AdDisplay {
        return AdViewCreator(ctx, c, f).createView()
    }

    /**
     * Same as createViewFromFactory; the constructor's state uses this one and loadAd's state uses
     * the other.
     */
    private fun createView(f: AdViewFactory, id: Int, ctx: Context, c: ViewGroup, h: NativeAdBase<*>): AdDisplay {
        return AdViewCreator(ctx, c, f).createView()
    }

    companion object {
        /**
         * Three outcomes: a blocked key posts onFail; a key for which canShow returns true also
         * posts onFail; otherwise the controller's showAd runs on the current top activity, which
         * may be null.
         */
        private fun checkAndShow(h: BannerAdHolder) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + h.getRequest().getAdKey()
            val info = ComponentManager.Companion.getInstance().getAdProvider()
            val blocked = info.isBlocked(h.getRequest().getAdKey())

            if (blocked) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val s2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + h.getRequest().getAdKey()
                // Posted through DelayedTaskRunner, so the failure reaches the callback later and
                // not inside this call.
                DelayedTaskRunner.post {
                    notifyCallbackShow(h)
                }
                return
            }

            val shower = AdFrequencyController.getInstance()
            val can = shower.canShow(h.getRequest().getAdKey())
            if (can) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val s2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + h.getRequest().getAdKey()
                DelayedTaskRunner.post {
                    invokeFallbackCallback(h)
                }
            } else {
                h.adController.showAd(ActivityUtils.getTopActivity())
            }
        }

        /**
         * Same gating as checkAndShow, except that the last branch starts a load instead of
         * showing.
         */
        private fun showOrFallback(h: BannerAdHolder) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + h.getRequest().getAdKey()
            val info = ComponentManager.Companion.getInstance().getAdProvider()
            val blocked = info.isBlocked(h.getRequest().getAdKey())

            if (blocked) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val s2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + h.getRequest().getAdKey()
                DelayedTaskRunner.post {
                    notifyFallback(h)
                }
                return
            }

            val shower = AdFrequencyController.getInstance()
            val can = shower.canShow(h.getRequest().getAdKey())
            if (can) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val s2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + h.getRequest().getAdKey()
                DelayedTaskRunner.post {
                    notifyRewardCallback(h)
                }
            } else {
                // Only reached when the key is not blocked and canShow returned false.
                h.adController.load()
            }
        }

        /**
         * This helper and the next three each send onFail with a decoded message and differ only
         * in name.
         */
        private fun notifyFallback(h: BannerAdHolder) {
            h.getRequest().getCallback()?.onFail(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyRewardCallback(h: BannerAdHolder) {
            h.getRequest().getCallback()?.onFail(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyCallbackShow(h: BannerAdHolder) {
            h.getRequest().getCallback()?.onFail(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun invokeFallbackCallback(h: BannerAdHolder) {
            h.getRequest().getCallback()?.onFail(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Lets the listener reach the private reward-video toggles.
         */
        private fun notifyShown(h: BannerAdHolder) {
            h.activateRewardVideo()
        }

        private fun clearRewardFlag(h: BannerAdHolder) {
            h.deactivateRewardVideo()
        }

        /**
         * These static accessors give the nested listener read and write access to the holder's
         * private flags.
         */
        fun setLoading(h: BannerAdHolder, v: Boolean) {
            h.loading = v
        }

        fun isLoading(h: BannerAdHolder): Boolean {
            return h.loading
        }

        fun setShown(h: BannerAdHolder, v: Boolean) {
            h.shown = v
        }

        fun getShown(h: BannerAdHolder): Boolean {
            return h.shown
        }

        fun setRewardGranted(h: BannerAdHolder, v: Boolean) {
            h.rewardGranted = v
        }

        fun getRewardGranted(h: BannerAdHolder): Boolean {
            return h.rewardGranted
        }
    }
}
