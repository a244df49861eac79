/*
 * Ignores the Boolean argument and reports true exactly when member info is non-null.
 */
package com.syvetor.drama.datacenter

class MemberUserCallback(
    private val callback: (Boolean) -> Unit,
    private val dataCenter: DataCenter
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        callback.invoke(dataCenter.getMemberInfo() != null)
    }
}
