package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle ad SDK's TTAdDislike: the dislike dialog's callback. */
public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
