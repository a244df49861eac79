package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle ad SDK's TTAdConstant: the constants the project names. */
public interface TTAdConstant {
    int VERTICAL = 1;

    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
