/*
 * Five kinds; Ad is written in mixed case, so its name() is "Ad", not "AD".
 */
package com.talratra.guang.content.base.info;

/** 资讯条目的种类：广告、图文、图集、视频、未知。 */
public enum InfoType {
    Ad, INFO, IMAGE, VIDEO, UNKNOWN
}
