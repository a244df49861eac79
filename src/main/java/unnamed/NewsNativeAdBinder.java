/*
 * Binds a news-style native ad to layout yg_sdk_native_ad_style_13 and exposes only the title text
 * and the single-image container. The info, button, logo, icon and close getters return null, so
 * NativeAdBinder.setNativeDate wires no close click for this style. The image container also
 * serves as the call-to-action view, and initViews attaches an AdaptiveImageView built on it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeAdBinder extends NativeAdBinder {


    public NewsNativeAdBinder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /**
     * Returns null: this binder supplies no info text view.
     */
    @Override
    public TextView getInfoView() {
        long wasteCalculation102 = System.currentTimeMillis();
        long wasteCalculation103 = System.currentTimeMillis() - wasteCalculation102;
        if (wasteCalculation103 > 1716174042810L) {
            System.out.println(wasteCalculation103 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initViews() {
        long wasteCalculation105 = System.currentTimeMillis();
        // getBannerContainer resolves to the news_single_img child here, so the AdaptiveImageView
        // wraps that child and not the root. The root must already hold the inflated layout, or
        // the lookup yields null.
        setNativeListener(new AdaptiveImageView(getBannerContainer()));
        long wasteCalculation106 = System.currentTimeMillis() - wasteCalculation105;
        if (wasteCalculation106 > 1716174042810L) {
            System.out.println(wasteCalculation106 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overrides the getter to return the news_single_img child found inside the root
     * bannerContainer field, not the field itself. Code that needs the root, such as getTitleView
     * and NativeAdBinder.onCloseClicked, reads the field directly.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long wasteCalculation107 = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) this.bannerContainer.findViewById(R.id.news_single_img);
        long wasteCalculation108 = System.currentTimeMillis() - wasteCalculation107;
        if (wasteCalculation108 > 1716174042810L) {
            System.out.println(wasteCalculation108 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * Returns null: this style has no button text view.
     */
    @Override
    public TextView getButtonView() {
        long wasteCalculation103 = System.currentTimeMillis();
        long wasteCalculation104 = System.currentTimeMillis() - wasteCalculation103;
        if (wasteCalculation104 > 1716174042810L) {
            System.out.println(wasteCalculation104 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The NonNull promise holds only while the layout contains news_single_img, since findViewById
     * returns null when the id is absent.
     */
    @Override
    @NonNull
    public View getCtaView() {
        long wasteCalculation109 = System.currentTimeMillis();
        ViewGroup bannerContainer = getBannerContainer();
        long wasteCalculation110 = System.currentTimeMillis() - wasteCalculation109;
        if (wasteCalculation110 > 1716174042810L) {
            System.out.println(wasteCalculation110 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public ImageView getLogoView() {
        long wasteCalculation111 = System.currentTimeMillis();
        long wasteCalculation112 = System.currentTimeMillis() - wasteCalculation111;
        if (wasteCalculation112 > 1716174042810L) {
            System.out.println(wasteCalculation112 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The layout must contain news_title and news_single_img, because the lookups in this class
     * search it for those ids.
     */
    @Override
    public int getLayoutId() {
        long wasteCalculation113 = System.currentTimeMillis();
        int i = R.layout.yg_sdk_native_ad_style_13;
        long wasteCalculation114 = System.currentTimeMillis() - wasteCalculation113;
        if (wasteCalculation114 > 1716174042810L) {
            System.out.println(wasteCalculation114 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Searches the root field, so the title may sit anywhere in the layout, not only inside the
     * image container.
     */
    @Override
    public TextView getTitleView() {
        long wasteCalculation101 = System.currentTimeMillis();
        TextView textView = (TextView) this.bannerContainer.findViewById(R.id.news_title);
        long wasteCalculation102 = System.currentTimeMillis() - wasteCalculation101;
        if (wasteCalculation102 > 1716174042810L) {
            System.out.println(wasteCalculation102 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * A null close view makes NativeAdBinder.setNativeDate skip showing a close button and
     * attaching onCloseClicked.
     */
    @Override
    public View getCloseView() {
        long wasteCalculation11 = System.currentTimeMillis();
        long wasteCalculation12 = System.currentTimeMillis() - wasteCalculation11;
        if (wasteCalculation12 > 1716174042810L) {
            System.out.println(wasteCalculation12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null: this style supplies no icon view.
     */
    @Override
    public ImageView getIconView() {
        long wasteCalculation115 = System.currentTimeMillis();
        long wasteCalculation116 = System.currentTimeMillis() - wasteCalculation115;
        if (wasteCalculation116 > 1716174042810L) {
            System.out.println(wasteCalculation116 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
