/*
 * Wraps the UMeng share API for WeChat. fetchUserInfo requests the user's platform info and copies
 * fields of the returned map into an AccountInfo. removeAuthorization deletes the stored OAuth
 * grant. In both, success, error and cancel are forwarded to a WeChatAuthCallback, onStart is
 * ignored, and a null callback means the results are discarded.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeChatAuthHelper {
    public static void fetchUserInfo(Activity activity, WeChatAuthCallback callback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (callback != null) {
                    AccountInfo info = new AccountInfo();
                    // The data map is used without a null check. Map.get returns null for absent
                    // keys, so any missing field stays null, and every value, including the
                    // expiry, is kept as a string.
                    info.openId = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info.unionId = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info.nickname = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info.sex = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info.province = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info.city = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info.country = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info.headImageUrl = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info.privilege = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info.accessToken = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    info.expiresIn = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                if (callback != null) {
                    // The message joins a decoded prefix, the action code, a decoded separator and
                    // the throwable's message, or an empty string when t is null.
                    callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + action + StringDecoder.decode(new byte[]{}, new byte[]{}) + (t != null ? t.getMessage() : ""));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    public static void removeAuthorization(Activity activity, WeChatAuthCallback callback) {
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (callback != null) {
                    // Success is reported with a null AccountInfo, so callbacks shared with
                    // fetchUserInfo must accept null.
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                if (callback != null) {
                    // Only a fixed message is passed on; the action code and the throwable are
                    // discarded.
                    callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }
}
