/*
 * Declares a factory that turns a context, text settings and a content config into a
 * ContentFragmentSource. It also carries the AdPlatform and ContentCallback contracts it extends.
 * The nested default implementation builds a new default source on every call and takes its
 * AdPlatform behaviour from DefaultAdPlatform. Its loadInfo only writes a log message.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLoaderFactory extends AdPlatform, ContentCallback {

    // 创建加载器
    ContentFragmentSource createLoader(Context context, TextConfig settings, ContentConfig config);

    /**
     * Final nested implementation; its AdPlatform methods come from DefaultAdPlatform rather than
     * being written here.
     */
    final class DefaultContentLoaderFactory extends AdPlatform.DefaultAdPlatform implements ContentLoaderFactory {

        @Override
        public ContentFragmentSource createLoader(Context context, TextConfig settings, ContentConfig config) {
            long currentTimeMillis = System.currentTimeMillis();
            // None of the arguments are read, and each call yields a new, separate source object.
            ContentFragmentSource.DefaultContentFragmentSource source = new ContentFragmentSource.DefaultContentFragmentSource();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174049361L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return source;
        }

        @Override
        public void loadInfo(Context context, TextConfig settings, ContentConfig config) {
            long currentTimeMillis = System.currentTimeMillis();
            // Nothing is loaded; the settings and config are ignored and only a log line is
            // written.
            LogHelper.logMessage(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174049361L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
