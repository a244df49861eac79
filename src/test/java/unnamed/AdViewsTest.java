/*
 * Tests two failure paths of the CSJ banner code. The first replaces TTAdNative's banner load with
 * a shadow that answers with an empty list, builds the type 15 loader through the factory and
 * expects one failure and no load. The second reaches a banner holder's load-manager listener by
 * reflection and passes it a null error. Both idle the main looper before asserting, so that
 * posted callbacks run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The CSJ banner loader (type 15) fails when the SDK answers a load with no ad; a banner holder's
 * error with no details reaches the page's callback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdViewsTest.EmptyBannerLoad.class, instrumentedPackages = "com.bytedance.sdk.openadsdk")
public class AdViewsTest {

    /** The CSJ SDK answering a banner load with an empty ad list. */
    @Implements(TTAdNative.class)
    public static class EmptyBannerLoad {
        /**
         * Runs in place of the SDK method and calls the listener on the caller's thread before the
         * load returns.
         */
        @Implementation
        protected void loadBannerExpressAd(AdSlot adSlot, TTAdNative.NativeExpressAdListener listener) {
            listener.onNativeExpressAdLoad(new ArrayList<>());
        }
    }

    @After
    public void noFill() {
        // TTAdSdk.fill is static, so it is turned off after each test and later tests never see it
        // left on.
        TTAdSdk.fill = false;
    }

    @Test
    public void bannerLoadWithNoAdFails() {
        TTAdSdk.fill = true;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(15);
        List<String> events = new ArrayList<>();
        // The factory picks the loader by the item's ad type, 15. The listener records only load
        // and failure events.
        AdLoader loader = new AdLoaderFactory9().createLoader(activity, new SdkInitManager(), item, new AdListener3() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String msg) {
                events.add("failed");
            }
        }, new AdState(), "pos");
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("failed"), events);
    }

    @Test
    public void bannerHolderErrorWithNoDetailsReachesTheCallback() throws Exception {
        AdRequest request = new AdRequest();
        request.setContext(RuntimeEnvironment.getApplication());
        request.setAdKey("banner");
        List<String> events = new ArrayList<>();
        request.setCallback(new AdCallback4() {
            @Override
            public void onAdError(AdError2 error) {
                events.add("error " + error.getCode());
            }
        });
        BannerAdHolder holder = new BannerAdHolder(request);
        // adController and loadManager are private and are read by reflection. A renamed field
        // makes getDeclaredField throw NoSuchFieldException.
        Field controller = BannerAdHolder.class.getDeclaredField("adController");
        controller.setAccessible(true);
        Field manager = AdController2.class.getDeclaredField("loadManager");
        manager.setAccessible(true);

        AdLoadManager.getListener((AdLoadManager) manager.get(controller.get(holder))).onError(null);
        shadowOf(Looper.getMainLooper()).idle();

        // A null error still reaches the callback, with code 0.
        assertEquals(List.of("error 0"), events);
    }
}
