/*
 * Text longer than maxLength is cut to maxLength minus three characters, followed by a decoded
 * suffix.
 */
package unnamed

object TextUtil {
    fun truncate(text: String, maxLength: Int): String {
        return if (text.length > maxLength) {
            text.substring(0, maxLength - 3) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            text
        }
    }
}
