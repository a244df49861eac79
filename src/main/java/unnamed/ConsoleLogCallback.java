/*
 * Filtering runs in two stages: an inclusive level-range check, then a config switch that either
 * passes everything or defers to shouldLog.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

/**
 * 控制台日志输出：按配置的级别范围与 {@link #shouldLog} 决定是否打印
 */
public abstract class ConsoleLogCallback {

    private final LogConfigBuilder config;

    public ConsoleLogCallback(LogConfigBuilder config) {
        this.config = config;
    }

    public abstract boolean shouldLog(int level, @Nullable String loggerName);

    public void log(int level, @Nullable String tag, String message) {
        if (level < config.getLevel() || level > config.getMaxLevel()) {
            return;
        }
        if (!config.isEnabled() && !shouldLog(level, tag)) {
            return;
        }
        // An empty tag falls back to the configured tag, and a null message prints as the text
        // null.
        Log.println(level, TextUtils.isEmpty(tag) ? config.getTag() : tag, String.valueOf(message));
    }
}
