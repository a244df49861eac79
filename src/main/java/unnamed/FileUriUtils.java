/*
 * Builds Uris for local files and attaches them to Intents, switching on API level N. From N on it
 * uses a FileProvider content Uri, whose authority is the package name plus a decoded suffix, and
 * adds a read grant flag and, when asked, a write grant flag. Below N it uses a plain file Uri and
 * adds no flags. getOrCreateFile makes sure a file and its parent directories exist so that a Uri
 * can then be built for it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUriUtils {

    private FileUriUtils() {
        // no op
    }

    /**
     * 给Intent设置Uri和type
     */
    public static void setIntentData(Intent intent, String type, Uri uri, boolean writable) {
        // Grant flags are added only from N on; the Uri passed in is set unchanged on every
        // version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writable) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        // setDataAndType sets both at once, because calling setData and setType separately would
        // make each clear the other.
        intent.setDataAndType(uri, type);
    }

    /**
     * 获取文件Uri
     */
    public static Uri getFileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getProviderUri(context, file);
        }
        return Uri.fromFile(file);
    }

    /**
     * 授予Uri权限
     */
    public static void grantUriFlags(Intent target, boolean writable) {
        // Uses the same flag logic as setIntentData but leaves the Intent's data and type
        // untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writable) {
                target.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
    }

    /**
     * 设置ContentProvider的Uri
     */
    public static void setFileDataAndType(Context context, Intent intent, String type, File file, boolean grant) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = getProviderUri(context, file);
            intent.setDataAndType(uri, type);
            // Read access is always granted here; the grant argument controls only the write flag.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (grant) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
        }
    }

    /**
     * FileProvider的Uri
     */
    public static Uri getProviderUri(Context context, File file) {
        // getUriForFile throws IllegalArgumentException if the file lies outside the paths
        // configured for a provider with this authority.
        return FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
    }

    /**
     * 创建文件,如果不存在
     */
    public static File getOrCreateFile(String parent, String child) {
        // The child may contain subdirectories: for example, parent "/a/b" and child "c/d.txt"
        // give "/a/b/c/d.txt", and mkdirs creates "/a/b/c".
        File fromFile = new File(parent + File.separator + child);
        if (!fromFile.exists()) {
            try {
                File parentFile = fromFile.getParentFile();
                if (null != parentFile && !parentFile.exists()) {
                    parentFile.mkdirs();
                }
                fromFile.createNewFile();
            } catch (Exception e) {
                // Failures are only printed, and the File is returned whether or not it was
                // created.
                e.printStackTrace();
            }
        }
        return fromFile;
    }

}
