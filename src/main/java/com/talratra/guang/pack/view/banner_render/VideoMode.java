package com.talratra.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 广告视频的展示方式，标在取值为视频模式常量的 int 上。
 */
@Retention(RetentionPolicy.SOURCE)
public @interface VideoMode {
}
