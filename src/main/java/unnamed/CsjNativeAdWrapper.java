/*
 * Adapts the ad SDK's TTNativeAd to the NativeAdBase interface, mapping each accessor onto a field
 * of the host ad and its click and show callbacks onto the base class's performClick and
 * performExposure. bindClickViews wires the ad to on-screen views: it attaches a download listener
 * built from the stored AdLoader and registers the views for interaction. prepareViews falls back
 * to it with a one-view list when a reflective lookup on NativeAdBase fails. Image URLs are
 * collected once and cached in the inherited keywords field, and renderAd releases the host ad.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CsjNativeAdWrapper extends NativeAdBase<TTNativeAd> {
    /**
     * Used only to build the AdDownloadListener in bindClickViews; kept as given, even if null.
     */
    private AdLoader adLoader;

    public CsjNativeAdWrapper(TTNativeAd nativeAd, AdListener3 listener, AdLoader adLoader) {
        super(nativeAd, listener);
        this.adLoader = adLoader;
    }

    @Override
    public String getImageUrl() {
        long startTime = System.currentTimeMillis();
        // Returns the host ad's description text unchanged.
        String description = this.host.getDescription();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        // Returns a fixed decoded string that does not depend on the host ad.
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    @Override
    public void renderAd() {
        long startTime = System.currentTimeMillis();
        // Releases the host ad through destroy; any exception thrown there is caught and dropped,
        // so the caller never sees it.
        try {
            host.destroy();
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconResId() {
        long startTime = System.currentTimeMillis();
        // The tag drawable comes from this ad source's own resources, so it is the same for every
        // instance.
        int iconResId = R.drawable.ygsdk_csj_ad_tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconResId;
    }

    @Override
    public void bindClickViews(@NonNull ViewGroup parent, @NonNull List<View> views) {
        long startTime = System.currentTimeMillis();
        // Nothing is registered when host is missing or the list is null or empty; views.get(0)
        // below relies on this check.
        if (host != null && views != null && views.size() > 0) {
            // Despite the @NonNull annotation a null parent is handled: the first view is used if
            // it is a ViewGroup, otherwise its parent, otherwise null is passed on.
            if (parent == null) {
                View view = views.get(0);
                if (view instanceof ViewGroup) {
                    parent = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    parent = (ViewGroup) view.getParent();
                } else {
                    parent = null;
                }
            }
            // Both lists start as copies of the same views, so every bound view counts as both a
            // plain click area and a creative click area.
            ArrayList clickViews = new ArrayList(views);
            ArrayList creativeViews = new ArrayList(views);
            // The download listener is set before registration, so it is already in place when the
            // first click can arrive.
            host.setDownloadListener(new AdDownloadListener(adLoader));
            host.registerViewForInteraction(parent, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                // Plain and creative clicks are not told apart: both end in the same performClick
                // on the wrapper.
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    long startTime = System.currentTimeMillis();
                    CsjNativeAdWrapper.this.performClick();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174042277L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    long startTime = System.currentTimeMillis();
                    CsjNativeAdWrapper.this.performClick();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174042278L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // The SDK's show notice is reported to the base class as an exposure.
                @Override
                public void onAdShow(TTNativeAd ad) {
                    long startTime = System.currentTimeMillis();
                    CsjNativeAdWrapper.this.performExposure();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174042278L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // Built only on the first call; later calls return the same cached list, which stays empty
        // if the host had no image list then.
        if (keywords == null) {
            keywords = new ArrayList();
            List<TTImage> imageList = host.getImageList();
            if (imageList != null) {
                // Each image's URL is added in list order; a null URL is kept as a null entry.
                for (TTImage image : imageList) {
                    keywords.add(image.getImageUrl());
                }
            }
        }
        List<String> urls = keywords;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return urls;
    }

    @Override
    public String getCallToAction() {
        long startTime = System.currentTimeMillis();
        // Returns the host icon's image URL, or null when the host has no icon.
        TTImage icon = host.getIcon();
        if (icon != null) {
            String imageUrl = icon.getImageUrl();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042280L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imageUrl;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public String getAdType() {
        long startTime = System.currentTimeMillis();
        String buttonText = host.getButtonText();
        // An empty or null button text is replaced by a fixed decoded default.
        if (TextUtils.isEmpty(buttonText)) {
            buttonText = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonText;
    }

    @Override
    public String getSubtitle() {
        long startTime = System.currentTimeMillis();
        // Returns the host's source field as is.
        String source = host.getSource();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    @Override
    public String getSource() {
        long startTime = System.currentTimeMillis();
        Map<String, Object> mediaExtraInfo = host.getMediaExtraInfo();
        // Starts as the empty string so a missing map or missing JSON entry yields empty text
        // rather than null; optString also gives empty text for a missing key.
        String str = "";
        if (mediaExtraInfo != null) {
            try {
                // The map value is cast to JSONObject; if it holds another type the
                // ClassCastException is caught below and the result falls back to empty.
                JSONObject extra = (JSONObject) mediaExtraInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (extra != null) {
                    str = extra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } catch (Exception e) {
                str = "";
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042282L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public View getMediaView() {
        long startTime = System.currentTimeMillis();
        // Returns the SDK's own view for the host ad.
        View adView = host.getAdView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042282L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    @Override
    public void prepareViews(@NonNull ViewGroup parent, @NonNull View view) {
        long startTime = System.currentTimeMillis();
        boolean found = false;
        // Only bind here when the base class lacks the list-based method.
        try {
            // getDeclaredMethod looks only at methods declared directly on NativeAdBase, not
            // inherited ones, and needs the exact parameter types ViewGroup and List.
            NativeAdBase.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            found = true;
        } catch (NoSuchMethodException e) {
            // The stack trace is printed, but this path is then handled: found stays false and the
            // binding below runs.
            e.printStackTrace();
        }
        if (!found) {
            DebugLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The single view becomes the whole click list; if parent is null, bindClickViews
            // derives the container from this view.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(view);
            bindClickViews(parent, clickViews);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042279L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdId() {
        long startTime = System.currentTimeMillis();
        // Returns the host ad's title text as the id value.
        String title = host.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public boolean isVideoAd() {
        long startTime = System.currentTimeMillis();
        // Depends on nothing else about the host; any interaction type other than 4 yields false.
        boolean videoAd = host.getInteractionType() == 4;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoAd;
    }
}
