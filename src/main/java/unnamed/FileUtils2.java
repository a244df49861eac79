/*
 * Static helpers that write UTF-8 text, delete a file tree and turn response bytes into text.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

/**
 * 文件读写与删除；响应体解压
 */
public class FileUtils2 {

    private FileUtils2() {
    }

    /** 写文本到文件，append 为 false 时覆盖 */
    public static boolean writeText(String path, String content, boolean append) {
        File file = new File(path);
        File parent = file.getParentFile();
        // Returns false only when a missing parent folder cannot be created.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        // The append flag goes straight to FileOutputStream; try-with-resources closes the writer,
        // which also flushes it.
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file, append), StandardCharsets.UTF_8)) {
            writer.write(content);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** 删除文件或目录（含其中内容） */
    public static boolean deleteFile(String path) {
        return deleteRecursively(new File(path));
    }

    private static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            // A missing path counts as already deleted and returns true.
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children go first because File.delete removes only empty folders; their results
                // are ignored, so a failure shows up as false from the parent's delete.
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    /** gzip 数据解压为 UTF-8 文本；不是 gzip 时按原文处理 */
    public static String decompressToString(byte[] data) throws IOException {
        if (data == null) {
            return null;
        }
        // Checks the two gzip magic bytes 0x1f and 0x8b; masking with 0xff is needed because 0x8b
        // is stored as -117 in a Java byte and would never equal 0x8b.
        boolean gzip = data.length > 1 && (data[0] & 0xff) == 0x1f && (data[1] & 0xff) == 0x8b;
        if (!gzip) {
            // An empty or one-byte array is never taken as gzip and is decoded as plain text.
            return new String(data, StandardCharsets.UTF_8);
        }
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data));
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int n;
            // Reads in 4 KB chunks until -1 marks the end of the decompressed stream.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
