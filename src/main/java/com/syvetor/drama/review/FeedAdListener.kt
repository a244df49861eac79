/*
 * Implements PageNavigator by supplying an empty FrameLayout as its view. Every other callback
 * ignores its arguments and does nothing.
 */
package com.syvetor.drama.review

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import unnamed.PageNavigator

class FeedAdListener : PageNavigator {

    
    /**
     * A fresh FrameLayout is created on each call, using the parent's context, and is not added to
     * the parent here.
     */
    override fun createView(parent: ViewGroup): View {
        return FrameLayout(parent.context)
    }

    
    override fun onPrepare(data: Map<String?, Any?>) {
    }

    
    override fun onBind(
        view: View,
        ids: MutableList<String>,
        eventCode: Int,
        errorCode: Int,
        callback: PageNavigator.Callback,
        data: Map<String?, Any?>
    ) {
    }

    
    override fun onStart() {
    }

    
    override fun onResult(result: Map<String?, Any?>) {
    }

    
    override fun onStatus(status: Int, data: Map<String?, Any?>?) {
    }

    
    override fun onFinish(data: Map<String?, Any?>?) {
    }
}
