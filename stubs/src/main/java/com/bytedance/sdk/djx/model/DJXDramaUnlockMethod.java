package com.bytedance.sdk.djx.model;

/** Stand-in for the unlock methods of the drama content SDK (com.bytedance.sdk.djx). */
public enum DJXDramaUnlockMethod {
    METHOD_AD
}
