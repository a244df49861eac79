/*
 * Static helpers for files, streams, app assets and Android shared storage: reading and writing
 * text and bytes, copying, gzip, unzipping, deleting trees, sizing and formatting. Several methods
 * chain together. writeBytesToFile and saveBitmap reset their targets through createFile.
 * readFileToString reads through readTextWithBom, and readFileText reads through
 * readStreamToString and copyChars. writeTextFile and appendTextFile go through writeFileTimed to
 * writeFileInternal, which builds the same external-storage path as readExternalFile, and
 * readUriAsString and writeToMediaUri both get their MediaStore URI from findOrCreateMediaUri.
 * Static fields are set once at class load and not changed afterwards. Most methods catch and
 * print their exceptions and report failure as false, null or an empty string; unzipFile and
 * copyStream throw instead.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * All methods are static, and the class-level fields are three strings (pathSeparator, label,
 * defaultValue), each set once from IIi1Ill.li1llI1ll when the class loads.
 */
public class FileUtils4 {
    /**
     * Returns the text after the last dot anywhere in the path, so "photo.jpg" yields "jpg" and
     * "dir.v2/readme" yields "v2/readme". A path with no dot yields the empty string, and so does
     * a trailing dot as in "name.".
     */
    public static String getFileExtension(String path) {
        long time = System.currentTimeMillis();
        int dot = path.lastIndexOf('.');
        if (dot != -1) {
            String extension = path.substring(dot + 1, path.length());
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return extension;
        }
           long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return "";
    }
    /**
     * Compresses the whole array in memory with GZIP and returns the compressed bytes. Write and
     * close failures are printed, not thrown, so the caller gets whatever bytes reached the
     * buffer.
     */
    public static byte[] gzipCompress(byte[] data) {
        long time = System.currentTimeMillis();
            GZIPOutputStream gzipOutputStream = null;
            ByteArrayOutputStream byteArrayOutputStream = null;
            byte[] compressedData = null;
            try {
                byteArrayOutputStream = new ByteArrayOutputStream();
                gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
                gzipOutputStream.write(data);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closing the GZIP stream here, before toByteArray below, is what writes the final
                // compressed block and trailer into the buffer; reading the buffer before this
                // close would return incomplete output.
                if (gzipOutputStream != null) {
                    try {
                        gzipOutputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (byteArrayOutputStream != null) {
                    try {
                        byteArrayOutputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The buffer exists even when the write failed, so null is returned only if the
            // ByteArrayOutputStream itself was never created.
            if (byteArrayOutputStream != null) {
                compressedData = byteArrayOutputStream.toByteArray();
            }
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return compressedData;
    }
    /**
     * Goes through createFile with append false, so an existing file at the path is deleted and
     * recreated empty, and missing parent folders are made before the bytes go out in one write
     * call. success becomes true only after write, flush and close all return; any exception
     * leaves it false.
     */
    public static boolean writeBytesToFile(byte[] data, String absolutePath) {
        long time = System.currentTimeMillis();
            boolean success = false;
            FileOutputStream fileOutputStream = null;
            try {
                File file = createFile(absolutePath, false);
                fileOutputStream = new FileOutputStream(file);
                fileOutputStream.write(data);
                fileOutputStream.flush();
                fileOutputStream.close();
                success = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return success;
    }
    /**
     * Queries the content resolver for the URI with an empty projection and reads one string
     * column, named by IIi1Ill.li1llI1ll, from the first row only. Returns null when the query
     * gives no cursor or no rows. The cursor is closed in finally whether or not the read
     * succeeds. readUriAsString and writeToMediaUri call it only for debug logging.
     */
    private static String getDisplayName(Context context, Uri uri) {
        long time = System.currentTimeMillis();
        String displayName = null;
        Cursor cursor = null;
        try {
            String[] projection = {};
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                displayName = cursor.getString(cursor.getColumnIndex(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
        }
        return displayName;
    }
    /**
     * Formats the instant with the user's locale date format and time format taken from the
     * context and joins them with one space. Both halves come from the same Date, built from
     * timeMillis in milliseconds since the epoch.
     */
    public static String formatDateTime(Context context, long timeMillis) {
        long time = System.currentTimeMillis();
        String result = null;
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        Date date = new Date(timeMillis);
        result = dateFormat.format(date) + " " + timeFormat.format(date);
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return result;
    }
    
    /**
     * Extracts each archive entry into destDir and recreates the entries' folder layout. Entries
     * with empty names, or names that contain a string from IIi1Ill.li1llI1ll, are skipped
     * outright. Errors opening the archive or writing a file reach the caller as exceptions rather
     * than being printed.
     */
    public static void unzipFile(String zipFilePath, String destDir) throws Exception {
        long time = System.currentTimeMillis();
            File outFile;
            ZipFile zipFile = new ZipFile(zipFilePath);
            Enumeration<? extends ZipEntry> emu = zipFile.entries();
            while (emu.hasMoreElements()) {
                ZipEntry entry = emu.nextElement();
                
                if (!TextUtils.isEmpty(entry.getName()) && !entry.getName().contains(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
                    String zipEntryName = entry.getName();
                    
                    // The output path is built by plain string joining, so an entry name with
                    // parent-directory steps could point outside destDir. The isWithinDirectory
                    // check right after resolves the path and skips such entries. Example: destDir
                    // "/data/out" and entry "../x" resolve to "/data/x", which does not start with
                    // "/data/out/", so the entry is ignored.
                    String entryName = destDir + File.separator + zipEntryName;
                    if (!isWithinDirectory(destDir, entryName)) {
                        continue;
                    }
                    
                    // A directory entry only needs its folder created; continue skips the copy
                    // step because the entry has no bytes to extract.
                    if (entry.isDirectory()) {
                        
                        File directory = new File(entryName);
                        if (!directory.exists()) {
                            directory.mkdirs();
                        }
                        continue;
                    } else {
                        
                        // For a file entry the parent folder is made first, because an archive
                        // need not list directory entries before the files inside them. entryName
                        // was built as destDir plus a separator plus the name, so lastIndexOf
                        // finds a separator and never returns -1 here.
                        String dirname = entryName.substring(0, entryName.lastIndexOf(File.separator));
                        File dirFile = new File(dirname);
                        if (!dirFile.exists()) {
                            dirFile.mkdirs();
                        }
                    }
                    
                    outFile = new File(destDir + File.separator + zipEntryName);
                    
                    
                    BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(outFile));
                    BufferedInputStream inputStream = new BufferedInputStream(zipFile.getInputStream(entry));
                    // Copies in 1024-byte chunks until read returns -1. The output stream is
                    // closed after each entry, so its file handle is released before the next
                    // entry is opened.
                    byte[] buffer = new byte[1024];
                    int len = inputStream.read(buffer);
                    while (len != -1) {
                        outputStream.write(buffer, 0, len);
                        len = inputStream.read(buffer);
                    }
                    outputStream.close();
                }
            }
            zipFile.close();
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
    }

    /**
     * Resolves both paths with getCanonicalPath, which removes ".." steps and follows symbolic
     * links, then accepts the target only if it equals the base or starts with the base plus a
     * separator. Adding the separator to the prefix stops a sibling such as "/data/outer" from
     * passing for base "/data/out". An IOException from resolving a path passes through unzipFile
     * to its caller.
     */
    private static boolean isWithinDirectory(String dir, String path) throws IOException {
        String base = new File(dir + File.separator).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.equals(base) || target.startsWith(prefix);
    }

    
    
    /**
     * Makes the directory and any missing parents. A path that already exists, whether as a file
     * or a directory, is left alone.
     */
    public static void createDirectory(String absolutePath) {
        long time = System.currentTimeMillis();
            File directory = new File(absolutePath);
            if (!directory.exists()) {
                try {
                    directory.mkdirs();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
    }
    /**
     * Returns the app-specific external directory for the given type. When the platform returns
     * null there, as it does when shared storage is unavailable, it falls back to the internal
     * files directory.
     */
    public static File getExternalFilesDir(Context context, String type) {
        long time = System.currentTimeMillis();
        File file = context.getExternalFilesDir(type);
        if (file == null) {
            file = context.getFilesDir();
        }
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return file;
    }
    /**
     * Reads a short raw resource as text. Only one read into a 128-byte buffer is done, so at most
     * the first 128 bytes are kept; they are decoded with the platform default charset and
     * trimmed. Returns null for a null context, an empty resource, or any Throwable while reading,
     * including an unknown resource id.
     */
    public static String readRawResource(Context context, int id) {
        long time = System.currentTimeMillis();
        String res = null;
        if (context == null) {
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return null;
        }
            InputStream stream = null;
            try {
                stream = context.getResources().openRawResource(id);
                if (stream != null) {
                    byte[] buff = new byte[128];
                    int readCount = stream.read(buff);
                    if (readCount > 0) {
                        res = new String(buff, 0, readCount).trim();
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
       return res;
    }
    /**
     * Any exception from building the File or calling exists, such as a NullPointerException for a
     * null path or a SecurityException, is swallowed and reported as false.
     */
    public static boolean fileExists(String absolutePath) {
        long time = System.currentTimeMillis();
        boolean res = false;
        try {
            File f = new File(absolutePath);
            res = f.exists();
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return res;
    }
    /**
     * True only when the external storage state equals a fixed value from IIi1Ill.li1llI1ll; any
     * other state gives false.
     */
    public static boolean isExternalStorageMounted() {
        long time = System.currentTimeMillis();
         boolean res = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
         long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return res;
    }
    
    /**
     * Placed between the external storage root, a folder name and the caller's relative path in
     * both writeFileInternal and readExternalFile, so the two methods build the same path for the
     * same filePath.
     */
    public static final String pathSeparator = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

    public static final String label = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});

   
    /**
     * Turns gzipped or plain bytes into text. The first two bytes, combined big-endian by
     * readUnsignedShort, are compared with 8075; on a match the stream is wrapped in a
     * GZIPInputStream, otherwise the bytes are decoded as they are. The input must hold at least
     * two bytes, because both indexes are read before the try block starts.
     */
    public static String decompressToString(byte[] gzipData) {
        long time = System.currentTimeMillis();
          boolean isGzip = readUnsignedShort(new byte[]{gzipData[0], gzipData[1]}) == 8075;
          StringBuilder result = new StringBuilder();
          try {
              InputStream is = new ByteArrayInputStream(gzipData);
              
              if (isGzip) {
                  is = new GZIPInputStream(is);
              }
              // Lines are appended with their terminators removed and nothing between them, so
              // "a\nb" comes back as "ab". The charset name comes from IIi1Ill.li1llI1ll, and the
              // reader buffers 1000 chars. On any exception the trace is printed and the text
              // gathered so far is returned.
              BufferedReader reader = new BufferedReader(new InputStreamReader(is, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})), 1000);
              String line = null;
              while ((line = reader.readLine()) != null) {
                  result.append(line);
              }
              is.close();
          } catch (Exception e) {
              e.printStackTrace();
          }
          
          String resultString = result.toString();
          long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return resultString;
    }
   
    /**
     * Copies the whole stream into destination, replacing any existing file. The source stream is
     * left open because the caller owns it; copyFileObjects closes it, for example. Returns false
     * when opening, writing, flushing or closing the file throws an IOException, and true
     * otherwise.
     */
    public static boolean copyStreamToFile(InputStream source, File destination) {
        long time = System.currentTimeMillis();
            try {
                if (destination.exists()) {
                    destination.delete();
                }
                FileOutputStream fos = new FileOutputStream(destination);
                
                try {
                    final int bufferSize = 4 * 1024;
                    byte[] buffer = new byte[bufferSize];
                    int read;
                    // read returns -1 at end of stream, which ends the loop; a read of 0 bytes
                    // writes nothing and the loop reads again.
                    while ((read = source.read(buffer)) >= 0) {
                        fos.write(buffer, 0, read);
                    }
                } finally {
                    // The bytes are flushed and then synced through the file descriptor so they
                    // reach the storage device before close. A failing sync is ignored and does
                    // not change the result, while a flush or close failure reaches the outer
                    // catch and makes the method return false.
                    fos.flush();
                    try {
                        fos.getFD().sync();
                    } catch (IOException e) {
                    }
                    fos.close();
                }
            } catch (IOException e) {
                long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
                return false;
            }
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return true;
    }

    /**
     * Returns the absolute path of name inside an app-private folder that getDir gives for a
     * folder name from IIi1Ill.li1llI1ll, creating the folder if it is absent. An existing file of
     * that name is deleted and recreated empty. A missing one is not created here, which suits
     * copyAssetToCache because its FileOutputStream creates the file. The path is logged and
     * returned even after an IOException.
     */
    private static String createPrivateFile(Context context, String name) {
        long time = System.currentTimeMillis();
        IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        String dirFile = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        File file = context.getDir(dirFile, Context.MODE_PRIVATE);
        String absolutePath = file.getAbsolutePath();
        file = new File(absolutePath);
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(absolutePath + File.separator + name);
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String path = file.getAbsolutePath();
        Log.i(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + path);
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return path;
    }

   /**
    * Reads the MediaStore entry matched to filePath as text. The URI comes from
    * findOrCreateMediaUri, so a path with no entry gets a new row inserted before the read. Each
    * line is followed by "\n", so non-empty content ends with a newline. Returns the empty string
    * when no URI can be found or made, and also on IOException, because data is assigned only
    * after the loop finishes.
    */
   private static String readUriAsString(Context context, String filePath) {
        long time = System.currentTimeMillis();
        Uri uri = findOrCreateMediaUri(context, filePath);
        if (uri == null) {
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return "";
        }
        // getDisplayName runs an extra query, so it is called only when debug logging is enabled.
        if (DebugLog.isEnabled()) {
            DebugLog.logInfo(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getDisplayName(context, uri)
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + uri.toString());
        }

        InputStream is = null;
        String data = "";
        String line = "";
        try {
            is = context.getContentResolver().openInputStream(uri);
            // An InputStreamReader built without a charset decodes with the platform default.
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder builder = new StringBuilder();

            while ((line = reader.readLine()) != null) {
                builder.append(line);
                builder.append("\n");
            }
            data = builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return data;
    }
    /**
     * Writes content to external storage at root + pathSeparator + a folder name from
     * IIi1Ill.li1llI1ll + pathSeparator + filePath, creating missing parent folders first. In
     * append mode the FileWriter appends and newline is added after the content; otherwise the
     * file is truncated and content is written as it is. Returns false only when opening or
     * writing throws an IOException; a failing close is printed but the result stays true.
     */
    private static boolean writeFileInternal(Context context, String filePath, String content, boolean append, String newline) {
        long time = System.currentTimeMillis();
        File writeFile = null;
        FileWriter fileWriter = null;
        String path = android.os.Environment.getExternalStorageDirectory().getPath()
                + pathSeparator + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + pathSeparator + filePath;
        
        try {
            writeFile = new File(path);
            File parentFile = writeFile.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            fileWriter = new FileWriter(writeFile, append);

            // Example: append true, content "x" and newline "\r\n" add "x\r\n" at the end of the
            // file. With append false the newline argument is ignored.
            if (append) {
                content = content + newline;
            }
            fileWriter.write(content);
            DebugLog.logInfo(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + path + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + content);
        } catch (IOException e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return false;
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return true;
    }

    /**
     * MediaStore counterpart of writeFileInternal. It finds or inserts the entry for filePath,
     * then writes through a FileChannel taken from the stream the content resolver opens, and the
     * two branches pass different mode strings from IIi1Ill.li1llI1ll. Returns false when no URI
     * is available, the resolver returns no stream, or an IOException occurs.
     */
    private static boolean writeToMediaUri(Context context, String filePath, String content, boolean append, String newline) {
        long time = System.currentTimeMillis();
        Uri uri = findOrCreateMediaUri(context, filePath);
        if (uri == null) {
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return false;
        }
        if (DebugLog.isEnabled()) {
            DebugLog.logInfo(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + getDisplayName(context, uri)
                    + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + uri.toString());
        }

        OutputStream os = null;
        FileChannel fileChannel = null;
        try {
            String wcontent = append ? (content + newline) : content;
            if (!append) {
                os = context.getContentResolver().openOutputStream(uri, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            } else {
                os = context.getContentResolver().openOutputStream(uri, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            if (os != null) {
                // The cast requires the provider to return a FileOutputStream. Any other
                // OutputStream type throws ClassCastException, which the IOException handler below
                // does not catch.
                fileChannel = ((FileOutputStream) os).getChannel();

                if (!append) {
                    // Truncating to zero length in overwrite mode removes the old bytes beyond the
                    // new content; without it, a shorter write would leave the tail of the
                    // previous text in place.
                    fileChannel.truncate(0L);
                }

                // String.getBytes encodes with the platform default charset, and the whole buffer
                // is passed in one write call.
                fileChannel.write(ByteBuffer.wrap(wcontent.getBytes()));
                
            } else {
                long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return false;
            }
            
        } catch (IOException e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return false;
        } finally {
            // The stream is closed before the channel taken from it, and each close has its own
            // catch, so a failure in one does not skip the other.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
        return true;
    }

    /**
     * Compares the tag with defaultValue, a string from IIi1Ill.li1llI1ll set at class load. A
     * null tag throws NullPointerException.
     */
    public static boolean isNotDefault(String tag) {
        long time = System.currentTimeMillis();
        boolean res = !tag.equals(defaultValue);
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return res;
    }
    /**
     * Cuts at the last dot, so "a.b.txt" gives "a.b" and ".hidden" gives "". A name with no dot
     * returns the empty string, unlike stripExtension, which returns that name unchanged.
     */
    public static String removeExtension(String fileName) {
        long time = System.currentTimeMillis();
        int dot = fileName.lastIndexOf('.');
        if (dot != -1) {
            String name = fileName.substring(0, dot);
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return name;
        }
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return "";
    }

    /**
     * Read by isNotDefault.
     */
    private static String defaultValue = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
    /**
     * Delegates to calculateSize with no filter. The two methods call each other to walk into
     * directories.
     */
    public static long getFileSize(File file) {
        long time = System.currentTimeMillis();
        long res = calculateSize(file, null);
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return res;
    }
    /**
     * Passes true as writeFile's third argument, which FileWriter treats as append mode. Content
     * is therefore added to the end, and the file and its parents are created when they are
     * missing.
     */
    public static void appendToFile(String fileName, String content) {
        long time = System.currentTimeMillis();
            writeFile(fileName, content, true);
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
    }
    /**
     * Null stays null, and an empty string comes back unchanged. Otherwise everything before the
     * last dot is kept: "a.tar.gz" gives "a.tar", "name." gives "name", and a name without a dot
     * is returned as it is.
     */
    public static String stripExtension(String fileName) {
        long time = System.currentTimeMillis();
        if (fileName == null) {
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return null;
        }
        int pos = fileName.length();
        if (pos > 0) {
            pos = fileName.lastIndexOf('.');
            if (pos > -1 && pos < fileName.length()) {
                String name = fileName.substring(0, pos);
                long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return name;
            }
            
        }
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
        return fileName;
    }

    /**
     * Sums file lengths in bytes: a regular file counts its own length, and a directory counts the
     * sizes of the children that filter accepts. Children are sized through getFileSize, which
     * passes a null filter, so the filter applies only at the first directory level. Example: a
     * folder holding a 10-byte file and a subfolder with a 5-byte file totals 15. A null or
     * missing file gives 0, and a directory whose listFiles returns null adds nothing.
     */
    public static long calculateSize(File file, FilenameFilter filter) {
        long time = System.currentTimeMillis();
        long result = 0;
        if (file != null && file.exists()) {
            if (!file.isDirectory()) {
                result = file.length();
            } else {
                File[] files = file.listFiles(filter);
                if (files != null) {
                    for (File f : files) {
                        result += getFileSize(f);
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
        return result;
    }

    /**
     * Forwards all arguments to writeFileInternal and returns its result; writeTextFile and
     * appendTextFile both enter here.
     */
    private static boolean writeFileTimed(Context context, String filePath, String content, boolean append,  String newline) {
        long time = System.currentTimeMillis();
        boolean res = writeFileInternal(context, filePath, content, append, newline);
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return res;
    }

    /**
     * Returns the root path of primary shared storage, the same root that writeFileInternal and
     * readExternalFile build on.
     */
    public static String getExternalStoragePath() {
        long time = System.currentTimeMillis();
        String res = android.os.Environment.getExternalStorageDirectory().getPath();
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return res;
    }

    /**
     * Overwrite mode: append false truncates any existing file, and the empty newline argument is
     * never used.
     */
    public static boolean writeTextFile(Context context, String filePath, String content) {
        long time = System.currentTimeMillis();
         boolean res = writeFileTimed(context, filePath, content, false, "");
         long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return res;
    }

    /**
     * Looks up a MediaStore Files row matching filePath and returns its content URI. If there is
     * no match, it inserts a new row and returns the URI the resolver gives back. The base URI and
     * volume name are chosen by SDK level, split at API 29. Returns null if the query or insert
     * throws, and the insert itself may also return null. The cursor is closed in finally on every
     * path, early returns included.
     */
    public static Uri findOrCreateMediaUri(Context context, String filePath) {
        long time = System.currentTimeMillis();
        ContentResolver resolver = context.getContentResolver();
        Uri baseUri = null;
        if (Build.VERSION.SDK_INT >= 29) {
            baseUri = MediaStore.Files.getContentUri(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        } else {
            baseUri = MediaStore.Files.getContentUri(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        Cursor cursor = null;
        try {
            // filePath is bound as the only selection argument instead of being concatenated into
            // the selection string from IIi1Ill.li1llI1ll.
            cursor = resolver.query(baseUri, new String[]{}, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                    new String[]{filePath}, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first matching row is used; its id column value is appended to a volume
                // content URI to form the item's URI.
                int columnIndex = cursor.getColumnIndex(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                long id = cursor.getLong(columnIndex);
                if (Build.VERSION.SDK_INT >= 29) {
                    
                    long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return MediaStore.Files.getContentUri(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), id);
                } else {
                    
                    long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return MediaStore.Files.getContentUri(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), id);
                }
                
            } else {
                // No match: the new row is described by the file path, a second fixed column value
                // and a relative folder under the standard Documents directory, then inserted
                // under the base URI.
                ContentValues values = new ContentValues();
                values.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), filePath);
                values.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                
                if (Build.VERSION.SDK_INT >= 29) {
                    values.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                } else {
                    values.put(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                    
                }
                baseUri = resolver.insert(baseUri, values);
                long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return baseUri;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
        return null;
    }

    
    /**
     * Copies characters in 4096-char chunks until the reader reports end of stream and returns the
     * number copied. Neither stream is flushed or closed here. The count is an int, so totals
     * beyond Integer.MAX_VALUE wrap to negative.
     */
    private static int copyChars(Reader input, Writer output) throws IOException {
        long time = System.currentTimeMillis();
          char[] buffer = new char[4096];
              int count = 0;
              int n = 0;
              while (-1 != (n = input.read(buffer))) {
                  output.write(buffer, 0, n);
                  count += n;
              }
              long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
          return count;
    }

    /**
     * Returns false for a null or empty path or a missing file. For a directory, each direct child
     * is passed to deleteFile before the directory itself is deleted. The result is that of the
     * final delete, and File.delete reports false for a directory that is still non-empty.
     */
    public static boolean deleteRecursive(String fileUrl) {
        long time = System.currentTimeMillis();
           File fileOrDirectory;
               if (fileUrl == null || "".equals(fileUrl)) {
                   long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return false;
               }
               fileOrDirectory = new File(fileUrl);
               if (!fileOrDirectory.exists()) {
                   long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return false;
               }
               if (fileOrDirectory.isDirectory()) {
                   for (File child : fileOrDirectory.listFiles()) {
                       deleteFile(child.getAbsolutePath());
                   }
               }
               boolean result = fileOrDirectory.delete();
               long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
               return result;
    }

    
    /**
     * Queues an append of content to fn on TaskExecutor3's shared instance and returns at once.
     * The caller gets no success signal; writeFile prints any IOException itself. fn and content
     * are final so the anonymous Runnable can capture them.
     */
    public static void writeFileAsync(final String fn, final String content) {
        long time = System.currentTimeMillis();
            TaskExecutor3.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    long time = System.currentTimeMillis();
                    writeFile(fn, content, true);
                    long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043379L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
                }
            });
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
    }
    /**
     * Creates missing parent folders and then the file, and opens a FileWriter with autoCreate as
     * its append flag: true adds to the end, false replaces the content. Text is encoded with the
     * platform default charset, and an IOException is printed, not rethrown.
     */
    public static void writeFile(String fn, String content,  boolean autoCreate) {
        long time = System.currentTimeMillis();
            try {
                File file = new File(fn);
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                if (!file.exists()) {
                    file.createNewFile();
                }
                FileWriter writer = new FileWriter(fn, autoCreate);
                writer.write(content);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
    }

    /**
     * Byte-stream counterpart of copyChars, with the same 4096-element chunks and int count that
     * wraps to negative past Integer.MAX_VALUE. Exceptions from read or write go to the caller,
     * which owns both streams.
     */
    public static int copyStream(InputStream input, OutputStream output) throws IOException {
        long time = System.currentTimeMillis();
          byte[] buffer = new byte[4096];
              int count = 0;
              int n = 0;
              while (-1 != (n = input.read(buffer))) {
                  output.write(buffer, 0, n);
                  count += n;
              }
              long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
          return count;
    }

    /**
     * Reads the whole stream as text, choosing the charset from the first bytes, and returns each
     * line followed by "\n". On IOException the lines read so far are returned. Closing the reader
     * in finally also closes the stream passed in.
     */
    public static String readTextWithBom(InputStream is) {
        long time = System.currentTimeMillis();
        String result = "";
            String line = null;
            BufferedReader reader = null;
            
            try {
                BufferedInputStream bi  = new BufferedInputStream(is);
                // mark(4) followed by reset returns the stream to its start after peeking at three
                // bytes, so the chosen reader decodes from the first byte, leading mark bytes
                // included. If fewer than three bytes are available, the unread slots of first3
                // stay 0 and are compared as 0.
                bi.mark(4);
                byte [] first3 = new byte[3];
                bi.read(first3);
                bi.reset();
                // Patterns are tested in this order: EF BB BF, then FF FE, then FE FF, then FF FF,
                // each with its own charset name from IIi1Ill.li1llI1ll. Anything else uses a
                // fallback name.
                if (first3[0] == (byte) 0xEF && first3[1] == (byte) 0xBB
                        && first3[2] == (byte) 0xBF) {
                    
                    reader = new BufferedReader(new InputStreamReader(bi, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})));
                } else if (first3[0] == (byte) 0xFF && first3[1] == (byte) 0xFE) {
                    
                    reader = new BufferedReader(new InputStreamReader(bi, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})));
                } else if (first3[0] == (byte) 0xFE && first3[1] == (byte) 0xFF) {
                    
                    reader = new BufferedReader(new InputStreamReader(bi, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})));
                } else if (first3[0] == (byte) 0xFF && first3[1] == (byte) 0xFF) {
                    
                    reader = new BufferedReader(new InputStreamReader(bi, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})));
                } else {
                    reader = new BufferedReader(new InputStreamReader(bi, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})));
                }
                line = reader.readLine();
                while (line != null) {
                    result += line + "\n";
                    line = reader.readLine();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (reader != null)
                        reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    
                }
            }
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
            return result;
    }

    
    /**
     * Creates an empty file and prints a status line at each step. An existing file makes it
     * return false unless overwrite is true, in which case the old file is deleted first. A path
     * ending in the separator is refused. Missing parent folders are created, and false comes back
     * if that or the creation fails. The path needs a parent component, because getParentFile is
     * used without a null check.
     */
    public static boolean createNewFile(String filePath, boolean overwrite) {
        long time = System.currentTimeMillis();
        File file = new File(filePath);
        if (file.exists()) {
            if (!overwrite) {
                System.out.println(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + filePath + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return false;
            } else {
                file.delete();
            }
        }
        
        if (filePath.endsWith(File.separator)) {
            System.out.println(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + filePath + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return false;
        }
        
        if (!file.getParentFile().exists()) {
            System.out.println(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            if (!file.getParentFile().mkdirs()) {
                System.out.println(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
                return false;
            }
        }
        try {
            if (file.createNewFile()) {
                System.out.println(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + filePath + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            } else {
                System.out.println(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + filePath + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + filePath + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return false;
        }
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return true;
    }

    /**
     * Opens the file and delegates to readTextWithBom, so line endings become "\n" and the charset
     * follows the leading bytes. A missing file yields the empty string rather than null.
     */
    public static String readFileToString(final String fn) {
        long time = System.currentTimeMillis();
            FileInputStream fis = null;
            String result = null;
            try {
                final InputStream inputStream = fis = new FileInputStream(fn);
                result = readTextWithBom(inputStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                result = "";
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
            return result;
    }

    /**
     * Returns null for a null or empty name, a missing file, or any exception. Otherwise it
     * returns the whole file decoded by readStreamToString with a charset name from
     * IIi1Ill.li1llI1ll. Unlike readFileToString, it does not inspect the leading bytes and keeps
     * the original line endings.
     */
    public static String readFileText(String fileName) {
        long time = System.currentTimeMillis();
            String res = null;
            InputStream inputStream = null;
            try {
                if (fileName == null || "".equals(fileName)) {
                    long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return null;
                }
                File file = new File(fileName);
                if (!file.exists()) {
                    long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return null;
                }
                inputStream = new FileInputStream(file);
                res = readStreamToString(inputStream, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
                e.printStackTrace();
                res = null;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
            return res;
    }
    /**
     * Decodes the whole stream with the named charset by copying through copyChars into a
     * StringWriter. An unsupported encoding or a read failure returns null. Closing the reader in
     * finally also closes is.
     */
    public static String readStreamToString(InputStream is, String encode) {
        long time = System.currentTimeMillis();
        InputStreamReader reader = null;
        StringWriter writer = null;
        try {
            writer = new StringWriter();
            reader = new InputStreamReader(is, encode);
            copyChars(reader, writer);
            String text = writer.toString();
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return text;
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Lists the absolute paths of regular files directly inside dirPath, skipping subfolders
     * without descending into them. Returns null when the path is missing or is not a directory.
     * If listing throws, the list built so far, possibly empty, is returned.
     */
    public static ArrayList<String> listFilePaths(String dirPath) {
        long time = System.currentTimeMillis();
        ArrayList<String> filePaths = new ArrayList<>();
        try {
            File dFile = new File(dirPath);
            if (dFile.exists() && dFile.isDirectory()) {
                File[] files = dFile.listFiles();
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isFile()) {
                        filePaths.add(files[i].getAbsolutePath());
                    }
                }
                long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return filePaths;
            } else {
                long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
        return filePaths;
    }

    /**
     * 复制文件。
     * 
     * @param source
     *            准备被复制文件的绝对路径
     * @param target
     *            复制后文件的绝对路径
     */
    public static void copyFile(String source, String target) {
        // Does nothing if source is missing. A missing target gets its parent folders and an empty
        // file first, and an existing target is truncated when FileOutputStream opens it. Copy
        // errors are swallowed and the method returns no result.
        long time = System.currentTimeMillis();
        File sourceFile = new File(source);
        if (!sourceFile.exists()) {
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return;
        }

        File targetFile = new File(target);
        if (!targetFile.exists()) {
            File parent = targetFile.getParentFile();
            // getParentFile is used without a null check, so target must include a parent
            // component.
            parent.mkdirs();
            try {
                targetFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return;
            }
        }
        FileInputStream input = null;
        FileOutputStream output = null;

        try {
            input = new FileInputStream(sourceFile);
            output = new FileOutputStream(targetFile);
            byte[] buf = new byte[4 * 1024];
            int bytesRead;
            // The loop stops when read returns 0 or -1; FileInputStream returns -1 at end of file.
            while ((bytesRead = input.read(buf)) > 0) {
                output.write(buf, 0, bytesRead);
            }
        } catch (Exception e) {
            
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e) {
                }
            }
            if (output != null) {
                try {
                    output.flush();
                    output.close();
                } catch (Exception e) {
                }
            }
        }
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
    }

    /**
     * Copies an asset into the app's internal files directory under the same name and returns that
     * path. openFileOutput accepts only a plain file name, so assetsFilePath must not contain a
     * path separator, otherwise IllegalArgumentException propagates to the caller. The path is
     * returned even when the copy failed with an IOException.
     */
    public static String copyAssetToFilesDir(Context context,
            String assetsFilePath) {
        long time = System.currentTimeMillis();
        InputStream is = null;
        FileOutputStream fos = null;
        try {

            is = context.getAssets().open(assetsFilePath);

            fos = context.openFileOutput(assetsFilePath, Context.MODE_PRIVATE);

            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                fos.flush();
            }
            fos.close();
            is.close();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The streams are closed in the try and again here; this second close is the one that
            // runs when a read or write throws partway through.
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String path = new File(context
                .getFilesDir(), assetsFilePath).getPath();
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
        return path;
    }

    /**
     * Returns false for a null, empty or whitespace-only path and for a path that does not exist.
     * Otherwise it returns the result of File.delete, which fails for a non-empty directory.
     */
    public static boolean deleteFile(String path) {
        long time = System.currentTimeMillis();
        // 判断路径字符串是否为空或空字符串
        if (path == null || "".equals(path.trim())) {
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return false;
        }
        File file = new File(path);
        // 判断文件是否存在
        if (file.exists()) {
            boolean deleted = file.delete();
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return deleted;
        }
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
        return false;
    }

    /**
     * 格式化成合适的尺寸显示
     * 
     * @param size
     *            byte为单位
     */
    public static String formatFileSize(long size) {
        // Picks the largest unit the size reaches, using 1024-based thresholds, and formats the
        // scaled float with a pattern from IIi1Ill.li1llI1ll. The megabyte and kilobyte branches
        // switch to another pattern above 100 units. Example: 1536 bytes is under 1024*1024, so
        // kilobytes is 1.5, not above 100, and the second kilobyte pattern is used. The gigabyte
        // threshold 1,073,741,824 still fits in an int, so the constant does not overflow.
        long time = System.currentTimeMillis();
        if (size >= (1024 * 1024 * 1024)) {
            String sizeStr = String.format(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), (float) size
                    / (1024 * 1024 * 1024));
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return sizeStr;
        }
        if (size >= (1024 * 1024)) {
            float megabytes = (float) size / (1024 * 1024);
            String sizeStr = String.format(megabytes > 100 ? IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) : IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), megabytes);
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return sizeStr;
        }
        if (size >= 1024) {
            float kilobytes = (float) size / 1024;
            String sizeStr = String.format(kilobytes > 100 ? IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) : IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), kilobytes);
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return sizeStr;
        }
        // Below 1024 the raw byte count is formatted without any scaling.
        String sizeStr = String.format(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), size);
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return sizeStr;
    }

    /**
     * Reports the total and available bytes of primary shared storage. Returns null when the
     * storage state differs from a fixed value from IIi1Ill.li1llI1ll or when StatFs rejects the
     * path.
     */
    public static StorageInfo getStorageInfo() {
        long time = System.currentTimeMillis();
        StorageInfo storageInfo = null;
        String state = Environment.getExternalStorageState();
        if (state.equals(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}))) {
            File file = Environment.getExternalStorageDirectory();
            StatFs statFs;
            try {
                statFs = new StatFs(file.getPath());
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return null;
            }
            // The block count and block size are widened to long before multiplying, so large
            // volumes do not overflow int: 1,000,000 blocks of 4096 bytes give 4,096,000,000
            // bytes, which is above Integer.MAX_VALUE.
            long totalBlocks = (long) statFs.getBlockCount();
            long singleBlockSize = (long) statFs.getBlockSize();
            final long AVAILABLE_Block = statFs.getAvailableBlocks();
            final long FREE_Block = statFs.getFreeBlocks();
            storageInfo = new StorageInfo();
            storageInfo.totalBytes = totalBlocks * singleBlockSize;
            storageInfo.availableBytes = AVAILABLE_Block * singleBlockSize;
        }
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
        return storageInfo;
    }

    /**
     * Plain result holder filled by getStorageInfo.
     */
    public static class StorageInfo {

        /**
         * Bytes available to the app, computed as available blocks times block size.
         */
        public long availableBytes;
        /**
         * Size of the whole volume in bytes.
         */
        public long totalBytes;
    }

    /**
     * Returns false at once for a null or recycled bitmap, since compress cannot run on one. The
     * target is reset through createFile, which deletes any existing file and makes parent
     * folders. The bitmap is then compressed at quality 100, and the result is compress's return
     * value, or false on any exception.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path,
            Bitmap.CompressFormat format) {
        long time = System.currentTimeMillis();
        if (bitmap == null || bitmap.isRecycled()) {
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return false;
        }
        OutputStream os;
        boolean success = false;
        try {
            createFile(path, false);
            os = new FileOutputStream(path);

            success = bitmap.compress(format, 100, os);
            os.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
        return success;
    }

    /**
     * 根据给定的文件路径创建一个文件，如果文件已经存在，则删除原文件，再创建新文件。</br>
     * 如果父级目录不存在，则创建父级目录。
     * 
     * @param filePath
     *            指定文件所在的路径。
     * @param append
     *            true：追加 , false：不追加
     * @return 返回创建好的文件。
     */
    public static File createFile(String filePath, boolean append) {
        // When append is false and the file does not exist, a companion path made of filePath plus
        // a suffix from IIi1Ill.li1llI1ll is deleted instead. The File is returned even if
        // creating it failed, so callers cannot assume it exists.
        long time = System.currentTimeMillis();
        File file = new File(filePath);
        if (!append) {
            if (file.exists())
                file.delete();
            else {
                File tmpFile = new File(filePath + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
                if (tmpFile.exists()) {
                    tmpFile.delete();
                }
            }
        }

        if (!file.exists()) {
            try {
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
        return file;
    }

    /**
     * Deletes one child of dir whose name comes from IIi1Ill.li1llI1ll; dir and its other children
     * are left untouched.
     */
    public static void deleteFileInDir(String dir) {
        long time = System.currentTimeMillis();
        File file = new File(dir, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        if (file.exists()) {
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
    }

    /**
     * Creates dir if needed, then an empty child file named by IIi1Ill.li1llI1ll if it is not
     * already there, so repeated calls change nothing.
     */
    public static void createDirectoryWithMarker(String dir) {
        long time = System.currentTimeMillis();
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }

        File marker = new File(dir, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        if (!marker.exists()) {
            try {
                marker.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
    }

    /**
     * Copies an asset into the private folder chosen by createPrivateFile and returns the file's
     * path. The asset is opened before the path is computed, so a missing asset leaves path null
     * and creates nothing. A failure after that point still returns the path, with a partial or
     * empty file.
     */
    public static String copyAssetToCache(Context context, String fileName) {
        long time = System.currentTimeMillis();
        InputStream inputStream = null;
        FileOutputStream fos = null;
        String path = null;
        try {
            inputStream = context.getAssets().open(fileName);
            path = createPrivateFile(context, fileName);
            fos = new FileOutputStream(new File(path));
            int byteCount = 0;
            byte[] buffer = new byte[1024];
            while ((byteCount = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, byteCount);
                fos.flush();
            }
            inputStream.close();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return path;
    }

    /**
     * Tests for an asset by opening it: a successful open keeps true and any exception sets false.
     * The opened stream is only closed, never read, and the name is logged either way.
     */
    public static boolean assetExists(Context context, String fileName) {
        long time = System.currentTimeMillis();
        boolean result = true;
        InputStream fs = null;
        try {
            AssetManager assets = context.getAssets();
            if (assets != null) {
                fs = assets.open(fileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        } finally {
            if (fs != null) {
                try {
                    fs.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Log.i(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + fileName);
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
        return result;
    }

    /**
     * Sizes the buffer from file.length() and fills it with one read call. Returns null when the
     * file cannot be opened. The length is cast to int, so it must stay within Integer.MAX_VALUE.
     */
    public static byte[] readFileBytes(String path) {
        long time = System.currentTimeMillis();
        FileInputStream in = null;
        byte[] buffer = null;
        try {
            File file = new File(path);
            in = new FileInputStream(file);
            DataInputStream dis = new DataInputStream(in);
            BufferedInputStream bis = new BufferedInputStream(dis);
            buffer = new byte[(int) file.length()];
            bis.read(buffer);
            in.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
        return buffer;
    }

    /**
     * Replaces the file's content with content encoded in the platform default charset. Parent
     * folders are not created, so a missing folder makes FileOutputStream throw, and the exception
     * is printed and ignored.
     */
    public static void writeStringToFile(String fileName, String content) {
        long time = System.currentTimeMillis();
        try {
            FileOutputStream fos = new FileOutputStream(fileName);
            byte[] data = content.getBytes();
            fos.write(data);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
    }

    /**
     * Forwards to readExternalFile. It reads text written by writeTextFile or appendTextFile for
     * the same filePath, because both sides build the path the same way.
     */
    public static String readExternalFileTimed(Context context, String filePath) {
        long time = System.currentTimeMillis();
        String res = readExternalFile(context, filePath);
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
        return res;
    }

    /**
     * Reads the file at root + pathSeparator + folder + pathSeparator + filePath and decodes it as
     * UTF-8. Missing parent folders are created even on this read path. An unreadable or missing
     * file, or an IOException, gives the empty string; on success the content is logged through
     * DebugLog.
     */
    private static String readExternalFile(Context context, String filePath) {
        long time = System.currentTimeMillis();
        File readFile = null;
        FileInputStream ins = null;
        String path = android.os.Environment.getExternalStorageDirectory().getPath()
                + pathSeparator + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + pathSeparator + filePath;
        
        String content = "";
        try {
            readFile = new File(path);
            File parentFile = readFile.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }

            if (readFile.canRead()) {
                ins = new FileInputStream(readFile);
                // The buffer is sized from the file length and filled by a single read call.
                byte[] data = new byte[(int) readFile.length()];
                ins.read(data);
                content = new String(data, StandardCharsets.UTF_8);
                DebugLog.logInfo(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}), IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + path + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + content);
            } else {
                long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return "";
            }
            
        } catch (IOException e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return "";
        } finally {
            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
        return content;
    }

    /**
     * 拷贝文件
     * 
     * @param src
     *            源文件
     * @param dest
     *            目标文件
     */
    public static boolean copyFileObjects(File src, File dest) {
        // Opens src and hands the stream to copyStreamToFile, which replaces dest and syncs it to
        // storage; the input is closed in finally. Returns false when src cannot be opened, when
        // the copy fails, or when closing the input throws.
        long time = System.currentTimeMillis();
        boolean result = false;
        try {
            InputStream input = new FileInputStream(src);
            try {
                result = copyStreamToFile(input, dest);
            } finally {
                input.close();
            }
        } catch (IOException e) {
        }
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
        return result;
    }

   
    /**
     * 获取文件名
     * 
     * @param path
     */
    public static String getFileName(String path) {
        // Splits on the last '/', so "a/b/c.txt" gives "c.txt". A path without '/' yields ""
        // rather than the path itself, and a path ending in '/' also yields "".
        long time = System.currentTimeMillis();
        int i = path.lastIndexOf('/');
        if (i != -1) {
            String name = path.substring(i + 1);
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return name;
        }
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return "";
    }

    /**
     * 获取Parent父级路径
     * 
     * @param path
     */
    public static String getParentPath(String path) {
        // Splits on the last '/': "a/b/c.txt" gives "a/b" and "/x" gives "". A path without '/'
        // also yields "".
        long time = System.currentTimeMillis();
        int i = path.lastIndexOf('/');
        if (i != -1) {
            String parent = path.substring(0, i);
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return parent;
        }
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return "";
    }

    /**
     * 获取文件扩展名
     * 
     * @param fullName
     *            文件名
     * @return 如果有扩展名则返回,其它返回源字符串
     */
    public static String getExtensionOrSelf(String fullName) {
        // "a.tar.gz" gives "gz". When there is no dot, or the last dot is the final character as
        // in "name.", the input comes back unchanged. Null gives null.
        long time = System.currentTimeMillis();
        if (fullName == null) {
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return null;
        }
        int pos = fullName.length();
        if (pos > 0) {
            pos = fullName.lastIndexOf('.');
            if (pos > -1 && pos < fullName.length() - 1) {
                String extension = fullName.substring(pos + 1);
                long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return extension;
            }
        }
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
        return fullName;
    }

    /*
     * Java文件操作 删除文件夹及其中所有文件
     */
    public static boolean deleteDirectory(String directoryPath) {
        // Deletes a directory tree depth first: files through deleteFile, subfolders by recursion,
        // then the directory itself. The first failure stops the loop and returns false, leaving
        // the remaining entries and the directory in place. A missing path or a plain file also
        // returns false.
        long time = System.currentTimeMillis();
        if (!directoryPath.endsWith(File.separator)) {
            directoryPath = directoryPath + File.separator;
        }
        File dirFile = new File(directoryPath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return false;
        }
        boolean flag = true;
        File[] files = dirFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                // 删除子文件
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag)
                    break;
            } else {
                // 删除子目录
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }
        }

        if (!flag) {
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return false;
        }

        // 删除当前目录
        if (dirFile.delete()) {
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return true;
        } else {
            long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return false;
        }
        
    }

    /**
     * Append mode: fileText followed by newline is added to the end of the file at the
     * external-storage path that writeFileInternal builds.
     */
    public static boolean appendTextFile(Context context, String filePath, String fileText, String newline) {
        long time = System.currentTimeMillis();
        boolean res = writeFileTimed(context, filePath, fileText, true, newline);
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
        return res;
    }

    //获取apk图标
    public static Drawable getApkIcon(Context context, String apkPath) {        
        // Parses an APK archive that need not be installed. Pointing sourceDir and publicSourceDir
        // at the archive path is what lets loadIcon read the icon from that file. Returns null
        // when the archive cannot be parsed or loading the icon runs out of memory.
        long time = System.currentTimeMillis();
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(apkPath,
                PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            appInfo.sourceDir = apkPath;
            appInfo.publicSourceDir = apkPath;
            try {
                Drawable icon = appInfo.loadIcon(pm);
                long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return icon;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }
        return null;
    }

    // 将2个字节转换为int类型
    public static int readUnsignedShort(byte[] bytes) {
        // Combines the first two bytes big-endian: the first is shifted into the high 8 bits, and
        // the second is masked to 0..255 for the low bits. Example: {0x12, 0x34} gives 0x1234,
        // which is 4660. Only indexes 0 and 1 are read.
        long time = System.currentTimeMillis();
        int value = (bytes[0] << 8) | (bytes[1] & 0xFF);
        long elapsed = System.currentTimeMillis() - time; if (elapsed > 1716174043380L) { System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{})); }  return value;
    }

}
