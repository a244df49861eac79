/*
 * Declares a content source that also carries the ad platform, callback and event contracts, plus
 * a built-in fallback implementation. The fallback reports itself as disabled. Instead of loading
 * or showing anything, it writes an error log entry for each call, so callers are expected to
 * check isEnabled before use.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 资讯内容提供者。
 */
public interface ContentSource extends AdPlatform, ContentCallback, ContentEvents {

    /**
     * Callers check this before loading or showing content; the fallback below always returns
     * false.
     */
    boolean isEnabled();

    /**
     * 资讯默认实现，调用时仅输出错误日志
     */
    final class ContentSourceImpl extends AdPlatform.DefaultAdPlatform implements ContentSource {

        @Override
        public boolean isEnabled() {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        @Override
        public void loadInfo(Context context, TextConfig textConfig, ContentConfig config) {
            long start = System.currentTimeMillis();
            // This only logs an error. The context, textConfig and config arguments are ignored,
            // and nothing is loaded.
            LogHelper.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void showContent(Activity activity, Settings3 settings, ContentConfig config) {
            long start = System.currentTimeMillis();
            // Nothing is shown on the activity; the call reduces to a single error log entry.
            LogHelper.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
