/*
 * Declares the content-handling contract by combining AdPlatform and ContentEvents, and supplies a
 * default implementation whose showContent only logs a decoded message and shows no content.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 内容变现
 */
public interface ContentHandler extends AdPlatform, ContentEvents {

	/**
	 * 内容变现平台默认实现
	 */
	final class DefaultContentHandler extends AdPlatform.DefaultAdPlatform implements ContentHandler {

		@Override
		public void showContent(Activity activity, Settings3 settings, ContentConfig config) {
			LogHelper.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}
}
