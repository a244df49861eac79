/*
 * Splits a list into consecutive chunks of a fixed size.
 */
package unnamed

class ListChunker {
    companion object {
        /**
         * 将 List 按指定大小切片
         *
         * @param sourceList 源集合
         * @param chunkSize  每一段的大小（>0）
         * @return 切片后的 List<List<T>>
         */
        fun <T> chunk(sourceList: List<T>, chunkSize: Int): List<List<T>> {
            val size = sourceList.size
            // This is ceiling division: size 10 with chunkSize 3 gives 4 chunks. An empty list
            // gives 0 chunks, and chunkSize 0 throws ArithmeticException.
            val count = (size + chunkSize - 1) / chunkSize
            val result = ArrayList<List<T>>(count)
            for (i in 0 until count) {
                val start = i * chunkSize
                // The last chunk is cut off at size, so in that example the fourth chunk holds
                // only index 9.
                val end = minOf((i + 1) * chunkSize, size)
                // subList returns views backed by sourceList, so later structural changes to the
                // source invalidate the chunks.
                result.add(sourceList.subList(start, end))
            }
            return result
        }
    }

}
