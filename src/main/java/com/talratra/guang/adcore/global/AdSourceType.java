/*
 * Enumerates ad formats, plus OTHER, ERROR and NOTIFICATION values alongside the format kinds.
 */
package com.talratra.guang.adcore.global;

public enum AdSourceType {
    FEED, INTERACTION, REWARD_VIDEO, SPLASH, FULL_VIDEO, BANNER, OTHER, ERROR, NOTIFICATION
}
