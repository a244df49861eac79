/*
 * Shows a new-user red pocket success view and sends the user on to the withdraw guide. init()
 * finds the view and wires its close and balance listeners. Both listeners report a popup click,
 * open the withdraw guide, stop the view, dismiss the dialog, and then post PlayStateEvent(1) on
 * EventBus after 300 ms. The back key stops, dismisses and reports too, but posts the event at
 * once and opens no guide. receiveAwardBean must be set before the dialog starts, or onStart
 * leaves the auto-close text unset.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import org.greenrobot.eventbus.EventBus
import unnamed.DelayedTaskRunner
import unnamed.PlayStateEvent
import unnamed.PopupEventTracker
import unnamed.ReceiveAwardBean
import unnamed.StringDecoder

class NewUserRedPocketSuccessDialogV3(activity: Activity) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    private var weakNetEarnNewUserRedPocketSuccessView : NewUserRedPocketSuccessView? = null
    var receiveAwardBean :ReceiveAwardBean?= null
    var activity = activity

    private fun dismissWeakNetEarnNewUserRedPocketSuccessView() {
        dismiss()

    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog_v3
    }


    override fun init() {
        super.init()
        setCancelable(true)
        // Touches outside do not dismiss, so the dialog closes only through the view's listeners
        // or the back key, and each of these posts the play-state event.
        setCanceledOnTouchOutside(false)
        weakNetEarnNewUserRedPocketSuccessView = findViewById(R.id.success_View)
        weakNetEarnNewUserRedPocketSuccessView?.apply {
            setCloseListener {
                PopupEventTracker.reportPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                DramaRouterPath.jumpToWithdrawGuide(activity, true)
                stop()
                dismissWeakNetEarnNewUserRedPocketSuccessView()
                // The event goes out 300 ms after dismissal, unlike the back-key path, which posts
                // it right away.
                DelayedTaskRunner.postDelayed({ EventBus.getDefault().post(PlayStateEvent(1)) }, 300)
            }
            // Same steps as the close listener, so both buttons lead to the withdraw guide.
            setBalanceClickListener {
                PopupEventTracker.reportPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                DramaRouterPath.jumpToWithdrawGuide(activity, true)
                stop()
                dismissWeakNetEarnNewUserRedPocketSuccessView()
                DelayedTaskRunner.postDelayed({ EventBus.getDefault().post(PlayStateEvent(1)) }, 300)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The view is stopped before the dismiss, in the same order as in the listeners.
        weakNetEarnNewUserRedPocketSuccessView?.stop()
        dismissWeakNetEarnNewUserRedPocketSuccessView()
        PopupEventTracker.reportPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
        EventBus.getDefault().post(PlayStateEvent(1))
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // A null bean skips this, leaving the auto-close text as it was.
        receiveAwardBean?.apply {
            weakNetEarnNewUserRedPocketSuccessView?.setAutoCloseText("${this.label.toString()}")
        }
    }

    override fun show() {
        // The show is tracked only after super.show() returns.
        super.show()
        PopupEventTracker.trackShow(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            null
        )
    }
}
