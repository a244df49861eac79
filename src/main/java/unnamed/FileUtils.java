/*
 * Single static delegate; an IOException from a broken gzip stream passes through to the caller.
 */
package unnamed;

import java.io.IOException;

/**
 * 响应体解压，即 {@link FileUtils2#decompressToString}
 */
public class FileUtils {

    private FileUtils() {
    }

    public static String decompressToString(byte[] data) throws IOException {
        return FileUtils2.decompressToString(data);
    }
}
