/*
 * Ignores both position arrays it is given. Each call runs the withdraw-guide group check with a
 * FirstDramaClickCallback for the drama this listener was built with.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.BoolIntCallback
import unnamed.DramaItem

/**
 * 新手红包成功弹窗“继续”（关闭）回调：提现引导实验组内上报首部剧的点击
 */
class NewUserRedPocketContinueListener(
    private val firstDrama: DramaItem
) : BoolIntCallback<IntArray?, IntArray?, Unit> {
    override operator fun invoke(firstPosition: IntArray?, secondPosition: IntArray?) {
        UserUtil.isWithdrawGuideTestGroup(FirstDramaClickCallback(firstDrama))
    }
}
