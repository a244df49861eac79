/*
 * Builds random strings by drawing characters from a decoded alphabet with java.util.Random.
 */
package unnamed

import java.util.Random

/** 随机字符串生成器 */
object RandomStringGenerator {

    /** 生成指定长度的随机字符串 */
    fun randomString(length: Int): String {
        val chars = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
val random = Random()
        val sb = StringBuilder()
        for (i in 0 until length) {
            // Indexes come from nextInt(62), so only chars[0] to chars[61] can appear.
            sb.append(chars[random.nextInt(62)])
        }
        return sb.toString()
    }

    /** 生成 16 位随机字符串 */
    fun randomToken(): String = randomString(16)
    }
