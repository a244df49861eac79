/*
 * Decides, from the withdraw-guide group and whether the user should go to the withdraw page,
 * which guide the movie ticket dialog shows and where it navigates, then wires up the dialog and
 * shows it. MovieTicketDialogShowAction computes three flags and sets the balance bean as the
 * dialog's controller. It passes the flags by value to the show listener, the dismiss listener and
 * a third operate-mode callback. Each listener fetches the operate mode and hands the flags, a
 * shared MovieTicketDialogRunnable and the from/to positions to its lambda class. Every callback
 * gets fresh BooleanRef copies, so a change made by one callback never reaches the others.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.BoolIntCallback
import unnamed.AnimatedDialog
import unnamed.DramaTrackReporter
import unnamed.MovieTicketBalanceBean
import unnamed.PlayStateEvent
import unnamed.StringDecoder

class MovieTicketDialogShowAction(
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val withdrawGuideTest: Int,
    private val successMovieTicketDramaDialog: AnimatedDialog,
    private val activity: DramaPlayActivity,
    ) : (Boolean) -> Unit {

   override fun invoke(gotoWithdrawPage: Boolean) {

        var needShowMoveToIndex = false
        // Sets the default guide only when the guide status is 2. The branches below can still
        // turn it off in favour of the custom guide.
        movieTicketBalanceBean.showDefaultGuide = UserUtil.getGuideStatus() == 2

        var needMoveToWithdrawPage = false
        var needMoveToMine = false

        // Only applies when the user is sent to the withdraw page. Groups 1, 2 and 3 all set
        // needShowMoveToIndex.
        if (gotoWithdrawPage) {
            if (UserUtil.isStatusCode1(withdrawGuideTest) || UserUtil.isStatusCode2(withdrawGuideTest) || UserUtil.isStatusCode3(withdrawGuideTest)) {
                needShowMoveToIndex = true
            }

            // Group 2 also navigates to the withdraw page and swaps the default guide for the
            // custom one. For example, gotoWithdrawPage true with group 2 gives
            // needShowMoveToIndex true, needMoveToWithdrawPage true and showDefaultGuide false.
            if (UserUtil.isStatusCode2(withdrawGuideTest)) {
                needMoveToWithdrawPage = true
                movieTicketBalanceBean.showDefaultGuide = false
                movieTicketBalanceBean.showCustomGuide = true
            }
        }


        // Checked whatever gotoWithdrawPage is. Groups 4 and 9 to 15 send the user to the mine
        // page and force the custom guide, overriding the guide-status result.
        if (UserUtil.isStatusCode4(withdrawGuideTest)
            || UserUtil.isStatusCode9(withdrawGuideTest)
            || UserUtil.isStatusCode13(withdrawGuideTest)
            || UserUtil.isStatusCode11(withdrawGuideTest)
            || UserUtil.isStatusCode12(withdrawGuideTest)
            || UserUtil.isStatusCode10(withdrawGuideTest)
            || UserUtil.isStatusCode14(withdrawGuideTest)
            || UserUtil.isStatusCode15(withdrawGuideTest)
        ) {
            needMoveToMine = true
            movieTicketBalanceBean.showDefaultGuide = false
            movieTicketBalanceBean.showCustomGuide = true
        }

       // The controller is assigned before the listeners and show(), so the dialog already holds
       // the final guide settings when it appears.
       successMovieTicketDramaDialog.controller = movieTicketBalanceBean

       // A single runnable is shared by the show and dismiss listeners, so both run the same
       // balance animation.
       val handler = MovieTicketDialogRunnable(
           activity,
           movieTicketBalanceBean,
       )

       successMovieTicketDramaDialog.showListener = (
           MovieTicketDialogShowListener(
               activity,
               needMoveToWithdrawPage,
               needMoveToMine,
               needShowMoveToIndex,
               handler
           )
       )

       successMovieTicketDramaDialog.dismissListener = (
           MovieTicketDialogCloseListener(
               activity,
               needMoveToWithdrawPage,
               needMoveToMine,
               needShowMoveToIndex,
               handler
           )
       )
       // Posts PlayStateEvent(0) before the dialog appears. The same code is posted before the
       // up-level dialog is shown.
       EventBus.getDefault().post(PlayStateEvent(0))
       DramaTrackReporter.trackPopupName(
           activity.dramaItem,
           activity.moduleName,
           activity.moduleOrder,
           activity.searchKeywords,
           StringDecoder.decode(byteArrayOf(), byteArrayOf())
       )
       // Shown only after both listeners are assigned.
       successMovieTicketDramaDialog.show()

       // Runs after show(), separately from the listeners, with the bean and the same flag values.
       OperateModeUtil.getInstance().fetchOperateMode(DramaPlayActivityMovieTicketLambda3(
           activity,
           movieTicketBalanceBean,
           Ref.BooleanRef().apply { element = needMoveToWithdrawPage },
           Ref.BooleanRef().apply { element = needMoveToMine },
           Ref.BooleanRef().apply { element = needShowMoveToIndex },
           ))
    }
}

// 电影票弹窗的余额动画：从弹窗的位置飞到余额视图
class MovieTicketDialogRunnable(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
) : BoolIntCallback<IntArray, IntArray, Unit> {
    /**
     * Receives non-null positions. The listeners replace any missing position with a zero-filled
     * two-element array.
     */
    override fun invoke(from: IntArray, to: IntArray) {
        activity.dramaBalanceView.show(activity.flAni, from, to, movieTicketBalanceBean)
    }
}

// 电影票弹窗的按钮：按运营模式交给 DramaPlayActivityMovieTicketLambda1（去提现、去我的或余额动画）
class MovieTicketDialogShowListener(
    private val activity: DramaPlayActivity,
    private val needMoveToWithdrawPage: Boolean,
    private val needMoveToMine: Boolean,
    private val needShowMoveToIndex: Boolean,
    private val handler: MovieTicketDialogRunnable,
) : BoolIntCallback<IntArray?, IntArray?, Unit> {
    /**
     * A null position becomes IntArray(2), that is {0, 0}, so the lambda and the runnable always
     * get arrays.
     */
    override fun invoke(from: IntArray?, to: IntArray?) {
        OperateModeUtil.getInstance().fetchOperateMode(DramaPlayActivityMovieTicketLambda1(
            activity,
            Ref.BooleanRef().apply { element = needMoveToWithdrawPage },
            Ref.BooleanRef().apply { element = needMoveToMine },
            Ref.BooleanRef().apply { element = needShowMoveToIndex },
            handler, from ?: IntArray(2), to ?: IntArray(2)
        ))
    }
}

// 电影票弹窗关闭：同上，交给 DramaPlayActivityMovieTicketLambda2
class MovieTicketDialogCloseListener(
    private val activity: DramaPlayActivity,
    private val needMoveToWithdrawPage: Boolean,
    private val needMoveToMine: Boolean,
    private val needShowMoveToIndex: Boolean,
    private val handler: MovieTicketDialogRunnable,
) : BoolIntCallback<IntArray?, IntArray?, Unit> {
    /**
     * Same null handling as the show listener, but it goes to the dismiss lambda.
     */
    override fun invoke(from: IntArray?, to: IntArray?) {
        OperateModeUtil.getInstance().fetchOperateMode(DramaPlayActivityMovieTicketLambda2(
            activity,
            Ref.BooleanRef().apply { element = needMoveToWithdrawPage },
            Ref.BooleanRef().apply { element = needMoveToMine },
            Ref.BooleanRef().apply { element = needShowMoveToIndex },
            handler, from ?: IntArray(2), to ?: IntArray(2)
        ))
    }
}
