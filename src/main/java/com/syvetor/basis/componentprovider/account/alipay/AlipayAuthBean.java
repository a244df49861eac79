/*
 * Holds the open id and the user id from an authorization result, both set by the constructor.
 */
package com.syvetor.basis.componentprovider.account.alipay;

/** 支付宝授权结果。 */
public class AlipayAuthBean {
    public String aliOpenId;
    public String aliUserId;

    public AlipayAuthBean(String aliOpenId, String aliUserId) {
        this.aliOpenId = aliOpenId;
        this.aliUserId = aliUserId;
    }
}
