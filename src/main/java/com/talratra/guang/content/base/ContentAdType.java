package com.talratra.guang.content.base;

/** 内容页广告的类型（IContentAdListener 的回调参数；调用方不区分具体取值）。 */
public enum ContentAdType {
}
