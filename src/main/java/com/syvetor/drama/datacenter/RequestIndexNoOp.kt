/*
 * An Int callback that ignores its argument and does nothing.
 */
package com.syvetor.drama.datacenter

object RequestIndexNoOp : (Int) -> Unit {
    override fun invoke(
       tag: Int
    ) {
    }
}
