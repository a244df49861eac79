/*
 * Maps the presenter's load flag to the loading indicator: true hides it, false shows a decoded
 * message that hides itself.
 */
package com.syvetor.drama.play

import unnamed.StringDecoder

class MovieTicketLoadingCallback(val activity: DramaPlayActivity):(Boolean)-> Unit {

    override fun invoke(isLoaded: Boolean) {
        if (isLoaded) {
            activity.hideLoading()
        } else {
            activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
