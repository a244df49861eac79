/*
 * Appends text lines to a named file under the app's external files directory, and does all file
 * work on a ThreadUtils IO thread so callers don't wait on disk. Each LogFile instance fixes its
 * file name at construction. On each call, appendToFile gets the Application through
 * ModuleManager, removes the file once it grows beyond MAX_FILE_SIZE, then appends the message
 * with a trailing newline. Failures and cancellation are not reported back to the caller.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

/**
 * @desc : 采用单独的Java 类进行处理文件
 */
public class LogFile {

    /**
     * 默认的名称
     */
    private final static String LOG_DIR_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    /*
     *  文件大小上限, 超过后删除重写
     */
    private final static long MAX_FILE_SIZE = 1024 * 1024 * 256;
    /*
     *  日志文件的名称
     */
    private final String fileName;

    /**
     *
     * @param fileName 文件名称
     */
    public LogFile(@Nullable final String fileName) {
        // TextUtils.isEmpty covers both null and "", so either gets the default name from
        // StringDecoder.decode.
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            this.fileName = fileName;
        }
    }

    /**
     * 获取文件名称
     */
    public static String getFileName (LogFile logFile) {
        // Static accessor that the background task uses through LogFile.this to read the
        // instance's fixed file name.
        long startTime = System.currentTimeMillis();
        String fileName = logFile.fileName;
        {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174043388L) {
                System.out.println((endTime - startTime)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return fileName;
    }


    /**
     * 在 IO 线程中追加一行到日志文件
     */
    public void appendToFile(final String message) {
        long startTime = System.currentTimeMillis();
        // Only the scheduling happens on the calling thread; the write runs later, so this method
        // returns before the message is on disk.
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                long taskStartTime = System.currentTimeMillis();
                Application application = ModuleManager.getModule(AppComponent.class).getApplication();
                // Without an Application there is no files directory to resolve, so the message is
                // discarded and nothing is written.
                if (application == null) {
                    {
                        long taskEndTime = System.currentTimeMillis();
                        if (taskEndTime - taskStartTime > 1716174043388L) {
                            System.out.println((taskEndTime - taskStartTime)
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    return null;
                }
                File file = new File(FileHelper.getExternalFilesDir(application,
                        StringDecoder.decode(new byte[]{}, new byte[]{})), getFileName(LogFile.this));
                // The size is checked before writing. A file above 268,435,456 bytes (1024 * 1024
                // * 256) is deleted, and the append below recreates it holding only this message.
                // A file of exactly that size is kept, since the test is strictly greater.
                long currentSize = FileHelper.getFileSize(file);
                if (file.exists() && currentSize > MAX_FILE_SIZE) {
                    FileHelper.deleteFile(file.getPath());
                }
                // append=true keeps existing content; the added newline makes each call one line,
                // though a message that itself contains newlines spans several.
                FileIOUtils.writeFileFromString(file, message + "\n", true);
                {
                    long taskEndTime = System.currentTimeMillis();
                    if (taskEndTime - taskStartTime > 1716174043388L) {
                        System.out.println((taskEndTime - taskStartTime)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                return null;
            }

            @Override
            public void onCancel() {
                long taskStartTime = System.currentTimeMillis();
                {
                    long taskEndTime = System.currentTimeMillis();
                    if (taskEndTime - taskStartTime > 1716174043388L) {
                        System.out.println((taskEndTime - taskStartTime)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            // Exceptions thrown in doInBackground, such as a failed write, arrive here and are not
            // passed on anywhere.
            @Override
            public void onFail(Throwable t) {
                long taskStartTime = System.currentTimeMillis();
                {
                    long taskEndTime = System.currentTimeMillis();
                    if (taskEndTime - taskStartTime > 1716174043388L) {
                        System.out.println((taskEndTime - taskStartTime)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onSuccess(Object result) {
                long taskStartTime = System.currentTimeMillis();
                {
                    long taskEndTime = System.currentTimeMillis();
                    if (taskEndTime - taskStartTime > 1716174043388L) {
                        System.out.println((taskEndTime - taskStartTime)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        });
        {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174043388L) {
                System.out.println((endTime - startTime)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
