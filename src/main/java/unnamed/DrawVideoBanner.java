/*
 * Builds the views of one video-style ad banner from a fixed layout, whose child views it finds by
 * resource id inside the inherited bannerContainer. Every getter does a fresh lookup, and
 * getButtonView also styles the button it returns. That styling reads the gradientColors and
 * textColor fields, so setGradientColors and setTextColor only take effect on a later
 * getButtonView call. initViews wraps the container found by getBannerContainer in an
 * AdaptiveImageView with image style 2 and registers it through setNativeListener. The close and
 * icon getters return null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class DrawVideoBanner extends AbstractBannerView {
    /**
     * Two packed ARGB colors, negative because the alpha byte sets the sign bit, so the default
     * passes the length check in getButtonView and the button gets a gradient unless
     * setGradientColors replaces it.
     */
    private int[] gradientColors = {-703155, -3656204};
    private int textColor = Color.parseColor(StringDecoder.decode(new byte[]{},
            new byte[]{}));

    /**
     * Both arguments go straight to AbstractBannerView, which holds the bannerContainer that every
     * lookup below searches.
     */
    public DrawVideoBanner(Context context, ViewGroup nativeAdContainer) {
        super(context, nativeAdContainer);
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null when the layout has no view with this id, and the cast throws
        // if the view found is not a TextView.
        TextView view = (TextView) bannerContainer.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042820L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getBackgroundImage() {
        long startTime = System.currentTimeMillis();
        // The view with id ad_icon is handed out as the background image, while getIconView
        // returns null.
        ImageView view = (ImageView) bannerContainer.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042820L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The color is only stored here and applied by the next getButtonView call; a value of 0 makes
     * that call keep the button's own text color.
     */
    public void setTextColor(int textColor) {
        long startTime = System.currentTimeMillis();
        this.textColor = textColor;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042820L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();
        // If the layout has no ad_view_container, getBannerContainer returns null and the wrapper
        // is built around null.
        AdaptiveImageView config = new AdaptiveImageView(getBannerContainer());
        config.setImageStyle(getImageStyle());
        setNativeListener(config);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042820L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup view = (ViewGroup) bannerContainer.findViewById(R.id.ad_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042820L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) bannerContainer.findViewById(R.id.ad_btn);
        // With fewer than two colors, or null, the button keeps the background from its layout,
        // since GradientDrawable needs a start and an end color.
        if (gradientColors != null && gradientColors.length > 1) {
            // rounded gradient background for the call-to-action button
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, gradientColors);
            // The 22 is passed through DensityUtil.toDensityPixels before use as the corner
            // radius, so the rounding follows the device density rather than raw pixels.
            drawable.setCornerRadius(DensityUtil.toDensityPixels(22f));
            drawable.setShape(GradientDrawable.RECTANGLE);
            view.setBackground(drawable);
        }
        // A value of 0 is treated as unset, so a fully transparent color (ARGB 0) can never be
        // applied to the button text.
        if (textColor != 0) {
            view.setTextColor(textColor);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042820L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Null or empty input is ignored and the previous colors stay. Longer arrays are kept by
     * reference, so later writes to the caller's array change the next gradient built.
     */
    public void setGradientColors(int[] gradientColors) {
        long startTime = System.currentTimeMillis();
        if (gradientColors != null && gradientColors.length > 1) {
            this.gradientColors = gradientColors;
        } else if (gradientColors != null && gradientColors.length == 1) {
            // a single color is used for both ends of the gradient
            this.gradientColors = new int[]{gradientColors[0], gradientColors[0]};
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042820L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @NonNull
    public View getCtaView() {
        long startTime = System.currentTimeMillis();
        // The click_view region is returned as the call-to-action target, separate from the ad_btn
        // text view that getButtonView styles.
        View view = bannerContainer.findViewById(R.id.click_view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042820L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView view = (ImageView) bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042820L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // This layout must contain every id the getters look up, such as ad_des, ad_btn, ad_title
        // and click_view.
        int yg_sdk_video_draw_style_layout = R.layout.yg_sdk_video_draw_style_layout;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042820L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_video_draw_style_layout;
    }

    @ImageStyle
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042820L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The fixed style 2 is what initViews passes to the AdaptiveImageView.
        return 2;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) bannerContainer.findViewById(R.id.ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042820L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042820L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This banner has no close view, so any caller must handle null.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042820L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No icon view is supplied, so callers get null here.
        return null;
    }
}
