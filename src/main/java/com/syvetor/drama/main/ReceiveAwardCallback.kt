/*
 * Chooses the UI after an award claim from the status code: three code groups each show their own
 * success view, or the new-user tip when success is false, and any other code opens the
 * strong-network dialog with false.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.ReceiveAwardBean
import unnamed.StringDecoder

class ReceiveAwardCallback(
    private val success: Boolean,
    private val fragment: DramaMainFragment,
    private val receiveAwardBean: ReceiveAwardBean
) : (Int) -> Unit {
    override fun invoke(status: Int) {
        // First group (1001, 1002, 1107, 1105, 1003, 1005) shows the double-it envelope on
        // success.
        if (UserUtil.isStatusCode1001(status) ||
            UserUtil.isStatusCode1002(status) ||
            UserUtil.isStatusCode1107(status) ||
            UserUtil.isStatusCode1105(status) ||
            UserUtil.isStatusCode1003(status) ||
            UserUtil.isStatusCode1005(status)
        ) {
            if (success) {
                fragment.showDoubleItSuccessRedEnvelopeViewDialog(receiveAwardBean)
            } else {
                fragment.showNewUserTip(true)
            }
        } else if (UserUtil.isStatusCode5(status) ||
            UserUtil.isStatusCode6(status) ||
            UserUtil.isStatusCode8(status)
        ) {
            // Second group (5, 6, 8) shows the strong-network dialog with true; e.g. status 6 with
            // success false only re-shows the tip.
            if (success) {
                fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, true)
            } else {
                fragment.showNewUserTip(true)
            }
        } else if (UserUtil.isStatusCode1101(status) ||
            UserUtil.isStatusCode1102(status) ||
            UserUtil.isStatusCode1103(status) ||
            UserUtil.isStatusCode1104(status)
        ) {
            // Third group (1101–1104) shows the weak-network view rather than a dialog.
            if (success) {
                fragment.showWeakNetEarnNewUserRedPocketSuccessView(receiveAwardBean)
            } else {
                fragment.showNewUserTip(true)
            }
        } else {
            // The decoded values are not used.
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Unmatched codes ignore success; the float window is updated before the dialog opens
            // with false.
            fragment.pageChangeForFloatWindow()
            fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, false)
        }
    }
}
