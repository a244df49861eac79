/*
 * When success is true, this callback hands the main service a runTask block that shows the
 * new-user red pocket dialog through the presenter's view; value is never read.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService
import unnamed.BoolIntCallback

/**
 * 主界面启动流程回调：展示新用户红包弹窗
 */
class StartMainFlowCallback4(
    private val presenter: DramaMainPresenter
) : BoolIntCallback<Boolean, Int, Unit> {
    override fun invoke(success: Boolean, value: Int) {
        if (success) {
            val service: IMainService = ComponentManager.getInstance().getMainService()
            service.runTask {
                presenter.view?.showNewUserRedPocketDialog(true)
            }
        }
    }
}
