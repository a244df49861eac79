package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu content SDK's landing-page font sizes. */
public enum CpuLpFontSize {
    SMALL,
    REGULAR,
    LARGE
}
