/*
 * Keeps one process-wide amount, starting at 0.0, which each saveAmount call overwrites.
 */
package unnamed

/** 新用户领奖的金额（播放页领奖成功时写入） */
object AwardCache {

    private var amount: Double = 0.0

    fun saveAmount(amount: Double) {
        this.amount = amount
    }
}
