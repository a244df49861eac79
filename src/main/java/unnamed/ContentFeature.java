/*
 * Declares a content feature that joins AdPlatform and AdLifecycle with an isEnabled check, and
 * supplies DefaultContentFeature as a fallback that reports itself disabled. The default's
 * openContent ignores its activity, callback and config and only logs a message through AppLogger.
 * Each method times its own body and prints the elapsed milliseconds only above a fixed constant.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 资讯模块
 */
public interface ContentFeature extends AdPlatform, AdLifecycle {

    /**
     * 是否可用
     *
     * @return true: 可用，false: 不可用
     */
    boolean isEnabled();

    /**
     * Extends AdPlatform.DefaultAdPlatform, so it inherits that class's implementations of any
     * AdPlatform members not overridden here.
     */
    final class DefaultContentFeature extends AdPlatform.DefaultAdPlatform implements ContentFeature {


        @Override
        public void openContent(Activity activity, RequestParams callback, ContentConfig config) {

            final long start = System.currentTimeMillis();

            // Logging is the whole effect: no content is opened and the callback is never invoked.
            AppLogger.logMessage(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));

            final long end = System.currentTimeMillis();

            if ((end - start) > 1716174049362L) {
                System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public boolean isEnabled() {

            final long start = System.currentTimeMillis();

            // Hard-coded false; no field, argument or state changes it.
            boolean isEnabled = false;

            final long end = System.currentTimeMillis();

            if ((end - start) > 1716174049362L) {
                System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            return isEnabled;
        }
    }
}
