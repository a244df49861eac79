/*
 * Supplies NativeAdBinder with the views of layout yg_sdk_native_ad_style_21 through overridden
 * getters. Each lookup runs findViewById on the inherited bannerContainer field at call time, with
 * no caching. Only the subtitle, image container and default button are looked up. The bottom
 * button reuses the default button, and the icon, tag, title, close and logo getters return null.
 * initViews wraps the image container and registers it through setNativeListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class DialogAdStyleView extends NativeAdBinder {
    /**
     * Passes both arguments to NativeAdBinder unchanged and looks up no views, unlike
     * FeedAdStyleView's constructor.
     */
    public DialogAdStyleView(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    /**
     * Uses the view with id sceneadsdk_default_ad_title as the subtitle, while getTitleView
     * returns null; FeedAdStyleView uses that id for its title instead.
     */
    @Override
    public TextView getSubtitleView() {
        long buildTime = System.currentTimeMillis();
        TextView result = bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long duration = System.currentTimeMillis() - buildTime;
        if (duration > 1716174042813L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null: this style supplies no icon view.
     */
    @Override
    public ImageView getIconView() {
        long buildTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - buildTime;
        if (duration > 1716174042813L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Wraps the result of getBannerContainer, not the bannerContainer field, in an
     * AdaptiveImageView. findViewById yields null while news_single_img is not yet under
     * bannerContainer, so this must run after the layout's views are there.
     */
    @Override
    public void initViews() {
        long buildTime = System.currentTimeMillis();
        setNativeListener(new AdaptiveImageView(getBannerContainer()));
        long duration = System.currentTimeMillis() - buildTime;
        if (duration > 1716174042813L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the news_single_img child found under the bannerContainer field, which is a
     * different object from that field.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long buildTime = System.currentTimeMillis();
        ViewGroup result = bannerContainer.findViewById(R.id.news_single_img);
        long duration = System.currentTimeMillis() - buildTime;
        if (duration > 1716174042813L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Searched anew on each call; getBottomButton returns this same view.
     */
    @Override
    public TextView getDefaultButton() {
        long buildTime = System.currentTimeMillis();
        TextView result = bannerContainer.findViewById(R.id.default_btn);
        long duration = System.currentTimeMillis() - buildTime;
        if (duration > 1716174042813L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    @NonNull
    public View getBottomButton() {
        long buildTime = System.currentTimeMillis();
        View result = getDefaultButton();
        long duration = System.currentTimeMillis() - buildTime;
        if (duration > 1716174042813L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null: no tag view for this style.
     */
    @Override
    public ImageView getTagView() {
        long buildTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - buildTime;
        if (duration > 1716174042813L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Layout for this style; the ids the getters search for are expected to be in it.
     */
    @Override
    public int getLayoutId() {
        long buildTime = System.currentTimeMillis();
        int result = R.layout.yg_sdk_native_ad_style_21;
        long duration = System.currentTimeMillis() - buildTime;
        if (duration > 1716174042813L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null; the title id is served by getSubtitleView instead.
     */
    @Override
    public TextView getTitleView() {
        long buildTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - buildTime;
        if (duration > 1716174042813L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null: this style has no close view.
     */
    @Override
    public View getCloseView() {
        long buildTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - buildTime;
        if (duration > 1716174042813L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null: no logo view.
     */
    @Override
    public ImageView getLogoView() {
        long buildTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - buildTime;
        if (duration > 1716174042813L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
