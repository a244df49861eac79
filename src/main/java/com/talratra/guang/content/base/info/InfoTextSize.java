/*
 * Four steps from smallest to largest; ordinal() runs from 0 for SMALL to 3 for XLARGE.
 */
package com.talratra.guang.content.base.info;

/** 资讯列表的字号档位（TextConfig 带着它）。 */
public enum InfoTextSize {
    SMALL, NORMAL, LARGE, XLARGE
}
