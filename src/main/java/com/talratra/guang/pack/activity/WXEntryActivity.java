/*
 * Forwards each WeChat response, with the stored origin, to the AdService module, then lets the
 * base page handle it.
 */
package com.talratra.guang.pack.activity;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import unnamed.AdService;
import unnamed.ModuleManager;

/**
 * 微信登录、支付的回调页：把微信带回的结果交给微信登录支付模块（发起登录时记下的来源一起），处理完即关闭
 */
public class WXEntryActivity extends com.syvetor.basis.wx.WXEntryActivity {

    /** 发起微信登录的来源，回调时带回给模块 */
    public static int tempFrom;

    @Override
    public void onResp(BaseResp resp) {
        // tempFrom is one static shared by all launches and is not cleared here, so the last value
        // set is sent.
        ModuleManager.getModule(AdService.class).onWxResponse(tempFrom, resp);
        super.onResp(resp);
    }
}
