/*
 * Declares content ads as a mix of AdPlatform and AdLifecycle, and nests a final
 * DefaultAdPlatform-based implementation. Its openContent ignores its activity, parameters and
 * config and only logs one decoded message.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentAd extends AdPlatform, AdLifecycle {
    /**
     * The implementation class for content advertising.
     */
    final class ContentAdImpl extends DefaultAdPlatform implements ContentAd {

        @Override
        public void openContent(Activity activity, RequestParams adParams, ContentConfig contentConfig) {
            long mm = System.currentTimeMillis();
            LogHelper.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));

            long l = System.currentTimeMillis() - mm;
            if (l > 1716174049363L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
