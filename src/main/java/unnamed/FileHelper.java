/*
 * Small helpers for the external files folder, for file size and for deletion, which goes to
 * FileUtils2.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * 应用外部文件目录、文件大小与删除
 */
public class FileHelper {

    private FileHelper() {
    }

    /** 外部文件目录下的子目录，外部存储不可用时用内部 files 目录 */
    public static String getExternalFilesDir(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            // With a null type the internal files folder itself is used.
            dir = new File(context.getFilesDir(), type == null ? "" : type);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static long getFileSize(File file) {
        // A missing file, a directory and null all give 0.
        return file != null && file.isFile() ? file.length() : 0L;
    }

    public static boolean deleteFile(String path) {
        return FileUtils2.deleteFile(path);
    }
}
