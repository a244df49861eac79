/*
 * Supplies AbstractBannerView with the views of layout yg_sdk_interction_style_10 and keeps its
 * bottom button pulsing. The constructor finds the bottom button once, caches it and starts an
 * endless scale animation on it. Every other getter runs findViewById on the inherited
 * bannerContainer field at call time. setNativeDate passes the ad to the superclass and then
 * labels the bottom button with the ad's type. Only the logo getter returns null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class FeedAdStyleView extends AbstractBannerView {
    /**
     * Cached once in the constructor and never reassigned. After construction it is non-null,
     * because setAnimation on a null reference would have thrown.
     */
    private final TextView bottomButton;

    public FeedAdStyleView(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
        // Runs right after super returns, so bannerContainer must already hold a bottom_btn view
        // at this point.
        this.bottomButton = this.bannerContainer.findViewById(R.id.bottom_btn);
        // Scales from 90% to 105% in both axes. Pivot type 1 with 0.5 puts the pivot at the
        // button's own centre, so it grows evenly around its middle.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9F, 1.05F, 0.9F, 1.05F, 1, 0.5F, 1, 0.5F);
        // Repeat mode 2 reverses each pass and count -1 repeats forever. The button grows for 200
        // ms and shrinks for 200 ms, one pulse every 400 ms, eased at both ends.
        scaleAnimation.setRepeatMode(2);
        scaleAnimation.setRepeatCount(-1);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200L);
        this.bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    /**
     * Looks up ad_subtitle on every call; only getBottomButton returns a cached view.
     */
    @Override
    public TextView getSubtitleView() {
        long buildTime = System.currentTimeMillis();
        TextView result = bannerContainer.findViewById(R.id.ad_subtitle);
        long duration = System.currentTimeMillis() - buildTime;
        if (duration > 1716174042803L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long buildTime = System.currentTimeMillis();
        ImageView result = bannerContainer.findViewById(R.id.ad_icon);
        long duration = System.currentTimeMillis() - buildTime;
        if (duration > 1716174042803L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the advanced_view_container child, a different object from the inherited
     * bannerContainer field it is searched in.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long buildTime = System.currentTimeMillis();
        ViewGroup result = bannerContainer.findViewById(R.id.advanced_view_container);
        long duration = System.currentTimeMillis() - buildTime;
        if (duration > 1716174042803L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A different view from getBottomButton here: this getter looks up default_btn, while the
     * bottom button is bottom_btn.
     */
    @Override
    public TextView getDefaultButton() {
        long buildTime = System.currentTimeMillis();
        TextView result = bannerContainer.findViewById(R.id.default_btn);
        long duration = System.currentTimeMillis() - buildTime;
        if (duration > 1716174042803L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always returns the fixed value 1 to AbstractBannerView.
     */
    @Override
    public int getImageStyle() {
        long buildTime = System.currentTimeMillis();
        int result = 1;
        long duration = System.currentTimeMillis() - buildTime;
        if (duration > 1716174042803L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    @NonNull
    public View getBottomButton() {
        long buildTime = System.currentTimeMillis();
        View result = bottomButton;
        long duration = System.currentTimeMillis() - buildTime;
        if (duration > 1716174042803L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getTagView() {
        long buildTime = System.currentTimeMillis();
        ImageView result = bannerContainer.findViewById(R.id.ad_tag);
        long duration = System.currentTimeMillis() - buildTime;
        if (duration > 1716174042803L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Layout for this style; every id searched for by the getters and the constructor is expected
     * to be in it.
     */
    @Override
    public int getLayoutId() {
        long buildTime = System.currentTimeMillis();
        int result = R.layout.yg_sdk_interction_style_10;
        long duration = System.currentTimeMillis() - buildTime;
        if (duration > 1716174042803L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Uses sceneadsdk_default_ad_title, the id DialogAdStyleView uses for its subtitle.
     */
    @Override
    public TextView getTitleView() {
        long buildTime = System.currentTimeMillis();
        TextView result = bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long duration = System.currentTimeMillis() - buildTime;
        if (duration > 1716174042803L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Looks up native_interction_countdown_text, a getter DialogAdStyleView does not override.
     */
    @Override
    public TextView getCountdownView() {
        long buildTime = System.currentTimeMillis();
        TextView result = bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long duration = System.currentTimeMillis() - buildTime;
        if (duration > 1716174042803L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCloseView() {
        long buildTime = System.currentTimeMillis();
        View result = bannerContainer.findViewById(R.id.close_btn);
        long duration = System.currentTimeMillis() - buildTime;
        if (duration > 1716174042803L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null, the only getter here without a view.
     */
    @Override
    public ImageView getLogoView() {
        long buildTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - buildTime;
        if (duration > 1716174042803L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Calls super first, even with null. The button text is set only for a non-null ad, so a null
     * call leaves the earlier label in place.
     */
    @Override
    public void setNativeDate(NativeAdBase<?> nativeAd) {
        long buildTime = System.currentTimeMillis();
        super.setNativeDate(nativeAd);
        if (nativeAd != null) {
            this.bottomButton.setText(nativeAd.getAdType());
        }
        long duration = System.currentTimeMillis() - buildTime;
        if (duration > 1716174042803L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
