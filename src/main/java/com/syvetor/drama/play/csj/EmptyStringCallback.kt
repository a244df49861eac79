/*
 * A no-op String callback with one shared instance, which ignores the message.
 */
package com.syvetor.drama.play.csj

object EmptyStringCallback : (String) -> Unit {
    override fun invoke(errorMessage: String){

    }
}
