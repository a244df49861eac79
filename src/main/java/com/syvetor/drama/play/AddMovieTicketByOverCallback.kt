/*
 * Ignores every message it receives, so invoking it does nothing.
 */
package com.syvetor.drama.play

/**
 * 短剧添加券回调
 */
object AddMovieTicketByOverCallback : (String) -> Unit {
    override fun invoke(msg: String) {
        // 无需处理
    }
}
