/*
 * All three lifecycle hooks are empty, so calling them in any order does nothing.
 */
package unnamed

/** 快手播放片段的 Presenter：内容页由快手 SDK 自管，这里只随页面的生命周期走 */
class KsDramaPlayPresenter : BasePresenter {

    override fun resume() {
    }

    override fun pause() {
    }

    override fun destroy() {
    }
}
