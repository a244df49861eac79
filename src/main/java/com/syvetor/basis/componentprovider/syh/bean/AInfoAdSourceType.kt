/*
 * The numbers run 1 to 9 in declaration order, so each type equals its ordinal plus 1.
 */
package com.syvetor.basis.componentprovider.syh.bean

/** 广告来源类型，[type] 是上报用的编号。 */
enum class AInfoAdSourceType(val type: Int) {
    FEED(1),
    INTERACTION(2),
    REWARD_VIDEO(3),
    SPLASH(4),
    FULL_VIDEO(5),
    BANNER(6),
    OTHER(7),
    ERROR(8),
    NOTIFICATION(9)
}
