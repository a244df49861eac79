package com.bytedance.sdk.djx.model;

/** Stand-in for the unlock ad modes of the drama content SDK (com.bytedance.sdk.djx). */
public enum DJXDramaUnlockAdMode {
    MODE_SPECIFIC
}
