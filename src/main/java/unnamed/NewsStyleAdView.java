/*
 * Binds a native ad to the news-style layout. getLayoutId supplies the layout resource. The
 * getters find the container, button, title and info views by id inside the inherited
 * bannerContainer field, so the layout must be inflated into that field first. initViews wraps the
 * news_single_img container in an AdaptiveImageView, constructed with true, and registers it as
 * the native listener. The logo, close and icon getters always return null, so this style binds
 * none of those three.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsStyleAdView extends NativeAdBinder {

    public NewsStyleAdView(Context context, ViewGroup impressionView) {
        super(context, impressionView);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long j = System.currentTimeMillis();
        ViewGroup newsSingleImg = (ViewGroup) bannerContainer.findViewById(R.id.news_single_img);
        long max = 1716174042810L;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return newsSingleImg;
    }

    @Override
    public TextView getButtonView() {
        long j = System.currentTimeMillis();
        TextView ctaButton = (TextView) bannerContainer.findViewById(R.id.tv_btn);
        long max = 1716174042810L;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ctaButton;
    }

    @NonNull
    @Override
    public View getCtaView() {
        long j = System.currentTimeMillis();
        TextView ctaView = getButtonView();
        long max = 1716174042810L;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ctaView;
    }

    @Override
    public ImageView getLogoView() {
        long j = System.currentTimeMillis();
        long max = 1716174042810L;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public int getLayoutId() {
        // Returns the layout id that the getters' id lookups depend on. Changing it requires a
        // layout with the same ids.
        long j = System.currentTimeMillis();
        int styleLayoutId = R.layout.yg_sdk_native_ad_style_12;
        long max = 1716174042810L;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return styleLayoutId;
    }

    @Override
    public TextView getTitleView() {
        long j = System.currentTimeMillis();
        TextView titleView = (TextView) bannerContainer.findViewById(R.id.news_title);
        long max = 1716174042810L;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return titleView;
    }

    @Override
    public TextView getInfoView() {
        long j = System.currentTimeMillis();
        TextView infoView = (TextView) bannerContainer.findViewById(R.id.news_info);
        long max = 1716174042810L;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return infoView;
    }

    @Override
    public View getCloseView() {
        long j = System.currentTimeMillis();
        long max = 1716174042810L;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public ImageView getIconView() {
        long j = System.currentTimeMillis();
        long max = 1716174042810L;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public void initViews() {
        long j = System.currentTimeMillis();
        // getBannerContainer is resolved again here, so it gives the same view as a direct call.
        AdaptiveImageView imageView = new AdaptiveImageView(getBannerContainer(), true);
        setNativeListener(imageView);
        long max = 1716174042810L;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
