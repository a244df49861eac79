/*
 * Parses one number from a string, falling back to 1.0 for a null or empty string, a negative
 * index or a parse error.
 */
package unnamed

object NumberParser {
    /**
     * 从分割后的字符串中获取指定 index 的数字，失败时返回 1.0
     *
     * @param numStr 被分割的多个不同数字
     * @param index  数字的位置
     */
    fun parseIndexedDouble(numStr: String?, index: Int): Double {
        var float = 1.0
        if (numStr == null || numStr.length == 0 || index < 0) {
            return float
        }
        try {
            val parts = numStr.split(*arrayOf<String>())
            if (parts.size == 1 && index == 0) {
                float = numStr.toDouble()
            } else {
                float = parts[index].toDouble()
            }
            if (float > 0) {
                return float
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return float
    }
}
