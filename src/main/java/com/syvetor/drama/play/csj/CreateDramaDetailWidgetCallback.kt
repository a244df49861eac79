/*
 * Forwards a received DramaWidget to the presenter's current callback, doing nothing when that
 * callback is null.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaWidget

internal class CreateDramaDetailWidgetCallback(private val presenter: CSJDramaPlayPresenter) :
    (DramaWidget?) -> Unit {
    override fun invoke(widget: DramaWidget?) {
        presenter.callback?.requestDramaDetailResultDpWidget(widget!!)
    }
}
