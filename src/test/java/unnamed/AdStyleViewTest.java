/*
 * Robolectric tests that fill native ad style views from one fake ad and read back their
 * TextViews, then check which style class the factory returns for a style number and an ad's image
 * list. Each test builds a view over a fresh FrameLayout parent, passes the ad to setNativeDate
 * and reads text through the helper below.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** A native ad renders into the program's style views, through the names each style implements. */
@RunWith(RobolectricTestRunner.class)
public class AdStyleViewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Gives an empty image list, the no-image case for the factory test.
     */
    private static NativeAdBase<Object> ad() {
        return ad(Collections.emptyList());
    }

    /**
     * getImageUrls returns the given list unchanged. The text getters return fixed strings that
     * the assertions look for in the views. The other getters return null, 0 or false.
     */
    private static NativeAdBase<Object> ad(List<String> images) {
        return new NativeAdBase<Object>(new Object(), null) {
            public String getAdId() { return "Title"; }
            public String getImageUrl() { return "Description"; }
            public String getCallToAction() { return null; }
            public String getIconUrl() { return null; }
            public int getIconResId() { return 0; }
            public List<String> getImageUrls() { return images; }
            public String getAdType() { return "Open"; }
            public String getSubtitle() { return null; }
            public boolean isVideoAd() { return false; }
            public void renderAd() { }
            public View getMediaView() { return null; }
        };
    }

    /**
     * Searches from the banner container's root view, so it finds ids anywhere in the layout. An
     * id that is absent or is not a TextView makes this throw rather than fail an assertion.
     */
    private String text(AdDisplay view, int id) {
        return ((TextView) view.getBannerContainer().getRootView().findViewById(id)).getText().toString();
    }

    @Test
    public void nativeStyleShowsTitleDescriptionAndButton() {
        NativeAdView4 view = new NativeAdView4(context, new FrameLayout(context));
        view.setNativeDate(ad());
        // The three strings come from getAdId, getImageUrl and getAdType, so this pins which
        // getter feeds which view.
        assertEquals("Title", text(view, R.id.sceneadsdk_default_ad_title));
        assertEquals("Description", text(view, R.id.ad_subtitle));
        assertEquals("Open", text(view, R.id.default_btn));
    }

    @Test
    public void nativeStyleTwoCanBeCreatedAndShowsTitleAndButton() {
        NativeAdStyle2View view = new NativeAdStyle2View(context, new FrameLayout(context));
        view.setNativeDate(ad());
        assertEquals("Title", text(view, R.id.sceneadsdk_default_ad_title));
        assertEquals("Open", text(view, R.id.default_btn));
    }

    @Test
    public void countdownSceneStyleShowsTheButtonTextOnItsButton() {
        CountdownSceneView view = new CountdownSceneView(context, new FrameLayout(context));
        view.setNativeDate(ad());
        assertEquals("Open", text(view, R.id.bottom_btn));
    }

    @Test
    public void interactionStyleFillsItsSubtitleAndButtonAndHidesAnEndedCountdown() {
        FeedAdStyleView view = new FeedAdStyleView(context, new FrameLayout(context));
        view.setNativeDate(ad());
        assertEquals("Description", text(view, R.id.ad_subtitle));
        assertEquals("Open", text(view, R.id.bottom_btn));
        // With -1, the countdown view must end up GONE.
        view.onStyleChanged(-1);
        assertEquals(View.GONE, view.getCountdownView().getVisibility());
    }

    @Test
    public void styleFactoryPicksTheNumberedStyleAndTheNoBannerStyleForAnAdWithoutImage() {
        FrameLayout parent = new FrameLayout(context);
        NativeAdBase<Object> withImage = ad(Collections.singletonList("https://example.com/a.png"));
        // Style 1 with one image URL gives NativeAdView4, and style 57 gives NativeAdStyle29.
        // Style 1 with an empty list gives NativeAdStyleView2. createAdStyle falls back to
        // DefaultAdStyleView for the unmatched 999.
        assertTrue(AdStyleFactory.createNativeAdStyle(1, context, parent, withImage) instanceof NativeAdView4);
        assertTrue(AdStyleFactory.createNativeAdStyle(57, context, parent, withImage) instanceof NativeAdStyle29);
        assertTrue(AdStyleFactory.createNativeAdStyle(1, context, parent, ad()) instanceof NativeAdStyleView2);
        assertTrue(AdStyleFactory.createAdStyle(999, context, parent, withImage) instanceof DefaultAdStyleView);
    }
}
