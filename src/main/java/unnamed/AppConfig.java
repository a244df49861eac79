package unnamed;

public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String APP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SERVER_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int VERSION_CODE = 30042;
}
