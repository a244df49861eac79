package com.talratra.guang.base.services.function;

import unnamed.BooleanCallback;
import unnamed.ErrorCallback;

/** 内购功能模块（ModuleManager 按 ContentFunctions 取）：登录后把凭证交给它换取内购的用户。 */
public interface FunctionInnerBuy {

    void requestAd(String token, BooleanCallback<String> callback, ErrorCallback errorCallback);
}
