/*
 * Gathers global constants: a debug switch fixed at false, three string keys that StringDecoder
 * produces when the class loads, and an integer request code.
 */
package unnamed;

/**
 * 应用程序通用常量配置类
 * 集中管理应用中使用的各种全局常量
 */
public final class AppConstants3 {
    public static final boolean DEBUG_MODE = false;

    public static final String KEY_ALPHA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_BETA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_GAMMA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int REQUEST_CODE = 3001;
}
