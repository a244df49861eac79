/*
 * Native news-style ad view that supplies NativeAdBinder with view lookups inside bannerContainer
 * for the yg_sdk_native_ad_style_3 layout. initViews wraps the news_single_img group in an
 * AdaptiveImageView and registers it as the native listener. The title comes from news_info, the
 * info text from news_title, and the same title view doubles as the click target. Icon and button
 * views are absent and return null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeAdView extends NativeAdBinder {
    public NewsNativeAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * Calls getBannerContainer, so bannerContainer must already be ready here. If news_single_img
     * is missing, null is passed into AdaptiveImageView.
     */
    @Override
    public void initViews() {
        long start = System.currentTimeMillis();
        setNativeListener(new AdaptiveImageView(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The image group used by initViews; it is looked up again on every call rather than cached.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup group = bannerContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * The ad tag image is read from the ad_tag id.
     */
    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        ImageView view = bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The title is read from news_info, while getInfoView reads news_title. getCtaView reuses this
     * method, so changing the id here also changes the click target.
     */
    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getInfoView() {
        long start = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Reports the layout resource that must contain every id looked up in this class.
     */
    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_3;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    /**
     * Returns null when the layout has no close_btn.
     */
    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * This style shows no icon, so callers must handle null.
     */
    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * There is no separate button; clicks go through getCtaView instead.
     */
    @Override
    public TextView getButtonView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Clicks are bound to the title TextView, fetched fresh on each call; if news_info is missing
     * this returns null.
     */
    @NonNull
    @Override
    public View getCtaView() {
        long start = System.currentTimeMillis();
        TextView view = getTitleView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042816L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
