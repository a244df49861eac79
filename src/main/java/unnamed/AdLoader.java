/*
 * Holds the application and config key given through Builder. build() publishes the new instance
 * as the static current, and start() marks started only when some instance exists, so build must
 * run before start or started stays false; a second build replaces current.
 */
package unnamed;

import android.app.Application;

/**
 * 广告加载的启动配置：主业务服务（initAdLoader）以应用和配置键建好它，再启动。
 */
public final class AdLoader {

    /**
     * Volatile so an instance built on one thread is seen by start() on another.
     */
    private static volatile AdLoader current;
    private static volatile boolean started;

    private final Application application;
    private final String configKey;

    private AdLoader(Builder builder) {
        this.application = builder.application;
        this.configKey = builder.configKey;
    }

    public static void start() {
        started = current != null;
    }

    public static class Builder {
        private final Application application;
        private String configKey;

        public Builder(Application application) {
            this.application = application;
        }

        public Builder setConfigKey(String configKey) {
            this.configKey = configKey;
            return this;
        }

        public AdLoader build() {
            AdLoader loader = new AdLoader(this);
            current = loader;
            return loader;
        }
    }
}
