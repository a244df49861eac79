/*
 * Binds a native ad to the yg_sdk_native_ad_style_10 layout by looking up its parts by id in
 * bannerContainer and handing them to NativeAdBinder. The constructor styles an optional marquee
 * view to match the given style and keeps it hidden until setMaskHidden shows it. The background,
 * title and icon views return null. The tv_ad_btn view serves as both the button and the
 * call-to-action view.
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
import com.talratra.guang.pack.view.AdMarqueeView;

public class NativeAdView7 extends NativeAdBinder {

    /**
     * The marquee view from the layout, or null if the layout has none; it is held as a View and
     * cast only when styling it.
     */
    private final View adMarqueeView;
    public NativeAdView7(Context context, ViewGroup parent, int style) {
        super(context, parent);
        // Relies on the super constructor having already set bannerContainer, since the lookup
        // happens here.
        this.adMarqueeView = bannerContainer.findViewById(R.id.adMarqueeView);
        if (this.adMarqueeView != null) {
            ((AdMarqueeView) this.adMarqueeView).setAdMarqueeViewStyle(style);
            // Style 2 gets one colour used twice and style 3 gets two three-colour sets; other
            // styles keep only what setAdMarqueeViewStyle applied.
            if (style == 2) {
                ((AdMarqueeView) this.adMarqueeView).setColors(new int[]{-25423, -25423});
            } else if (style == 3) {
                ((AdMarqueeView) this.adMarqueeView).setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
            }
            // Starts hidden whatever the style; only setMaskHidden reveals it.
            ViewUtils.hide(this.adMarqueeView);
        }
    }

    @Override
    public TextView getInfoView() {
        long start = System.currentTimeMillis();
        // The info slot is filled by the tv_ad_title view, while getTitleView returns null.
        TextView textView = bannerContainer.findViewById(R.id.tv_ad_title);
        long time = System.currentTimeMillis() - start;
        if (time > 1716174042809L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public ImageView getBackgroundImage() {
        long start = System.currentTimeMillis();
        long time = System.currentTimeMillis() - start;
        if (time > 1716174042809L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public void initViews() {
        long start = System.currentTimeMillis();
        // Wraps the inner image container returned by getBannerContainer, not the bannerContainer
        // field, in an AdaptiveImageView and registers it as the native listener.
        setNativeListener(new AdaptiveImageView(getBannerContainer()));
        long time = System.currentTimeMillis() - start;
        if (time > 1716174042809L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Returns the fl_ad_img child, so this getter gives a different view from the
        // bannerContainer field that the other lookups search.
        ViewGroup viewGroup = bannerContainer.findViewById(R.id.fl_ad_img);
        long time = System.currentTimeMillis() - start;
        if (time > 1716174042809L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return viewGroup;
    }
    @Override
    public TextView getButtonView() {
        long start = System.currentTimeMillis();
        TextView textView = bannerContainer.findViewById(R.id.tv_ad_btn);
        long time = System.currentTimeMillis() - start;
        if (time > 1716174042809L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }
    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long start = System.currentTimeMillis();
        // Null when the layout has no fl_shake_group view, as the Nullable annotation allows.
        ViewGroup viewGroup = bannerContainer.findViewById(R.id.fl_shake_group);
        long time = System.currentTimeMillis() - start;
        if (time > 1716174042809L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return viewGroup;
    }

    @Override
    public void setMaskHidden(boolean isHidden) {
        long start = System.currentTimeMillis();
        // After the parent handles the mask, the marquee is shown whether isHidden is true or
        // false.
        super.setMaskHidden(isHidden);
        ViewUtils.show(adMarqueeView);
        long time = System.currentTimeMillis() - start;
        if (time > 1716174042809L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @NonNull
    @Override
    public View getCtaView() {
        long start = System.currentTimeMillis();
        // The same tv_ad_btn view as getButtonView; the NonNull promise holds only while the
        // layout contains that id.
        View textView = bannerContainer.findViewById(R.id.tv_ad_btn);
        long time = System.currentTimeMillis() - start;
        if (time > 1716174042809L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int resId = R.layout.yg_sdk_native_ad_style_10;
        long time = System.currentTimeMillis() - start;
        if (time > 1716174042809L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return resId;
    }
    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        ImageView imageView = bannerContainer.findViewById(R.id.iv_tag);
        long time = System.currentTimeMillis() - start;
        if (time > 1716174042809L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imageView;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long time = System.currentTimeMillis() - start;
        if (time > 1716174042809L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // There is no separate title view; the title text goes through getInfoView instead.
        return null;
    }
    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View closeView = bannerContainer.findViewById(R.id.close_btn);
        long time = System.currentTimeMillis() - start;
        if (time > 1716174042809L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return closeView;
    }
    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long time = System.currentTimeMillis() - start;
        if (time > 1716174042809L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }
}
