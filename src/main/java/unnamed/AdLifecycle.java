/*
 * A single abstract method, so a content module can be given as a lambda taking the activity,
 * params and config.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/** 打开内容页的模块（ContentAd、ContentFeature）：ContentAdLoader 按平台调用。 */
public interface AdLifecycle {

    void openContent(Activity activity, RequestParams params, ContentConfig config);
}
