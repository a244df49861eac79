/*
 * It holds a single static delegate, so both classes always report the same debug state.
 */
package unnamed;

/**
 * 运行环境，同 {@link DebugConfig}
 */
public class EnvConfig {

    private EnvConfig() {
    }

    public static boolean isDebug() {
        return DebugConfig.isDebug();
    }
}
