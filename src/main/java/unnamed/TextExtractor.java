/*
 * Returns the text between a start marker and an end marker. When no usable end marker follows, it
 * returns everything after the start marker, and it returns null when the start marker is absent.
 */
package unnamed;

public class TextExtractor {
    public static String extractContent(String input) {
        // 查找起始标记的位置
        int startIndex = input.indexOf(StringDecoder.decode(new byte[]{},new byte[]{}));
        if (startIndex == -1) return null;

        // 查找结束标记的位置
        int endIndex = input.indexOf(StringDecoder.decode(new byte[]{},new byte[]{}));
        if (endIndex != -1) {
            // Content begins six characters after the start marker's index. For example, start 4
            // and end 20 give substring(10, 20).
            int contentStart = startIndex + 6;
            if (contentStart < endIndex) {
                return input.substring(contentStart, endIndex);
            }
            // 结束标记在起始标记之前时，改用最后一个结束标记
            int lastEndIndex = input.lastIndexOf(StringDecoder.decode(new byte[]{},new byte[]{}));
            if (lastEndIndex != -1 && contentStart < lastEndIndex) {
                return input.substring(contentStart, lastEndIndex);
            }
        }

        // Reached when no end marker is found, or none comes after the content start.
        return input.substring(startIndex + 6);
    }
}
