/*
 * Adapts a Baidu NativeResponse held in host to the getters and click binding that NativeAdBase
 * declares, so shared rendering code can read texts, image lists and a logo resource from it. Most
 * getters read one field of the response and return it unchanged. getImageUrls builds its list
 * once and caches it in keywords. prepareViews uses reflection to check whether NativeAdBase
 * declares a two-argument variant and, when it does not, falls into bindClickViews. bindClickViews
 * registers the views with the response and turns its exposure and click callbacks into
 * recordImpression, performExposure and performClick.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * host is typed as NativeResponse through the type argument, so every host call below goes
 * straight to the Baidu SDK object; only bindClickViews checks host for null first.
 */
public class BaiduNativeAdapter extends NativeAdBase<NativeResponse> {
    public BaiduNativeAdapter(NativeResponse nativeResponse, AdListener3 adListener) {
        super(nativeResponse, adListener);

    }

    @Override
    public String getImageUrl() {
        long startTime = System.currentTimeMillis();
        // The result is the response's description text from getDesc(), passed through unchanged,
        // null included.
        String desc = host.getDesc();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043129L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return desc;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        // The result comes from StringDecoder alone; nothing from host is read here.
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043129L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return text;
    }

    @Override
    public void renderAd() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043129L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        // The description slot carries the Baidu logo URL from the response.
        String baiduLogoUrl = host.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043129L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return baiduLogoUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // keywords is filled on the first call only; once it is non-null it is returned as is, so
        // later changes in host are not picked up. A main image wins over the multi-picture list:
        // with getImageUrl() = "a.jpg" and three multi pics the list is ["a.jpg"], with an empty
        // main image it holds the three pics, and with neither it stays empty and is cached empty.
        if (keywords == null) {
            keywords = new ArrayList<>();
            if (!TextUtils.isEmpty(host.getImageUrl())) {
                keywords.add(host.getImageUrl());
            } else if (host.getMultiPicUrls() != null && host.getMultiPicUrls().size() > 0) {
                keywords.addAll(host.getMultiPicUrls());
            }
        }
        // The same list instance is handed out on every call, so a caller that modifies it changes
        // what later calls see.
        List<String> list = keywords;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043129L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return list;
    }

    @Override
    public String getCallToAction() {
        long startTime = System.currentTimeMillis();
        // The call-to-action slot returns the response's icon URL.
        String iconUrl = host.getIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043129L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return iconUrl;
    }

    @Override
    public String getAdType() {
        long startTime = System.currentTimeMillis();
        int stringRes;
        // The button text follows isVideoAd: action type 2 selects baidu_ad_btn_ad_download and
        // any other value selects baidu_ad_btn_ad_detail. The string is resolved through AppSdk's
        // application resources on each call, so AppSdk must already hold an application.
        if (isVideoAd()) {
            stringRes = R.string.baidu_ad_btn_ad_download;
        } else {
            stringRes = R.string.baidu_ad_btn_ad_detail;
        }
        String text = AppSdk.getApplication().getResources().getString(stringRes);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043129L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return text;
    }

    @Override
    public String getSubtitle() {
        long startTime = System.currentTimeMillis();
        // The subtitle slot returns the response's brand name.
        String brandName = host.getBrandName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043129L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return brandName;
    }

    @Override
    public int getIconResId() {
        long startTime = System.currentTimeMillis();
        // The logo is a fixed mipmap bundled with this ad source and does not depend on the
        // response.
        int logoResId = R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043129L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return logoResId;
    }

    @Override
    public View getMediaView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043129L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Always null, since this adapter offers no media view of its own; callers must handle
        // null.
        return null;
    }

    @Override
    public String getAdId() {
        long startTime = System.currentTimeMillis();
        // The ad id slot returns the ad title, so two ads with the same title share an id.
        String title = host.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043129L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return title;
    }

    @Override
    public boolean isVideoAd() {
        long startTime = System.currentTimeMillis();
        // Only an action type of exactly 2 counts; every other value yields false.
        boolean videoAd = host.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043129L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return videoAd;
    }

    @Override
    public void prepareViews(@NonNull ViewGroup adContainer, @NonNull View mediaView) {
        long startTime = System.currentTimeMillis();
        // superMethodExist starts false and becomes true only if the lookup below succeeds; in
        // that case this method binds nothing itself.
        boolean superMethodExist = false;
        try {
            // getDeclaredMethod searches only the methods declared on NativeAdBase itself, not
            // inherited ones, for the decoded name with (ViewGroup, List) parameters. A miss
            // throws NoSuchMethodException, which is printed and leaves the flag false.
            NativeAdBase.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ViewGroup.class, List.class);
            superMethodExist = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Fall back to binding the single view only when the base class lacks the list variant
        if (!superMethodExist) {
            DebugLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The fallback wraps mediaView as a one-element list, so only that view is registered,
            // and adContainer is passed through unchanged.
            List<View> views = new ArrayList<>();
            views.add(mediaView);
            bindClickViews(adContainer, views);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043129L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void bindClickViews(@NonNull ViewGroup adContainer, @NonNull List<View> clickViews) {
        long startTime = System.currentTimeMillis();
        // With no host, or with a null or empty list, nothing is registered and no callbacks will
        // ever fire.
        if (host != null && clickViews != null && clickViews.size() > 0) {
            View clickTarget = adContainer;
            // A null container, despite the annotation, is rebuilt from the first click view. If
            // that view is a ViewGroup it becomes the container; otherwise its parent is cast to
            // ViewGroup. A view with no parent leaves both the container and the target null.
            if (adContainer == null) {
                clickTarget = clickViews.get(0);
                if (clickTarget instanceof ViewGroup) {
                    adContainer = (ViewGroup) clickTarget;
                    clickTarget = adContainer;
                } else if (clickTarget.getParent() != null) {
                    adContainer = (ViewGroup) clickTarget.getParent();
                    clickTarget = adContainer;
                } else {
                    adContainer = null;
                    clickTarget = null;
                }
            }
            // finalTarget is an effectively final copy, so the anonymous listener can capture it;
            // it is the view later passed to recordImpression.
            View finalTarget = clickTarget;
            // The same clickViews list is passed for both list parameters of
            // registerViewForInteraction.
            host.registerViewForInteraction(adContainer, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    long startTime = System.currentTimeMillis();
                    DebugLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The impression is recorded on the resolved target first, then
                    // performExposure from NativeAdBase runs.
                    host.recordImpression(finalTarget);
                    performExposure();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174043129L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // Exposure failures, status changes and union clicks are ignored; only exposure
                // and click reach the base class.
                @Override
                public void onADExposureFailed(int reason) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174043129L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdClick() {
                    long startTime = System.currentTimeMillis();
                    DebugLog.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Each click the SDK reports calls performClick once, with no deduplication
                    // here.
                    performClick();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174043129L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onADStatusChanged() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174043129L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdUnionClick() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716174043129L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043129L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
