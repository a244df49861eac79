/*
 * Declares this package's WeChat pay entry activity, also subclassing the shared WXEntryActivity.
 */
package com.calvaza.mycx.wxapi;

public class WXPayEntryActivity extends com.talratra.guang.pack.activity.WXEntryActivity {
}
