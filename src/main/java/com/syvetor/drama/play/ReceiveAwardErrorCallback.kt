/*
 * Error callback for the drama-selection request; it accepts the reason string and discards it.
 */
package com.syvetor.drama.play

object ReceiveAwardErrorCallback : (String) -> Unit {
    override fun invoke(reason: String) {
    }
}
