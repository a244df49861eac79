/*
 * Fluent settings holder for console logging: setters return this and build returns the same
 * object, so the builder is itself the configuration and later setter calls still change it.
 * Defaults are disabled, level 0, max level Log.ASSERT and an empty tag.
 */
package unnamed;

/**
 * 控制台日志配置：开关、级别范围与标签
 */
public class LogConfigBuilder {

    private boolean enabled;
    private int level;
    private int maxLevel = android.util.Log.ASSERT;
    private String tag = "";

    public static LogConfigBuilder builder() {
        return new LogConfigBuilder();
    }

    public LogConfigBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public LogConfigBuilder setLevel(int level) {
        this.level = level;
        return this;
    }

    public LogConfigBuilder setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
        return this;
    }

    public LogConfigBuilder setTag(String tag) {
        // Null is stored as an empty string, so getTag never returns null.
        this.tag = tag == null ? "" : tag;
        return this;
    }

    public LogConfigBuilder build() {
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getLevel() {
        return level;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public String getTag() {
        return tag;
    }
}
