/*
 * Routes the user status from the withdraw guide test to a follow-up check. Each branch builds a
 * callback bound to the activity and passes it to UserUtil.isNewUser or
 * UserUtil.needShowNewUserRedPocket, which decides what runs next. Only status 1108 also starts a
 * load through ACompareLoadCenter at once.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

internal class PreLoadUserStatusHandler(private val activity: Activity) : Function1<Int, Unit> {
    override fun invoke(status: Int) {
        when {
            // The UserUtil checks run before the literal cases below, so a value they match never
            // reaches the 1001 to 1005 cases.
            UserUtil.isStatusCode1101(status) || UserUtil.isStatusCode1102(status) || UserUtil.isStatusCode1103(status) || UserUtil.isStatusCode1106(status) || UserUtil.isStatusCode1104(status) -> {
                // CheckPreLoadDramaAStep1 is the only callback that also receives the status
                // itself.
                UserUtil.isNewUser(CheckPreLoadDramaAStep1(activity, status))
            }
            UserUtil.isStatusCode1002(status) || UserUtil.isStatusCode1108(status) || UserUtil.isStatusCode1107(status) -> {
                // Within this shared branch, 1108 goes to the isNewUser check, while 1002 and 1107
                // go to the red pocket check.
                if (UserUtil.isStatusCode1108(status)) {
                    // 解码结果未使用
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ACompareLoadCenter.instance.loadSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                    UserUtil.isNewUser(CheckPreLoadDramaAStep2(activity))
                } else {
                    UserUtil.needShowNewUserRedPocket(CheckPreLoadDramaAStep3(activity))
                }
            }
            else -> {
                when (status) {
                    // Here the values are compared directly: for example, 1003 picks
                    // CheckPreLoadDramaAStep5 and 1005 picks PreLoadStatusLoad1005.
                    1001, 1004 -> {
                        UserUtil.needShowNewUserRedPocket(CheckPreLoadDramaAStep4(activity))
                    }
                    1003 -> {
                        UserUtil.needShowNewUserRedPocket(CheckPreLoadDramaAStep5(activity))
                    }
                    1005 -> {
                        UserUtil.needShowNewUserRedPocket(PreLoadStatusLoad1005(activity))
                    }
                    else -> {
                        // Any other value, such as 0 or a negative code, falls to the isNewUser
                        // check with the default loader.
                        UserUtil.isNewUser(PreLoadStatusLoadDefault(activity))
                    }
                }
            }
        }
    }
}
