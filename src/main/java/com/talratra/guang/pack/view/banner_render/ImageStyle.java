package com.talratra.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 广告大图的展示样式（按宽高比适配的方式），标在取值为样式常量的 int 上。
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ImageStyle {
}
