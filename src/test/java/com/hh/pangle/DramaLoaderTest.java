/*
 * Robolectric tests of the drama loaders. Search and by-id lookup answer only after a real SDK
 * init, a locked episode is switched to only when the unlock listener shows, and a KsContentPage
 * item surfaces through DramaItem's getters.
 */
package com.hh.pangle;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.DJXSdkConfig;
import com.hh.pangle.loader.DramaKSLoader;
import com.hh.pangle.loader.DramaLoader;
import com.kwad.sdk.api.KsContentPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import unnamed.DramaDetailConfig;
import unnamed.DramaItem;
import unnamed.DramaWidget;
import unnamed.IGZDPDramaListener;
import unnamed.ScriptInfo;

@RunWith(RobolectricTestRunner.class)
public class DramaLoaderTest {

    @Test
    public void searchPagesThroughTheCatalogueAndByIdFindsOne() {
        DJXSdk.init(null, null, null);
        DJXSdk.start(null);
        DramaLoader loader = new DramaLoader();
        List<ScriptInfo> found = new ArrayList<>();
        loader.searchDramaFirstPage("Noodle", true, list -> { found.addAll(list); return Unit.INSTANCE; });
        // found keeps collecting, so the later check of exactly one result also proves this first
        // search never delivered, even after the looper ran.
        assertEquals(0, found.size());

        DJXSdk.init(RuntimeEnvironment.getApplication(), "key", new DJXSdkConfig.Builder().build());
        DJXSdk.start(null);
        loader.searchDramaFirstPage("Noodle", true, list -> { found.addAll(list); return Unit.INSTANCE; });
        List<ScriptInfo> byId = new ArrayList<>();
        loader.requestDramaById(1004L, item -> { byId.add(item); return Unit.INSTANCE; });
        // Runs everything posted to the main looper so both callbacks have delivered before the
        // assertions.
        ShadowLooper.idleMainLooper();

        assertEquals(1, found.size());
        // "Noodle" matches a single entry, id 1003, while the by-id lookup for 1004 returns a
        // different title, so the two paths are checked separately.
        assertEquals("1003", found.get(0).dramaId);
        assertEquals("Stone Bridge Detective", byId.get(0).title);
    }

    @Test
    public void aLockedEpisodePlaysOnlyWhenTheUnlockAdSucceeds() {
        DJXSdk.init(RuntimeEnvironment.getApplication(), "key", new DJXSdkConfig.Builder().build());
        DJXSdk.start(null);
        DramaLoader loader = new DramaLoader();
        List<ScriptInfo> drama = new ArrayList<>();
        // This is read without idling the looper, so the by-id answer must arrive synchronously or
        // drama.get(0) would throw.
        loader.requestDramaById(1001L, item -> { drama.add(item); return Unit.INSTANCE; });

        DramaWidget paid = loader.createDramaWidget(drama.get(0), new DramaDetailConfig(unlockAd(true)));
        DramaWidget refused = loader.createDramaWidget(drama.get(0), new DramaDetailConfig(unlockAd(false)));
        paid.setCurrentDramaIndex(25);
        refused.setCurrentDramaIndex(25);
        ShadowLooper.idleMainLooper();

        // Both widgets asked for index 25 and both listeners allow play; only the cancelled unlock
        // keeps the refused widget at index 1.
        assertEquals(25, paid.getCurrentDramaIndex());
        assertEquals(1, refused.getCurrentDramaIndex());
    }

    private static IGZDPDramaListener unlockAd(boolean succeeds) {
        return new IGZDPDramaListener() {
            @Override
            public boolean canPlayEpisode(ScriptInfo scriptInfo, int index) {
                return true;
            }

            @Override
            public void onRequestDetail(ScriptInfo scriptInfo, int index, Callback callback) {
                if (succeeds) callback.show(); else callback.cancel();
            }
        };
    }

    @Test
    public void aKuaishouContentItemReachesTheDramaItemUnderItsOwnNames() {
        KsContentPage.ContentItem item = new KsContentPage.ContentItem();
        item.tubeData = new KsContentPage.TubeData();
        item.tubeData.tubeId = 77L;
        item.tubeData.tubeName = "Tide";
        item.tubeData.totalEpisodeCount = 12;
        DramaItem dramaItem = new DramaItem();
        // Converter builds the loader's own drama object from the item, and DramaItem's generic
        // getters read it back, so tubeId 77 arrives as the string "77".
        dramaItem.gzKsDrama = DramaKSLoader.Converter.toDramaItem(item);

        assertEquals("77", dramaItem.getDramaId());
        assertEquals("Tide", dramaItem.getDramaName());
        assertEquals(12, dramaItem.getTotalEpisodes());
    }
}
