package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The CSJ loader creator makes the reward video adapter for ad type 2; started as the loader chain
 * starts a loader, it loads through the CSJ stand-in and answers the listener: loaded, then shown,
 * rewarded and closed once. The Baidu reward video whose reward the SDK does not verify tells only a
 * reward listener (the loader's own listener is none) and throws nothing. A source loader over a
 * started source stays loaded when its check finds no error, and is no longer loaded when it does.
 */
@RunWith(RobolectricTestRunner.class)
public class CsjAdLoaderTest {

    @After
    public void noFill() {
        TTAdSdk.fill = false;
        BDAdConfig.fill = false;
    }

    @Test
    public void rewardVideoLoadsAndShowsThroughTheCreator() {
        TTAdSdk.fill = true;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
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

        AdLoader loader = new AdLoaderFactory9().createLoader(activity, new SdkInitManager(), item, listener, new AdState(), "pos");
        assertTrue(loader instanceof PangleRewardVideoAd);
        loader.beginLoad();
        shadowOf(Looper.getMainLooper()).idle();
        loader.showAd(activity);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("loaded", "shown", "reward", "closed"), events);
    }

    @Test
    public void sourceLoaderStaysLoadedWhenItsCheckFindsNoError() throws Exception {
        Activity activity = AdControllerTest.startAdSdk();
        SdkInitManager source = new SdkInitManager();
        source.start();
        AdControllerTest.sourceMaps()[1].put("csj", source);
        try {
            SourceLoader loader = new SourceLoader("csj");
            loader.init(activity);
            loader.checkResult("", "ok");
            assertTrue(loader.isLoaded());
            loader.checkResult("failed", "tip");
            assertFalse(loader.isLoaded());
        } finally {
            AdControllerTest.sourceMaps()[1].remove("csj");
        }
    }

    @Test
    public void baiduRewardNotVerifiedThrowsNothing() throws Exception {
        AdSourceConfigManager.reinit(); // as KsBaiduAdaptersTest: the ad config's start does this first
        ProcessMmkv.getMmkv("").clearAll();
        BDAdConfig.fill = true;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(2);
        item.setAdId("1");
        List<String> events = new ArrayList<>();
        AdLoader loader = new AdLoaderCreator2().createLoader(activity, new AdSdkInitializer(), item, new AdListener3() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }
        }, new AdState(), "pos");
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();

        Field sdkListener = RewardVideoAd.class.getDeclaredField("listener");
        sdkListener.setAccessible(true);
        ((RewardVideoAd.RewardVideoAdListener) sdkListener.get(BaiduRewardVideoAdapter.getRewardVideoAd((BaiduRewardVideoAdapter) loader)))
                .onRewardVerify(false);
        assertEquals(Arrays.asList("loaded"), events);
    }
}
