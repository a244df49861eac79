/*
 * Wraps a single OAID SDK request so the caller gets either an id or an error code.
 */
package com.talratra.guang.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;

/** 通过 MSA 的 OAID SDK 取设备标识：取到交给 onSuccess，设备不支持或没有标识时给出错误码。 */
public class MiitHelper {

    public interface IdCallback {
        void onSuccess(@NonNull String id);

        void onError(int errorCode);
    }

    private final IdCallback callback;

    public MiitHelper(IdCallback callback) {
        this.callback = callback;
    }

    public void getIds(Context context) {
        // A one-element array because the lambda may only capture effectively final locals; it
        // records whether the listener ran before InitSdk returned.
        int[] answered = {0};
        int code = MdidSdkHelper.InitSdk(context, true, (supported, supplier) -> {
            answered[0] = 1;
            String oaid = supported && supplier != null ? supplier.getOAID() : null;
            if (TextUtils.isEmpty(oaid)) {
                callback.onError(MdidSdkHelper.ERROR_DEVICE_NOT_SUPPORTED);
            } else {
                callback.onSuccess(oaid);
            }
        });
        // If the listener has not run by the time InitSdk returns, the code InitSdk returned is
        // passed to onError.
        if (answered[0] == 0) {
            callback.onError(code);
        }
    }
}
