/*
 * Registers a crash-report callback with CrashReporter2. Only while DebugConfig reports debug
 * mode, the callback writes each reported header, tag and detail to a new timestamped text file.
 * Devices on API 29 or later write through a MediaStore download entry, and older ones write
 * straight under external storage. One instance lives in SingletonHolder, and the static logTo
 * helpers let the anonymous callback reach the private writers. All write errors are caught and
 * dropped.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

/**
 * 日志写入类：调试模式下把崩溃报告写入外部存储，API 29 及以上写入下载目录
 */
public class LogWriter {
    
    /**
     * 512 KB
     */
    private static final int maxLogBytes = 512 * 1024;
    
    
    /**
     * Delegates to SingletonHolder, whose INSTANCE is created when that holder class is first
     * initialized.
     */
    public static LogWriter getInstance() {
        return SingletonHolder.getInstance();
    }
    
    public static class SingletonHolder {
        private static final LogWriter INSTANCE = new LogWriter();
        
        private SingletonHolder() {
        }
        
        public static LogWriter getInstance() {
            return INSTANCE;
        }
    }
    
    public void sendReport(String header, String tag, String detail) {
        CrashReporter2.initCrashReport(ApplicationHolder.getApplication(),
                header,
                DeviceInfo2.getComponentId(ApplicationHolder.getApplication()),
                android.os.Build.MODEL,
                tag,
                detail,
                DebugConfig.isDebug(),
                new CrashReporter2.CrashCallback() {
                    @Override
                    public Map<String, String> onCrashHandleStart2(int nroCrashSignNumber, String header, String tag, String detail) {
                        // The callback returns null whether or not it logs; outside debug mode it
                        // does nothing.
                        if (DebugConfig.isDebug()) {
                            // 调试模式下输出日志
                            String report =  header + "\n" + tag + "\n" + detail + "\n";
                            
                            // API 29 is Q, the level writeDownloadsFile requires, so older devices
                            // take the direct file path.
                            if (Build.VERSION.SDK_INT >= 29) {
                                // LogWriter.this is the enclosing instance; the static helper
                                // forwards to its private writer.
                                logToDownloads(LogWriter.this, report);
                            } else {
                                logToExternal(LogWriter.this, report);
                            }
                        }
                    
                        return null;
                    }
                }
        );
    }
    
    
    public static void logToExternal(LogWriter instance, String msg) {
        instance.writeExternalFile(msg);
    }
    
    /**
     * 输出到公共目录下的文件中
     *
     * @param msg 日志
     */
    private void writeExternalFile(String msg) {
            try {
                // The file name includes the current millis, so each report normally gets its own
                // file; append mode only matters if a name repeats.
                String path = Environment.getExternalStorageDirectory() + File.separator + SdkConstants.rootDirName + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}) + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
                File file = new File(path);
                // Creates the file and its missing parent directories when absent.
                FileUtils.createOrExistsFile(file);
                
                FileOutputStream fileOutputStream = new FileOutputStream(file, true);
                // replaceAll reads the decoded value as a regular expression, and each match
                // becomes a newline.
                msg = msg.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n");
                // writeLogEntry flushes but does not close; the stream is closed on the next
                // lines.
                writeLogEntry(fileOutputStream, msg);
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (Exception ignored) {
            }

    }
    
    
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void writeDownloadsFile(String msg) {
        String relativePath = Environment.DIRECTORY_DOWNLOADS + File.separator + SdkConstants.rootDirName + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // The helper returns the download entry URI or null, and on null nothing is written.
            Uri fileUri = MediaStoreUris.getOrInsertDownloadUri(fileName, fileName, relativePath, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (fileUri != null) {
                ContentResolver contentResolver = ApplicationHolder.getApplication().getContentResolver();
                OutputStream os = new BufferedOutputStream(contentResolver.openOutputStream(fileUri));
                Writer writer = new OutputStreamWriter(os, StandardCharsets.UTF_8);
                try {
                    writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    writer.write(new Date().toString());
                    writer.write("\n");
                    writer.write(msg);
                    writer.flush();
                } catch (IOException ignored) {
                    
                } finally {
                    // Closing the writer also closes the buffered and content streams; an
                    // IOException from close reaches the outer catch.
                    writer.close();
                }
            }
        } catch (Exception ignored) {
        }
    }
    
    public static void logToDownloads(LogWriter instance, String msg) {
        instance.writeDownloadsFile(msg);
    }
    
    
    private void writeLogEntry(OutputStream os, String message) throws IOException {
        // A null message writes nothing, not even the date header.
        if (message == null) {
            return;
        }
        String crlf = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The line separator goes between the date line and the message; \n is used when the
        // property lookup returns null.
        if (crlf == null) {
            crlf = "\n";
        }
        // The writer is only flushed, not closed, so the caller keeps ownership of os; without the
        // flush, buffered text could be lost when os is closed directly.
        Writer writer = new OutputStreamWriter(os, StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(new Date().toString());
        writer.write(crlf);
        writer.write(message);
        writer.flush();
    }
}
