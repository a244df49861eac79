package com.umeng.socialize.bean;

/** Stand-in for the platforms of the Umeng share and sign-in SDK (com.umeng.socialize), which no registry serves. */
public enum SHARE_MEDIA {
    WEIXIN
}
