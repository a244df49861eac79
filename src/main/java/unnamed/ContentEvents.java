/*
 * Implementations receive the activity to show from, plus the settings and content config, and
 * return nothing.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/** 展示视频内容的模块（ContentHandler、ContentSource）：ContentAdLoader 按平台调用。 */
public interface ContentEvents {

    void showContent(Activity activity, Settings3 settings, ContentConfig config);
}
