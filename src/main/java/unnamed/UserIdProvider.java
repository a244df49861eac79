/*
 * Returns null while AppSdk has no config; otherwise returns that config's user id.
 */
package unnamed;

/** 内容请求里带的自定义用户 id：SDK 配置里的用户 id（未配置时为空）。 */
public final class UserIdProvider {
    private UserIdProvider() {
    }

    public static String getUserId() {
        AdConfig5 config = AppSdk.getAppConfig();
        return config == null ? null : config.getUserId();
    }
}
