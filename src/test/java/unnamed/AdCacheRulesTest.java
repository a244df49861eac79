/*
 * Robolectric tests of AdPositionLoader's three-step pipeline and of AdStats. The pipeline builds
 * candidates from the config, sorts them with EcpmComparator, then ranks them by price. The
 * pipeline test feeds in thirty-two items with two alternating prices. The stats test reads three
 * counters of a loader's ad type before and after one recordAdLoad call.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Rules the ad pipeline applies around the cache: a position's candidates are ordered by price, highest first, equal
 * prices keeping their config order and sharing one rank; a load of a loader that has no ad base is still counted by
 * its ad type.
 */
@RunWith(RobolectricTestRunner.class)
public class AdCacheRulesTest {

    @Test
    public void candidatesOfTwoPricesAreSortedHighestFirstKeepingConfigOrderAndRankedOnePerPrice() {
        ArrayList<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
        List<String> expectedIds = new ArrayList<>();
        List<Integer> expectedRanks = new ArrayList<>();
        // Even i gets price 1.0 and odd i gets 2.0. The expected list holds the odd ids first (i=0
        // gives "1", i=15 gives "31") with rank 1, then the even ids (i=16 gives "0", i=31 gives
        // "30") with rank 2.
        for (int i = 0; i < 32; i++) {
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            item.setAdId(String.valueOf(i));
            item.setThirdEcpm(i % 2 == 0 ? 1.0 : 2.0);
            items.add(item);
            expectedIds.add(String.valueOf(i < 16 ? 2 * i + 1 : 2 * (i - 16)));
            expectedRanks.add(i < 16 ? 1 : 2);
        }
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(items);
        // Only the config is given; the pipeline calls below use nothing from the null arguments.
        AdPositionLoader positionLoader = new AdPositionLoader(null, config, null, false);
        positionLoader.setLogInfo("position", "");

        List<AdCandidate> ranked = positionLoader.rankByPrice(
                positionLoader.sortAds(positionLoader.buildCandidates(), new AdPositionLoader.EcpmComparator()));

        List<String> ids = new ArrayList<>();
        List<Integer> ranks = new ArrayList<>();
        for (AdCandidate candidate : ranked) {
            ids.add(candidate.item.getAdId());
            ranks.add(candidate.rank);
        }
        assertEquals(expectedIds, ids);
        assertEquals(expectedRanks, ranks);
    }

    @Test
    public void loadOfALoaderWithoutAdBaseIsCountedForItsAdType() {
        // An empty anonymous subclass with null arguments, so the loader has no ad base.
        AdLoader loader = new AdLoader(null, null, null, null, null, "1") {
        };
        AdStats stats = AdStats.getInstance();
        // AdStats is a process singleton whose counts carry over between tests, so the test reads
        // baselines and compares differences.
        int today = stats.getDayIntCount(loader.getAdType());
        int dayLoads = stats.getDayLoadCount(loader.getAdType());
        int total = stats.getIntCount(loader.getAdType());

        stats.recordAdLoad(loader);

        // A single recordAdLoad call must raise the daily, daily-load and total counters by
        // exactly one each.
        assertEquals(today + 1, stats.getDayIntCount(loader.getAdType()));
        assertEquals(dayLoads + 1, stats.getDayLoadCount(loader.getAdType()));
        assertEquals(total + 1, stats.getIntCount(loader.getAdType()));
    }
}
