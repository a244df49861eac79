/*
 * Static-only wrapper that reports the debug flag by asking DebugConfig; the private constructor
 * blocks instantiation.
 */
package unnamed;

/**
 * 运行环境，同 {@link DebugConfig}
 */
public class AppEnv {

    private AppEnv() {
    }

    public static boolean isDebug() {
        return DebugConfig.isDebug();
    }
}
