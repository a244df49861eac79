/*
 * A (String) -> Unit callback that writes each string to stayDialog.expireTime, skipped while
 * stayDialog is null.
 */
package com.syvetor.drama.innerbuy

class DramaInnerBuyFragmentBStayExpireSetter(private val fragment: DramaInnerBuyFragmentB) : (String) -> Unit {
    override fun invoke(p1: String) {
        fragment.stayDialog?.expireTime = p1
    }
}
