/*
 * @JvmField exposes the StringDecoder result to Java as a plain static field.
 */
package unnamed

/**
 * 活动页（CPOnSPage）的广告位后缀
 */
object NoticeActCenter {
    @JvmField
    val PRIZE_SUFFIX_WITHDRAW: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
