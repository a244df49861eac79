/*
 * Ignores the error message and passes current to the play callback's onDramaSpeedChanged.
 */
package com.syvetor.drama.play.csj

class DramaPlayErrorCallback(
    private val fragment: CSJDramaPlayFragment,
    private val current: Int
) : (String) -> Unit {
    override fun invoke(errorMessage: String) {
        fragment.dramaPlayCallBack?.onDramaSpeedChanged(current)
    }
}
