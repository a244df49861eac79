/*
 * Opens ContentActivity with an Intent whose extras all share one key and checks that it starts in
 * its loading state. It then calls the private showContent with a video config on an unrecognised
 * platform and checks that no fragment is added. Last, it gets the news loader from ModuleRegistry
 * for the same config, prepares channel 1022, and expects ten items whose titles start with "News
 * ".
 */
package com.talratra.guang.content.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.talratra.guang.content.R;
import com.talratra.guang.content.base.model.ContentConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdSourceConfigManager;
import unnamed.ContentItem;
import unnamed.ContentListener;
import unnamed.ContentLoaderFactory;
import unnamed.ModuleRegistry;
import unnamed.StringDecoder;
import unnamed.TextConfig;

/**
 * Under the hidden strings the config request cannot be built (no address: the activity would stop in
 * onCreate with an id), the news list view parses a hidden colour and the rows inflate through a hidden
 * service name: what runs is the page, its handling of configs, and the Baidu news loader behind it.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {

    @Test
    public void pageOpensIgnoresUnknownConfigAndItsNewsLoaderAnswersFromTheStandIn() throws Exception {
        // ContentLauncher puts id, title, type and url under hidden keys (""): the intent keeps the last one, the url
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class)
                .putExtra(key, "1").putExtra(key, "News").putExtra(key, "info").putExtra(key, (String) null);
        ContentActivity activity = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        // Loading visible and error gone show the page is still waiting on its config after setup.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content_sdk_content_layout_loading).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.content_sdk_content_layout_error).getVisibility());

        ContentConfig config = new ContentConfig();
        config.type = "video";
        config.platform = key;
        config.sourceId = "source";
        // showContent is private, so reflection reaches it; getDeclaredMethod needs the exact
        // parameter type ContentConfig.
        Method showContent = ContentActivity.class.getDeclaredMethod("showContent", ContentConfig.class);
        showContent.setAccessible(true);
        showContent.invoke(activity, config);
        // The looper is drained so any fragment transaction showContent posted would have
        // committed before the empty check.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());

        // the loader's events are signed with the ad sources' config, which only SourceLoader.init sets up
        AdSourceConfigManager.init(activity);
        List<ContentItem> news = new ArrayList<>();
        ModuleRegistry.getModule(ContentLoaderFactory.class)
                .createLoader(activity, TextConfig.builder("news").build(), config)
                .prepareContent("1022", new ContentListener() {
                    @Override
                    public void onLoadedContent(String channel, List<ContentItem> list) {
                        news.addAll(list);
                    }

                    @Override
                    public void onLoadedContentError(String msg) {
                    }
                });
        // Draining the looper lets an answer posted to the main thread arrive before the count is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals(10, news.size());
        assertTrue(news.get(0).getTitle().startsWith("News "));
    }
}
