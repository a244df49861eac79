/*
 * Callback taking a flag and an index that asks the presenter's view to show its float window
 * unless the flag is true and the index is 2.
 */
package com.syvetor.drama.main

import unnamed.BoolIntCallback
import unnamed.StringDecoder

internal class FloatWindowCheckHandler(private val presenter: DramaMainPresenter) : BoolIntCallback<Boolean, Int, Unit> {
    override operator fun invoke(tabOn: Boolean, tabIndex: Int) {
        // Example: (true, 2) skips the window, while (true, 0) or (false, 2) shows it; a null view
        // shows nothing.
        if (!tabOn || tabIndex != 2) {
            val view = presenter.view
            if (view != null) {
                view.showFloatWindow()
            }
            // 解码结果未使用
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
