/*
 * Message callback that takes a string and acts on none of it.
 */
package com.syvetor.drama.play

object ReceiveAwardNewUserCallback : (String) -> Unit {
    override fun invoke(msg: String) {
    }
}
