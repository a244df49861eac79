/*
 * Opens itself through LogoutTipActivity.open, so it keeps that page's layout and its close and
 * back behavior.
 */
package com.talratra.guang.pack.activity;

import android.content.Context;

/**
 * 账号不可用的提示页：应用不能继续使用，关闭时结束应用的所有页面（与登出提示页同一页面）。
 */
public class AppUnusableNoticeActivity extends LogoutTipActivity {

    public static void start(Context context) {
        open(context, AppUnusableNoticeActivity.class);
    }
}
