/*
 * Configures an AbstractBannerView subclass whose layout, R.layout.yg_sdk_native_ad_style_26,
 * needs only an image area. getTitleView, getInfoView, getButtonView, getLogoView, getIconView and
 * getCloseView all return null. getBannerContainer finds the view with id news_single_img under
 * the inherited bannerContainer. getCtaView returns bannerContainer itself, so the whole container
 * is the call-to-action view. initViews builds an AdaptiveImageView over that image container,
 * using a corner radius read from resources, and registers it through setNativeListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 信息流广告样式26
 */
public class NativeAdStyle26View extends AbstractBannerView {
    /**
     * Passes both arguments to the superclass; nothing else is stored here.
     */
    public NativeAdStyle26View(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public int getLayoutId() {
        final long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_26;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042814L) {
            System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        final long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042814L) {
            System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        // This style has no title view.
        return null;
    }

    @Override
    public TextView getInfoView() {
        final long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042814L) {
            System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getButtonView() {
        final long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042814L) {
            System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        final long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042814L) {
            System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        // This style has no logo view; callers receive null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long startTime = System.currentTimeMillis();
        // The image area is the child with id news_single_img; if the layout lacks it, this
        // returns null and initViews passes null to AdaptiveImageView.
        ViewGroup group = bannerContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042814L) {
            System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public ImageView getIconView() {
        final long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042814L) {
            System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseView() {
        final long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042814L) {
            System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        // This style has no close view, so callers receive null.
        return null;
    }

    @NonNull
    @Override
    public View getCtaView() {
        final long startTime = System.currentTimeMillis();
        // Returns the whole bannerContainer rather than a child, so the @NonNull mark holds as
        // long as bannerContainer itself is non-null.
        View view = bannerContainer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042814L) {
            System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initViews() {
        final long startTime = System.currentTimeMillis();
        // Goes through getBannerContainer, so it must run after the layout's views are under
        // bannerContainer; otherwise imageContainer is null.
        ViewGroup imageContainer = getBannerContainer();
        // getDimensionPixelSize converts the dimen yg_sdk_ad_style_15_corner into a whole pixel
        // count for the current display density; for example, 8dp at density 2.0 gives 16.
        int radius = bannerContainer.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        // Each call creates a new AdaptiveImageView that wraps the container and radius and passes
        // it to setNativeListener.
        setNativeListener(new AdaptiveImageView(imageContainer, radius));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042814L) {
            System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
