/*
 * Fetches drama detail data and starts detail-screen creation through DataCenter, reporting
 * results to an optional DramaDetailCallback. requestDramaDetail passes DataCenter's result
 * straight to the callback. createDramaDetail first runs the lottery and withdraw check to choose
 * a height value. It then requests the unlock count with a CreateDramaDetailUnlockCallback that
 * carries the context, the item, this presenter and that height. The lifecycle methods do nothing.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import com.blankj.utilcode.util.SizeUtils
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DimenUtil
import unnamed.DramaDetailCallback
import unnamed.DramaItem
import unnamed.FileLogger
import unnamed.StringDecoder

class CSJDramaPlayPresenter(var callback: DramaDetailCallback?) : BasePresenter {
    /**
     * Dimension resources read in pixels and converted to dp once, at construction.
     */
    private val dp20Px =
        SizeUtils.px2dp(DimenUtil.getDimen(R.dimen.gz_dp_20).toFloat())
    private val dp62Px =
        SizeUtils.px2dp(DimenUtil.getDimen(R.dimen.gz_dp_62).toFloat())
    private val dp10Px =
        SizeUtils.px2dp(DimenUtil.getDimen(R.dimen.gz_dp_10).toFloat())

    fun requestDramaDetail(dramaId: String) {
        DataCenter.instance.requestDramaDetail(dramaId) {
            FileLogger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            FileLogger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        + (callback == null)
            )
            // callback is a public var and may be null, in which case the result is dropped.
            callback?.requestDramaDetailResult(it)
        }
    }

    fun createDramaDetail(context: Context, dramaItem: DramaItem) {
        DataCenter.instance.checkLotteryAndLevelWithdraw { b, i ->
            var h = dp20Px
            // Only b true together with i equal to 2 selects dp62Px; every other combination keeps
            // dp20Px.
            if (b && i == 2) {
                h = dp62Px
            }
            DataCenter.instance.getUnlockCount(
                CreateDramaDetailUnlockCallback(
                    context,
                    dramaItem,
                    this,
                    h
                )
            )
        }
    }

    override fun resume() {}
    override fun pause() {}
    override fun destroy() {}
}
