package unnamed;

/**
 * 应用配置
 * @hide
 */

public final class AppConfig {

    public static final int VERSION_CODE = 3010318;

    public static final boolean DEBUG = false;

    public static final String APP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String BASE_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
}
