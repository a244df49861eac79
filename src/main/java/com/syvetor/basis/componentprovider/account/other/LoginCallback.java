/*
 * Reports the chosen login style, of which WEIXIN is the only one, or reports an error.
 */
package com.syvetor.basis.componentprovider.account.other;

/** 登录方式选择后的回调。 */
public interface LoginCallback {

    enum LOGIN_STYLE {
        WEIXIN
    }

    void onLogin(LOGIN_STYLE style);

    void onError();
}
