/*
 * Measures the milliseconds between successive log calls using shared, process-wide state. The
 * first call only records the current time. Each later call increments callCount and builds a
 * message from the count, the label and the gap since the previous call.
 */
package unnamed

/**
 * 计时日志工具类
 */
object TimingLogger {

    @JvmField
    val logPrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var callCount = 0
    private var lastTimestamp: Long = 0

    init {
        // Because the count starts at 1, the second log call reports 2.
        callCount = 1
    }

    /**
     * 记录带标签的耗时日志
     * @param label 本次操作的标签名
     */
    fun log(label: String) {
        val now = System.currentTimeMillis()
        if (lastTimestamp == 0L) {
            lastTimestamp = now
            val message = label + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            ++callCount
            val message = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + callCount + "," + label + StringDecoder
                .decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + (now - lastTimestamp)
        }
        lastTimestamp = now
    }
}
