package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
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
        movieTicketBalanceBean.showDefaultGuide = UserUtil.getGuideStatus() == 2

        var needMoveToWithdrawPage = false
        var needMoveToMine = false

        if (gotoWithdrawPage) {
            if (UserUtil.isStatusCode1(withdrawGuideTest) || UserUtil.isStatusCode2(withdrawGuideTest) || UserUtil.isStatusCode3(withdrawGuideTest)) {
                needShowMoveToIndex = true
            }

            if (UserUtil.isStatusCode2(withdrawGuideTest)) {
                needMoveToWithdrawPage = true
                movieTicketBalanceBean.showDefaultGuide = false
                movieTicketBalanceBean.showCustomGuide = true
            }
        }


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

       successMovieTicketDramaDialog.controller = movieTicketBalanceBean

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
       EventBus.getDefault().post(PlayStateEvent(0))
       DramaTrackReporter.trackPopupName(
           activity.dramaItem,
           activity.moduleName,
           activity.moduleOrder,
           activity.searchKeywords,
           StringDecoder.decode(byteArrayOf(), byteArrayOf())
       )
       successMovieTicketDramaDialog.show()

       OperateModeUtil.getInstance().fetchOperateMode(MovieTicketOperateModeCallback(
           activity,
           movieTicketBalanceBean,
           needMoveToWithdrawPage,
           needMoveToMine,
           needShowMoveToIndex,
           ))
    }
}
