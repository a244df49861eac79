package com.bytedance.sdk.djx;

/** Stand-in for the reward result handed back to the drama content SDK (com.bytedance.sdk.djx). */
public final class DJXRewardAdResult {

    public final boolean verified;

    public DJXRewardAdResult(boolean verified) {
        this.verified = verified;
    }
}
