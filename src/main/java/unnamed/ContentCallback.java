/*
 * One method takes the context, the text settings and the content config; threading and results
 * are left to the implementation.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

/** 加载资讯的模块（ContentLoaderFactory、ContentSource）：ContentAdLoader 按平台调用。 */
public interface ContentCallback {

    void loadInfo(Context context, TextConfig settings, ContentConfig config);
}
