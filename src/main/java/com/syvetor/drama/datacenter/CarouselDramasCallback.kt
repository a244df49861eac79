/*
 * Ignores the Boolean argument and forwards the member info's carousel drama list, or null when
 * member info is absent.
 */
package com.syvetor.drama.datacenter

import unnamed.UserInfo2

class CarouselDramasCallback(
    private val callback: (recommendDramas: List<UserInfo2.ConfigInfo.RecommendDrama>?)  -> Unit,
    private val dataCenter: DataCenter
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        callback.invoke(dataCenter.getMemberInfo()?.carouselDramas)
    }

}
