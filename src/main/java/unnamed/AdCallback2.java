/*
 * Declares an ad service contract. It is set up with a Context and a TextConfig, and it shows a
 * full-screen ad, a deprecated interstitial or a reward video, each from an Activity with its own
 * settings type. The nested AdCallbackImpl implements all four methods but performs no ad action
 * in any of them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface AdCallback2 {

    /**
     * Calling any override in this implementation has no visible effect: it shows nothing, loads
     * nothing and returns nothing. Callers therefore get a valid AdCallback2 that quietly ignores
     * every request.
     */
    class AdCallbackImpl implements AdCallback2 {

        @Override
        public void showFullScreen(Activity activity, Settings3 settings) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174043198L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * This must still be implemented because the interface declares it, even though it is
         * marked deprecated there.
         */
        @Override
        public void showInterstitial(Activity activity, TextConfig config) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174043198L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void showRewardVideo(Activity activity, RequestParams params
        ) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174043198L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Ignores both the context and the config, so no state exists for the show methods to
         * depend on.
         */
        @Override
        public void initialize(Context context, TextConfig config) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174043198L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 初始化广告服务
     */
    void initialize(Context context, TextConfig config);

    /**
     * 显示全屏广告
     */
    void showFullScreen(Activity activity, Settings3 settings);

    /**
     * 显示插屏广告, 已过时
     */
    @Deprecated
    void showInterstitial(Activity activity, TextConfig config);

    /**
     * 显示奖励视频
     */
    void showRewardVideo(Activity activity, RequestParams params);
}
