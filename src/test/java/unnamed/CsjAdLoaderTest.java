/*
 * Asks AdLoaderFactory9 for a loader for a type-2 config item, then drives it as the loader chain
 * would: beginLoad, a main-looper drain, showAd, another drain. The listener records each
 * callback, so the final list shows the order and count of loaded, shown, reward and closed
 * events. TTAdSdk.fill is a static switch, so the test sets it and @After resets it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The CSJ loader creator makes the reward video adapter for ad type 2; started as the loader chain
 * starts a loader, it loads through the CSJ stand-in and answers the listener: loaded, then shown,
 * rewarded and closed once.
 */
@RunWith(RobolectricTestRunner.class)
public class CsjAdLoaderTest {

    @After
    public void noFill() {
        // fill is static, so the reset keeps this test's fill from reaching later tests in the
        // same process.
        TTAdSdk.fill = false;
    }

    @Test
    public void rewardVideoLoadsAndShowsThroughTheCreator() {
        TTAdSdk.fill = true;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        // Only the ad type is set on the item; type 2 is what makes the factory return the reward
        // video loader.
        item.setAdType(2);
        List<String> events = new ArrayList<>();
        AdListener3 listener = new AdListener3() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdShow() {
                events.add("shown");
            }

            @Override
            public void onReward() {
                events.add("reward");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        };

        // Built with a new SdkInitManager and AdState and the position name "pos"; the instanceof
        // check that follows ties type 2 to PangleRewardVideoAd.
        AdLoader loader = new AdLoaderFactory9().createLoader(activity, new SdkInitManager(), item, listener, new AdState(), "pos");
        assertTrue(loader instanceof PangleRewardVideoAd);
        // beginLoad starts the load; the drain after it lets a callback posted to the main looper
        // run before the show.
        loader.beginLoad();
        shadowOf(Looper.getMainLooper()).idle();
        // Showing is expected to report shown, reward and closed in that order, each once, with
        // nothing more after the drain.
        loader.showAd(activity);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("loaded", "shown", "reward", "closed"), events);
    }
}
