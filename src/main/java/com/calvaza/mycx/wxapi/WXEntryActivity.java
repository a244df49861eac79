/*
 * Declares this package's WeChat entry activity as an empty subclass of the shared entry activity.
 */
package com.calvaza.mycx.wxapi;

public class WXEntryActivity extends com.talratra.guang.pack.activity.WXEntryActivity {

}
