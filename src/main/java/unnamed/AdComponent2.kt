/*
 * Wraps one AdRequest for its whole lifetime and maps many caller-facing verbs onto a few abstract
 * hooks. Loading verbs end in loadAd, showing verbs in showAdAfterLoad or showAd, closing verbs in
 * dismissAd, and refresh/reset in reloadAd. The request is fixed at construction, and listener and
 * activity updates are written into it rather than kept here. Each ad has one Settings instance,
 * which starts non-skippable.
 */
package unnamed

import android.app.Activity
import com.talratra.guang.adcore.ad.loader.AdLoader

/**
 * 一条广告：请求、加载、展示、暂停、销毁；子类接具体的广告源。
 * 调用方用的几种叫法（load / show / close / destroy ...）在这里接到子类实现的方法上。
 */
abstract class AdComponent2(private val request: AdRequest) {

    /** 展示时的设置。 */
    class Settings {
        private var skippable = false

        fun isSkippable(): Boolean = skippable

        fun setSkippable(skippable: Boolean) {
            this.skippable = skippable
        }
    }

    /**
     * Created once per ad; getSettings returns this same instance, so changes made through it stay
     * with this ad.
     */
    private val settings = Settings()

    fun getRequest(): AdRequest = request

    fun adRequest(): AdRequest = request

    fun getSettings(): Settings = settings

    fun getAdRequest(): AdRequest = request

    fun setAdListener(listener: AdListenerAdapter?) {
        request.setAdListener(listener)
    }

    abstract fun loadAd(activity: Activity?, req: AdRequest)

    abstract fun showAd()

    abstract fun showAdAfterLoad()

    abstract fun isAdReady(): Boolean

    abstract fun getAdInfo(): AdInfo2

    /** 正在展示/已加载的广告源（它的 getName 是广告源名）。 */
    abstract fun getSource(): AdLoader.SourceInfo?

    abstract fun resumeAd()

    abstract fun dismissAd()

    abstract fun pauseAd(activity: Activity?)

    abstract fun reloadAd()

    abstract fun destroyAdWithActivity(activity: Activity?)

    abstract fun destroyAd()

    /** 加载前的准备；这里的子类在 [loadAd] 里自己准备。 */
    open fun prepare() {
    }

    /** 展示前的回调点；这里的子类不需要。 */
    open fun beforeShow() {
    }

    /**
     * load uses the activity stored in the request, while attach passes the caller's activity to
     * loadAd without storing it in the request.
     */
    fun load() = loadAd(request.getActivity(), request)

    fun attach(activity: Activity?) = loadAd(activity, request)

    fun refresh() = reloadAd()

    fun reset() = reloadAd()

    /** 在界面上展示已加载的广告（AdController.showAd / showAdWithTip 在 onAdLoaded 之后调它）。 */
    fun show(activity: Activity?) {
        // A null activity keeps the one already stored in the request, so show(null) reuses the
        // earlier activity.
        if (activity != null) {
            request.setActivity(activity)
        }
        showAdAfterLoad()
    }

    /** 请求广告，结果经回调返回（AdController.showWithTimeout 调它，页面在 onAdLoaded 里再展示）。 */
    fun show() = showAd()

    fun showIn(activity: Activity?) = show(activity)

    fun showOn(activity: Activity?) = show(activity)

    fun isLoaded(): Boolean = isAdReady()

    fun isReady(): Boolean = isAdReady()

    fun getInfo(): AdInfo2 = getAdInfo()

    /**
     * pause reads the activity from the request, so it uses the one stored by the latest non-null
     * show(activity).
     */
    fun pause() = pauseAd(request.getActivity())

    fun resume() = resumeAd()

    fun close() = dismissAd()

    fun cancel() = dismissAd()

    fun dismiss() = dismissAd()

    fun hide() = dismissAd()

    /**
     * destroy goes to destroyAd, not destroyAdWithActivity.
     */
    fun destroy() = destroyAd()
}
