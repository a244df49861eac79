/*
 * Decides how the movie-ticket success dialog is presented, then shows it. The handler combines
 * the show count, the red-packet status and the withdraw-guide test code into guideWithdrawEnable.
 * It also picks a second flag from the red-pocket code, chosen by keyword version. Together the
 * two flags decide whether the balance animation runs and which show event is tracked. Both
 * attached listeners track a popup click and forward the from/to positions to onDismissCallback;
 * the dismiss listener only inherits that behaviour.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AnimatedDialog
import unnamed.BoolIntCallback
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.MovieTicketBalanceBean
import unnamed.PlayStateEvent
import unnamed.PopupEventTracker
import unnamed.StringDecoder
import unnamed.UserInfo2

/**
 * 配置并展示领取影票成功弹窗，按引导状态和用户分组决定是否展示余额动画及上报事件
 */
class AddMovieTicketSuccessGuideHandler(
    private val userStatisticalData: UserInfo2.UserStatisticalData,
    private val withdrawGuideTest: Int,
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val searchKeywords: String,
    private val dialog: AnimatedDialog,
    private val playActivity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val onDismissCallback: BoolIntCallback<IntArray?, IntArray?, Unit>
) : (Boolean) -> Unit {

    override fun invoke(redPacketStatus: Boolean) {
        // The guide is enabled only when showCount is 0 or 1, the red-packet status is true and
        // the test code passes isStatusCode3. For example, a showCount of 2 disables it whatever
        // the other inputs are.
        val guideWithdrawEnable = userStatisticalData.showCount <= 1 && redPacketStatus && UserUtil.isStatusCode3(withdrawGuideTest)
        if (guideWithdrawEnable) {
            // This only sets the flag; a false result leaves any earlier needGuide value as it
            // was.
            movieTicketBalanceBean.needGuide = true
        }

        // The first matching branch wins: the lottery-and-level version check is tried before
        // containsKeyword. Each branch accepts a different set of red-pocket status codes, and all
        // three also compare the bean source with a decoded value.
        var ftArgGuideFlag = when {
            DataCenter.getInstance().isLotteryAndLevelWithdrawVersion(searchKeywords) -> {
                val code = DataCenter.getInstance().getRedPocketCount()
                (UserUtil.isStatusCode5(code) || UserUtil.isStatusCode7(code) || UserUtil.isStatusCode9(code) || UserUtil.isLevelWithdrawStatusCode(code) || UserUtil.isStatusCode12(code)) && movieTicketBalanceBean.source == StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            DataCenter.getInstance().containsKeyword(searchKeywords) -> {
                val code = DataCenter.getInstance().getRedPocketCount()
                UserUtil.isStatusCode2001(code) && movieTicketBalanceBean.source == StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            else -> {
                val code = DataCenter.getInstance().getRedPocketCount()
                (UserUtil.isStatusCode1102(code) || UserUtil.isStatusCode1104(code)) && movieTicketBalanceBean.source == StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        // The bean becomes the dialog's controller before any listener is attached or show() is
        // called.
        dialog.controller = movieTicketBalanceBean

        // Read once and shared by both listeners and the popup-name tracking below, so all three
        // report from the same value.
        val trackingIdMatched = UserGroupTestManager.getInstance().isTrackingIdMatched()
        dialog.showListener = DialogShowListener(playActivity, trackingIdMatched, guideWithdrawEnable, episode, movieTicketBalanceBean, onDismissCallback)
        // Takes the same arguments as the show listener in a different order and maps them onto
        // the parent constructor.
        dialog.dismissListener = DialogDismissListener(guideWithdrawEnable, playActivity, trackingIdMatched, episode, movieTicketBalanceBean, onDismissCallback)

        // Posts play state 0 on the default EventBus before the dialog appears.
        EventBus.getDefault().post(PlayStateEvent(0))

        // Chooses between two decoded strategy labels by trackingIdMatched.
        val trackingStrategy = if (trackingIdMatched) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        DramaTrackReporter.trackPopupName(playActivity.dramaItem, playActivity.moduleName, playActivity.moduleOrder, playActivity.searchKeywords, trackingStrategy)
        dialog.show()
        // Exactly one show event is tracked per call. The guide case takes precedence over
        // ftArgGuideFlag, and only these two cases can start the balance animation at flAni.
        if (guideWithdrawEnable) {
            playActivity.dramaBalanceView.show(playActivity.flAni, null, null, movieTicketBalanceBean)
            PopupEventTracker.trackShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), playActivity.dramaItem)
        } else if (ftArgGuideFlag) {
            if (movieTicketBalanceBean.source == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                playActivity.dramaBalanceView.show(playActivity.flAni, null, null, movieTicketBalanceBean)
            }
            PopupEventTracker.trackShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), playActivity.dramaItem)
        } else {
            PopupEventTracker.trackShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), playActivity.dramaItem)
        }
        (playActivity.presenter as DramaPlayPresenter).checkShowUnlockSuccessAd()
    }
}

// 电影票弹窗的去看/去提现按钮：记一次点击，把弹窗到余额的位置交给 onDismissCallback（余额动画）
open class DialogShowListener(
    private val playActivity: DramaPlayActivity,
    private val trackingIdMatched: Boolean,
    private val guideWithdrawEnable: Boolean,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val onDismissCallback: BoolIntCallback<IntArray?, IntArray?, Unit>
) : BoolIntCallback<IntArray?, IntArray?, Unit> {

    /**
     * Tracks the click with the strategy label first, then passes from and to unchanged to
     * onDismissCallback.
     */
    override fun invoke(from: IntArray?, to: IntArray?) {
        val trackingStrategy = if (trackingIdMatched) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        DramaTrackReporter.trackPopupClick(playActivity.dramaItem, playActivity.moduleName, playActivity.moduleOrder, playActivity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), trackingStrategy)
        onDismissCallback.invoke(from, to)
    }
}

// 电影票弹窗关闭：同上，记关闭
class DialogDismissListener(
    guideWithdrawEnable: Boolean,
    playActivity: DramaPlayActivity,
    trackingIdMatched: Boolean,
    episode: DramaItem.Episode,
    movieTicketBalanceBean: MovieTicketBalanceBean,
    onDismissCallback: BoolIntCallback<IntArray?, IntArray?, Unit>
) : DialogShowListener(playActivity, trackingIdMatched, guideWithdrawEnable, episode, movieTicketBalanceBean, onDismissCallback)
