/*
 * Ignores the Boolean argument and forwards the member info's goods config list, or null when
 * member info is absent.
 */
package com.syvetor.drama.datacenter

import unnamed.UserInfo2

class MemberGoodsConfigsCallback(
    private val callback: (goods: List<UserInfo2.MemberInfo.MemberGoods>?) -> Unit,
    private val dataCenter: DataCenter
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        callback.invoke(dataCenter.getMemberInfo()?.memberGoodsConfigs)
    }

}
