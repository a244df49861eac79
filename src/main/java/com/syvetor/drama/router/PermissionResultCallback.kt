/*
 * Maps onAllowed to onGranted and onRejected to onDenied. With a null host callback, both answers
 * are dropped.
 */
package com.syvetor.drama.router

import com.syvetor.drama.permission.DramaCheckPermissionActivity
import unnamed.PermissionCallback

/** Hands the permission screen's answer on to the host's check callback. */
class PermissionResultCallback(private val callback: PermissionCallback?) : DramaCheckPermissionActivity.PermissionCallback {
    override fun onAllowed() {
        callback?.onGranted()
    }

    override fun onRejected() {
        callback?.onDenied()
    }
}
