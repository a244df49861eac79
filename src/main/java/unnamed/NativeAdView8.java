/*
 * Binds one native ad layout to the slots the base banner view asks for. Each getter looks up a
 * child by resource id inside bannerContainer, and the slots this layout lacks (secondary text,
 * background image, icon) return null. The constructor hides the marquee view once, and
 * setMarqueeVisible later toggles it after the base class has handled the same flag. initViews
 * wraps the image frame returned by getBannerContainer in an AdaptiveImageView and installs it as
 * the native listener. Every method times itself and prints the elapsed milliseconds only above a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeAdView8 extends AbstractBannerView {

    /**
     * Optional marquee child; it is null when the layout has no view with that id, which the
     * constructor checks before hiding it.
     */
    private final View adMarqueeView;

    public NativeAdView8(Context context, ViewGroup parent) {
        super(context, parent);
        // Resolved once here rather than on each call like the getters, so setMarqueeVisible
        // reuses this reference.
        adMarqueeView = bannerContainer.findViewById(R.id.adMarqueeView);
        if (adMarqueeView != null) {
            // Starts hidden; in this class it becomes visible only through
            // setMarqueeVisible(true).
            ViewUtils.hide(adMarqueeView);
        }
    }

    @Override
    public TextView getTitleView() {
        long t = System.currentTimeMillis();
        // The getters search the hierarchy with findViewById on every call and cache nothing, so
        // repeated calls repeat the lookup.
        TextView view = bannerContainer.findViewById(R.id.tv_ad_title);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1716174042817L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getSecondaryTextView() {
        long t = System.currentTimeMillis();
        // This layout has no secondary text slot, so callers get null and must handle it.
        TextView view = null;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1716174042817L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long t = System.currentTimeMillis();
        // In this style the description slot is filled by the discount_tag view.
        TextView v = bannerContainer.findViewById(R.id.discount_tag);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1716174042817L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return v;
    }

    @Override
    public TextView getButtonView() {
        long t = System.currentTimeMillis();
        TextView v = bannerContainer.findViewById(R.id.tv_ad_btn);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1716174042817L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return v;
    }

    @Override
    public ImageView getBackgroundImage() {
        long t = System.currentTimeMillis();
        // No background image exists in this layout, so null is returned.
        ImageView v = null;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1716174042817L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return v;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t = System.currentTimeMillis();
        // Returns the fl_ad_img child, not the bannerContainer field itself, so callers and
        // initViews work on the image frame.
        ViewGroup v = bannerContainer.findViewById(R.id.fl_ad_img);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1716174042817L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return v;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long t = System.currentTimeMillis();
        ViewGroup v = bannerContainer.findViewById(R.id.fl_shake_group);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1716174042817L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return v;
    }

    @Override
    public void setMarqueeVisible(boolean visible) {
        long t = System.currentTimeMillis();
        // The base class handles the flag first, and then this layout's own marquee view is
        // switched to match it.
        super.setMarqueeVisible(visible);
        if (visible) {
            ViewUtils.show(adMarqueeView);
        } else {
            ViewUtils.hide(adMarqueeView);
        }
        long cost = System.currentTimeMillis() - t;
        if (cost > 1716174042817L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getCtaView() {
        long t = System.currentTimeMillis();
        View view;
        // Resolves the same tv_ad_btn id as getButtonView, so the call-to-action and the button
        // are one view.
        view = bannerContainer.findViewById(R.id.tv_ad_btn);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1716174042817L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long t = System.currentTimeMillis();
        ImageView view;
        view = bannerContainer.findViewById(R.id.iv_tag);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1716174042817L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long t = System.currentTimeMillis();
        // This style has no icon slot, so null is returned.
        ImageView v = null;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1716174042817L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return v;
    }

    @Override
    public View getCloseView() {
        long t = System.currentTimeMillis();
        View v = bannerContainer.findViewById(R.id.close_btn);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1716174042817L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return v;
    }

    @Override
    public int getLayoutId() {
        long t = System.currentTimeMillis();
        // The layout resource whose ids every getter in this class looks up.
        int layoutId = R.layout.yg_sdk_native_ad_style_8;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1716174042817L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void initViews() {
        long t = System.currentTimeMillis();
        // Wraps the image frame from getBannerContainer in an AdaptiveImageView and registers it
        // as the native listener; the lookup runs again here rather than reusing a stored
        // reference.
        setNativeListener(new AdaptiveImageView(getBannerContainer()));
        long cost = System.currentTimeMillis() - t;
        if (cost > 1716174042817L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
