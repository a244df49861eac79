/*
 * isInitAllowed answers for the present moment, while runWhenInitAllowed defers a task until the
 * answer is yes.
 */
package com.syvetor.basis.componentprovider.sdkinit

import android.content.Context

/** 三方 SDK 能否初始化（应用启动流程走完之后才可以）。 */
interface ISdkInitService {

    fun isInitAllowed(): Boolean

    /** 可以初始化时执行 [task]；还不可以时先记下，等到可以时再执行。 */
    fun runWhenInitAllowed(context: Context, task: () -> Unit)
}
