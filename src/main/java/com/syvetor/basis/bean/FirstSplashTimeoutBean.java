/*
 * Both fields are boxed Integers, so either one may be null when it is unset.
 */
package com.syvetor.basis.bean;

/**
 * 首次开屏超时配置：某个用户组的超时秒数
 */
public class FirstSplashTimeoutBean {
    public Integer userGroup;
    public Integer timeout;
}
