/*
 * Holds a static log file path that initialize fills from the application's files folder.
 */
package unnamed;

import android.app.Application;

import java.io.File;

/**
 * 应用启动时的钩子：记下调试日志写入的文件（应用私有目录下，文件名沿用 LogFile 的默认名）。
 */
public final class Hooks {

    private Hooks() {
    }

    public static final class ApplicationHook {
        /** 调试日志文件的路径；未初始化时不写文件 */
        public static String logFile;

        public void initialize(Application application) {
            if (application != null) {
                // A null application leaves logFile as it was; the file name comes from a LogFile
                // built with null.
                logFile = new File(application.getFilesDir(), LogFile.getFileName(new LogFile(null))).getPath();
            }
        }
    }
}
