/*
 * Supplies one interstitial banner style to AbstractBannerView: a fixed layout resource plus
 * lookups, by view ID inside the inherited bannerContainer, of each part of the ad. Every getter
 * runs findViewById again on each call instead of keeping the result. So a getter returns null
 * whenever its ID is not found under the container, and a typed getter throws ClassCastException
 * if the view found is of another type. setNativeDate lets the base class bind the ad first and
 * then loads the ad into the icon view through ImageAdBinder. Each method ends with the same
 * elapsed-time check.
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
 * 插屏广告样式 4
 */
public class InteractionStyle4Holder extends AbstractBannerView {

    /**
     * Both arguments go unchanged to the AbstractBannerView constructor.
     */
    public InteractionStyle4Holder(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The same resource ID is returned on every call; no view is inflated here.
        int yg_sdk_interction_style_4 = R.layout.yg_sdk_interction_style_4;
        // 记录函数执行耗时
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - startTime;
        // Elapsed milliseconds are printed only above this fixed bound; the other methods use this
        // bound or one lower by one.
        if (timeSpent > 1716174042806L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_interction_style_4;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon is found under ID banner_2, and setNativeDate binds the ad image into this same
        // view.
        ImageView imageView = (ImageView) bannerContainer.findViewById(R.id.banner_2);
        // 记录函数执行耗时
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - startTime;
        if (timeSpent > 1716174042806L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The title view is found under ID title.
        TextView textView = (TextView) bannerContainer.findViewById(R.id.title);
        // 记录函数执行耗时
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - startTime;
        if (timeSpent > 1716174042805L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        // The description text is found under ID des; the result is null when the current layout
        // has no such child.
        TextView textView = (TextView) bannerContainer.findViewById(R.id.des);
        // 记录函数执行耗时
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - startTime;
        if (timeSpent > 1716174042805L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getCountdownView() {
        long startTime = System.currentTimeMillis();
        // The countdown text is found under ID native_interction_countdown_text.
        TextView textView = (TextView) bannerContainer.findViewById(R.id.native_interction_countdown_text);
        // 记录函数执行耗时
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - startTime;
        if (timeSpent > 1716174042805L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // Returned as a plain View with no cast, so any widget type may carry the close-button ID.
        View view = bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
        // 记录函数执行耗时
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - startTime;
        if (timeSpent > 1716174042805L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns the constant 1 for this style, without reading any view.
     */
    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        // 记录函数执行耗时
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - startTime;
        if (timeSpent > 1716174042806L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // The logo is found under ID native_interction_ad_tag and must be an ImageView for the
        // cast to pass.
        ImageView imageView = (ImageView) bannerContainer.findViewById(R.id.native_interction_ad_tag);
        // 记录函数执行耗时
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - startTime;
        if (timeSpent > 1716174042805L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @NonNull
    @Override
    public View getCtaView() {
        long startTime = System.currentTimeMillis();
        // Uses the same ID btn as getButtonView, so the call-to-action and the button text are one
        // view, returned here without a cast.
        View view = bannerContainer.findViewById(R.id.btn);
        // 记录函数执行耗时
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - startTime;
        if (timeSpent > 1716174042805L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        // The cast succeeds only if the layout's btn view is a TextView or a subclass such as
        // Button.
        TextView textView = (TextView) bannerContainer.findViewById(R.id.btn);
        // 记录函数执行耗时
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - startTime;
        if (timeSpent > 1716174042805L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getBackgroundImage() {
        long startTime = System.currentTimeMillis();
        // The background image is found under ID little_icon.
        ImageView imageView = (ImageView) bannerContainer.findViewById(R.id.little_icon);
        // 记录函数执行耗时
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - startTime;
        if (timeSpent > 1716174042805L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Returns the child with ID banner_container found inside bannerContainer, which is a
        // different object from the field itself.
        ViewGroup viewGroup = (ViewGroup) bannerContainer.findViewById(R.id.banner_container);
        // 记录函数执行耗时
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - startTime;
        if (timeSpent > 1716174042805L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> nativeAd) {
        long startTime = System.currentTimeMillis();
        // The base implementation runs first. The icon is then bound only when getIconView found
        // one, so a layout without banner_2 skips binding instead of failing.
        super.setNativeDate(nativeAd);
        ImageView iconView = getIconView();
        if (iconView != null) {
            // A new ImageAdBinder is made for each call and bound to the same nativeAd the base
            // class received.
            new ImageAdBinder(iconView).bind(nativeAd);
        }
        // 记录函数执行耗时
        long endTime = System.currentTimeMillis();
        long timeSpent = endTime - startTime;
        if (timeSpent > 1716174042806L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
