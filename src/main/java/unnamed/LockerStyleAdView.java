/*
 * Binds a native ad to the locker-style layout. getLayoutId supplies the layout resource. Each
 * view getter looks up one child by id inside bannerContainer, the field inherited from
 * NativeAdBinder. That field must already hold the inflated layout before initViews or any getter
 * runs. initViews wraps the inner banner_container view in an AdaptiveImageView and registers it
 * as the native listener. This layout supplies no icon view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class LockerStyleAdView extends NativeAdBinder {

    public LockerStyleAdView(Context context, ViewGroup impressionView) {
        super(context, impressionView);
    }

    @Override
    public void initViews() {
        long j = System.currentTimeMillis();
        // getBannerContainer is the id lookup below, so this needs the banner_container id in the
        // layout. If the lookup fails, a null container is passed.
        AdaptiveImageView adaptiveImageView = new AdaptiveImageView(getBannerContainer());
        setNativeListener(adaptiveImageView);
        long max = 1716174042818L;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int getLayoutId() {
        long j = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_locker2;
        long max = 1716174042818L;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutId;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long j = System.currentTimeMillis();
        // This looks up a child of the inherited bannerContainer field, which is a different view
        // from the one it returns.
        ViewGroup bannerContainer = (ViewGroup) this.bannerContainer.findViewById(R.id.banner_container);
        long max = 1716174042818L;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bannerContainer;
    }

    @Override
    public TextView getButtonView() {
        long j = System.currentTimeMillis();
        // Returns null if the layout has no view with id btn.
        TextView buttonView = (TextView) bannerContainer.findViewById(R.id.btn);
        long max = 1716174042818L;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return buttonView;
    }

    @NonNull
    @Override
    public View getCtaView() {
        long j = System.currentTimeMillis();
        TextView ctaView = getButtonView();
        long max = 1716174042818L;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ctaView;
    }

    @Override
    public TextView getInfoView() {
        long j = System.currentTimeMillis();
        // Returns the view with id title.
        TextView infoView = (TextView) bannerContainer.findViewById(R.id.title);
        long max = 1716174042818L;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return infoView;
    }

    @Override
    public TextView getTitleView() {
        long j = System.currentTimeMillis();
        // Returns the view with id des.
        TextView titleView = (TextView) bannerContainer.findViewById(R.id.des);
        long max = 1716174042818L;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return titleView;
    }

    /**
     * Always null, so no icon is bound in this style.
     */
    @Override
    public ImageView getIconView() {
        long j = System.currentTimeMillis();
        long max = 1716174042818L;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public ImageView getBackgroundImage() {
        long j = System.currentTimeMillis();
        // Returns the ImageView with id icon.
        ImageView iconView = (ImageView) bannerContainer.findViewById(R.id.icon);
        long max = 1716174042818L;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return iconView;
    }

    @Override
    public ImageView getLogoView() {
        long j = System.currentTimeMillis();
        // Returns the view with id ad_tag.
        ImageView adTag = (ImageView) bannerContainer.findViewById(R.id.ad_tag);
        long max = 1716174042818L;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adTag;
    }

    @Override
    public View getCloseView() {
        long j = System.currentTimeMillis();
        // Returns the close_btn view, which can be null if the layout lacks that id.
        View closeBtn = bannerContainer.findViewById(R.id.close_btn);
        long max = 1716174042818L;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return closeBtn;
    }
}
