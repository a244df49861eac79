package com.talratra.guang.base.beans;

/** 账号模块的用户信息（请求在登录后执行时只看用户 id）。 */
public class UserInfo {

    private String userId;
    private String currentCity;

    public String getUserId() {
        return userId;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
