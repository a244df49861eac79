/*
 * Three public strings, each null until filled.
 */
package com.talratra.guang.pack.bean;

/** 资产里的隐私条目：应用的类别、对外展示的类别与说明 */
public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
