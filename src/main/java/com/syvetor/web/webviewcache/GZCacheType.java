/*
 * Holds no data; each constant only names a cache mode.
 */
package com.syvetor.web.webviewcache;

/**
 * 网页请求的缓存方式：NORMAL 按服务端返回头缓存，GZ_REVIEW_FORCE 强制缓存
 */
public enum GZCacheType {
    NORMAL,
    GZ_REVIEW_FORCE
}
