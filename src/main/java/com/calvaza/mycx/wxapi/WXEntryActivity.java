package com.calvaza.mycx.wxapi;

public class WXEntryActivity extends com.syvetor.basis.wx.WXEntryActivity {

}
