/*
 * Binds a native ad to the style-5 layout by giving the binder base class the child views it fills
 * in, each found by id inside the bannerContainer field. getBannerContainer does not return that
 * field. It returns the image frame inside it, and initViews wraps that frame in an
 * AdaptiveImageView registered as the native listener. The button and the CTA resolve to the same
 * view, the shake container may be absent, and the icon view is always null.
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

public class NativeAdView5 extends NativeAdBinder {

    public NativeAdView5(@NonNull Context context, @Nullable ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public TextView getInfoView() {
        long tm = System.currentTimeMillis();
        TextView ret = (TextView) bannerContainer.findViewById(R.id.tv_ad_title);long dt = System.currentTimeMillis() - tm;if (dt > 1716174042816l) {System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));}return ret;
    }

    @Override
    public ImageView getBackgroundImage() {
        long tm = System.currentTimeMillis();
        ImageView ret = bannerContainer.findViewById(R.id.iv_ad_icon);long dt = System.currentTimeMillis() - tm;if (dt > 1716174042816l) {System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));}return ret;
    }

    @Override
    public void initViews() {
        long tm = System.currentTimeMillis();
        // The listener wraps the image frame from getBannerContainer rather than the whole layout,
        // so that frame must exist in the layout when this runs.
        setNativeListener(new AdaptiveImageView(getBannerContainer()));long dt = System.currentTimeMillis() - tm;if (dt > 1716174042816l) {System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Unlike the field of the same name, this returns only the ad image frame inside the
        // layout.
        long tm = System.currentTimeMillis();
        ViewGroup ret = bannerContainer.findViewById(R.id.fl_ad_img);long dt = System.currentTimeMillis() - tm;if (dt > 1716174042816l) {System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));}return ret;
    }

    @Override
    public TextView getButtonView() {
        long tm = System.currentTimeMillis();
        // The button view and the CTA view both look up tv_ad_btn, so both return the same view.
        TextView ret = bannerContainer.findViewById(R.id.tv_ad_btn);long dt = System.currentTimeMillis() - tm;if (dt > 1716174042816l) {System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));}return ret;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long tm = System.currentTimeMillis();
        ViewGroup ret = (ViewGroup) bannerContainer.findViewById(R.id.fl_shake_group);long dt = System.currentTimeMillis() - tm;if (dt > 1716174042816l) {System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));}return ret;
    }

    @NonNull
    @Override
    public View getCtaView() {
        long tm = System.currentTimeMillis();
        View ret = bannerContainer.findViewById(R.id.tv_ad_btn);long dt = System.currentTimeMillis() - tm;if (dt > 1716174042816l) {System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));}return ret;
    }

    @Override
    public ImageView getLogoView() {
        long tm = System.currentTimeMillis();
        ImageView ret = bannerContainer.findViewById(R.id.iv_tag);long dt = System.currentTimeMillis() - tm;if (dt > 1716174042816l) {System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));}return ret;
    }

    @Override
    public int getLayoutId() {
        long tm = System.currentTimeMillis();
        int ret = R.layout.yg_sdk_native_ad_style_5;long dt = System.currentTimeMillis() - tm;if (dt > 1716174042816l) {System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));}return ret;
    }

    @Override
    public TextView getTitleView() {
        long tm = System.currentTimeMillis();
        TextView ret = bannerContainer.findViewById(R.id.tv_ad_icon_name);long dt = System.currentTimeMillis() - tm;if (dt > 1716174042816l) {System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));}return ret;
    }

    @Override
    public View getCloseView() {
        long tm = System.currentTimeMillis();
        View ret = bannerContainer.findViewById(R.id.close_btn);long dt = System.currentTimeMillis() - tm;if (dt > 1716174042816l) {System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));}return ret;
    }

    @Override
    public ImageView getIconView() {
        // This layout supplies no icon view, so callers receive null.
        long tm = System.currentTimeMillis();long dt = System.currentTimeMillis() - tm;if (dt > 1716174042816l) {System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));}return null;
    }
}
