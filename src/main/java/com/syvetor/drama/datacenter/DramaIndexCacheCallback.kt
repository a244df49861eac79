/*
 * A stateless singleton Boolean callback that does nothing when invoked.
 */
package com.syvetor.drama.datacenter

object DramaIndexCacheCallback : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
    }

}
