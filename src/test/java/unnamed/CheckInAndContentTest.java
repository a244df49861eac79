package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talratra.guang.content.base.model.ContentConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The content loader's first page is its first load; a date pattern formats in the locale asked for
 * even after another locale used it; the debug log writes the tags its filter accepts and only those.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInAndContentTest {

    @Test
    public void firstPageOfContentIsTheFirstLoad() throws Exception {
        AdSdkStart.init(RuntimeEnvironment.getApplication()); // the event the first page sends needs the SDK's config
        // the hidden file names and keys all read "" here: the event stores an earlier test's app left behind may hold
        // a flag under that key, so the events go through stores of this test's app
        for (Field store : AnalyticsManager.class.getDeclaredFields()) {
            if (store.getType() == JsonConfigManager.class || store.getType() == KeyValueStore.class) {
                store.setAccessible(true);
                store.set(AnalyticsManager.getInstance(), store.getType().getDeclaredConstructor().newInstance());
            }
        }
        ContentConfig config = new ContentConfig();
        config.sourceId = "source";
        List<String> pages = new ArrayList<>();
        CpuContentLoader loader = new CpuContentLoader(RuntimeEnvironment.getApplication(),
                new ContentRequestBuilder(TextConfig.builder("news").build(), config, "1022"), new ContentListener() {
                    @Override
                    public void onLoadedContent(String key, List<ContentItem> list) {
                        pages.add(key + ":" + list.size());
                    }

                    @Override
                    public void onLoadedContentError(String msg) {
                        pages.add("error " + msg);
                    }
                });
        assertTrue(CpuContentLoader.isFirstLoad(loader)); // the first-load event goes with the first page
        loader.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("1022:10"), pages);
        assertFalse(CpuContentLoader.isFirstLoad(loader)); // sent once: the next page is no first load
    }

    @Test
    public void patternFormatsInTheLocaleAskedForAfterTheDefaultOne() {
        Date date = new Date(0);
        assertEquals(new SimpleDateFormat("EEEE MMMM").format(date), DateFormatUtil.formatDate(date, "EEEE MMMM"));
        assertEquals(new SimpleDateFormat("EEEE MMMM", Locale.GERMAN).format(date),
                DateFormatUtil.formatDateWithPattern(date, "EEEE MMMM", Locale.GERMAN));
    }

    @Test
    public void debugLogWritesTheTagsTheFilterAccepts() {
        DebugLog.setEnabled(true);
        DebugLog.logError("AD_LOAD", "accepted");
        DebugLog.logError("other", "rejected");
        DebugLog.setEnabled(false);
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            messages.add(item.msg);
        }
        assertTrue(messages.contains("accepted"));
        assertFalse(messages.contains("rejected"));
    }
}
