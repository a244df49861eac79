/*
 * Shared constants: decoded strings for a tag, an excluded-activity marker and a checker class
 * name, plus a background threshold.
 */
package unnamed

object Constants {

    @JvmField
    val tag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /** 类名含此标记的 Activity 由 [EXCLUSION_CHECKER_CLASS] 判断是否排除（回到前台时不出开屏） */
    @JvmField
    val EXCLUDED_ACTIVITY_MARKER: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val EXCLUSION_CHECKER_CLASS: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /** 没有下发时，后台停留超过此时长（毫秒）回到前台才出开屏 */
    const val DEFAULT_BACKGROUND_THRESHOLD: Long = 30 * 1000L
}
