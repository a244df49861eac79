/*
 * Appends timestamped log lines to a text file under the shared Downloads directory, on one
 * background thread. log checks DebugConfig.isLoggingEnabled and passes a level string to
 * writeLog. writeLog queues each write on a lazily created single-thread executor, so entries land
 * in call order. From API 29 the file is reached through a MediaStore URI and rewritten through a
 * ContentResolver; before that it is appended as a plain File. Both paths start the file over once
 * it reaches about MAX_LOG_SIZE.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileLogger
{
    /**
     * 512 * 1024 * 1024 = 536,870,912 bytes. The product fits in an int before it is widened to
     * long.
     */
    public static final long MAX_LOG_SIZE = 512 * 1024 * 1024;

    /**
     * Created on the first write and never shut down. Every entry runs on this one thread, so file
     * access never overlaps.
     */
    private static ExecutorService executor;

    private static final int BUFFER_SIZE = 512 * 1024;

    /**
     * Fixed when the class loads, so all entries of one process share a file and each new process
     * starts another.
     */
    private static final String fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Used only from API 29 as the MediaStore relative path. The older branch builds its own path
     * under external storage.
     */
    private static final String relativePath = android.os.Environment.DIRECTORY_DOWNLOADS + File.separator + AppConstants7.configString42 + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

    private static void writeLog(String level, String tag, String message)
    {
        if (executor == null)
        {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(() ->
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            {
                Uri logFile = MediaStoreUris.getOrInsertDownloadUri(fileName, fileName, relativePath, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Without a URI the entry is dropped silently.
                if (logFile == null)
                {
                    return;
                }

                final ContentResolver contentResolver = AppUtils3.getApplication().getContentResolver();
                InputStreamReader inputStreamReader = null;
                OutputStreamWriter writer = null;
                try
                {
                    InputStream inputStream = contentResolver.openInputStream(logFile);
                    // If the old content reaches MAX_LOG_SIZE or can't be opened, no reader is
                    // made. The output then opens with "w" and the file restarts with only the new
                    // entry.
                    if ((inputStream != null) && (inputStream.available() < MAX_LOG_SIZE))
                    {
                        inputStreamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                try
                {
                    // "w" truncates the file before the old content is read back, so open it untruncated while there is old content to copy
                    writer = new OutputStreamWriter(new BufferedOutputStream(contentResolver.openOutputStream(logFile, inputStreamReader != null ? "rw" : "w")), StandardCharsets.UTF_8);
                }
                catch (Exception localException)
                {
                }

                if (writer != null)
                {
                    String log = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatTimestamp(), level, tag, message);
                    try
                    {
                        // Copy the existing content back over itself, then append the new entry
                        char[] cbuf = new char[BUFFER_SIZE];
                        if (inputStreamReader != null)
                        {
                            int len;
                            while ((len = inputStreamReader.read(cbuf)) != -1)
                            {
                                writer.write(cbuf, 0, len);
                            }
                        }
                        writer.write(log);
                    }
                    catch (IOException localIOException)
                    {

                    }
                    finally
                    {
                        try
                        {
                            // Closing the writer flushes the BufferedOutputStream, so buffered
                            // bytes reach the file.
                            writer.close();
                        }
                        catch (IOException localIOException1)
                        {
                        }
                        if (inputStreamReader != null)
                        {
                            try
                            {
                                inputStreamReader.close();
                            }
                            catch (IOException localIOException3) {}
                        }
                    }
                }
            }
            else
            {
                File file = new File(android.os.Environment.getExternalStorageDirectory() + File.separator + android.os.Environment.DIRECTORY_DOWNLOADS + File.separator + AppConstants7.configString42 + File.separator + fileName);
                // getFileLength gives -1 for anything that isn't a file, so only an existing file
                // over the limit is deleted. The write below then recreates it.
                if (file.exists() && getFileLength(file) > MAX_LOG_SIZE)
                {
                    FileUtils.delete(file);
                }
                // The true argument appends rather than replaces.
                FileIOUtils.writeFileFromString(file, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatTimestamp(), level, tag, message), true);
            }
        });
    }

    private static String formatTimestamp()
    {
        long nowMs = System.currentTimeMillis();
        // A millisecond clock reading has 13 digits, so only a shorter value is scaled;
        // 1,234,567,890 becomes 1,234,567,890,000.
        if (String.valueOf(nowMs).length() < 13)
        {
            //秒转换为毫秒
            nowMs *= 1000;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return dateFormat.format(new Date(nowMs));
    }

    private static long getFileLength(File file)
    {
        if (!FileUtils.isFile(file))
        {
            return -1L;
        }
        return file.length();
    }

    public static void log(String tag, String message)
    {
        // When logging is disabled nothing is queued and no executor is created.
        if (DebugConfig.isLoggingEnabled())
        {
            writeLog(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, message);
        }
    }
}
