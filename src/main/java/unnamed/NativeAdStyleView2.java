/*
 * Supplies NativeAdBinder with the views of the yg_sdk_native_ad_style_no_banner layout, looking
 * each one up by id inside bannerContainer. Each getter runs a fresh findViewById on every call
 * and caches nothing. The lookups therefore only succeed once bannerContainer holds a view tree
 * with these ids; otherwise they return null. The call-to-action view is the same view as the
 * button, the icon id serves as the background image, and no separate icon view is offered.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyleView2 extends NativeAdBinder {

    public NativeAdStyleView2(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        // The info text is the layout's sub_title view.
        TextView textView = bannerContainer.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042818L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public ImageView getBackgroundImage() {
        long startTime = System.currentTimeMillis();
        // The layout's icon ImageView is handed out here as the background image; getIconView does
        // not return it.
        ImageView imageView = bannerContainer.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042818L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imageView;
    }

    @Override
    public void initViews() {
        // No setup happens here, because every view is found on demand by the getters.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042818L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Returns the bannerContainer field itself, the root that every lookup in this class
        // searches.
        ViewGroup viewGroup = bannerContainer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042818L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return viewGroup;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        // The button is the layout's btn view, and getCtaView returns the same view.
        TextView textView = bannerContainer.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042818L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @NonNull
    @Override
    public View getCtaView() {
        long startTime = System.currentTimeMillis();
        // Delegates to getButtonView, so the CTA and the button are the same btn view, and a
        // subclass overriding getButtonView changes both.
        View buttonView = getButtonView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042818L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return buttonView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // The logo is the layout's ad_tag image.
        ImageView imageView = bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042818L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Names the layout whose ids (sub_title, icon, btn, ad_tag, title, close_btn) the getters
        // expect to find.
        int layoutId = R.layout.yg_sdk_native_ad_style_no_banner;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042818L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = bannerContainer.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042818L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // close_btn is typed as a plain View, so any widget type in the layout fits.
        View findViewById = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042818L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return findViewById;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // Always null, because this style shows no separate icon; callers must handle null.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042818L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> adData) {
        long startTime = System.currentTimeMillis();
        // Only delegates to NativeAdBinder; this override adds no binding of its own.
        super.setNativeDate(adData);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042818L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
