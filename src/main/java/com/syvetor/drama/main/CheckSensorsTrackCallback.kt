/*
 * Route listener that records withdrawal activity only when the path equals the cash route.
 */
package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import unnamed.WithdrawalTracker

object CheckSensorsTrackCallback : (String) -> Unit {
    override fun invoke(path: String) {
        if (path == DramaRouterPath.cashRoutePath) {
            WithdrawalTracker.trackActivity()
        }
    }
}
