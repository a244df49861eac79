/*
 * Shows the new-user red pocket dialog at once, then schedules
 * presenter.showNewUserRedPocketIfReady through DelayedTaskRunner after a delay of 200.
 */
package com.syvetor.drama.main

import unnamed.DelayedTaskRunner

internal class RedPocketDialogDelayHandler(
    private val presenter: DramaMainPresenter,
) : () -> Unit {
    override fun invoke() {
        presenter.view?.showNewUserRedPocketDialog(true)
        DelayedTaskRunner.runDelayed({ presenter.showNewUserRedPocketIfReady() }, 200L)
    }
}
