/*
 * Both public methods go through load, which builds a fresh ContentAdLoader for a content id and a
 * name and reports back through a BaiduInfoListener. loadNewsTabs passes the channel list on.
 * loadNewsContent passes on a Fragment for its channel together with a Runnable that repeats the
 * same call. onLoadedError is empty, so on failure the caller's listener is never invoked.
 */
package com.syvetor.basis.componentprovider.news;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.BaiduInfoListener;
import unnamed.ContentAdLoader;
import unnamed.ContentFragmentSource;
import unnamed.TextConfig;

/** 资讯组件：频道列表与频道内容都由内容 SDK 的资讯加载（ContentAdLoader -> BaiduModule）提供。 */
public class NewsComponent {

    public void loadNewsTabs(Context context, RequestParams params, Function1<List<String>, Unit> listener) {
        // Note the order: value is passed as the content id and key as the name.
        load(context, params.value, params.key, new BaiduInfoListener() {
            @Override
            public void onLoaded(ContentFragmentSource loader, List<String> channels) {
                listener.invoke(channels);
            }

            @Override
            public void onLoadedError(String key) {
            }
        });
    }

    /**
     * needRefresh and type are only carried into the repeated call; load never reads them.
     */
    public void loadNewsContent(Context context, String contentId, String channel, boolean needRefresh, int type,
                                Function2<Fragment, Runnable, Unit> listener) {
        load(context, contentId, channel, new BaiduInfoListener() {
            @Override
            public void onLoaded(ContentFragmentSource loader, List<String> channels) {
                // The Runnable calls loadNewsContent again with identical arguments, so each retry
                // builds a new loader and a new Fragment.
                listener.invoke(loader.createFragment(channel),
                        () -> loadNewsContent(context, contentId, channel, needRefresh, type, listener));
            }

            @Override
            public void onLoadedError(String key) {
            }
        });
    }

    /**
     * This method is static and keeps no state; each call makes a new loader and starts its load.
     */
    private static void load(Context context, String contentId, String name, @NonNull BaiduInfoListener listener) {
        new ContentAdLoader(context)
                .setContentId(contentId)
                .setInfoAdTarget(TextConfig.builder(name).setFont(listener).build())
                .load();
    }
}
