/*
 * Sets up the fragment's new-user red pocket success dialog for the first drama. Its show listener
 * gets firstDrama, and its dismiss callback gets isCanWithdraw, firstDrama, the fragment and
 * source. Then, inside a block passed to the main service's runCallback, it reports an exposure
 * for the withdraw-guide test group, shows the dialog and later posts a float window event.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.BoolIntCallback
import unnamed.DelayedTaskRunner
import unnamed.DramaItem
import unnamed.FloatWindowShowEvent
import unnamed.PopupEventTracker
import unnamed.StringDecoder

/**
 * 强网 赚钱新手红包成功弹窗 回调
 */
class StrongNetEarnRedPocketSuccessCallback(
    private val fragment: DramaMainFragment,
    private val isCanWithdraw: Boolean
) :
    BoolIntCallback<DramaItem, String, Unit> {
    override fun invoke(firstDrama: DramaItem, source: String) {
        // Both listeners are set before show() runs below, so the dialog already has its show and
        // dismiss handlers when it appears.
        fragment.newUserRedPocketSuccessDialog.showListener = NewUserRedPocketContinueListener(firstDrama)
        fragment.newUserRedPocketSuccessDialog.dismissListener = (
            WithdrawOrOpenDramaCallback(
                isCanWithdraw,
                firstDrama,
                fragment,
                source
            )
        )
        ComponentManager.getInstance().getMainService()
            .runCallback {
                // 提现新手引导AB测试
                UserUtil.isWithdrawGuideTestGroup {
                    // The exposure is tracked only when the group check gives true. The dialog
                    // below is shown whatever the result.
                    if (it) {
                        // 曝光
                        PopupEventTracker.trackShow(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), firstDrama
                        )
                    }
                }
                fragment.newUserRedPocketSuccessDialog.show()

                // 延迟300ms 发送浮标事件
                DelayedTaskRunner.postDelayed({
                    // The event goes through the default EventBus, so any subscriber to
                    // FloatWindowShowEvent receives it.
                    EventBus.getDefault().post(FloatWindowShowEvent())
                }, 300)

            }
    }
}
