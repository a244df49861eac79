/*
 * Static helpers for files and bitmaps on Android. They save a bitmap into the shared pictures
 * collection or to a plain path, append plain or timestamped lines to a text file, and read a text
 * file back. They also measure, delete and create files and directories, and pick a cache
 * directory. The recursive helpers lean on each other: getFileSizeFiltered sums each child through
 * getFileSize, and deleteDir removes files through deleteFile and subdirectories through itself
 * before removing the directory. appendLogLine adds a timestamp and hands off to appendLine. The
 * class holds no state, and several methods only print or log I/O failures instead of throwing.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class FileUtils3 {

    /**
     * Nothing is written unless a permission check passes. On Android Q and later the bitmap goes
     * through a MediaStore insert and a content output stream. Older versions write a real file
     * under external storage, register it in the media store and broadcast its file Uri. The
     * showToast flag is consulted only on the older branch.
     */
    public static void saveBitmapToAlbum(Context context, Bitmap bitmap, boolean showToast, String name, Bitmap.CompressFormat format){
        if(PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Create a new Media File URI
                ContentResolver resolver = Utils.getApp().getContentResolver();
                ContentValues contentValues = new ContentValues();
                String externalName=null;
                // PNG selects one decoded extension and every other format, such as JPEG or WEBP,
                // selects the other.
                if (format== Bitmap.CompressFormat.PNG){
                    externalName = StringDecoder.decode(new byte[]{}, new byte[]{});
                }else{
                    externalName = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                // Keys are decoded strings; values are the name joined to the extension, a prefix
                // joined to the extension, the bare name, and the standard pictures directory.
                contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name + StringDecoder.decode(new byte[]{}, new byte[]{}) + externalName);
                contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})+externalName);
                contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}),name);
                contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}),Environment.DIRECTORY_PICTURES);
                // insert returns null when the row cannot be created; that case is handled after
                // the write block.
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                // try-with-resources accepts a null resource, so a null Uri simply skips writing,
                // and an opened stream is always closed.
                try (OutputStream outputStream = uri != null ? resolver.openOutputStream(uri) : null) {
                    if (outputStream != null) {
                        bitmap.compress(format, 100, outputStream);
                        // This toast follows any opened stream, whatever compress returned.
                        ToastUtil.show(context,StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } catch (IOException ignored) {
                }
                // With a null Uri nothing was written, so only the failure toast shows and the
                // method returns.
                if (uri == null) {
                    ToastUtil.show(context,StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            } else {
                // The default path is the storage root, a decoded segment, the name and a decoded
                // suffix; the brand checks below may replace it, a later match overriding an
                // earlier one.
                String url=Environment.getExternalStorageDirectory().getPath()+StringDecoder.decode(new byte[]{}, new byte[]{})+name+StringDecoder.decode(new byte[]{}, new byte[]{});
                if (Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    url = Environment.getExternalStorageDirectory().getPath()+StringDecoder.decode(new byte[]{}, new byte[]{})+name+StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                if (Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    url = Environment.getExternalStorageDirectory().getPath()+StringDecoder.decode(new byte[]{}, new byte[]{})+name+StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                String path = url;

                File myCaptureFile = new File(path);
                try {
                    // Parents must exist before FileOutputStream can open the file; failures here
                    // are only printed and writing is still attempted.
                    if (!myCaptureFile.getParentFile().exists()) {
                        myCaptureFile.getParentFile().mkdirs();
                    }
                    if (!myCaptureFile.exists()) {
                        myCaptureFile.createNewFile();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // If the stream cannot open, the method returns early, skipping media
                    // registration and the broadcast.
                    FileOutputStream fos = new FileOutputStream(myCaptureFile);
                    boolean success = bitmap.compress(format, 100, fos);
                    // Flush and close errors are only printed; the toast depends on compress's
                    // return value and on showToast.
                    try {fos.flush();fos.close();} catch (FileNotFoundException e) {e.printStackTrace();} catch (IOException e) {e.printStackTrace();}
                    if (success&&showToast){
                        ToastUtil.show(context,StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                // The file's absolute path is stored as one column plus a second decoded pair; a
                // failed insert is printed and the broadcast still goes out.
                try {
                    ContentValues values = new ContentValues();
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), myCaptureFile.getAbsolutePath());
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                context.sendBroadcast(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.fromFile(new File(myCaptureFile.getPath()))));
            }
        }else{
            // Without the permission no file is touched; only a short toast is shown.
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 添加一行内容到文件，如果文件已经存在，则附加到文件末尾，否则创建一个新文件。
     * @param fileEntry 指定的文件。
     * @param text 行内容。
     */
    public static void appendLine(String fileEntry, String text) {
        // A failed pre-creation is logged but not fatal, since the append-mode stream below
        // creates the file anyway or throws into the catch.
        File file = new File(fileEntry);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        BufferedWriter bufferedWriter = null;
        try {
            // Append mode true keeps existing content; newLine writes the platform line separator
            // after the text. A null text fails at length() and is logged.
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true)));
            bufferedWriter.write(text, 0, text.length());
            bufferedWriter.newLine();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // Closing flushes the buffered text; without it the line could stay unwritten.
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * 获取文件大小
     * @param file 文件对象
     * @return 文件大小,且不过滤指定文件
     */
    public static long getFileSize(File file) {
        // A null filter makes listFiles accept every entry.
        return getFileSizeFiltered(file, null);
    }

    /**
     * 删除文件
     * @param filePath 文件的路径
     * @return true 删除成功，false 删除失败（可能是文件不存在或无写权限）
     */
    public static boolean deleteFile(String filePath) {
        // Null, empty or whitespace-only paths return false before the filesystem is touched.
        if (filePath == null || "".equals(filePath.trim())) {
            return false;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return false;
        }

        // File.delete fails on a non-empty directory, so such paths need deleteDir.
        return file.delete();
    }

    /**
     * 获取文件大小
     * @param file 文件对象
     * @param filenameFilter 文件的过滤器
     * @return 文件大小,0表示文件不存在或无读权限
     */
    public static long getFileSizeFiltered(File file, FilenameFilter filenameFilter) {
        // A missing or null file yields 0. For a directory holding files of 10 and 20 bytes plus a
        // subdirectory with a 5-byte file, the sum is 35. The filter applies only to the top
        // level, because children are measured through getFileSize.
        long size = 0;
        if (null != file && file.exists()) {
            if (!file.isDirectory()) {
                size = file.length();
            } else {
                File[] fileList = file.listFiles(filenameFilter);
                // listFiles returns null for an unreadable directory, which then adds nothing.
                if (null != fileList) {
                    for (File f : fileList) {
                        size += getFileSize(f);
                    }
                }
            }
        }
        return size;
    }

    /**
     * 从文件路径中获取文件名称
     * @param pathandname 文件的全路径
     * @return 文件的名称
     */
    public static String getNameFromPath(String pathandname) {
        // split treats the decoded separator as a regular expression and the last piece is taken
        // as the name; a path without it comes back whole, and a split leaving no pieces gives
        // null.
        String[] split = pathandname.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (split != null && split.length > 0) {
            return split[split.length - 1];
        }
        return null;
    }

    /**
     * 把当前时间加上给定的字符串写入到文件中。
     */
    public static void appendLogLine(String path, String msg) {
        // The current timestamp and one space are placed before the message.
        String logtext = DateUtils2.formatNowDateTime() + " " + msg;
        appendLine(path, logtext);
    }

    /**
     * Missing parent directories and the file are created first. Any failure is only printed, and
     * the compress result is not returned, so the caller gets no success signal.
     */
    public static void saveBitmapToFile(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        FileOutputStream certificate = null;
        try {
            File file = new File(path);
            if (!file.exists()) {
                try {
                    File parentFile = file.getParentFile();
                    if (parentFile != null) {
                        if (!parentFile.exists()) {
                            parentFile.mkdirs();
                        }
                    }
                    file.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            certificate = new FileOutputStream(path);
            bitmap.compress(format, 100, certificate);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Flush and close run in finally so the stream is released even when compression
            // throws.
            if (certificate != null) {
                try {
                    certificate.flush();
                    certificate.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String getDiskCacheDir(Context context) {
        String cachePath = null;
        // External cache is chosen when the storage state equals a decoded value or storage is not
        // removable, and only if that directory exists.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            final File externalCacheDir = context.getExternalCacheDir();
            if (null != externalCacheDir && externalCacheDir.exists()) {
                cachePath = externalCacheDir.getPath();
            }
        }
        // Internal cache is the fallback; when neither directory exists the result is null.
        if (cachePath == null) {
            final File cacheDir = context.getCacheDir();
            if ((null != cacheDir) && cacheDir.exists()) {
                cachePath = cacheDir.getPath();
            }
        }
        return cachePath;
    }

    /**
     * 读取文件的内容
     * @param filePath 文件的全路径
     * @return 文件的文本内容，出错时返回已读取的内容。
     */
    public static String readFileToString(String filePath) {
        // Each line gets a trailing "\n", so a file holding "a\r\nb" reads as "a\nb\n". A missing
        // file or a directory path returns "", and an error mid-read returns what was read so far.
        String inputData = "";
        File file = new File(filePath);
        if (!file.isDirectory()) {
            InputStream inputStream = null;
            try {
                inputStream = new FileInputStream(file);
                // InputStreamReader without a charset decodes with the platform default.
                final InputStreamReader ir = new InputStreamReader(inputStream);
                final BufferedReader br = new BufferedReader(ir);
                String line;
                while ((line = br.readLine()) != null) {
                    inputData += line + "\n";
                }
            } catch (Exception e) {
                Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
            } finally {
                if (inputStream != null) {
                    try {
                        // Closing the underlying stream also releases the readers built on it.
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return inputData;
    }

    /**
     * 删除指定的目录及其中的所有内容
     * @param filePath 要删除的目录
     * @return 删除成功返回 true，否则返回 false。
     */
    public static boolean deleteDir(String filePath) {
        // 如果dir不以文件分隔符结尾，自动添加文件分隔符
        if (!filePath.endsWith(File.separator)) {
            // The separator is only appended for the string; File drops it again.
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        // Deletion stops at the first failing entry, leaving the rest and this directory in place,
        // and the method returns false.
        boolean flag = true;
        // 删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        if(files!=null){
            for (int i = 0; i < files.length; i++) {
                // 删除子文件
                if (files[i].isFile()) {
                    flag = deleteFile(files[i].getAbsolutePath());
                    if (!flag) {
                        break;
                    }
                } // 删除子目录
                else {
                    // Subdirectories are emptied and removed recursively before the loop moves on.
                    flag = deleteDir(files[i].getAbsolutePath());
                    if (!flag) {
                        break;
                    }
                }
            }
        }


        if (!flag) {
            return false;
        }
        // 删除当前目录
        return dirFile.delete();
    }

    /**
     * mkdirs creates every missing parent, then an entry with a decoded name is created inside. If
     * path is an existing regular file, mkdirs is skipped and creating the entry fails, which is
     * only printed.
     */
    public static void createDirAndFile(String path){
        File folder = new File(path);
        if(!folder.exists()){
            folder.mkdirs();
        }
        File file = new File(path, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(!file.exists()){
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
