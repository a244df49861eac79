/*
 * Named date pattern strings, each flagged as display-only or not.
 */
package com.syvetor.basis.utils.date;

/**
 * 日期格式
 */
public enum DateStyle {
    YYYY_MM_DD("yyyy-MM-dd", false),
    YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss", false),
    HH_MM_SS("HH:mm:ss", false),
    /**
     * Every style here passes false, so isShowOnly is false for all of them and each takes part in
     * recognising dates.
     */
    HH_MM_SS_MERGE("HHmmss", false);

    private final String value;
    private final boolean showOnly;

    DateStyle(String value, boolean showOnly) {
        this.value = value;
        this.showOnly = showOnly;
    }

    public String getValue() {
        return value;
    }

    /**
     * 只用于显示，不参与按格式识别日期
     */
    public boolean isShowOnly() {
        return showOnly;
    }
}
