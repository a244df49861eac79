/*
 * Binds an interaction ad layout to the view roles that AbstractBannerView asks for, returning
 * each role's child view found by id inside bannerContainer. This layout has no background image,
 * title or icon, so those roles return null, and the image style is fixed at 1. The constructor
 * caches the bottom button and starts a looping pulse on it. That same button is the
 * call-to-action view and takes the ad type text once setNativeDate receives ad data. The lookups
 * depend on bannerContainer being set by the superclass constructor before they run.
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

public class InteractionAdView extends AbstractBannerView {
    /**
     * Looked up once in the constructor and shared by getCtaView and setNativeDate, so the pulsing
     * view and the one showing ad text are the same instance.
     */
    private final TextView bottomButton;

    public InteractionAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        // This must follow super() so bannerContainer is set; if the layout lacked bottom_btn this
        // would be null and the animation calls below would throw.
        this.bottomButton = (TextView) this.bannerContainer.findViewById(R.id.bottom_btn);
        // endless pulsing scale on the bottom button
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, 1, 0.5f, 1, 0.5f);
        // Repeat mode 2 is Animation.REVERSE and count -1 is INFINITE, so the scale runs 0.9 to
        // 1.0 and back without end. Pivot type 1 is RELATIVE_TO_SELF, so the 0.5 pivots keep the
        // button centred while it scales.
        scaleAnimation.setRepeatMode(2);
        scaleAnimation.setRepeatCount(-1);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // Each pass lasts 200 ms, so one grow followed by one shrink takes 400 ms.
        scaleAnimation.setDuration(200L);
        // setAnimation only attaches the animation to the view; start() is what makes it begin on
        // the next draw.
        this.bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getInfoView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The sub-title text view fills the info role.
        TextView textView = (TextView) this.bannerContainer.findViewById(R.id.sceneadsdk_sub_title);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042803L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getBackgroundImage() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042803L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the inner advanced_view_container rather than the root bannerContainer, so
        // content bound to the container goes inside that child.
        ViewGroup viewGroup = (ViewGroup) this.bannerContainer.findViewById(R.id.advanced_view_container);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042803L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Looks up bottom_btn again instead of reading the field; both come from the same
        // container, so the button and CTA roles resolve to one view.
        TextView textView = (TextView) this.bannerContainer.findViewById(R.id.bottom_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042803L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042803L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed at 1 for this layout, whatever the ad data.
        return 1;
    }

    @NonNull
    @Override
    public View getCtaView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = this.bottomButton;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042803L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) this.bannerContainer.findViewById(R.id.ad_tag);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042803L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Every id looked up in this class is expected to exist in this layout.
        int i = R.layout.yg_sdk_interction_style_11;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042803L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042803L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getCountdownTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Countdown text comes from the layout, so any countdown display lands in this view.
        TextView textView = (TextView) this.bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042803L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The close role maps to close_btn; a missing id would yield null here.
        View findViewById = this.bannerContainer.findViewById(R.id.close_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042803L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042803L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> nativeAdBase) {
        long currentTimeMillis = System.currentTimeMillis();
        // The superclass handles the ad data first. For non-null data the button label is then
        // replaced with getAdType(), so any text the superclass set on that button is overwritten.
        super.setNativeDate(nativeAdBase);
        // A null ad still reaches super but leaves the button label unchanged.
        if (nativeAdBase != null) {
            this.bottomButton.setText(nativeAdBase.getAdType());
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042803L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
