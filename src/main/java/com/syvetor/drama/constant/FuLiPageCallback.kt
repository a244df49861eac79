/*
 * Maps an operate mode delivered by OperateModeUtil to a route string and hands it to the wrapped
 * callback, which lets fuLiPage pass an instance as the (Int) -> Unit listener.
 */
package com.syvetor.drama.constant

import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

internal class FuLiPageCallback(private val callback: (String) -> Unit) : (Int) -> Unit {
    override fun invoke(operationMode: Int) {
        // Any of these five status checks selects the web page route with its decoded suffix.
        if (UserUtil.isStatusCode1102(operationMode) ||
            UserUtil.isStatusCode1103(operationMode) ||
            UserUtil.isStatusCode1107(operationMode) ||
            UserUtil.isStatusCode1106(operationMode) ||
            UserUtil.isStatusCode1104(operationMode)
        ) {
            callback(DramaRouterPath.webBasePath + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else if (UserUtil.isStatusCode1108(operationMode)) {
            callback(DramaRouterPath.webBasePath + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else {
            // Modes matching none of the checks fall back to cashRoutePath with no suffix.
            callback(DramaRouterPath.cashRoutePath)
        }
    }
}
