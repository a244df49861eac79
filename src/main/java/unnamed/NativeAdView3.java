/*
 * Binds a native ad to one fixed custom layout by looking up each child view by ID inside the
 * inherited bannerContainer. The constructor styles an optional marquee view once, and updateViews
 * makes it visible after the superclass has done its own update. Every getter runs a fresh
 * findViewById on each call instead of caching, so it returns null whenever the layout lacks that
 * ID. getIconView always returns null and initViews does nothing, so this style has no separate
 * icon slot and no setup beyond the constructor.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

// NativeAdBinder的一种样式，提供自定义布局中的各个控件
public class NativeAdView3 extends NativeAdBinder {
    /**
     * The marquee view if the layout contains one, otherwise null. It is stored as a plain View
     * and cast only where it is styled.
     */
    private final View adMarqueeView;

    public NativeAdView3(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        // Relies on the inherited bannerContainer already holding the layout once super returns. A
        // missing view is left as null and simply skipped by the check below.
        adMarqueeView = bannerContainer.findViewById(R.id.adMarqueeView);
        // The cast throws ClassCastException if a view with this ID exists but is not an
        // AdMarqueeView. The two color arrays hold three packed ARGB ints each; opaque colors read
        // as negative signed Java ints.
        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(3);
            ((AdMarqueeView) adMarqueeView).setMultiColors(
                    new int[]{-12919553, -569857, -11927743},
                    new int[]{-42663, -786638, -11796484}
            );
        }
    }

    @Override
    public TextView getInfoView() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = bannerContainer.findViewById(R.id.tv_ad_desc);
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1716174042814L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (TextView) findViewById;
    }

    @Override
    public ImageView getBackgroundImage() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the tv_ad_icon view, so this style's icon image fills the background-image slot.
        // The cast throws if that view is not an ImageView.
        View findViewById = bannerContainer.findViewById(R.id.tv_ad_icon);
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1716174042814L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (ImageView) findViewById;
    }

    /**
     * This style needs no view setup here; all styling happens once in the constructor.
     */
    @Override
    public void initViews() {
        long currentTimeMillis = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1716174042814L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the fl_ad_img child, which is a different view from the inherited
        // bannerContainer field that every lookup in this class searches.
        View findViewById = bannerContainer.findViewById(R.id.fl_ad_img);
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1716174042814L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (ViewGroup) findViewById;
    }

    @Override
    public TextView getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Same lookup as getCtaView: both return tv_ad_btn, so the button text and the
        // call-to-action target are one widget.
        View findViewById = bannerContainer.findViewById(R.id.tv_ad_btn);
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1716174042814L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (TextView) findViewById;
    }

    @Override
    public void updateViews(boolean showWhite) {
        long currentTimeMillis = System.currentTimeMillis();
        // The superclass update runs first, and only then is the marquee shown. adMarqueeView is
        // passed as is, including null when the layout lacks it.
        super.updateViews(showWhite);
        ViewUtils.show(adMarqueeView);
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1716174042814L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public @NonNull
    View getCtaView() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = bannerContainer.findViewById(R.id.tv_ad_btn);
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1716174042814L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return findViewById;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The iv_tag view serves as the ad's logo slot.
        View findViewById = bannerContainer.findViewById(R.id.iv_tag);
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1716174042814L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (ImageView) findViewById;
    }

    // 返回自定义布局对应的布局文件ID
    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = R.layout.yg_sdk_native_ad_style_28;
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1716174042814L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = bannerContainer.findViewById(R.id.tv_ad_title);
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1716174042814L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (TextView) findViewById;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returned without a cast, so any view type placed under close_btn works as the close
        // control.
        View findViewById = bannerContainer.findViewById(R.id.close_btn);
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1716174042814L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return findViewById;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1716174042814L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Always null, because this layout has no separate icon view. Callers must handle the
        // empty slot.
        return null;
    }
}
