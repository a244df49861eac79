package unnamed;

/**
 * 应用配置
 * @hide
 */
// One type: the constants below, and the interface its callers implement (AbstractTrackedComponent)
// and take from AppSdk.getAppConfig(); the members those callers name are still missing.
public interface AppConfig {
    public static final boolean DEBUG = false;
    public static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String APP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SERVER_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String BASE_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int VERSION_CODE = 30042;

    /** Sends a batch of stored statistics (StatBatchSender hands it here). */
    void sendRequest(org.json.JSONObject data);
}
