/*
 * The two public mutable fields have no checks, and either may be null.
 */
package com.syvetor.basis.componentprovider.news;

/** 资讯组件的请求参数：一个键和它的值（值即内容位 id）。 */
public class RequestParams {
    public String key;
    public String value;
}
