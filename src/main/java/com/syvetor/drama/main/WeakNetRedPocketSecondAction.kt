/*
 * Second click handler for the weak-network success view, with the same steps as
 * WeakNetRedPocketFirstAction. It reports the click, sets the tip flag and opens the withdraw
 * guide.
 */
package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import unnamed.PopupEventTracker
import unnamed.StringDecoder

/**
 * 弱网 赚钱新手红包成功视图 回调二
 */
class WeakNetRedPocketSecondAction(
    private val fragment: DramaMainFragment,
    private val thisApply: NewUserRedPocketSuccessView
) : Function0<Unit> {
    override fun invoke() {
        PopupEventTracker.reportPopupClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), null
        )

        fragment.needShowNewUserTip = true
        // 跳转提现
        DramaRouterPath.jumpToWithdrawGuide(fragment.activity, true)
        // The view is stopped first, then the fragment removes it.
        thisApply.stop()
        fragment.dismissWeakNetEarnNewUserRedPocketSuccessView()
    }
}
