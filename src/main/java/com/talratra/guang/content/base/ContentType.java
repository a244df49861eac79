/*
 * Declares UNKNOWN and INFO_BAIDU; ordinal() gives 0 and 1 in that order.
 */
package com.talratra.guang.content.base;

/** 内容的来源种类。 */
public enum ContentType {
    UNKNOWN, INFO_BAIDU
}
