/*
 * Binds the native ad layout yg_sdk_native_ad_style_6 to the AbstractBannerView slots, finding
 * each view by id inside the inherited bannerContainer. initViews attaches an AdaptiveImageView
 * built on the fl_ad_img container returned by getBannerContainer, so that lookup must succeed by
 * the time initViews runs. The call-to-action and the button are the same btn view, and the style
 * has no icon slot. As in the interaction view, each method times its own body and prints only
 * past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdView6 extends AbstractBannerView {
    public NativeAdView6(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public TextView getInfoView() {
        long j = System.currentTimeMillis();
        // The explicit cast throws ClassCastException if des_tv is not a TextView; a missing id
        // gives null rather than an exception.
        TextView ret = (TextView) bannerContainer.findViewById(R.id.des_tv);
        long l = System.currentTimeMillis() - j;
        if (l > 1716174042816L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public ImageView getBackgroundImage() {
        long j = System.currentTimeMillis();
        ImageView ret = (ImageView) bannerContainer.findViewById(R.id.icon_img);
        long l = System.currentTimeMillis() - j;
        if (l > 1716174042816L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void initViews() {
        long j = System.currentTimeMillis();
        // This calls getBannerContainer instead of reading the field, so the listener wraps
        // fl_ad_img, the inner image area, not the whole ad view; each run of initViews creates
        // and sets a new AdaptiveImageView.
        setNativeListener(new AdaptiveImageView(getBannerContainer()));
        long l = System.currentTimeMillis() - j;
        if (l > 1716174042816L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long j = System.currentTimeMillis();
        // fl_ad_img is the area the image binder in initViews works on, so this id must exist in
        // the layout before initViews is called.
        ViewGroup ret = (ViewGroup) bannerContainer.findViewById(R.id.fl_ad_img);
        long l = System.currentTimeMillis() - j;
        if (l > 1716174042817L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getButtonView() {
        long j = System.currentTimeMillis();
        TextView ret = (TextView) bannerContainer.findViewById(R.id.btn);
        long l = System.currentTimeMillis() - j;
        if (l > 1716174042816L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public @NonNull
    View getCtaView() {
        long j = System.currentTimeMillis();
        // Delegating makes the CTA and the button the same btn view, so the @NonNull promise
        // depends on btn existing in the layout.
        View ret = getButtonView();
        long l = System.currentTimeMillis() - j;
        if (l > 1716174042817L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public ImageView getIconView() {
        // There is no icon in this style: the method always returns null.
        long j = System.currentTimeMillis();
        long l = System.currentTimeMillis() - j;
        if (l > 1716174042817L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long j = System.currentTimeMillis();
        // Unlike the interaction style, which returns null here, the logo slot is the ad_tag
        // image.
        ImageView ret = bannerContainer.findViewById(R.id.ad_tag);
        long l = System.currentTimeMillis() - j;
        if (l > 1716174042816L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getTitleView() {
        long j = System.currentTimeMillis();
        TextView ret = (TextView) bannerContainer.findViewById(R.id.ad_title);
        long l = System.currentTimeMillis() - j;
        if (l > 1716174042816L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public View getCloseView() {
        long j = System.currentTimeMillis();
        // close_btn is the only close control this style exposes; there is no countdown view
        // override in this class.
        View ret = bannerContainer.findViewById(R.id.close_btn);
        long l = System.currentTimeMillis() - j;
        if (l > 1716174042817L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public int getLayoutId() {
        long j = System.currentTimeMillis();
        // The getters above search this layout, so the ids they use must exist in
        // yg_sdk_native_ad_style_6.
        int ret = R.layout.yg_sdk_native_ad_style_6;
        long l = System.currentTimeMillis() - j;
        if (l > 1716174042816L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
