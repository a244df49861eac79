/*
 * Opens the new-user red pocket dialog only when the user is new and the presenter still has a
 * view.
 */
package com.syvetor.drama.main

/**
 * 新用户时直接展示新用户红包弹窗
 */
class NewUserCallback(
    private val presenter: DramaMainPresenter
) : (Boolean) -> Unit {
    override fun invoke(isNewUser: Boolean) {
        if (isNewUser) {
            presenter.view?.showNewUserRedPocketDialog(true)
        }
    }
}
