/*
 * FrameLayout subclass adding no behaviour of its own; a FrameLayout stacks its children, so
 * later-added ad views draw over earlier content.
 */
package com.talratra.guang.adcore.ad.loader.manager;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 包在界面 decorView 里的代理布局：承接原有内容，广告可以盖在其上。
 */
public class ProxyAdFrameLayout extends FrameLayout {

    public ProxyAdFrameLayout(Context context) {
        super(context);
    }
}
