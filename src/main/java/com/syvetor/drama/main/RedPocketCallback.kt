/*
 * On success, posts to the main service so the presenter's view, if still attached, shows the
 * new-user red pocket dialog with true; failure and the code are ignored.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.BoolIntCallback

class RedPocketCallback(
    private val presenter: DramaMainPresenter
) : BoolIntCallback<Boolean, Int, Unit> {

    override fun invoke(success: Boolean, code: Int) {
        if (success) {
            val service = ComponentManager.getInstance().getMainService()
            service.post { presenter.view?.showNewUserRedPocketDialog(true) }
        }
    }
}
