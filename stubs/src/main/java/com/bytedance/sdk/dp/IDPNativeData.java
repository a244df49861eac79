package com.bytedance.sdk.dp;

/** Stand-in for an item of the content SDK (com.bytedance.sdk.dp), handed to IDPNewsListener; the callers read nothing of it. */
public interface IDPNativeData {
}
