/*
 * Single-method, so callers can pass a lambda that receives the AdConfig.
 */
package unnamed;

/** Answer of {@link UserManager#requestUserInfo}: the user's config once it is known. */
public interface DecryptCallback {
    void onUserInfo(AdConfig config);
}
