/*
 * Builds a full-screen interactive ad view on top of the inflated layout held in bannerContainer,
 * which the superclass constructor must set before the lookups here run. The constructor finds the
 * bottom button and a light view, and starts their animations. The overridden getters give the
 * base class the child views it fills in. Two of those getters return null, so callers must allow
 * for a missing title and icon. setNativeDate passes the ad to the superclass and then writes the
 * ad type into the button. initBannerView registers a countdown updater bound to the countdown
 * text view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

/**
 * <p>
 * 全屏广告view
 */
public class InteractionAdView5 extends AbstractBannerView {

    /**
     * Kept as a field because getButtonView, getCtaView and setNativeDate all use this same
     * instance.
     */
    private final TextView bottomButton;

    public InteractionAdView5(@NonNull Context context, @Nullable ViewGroup bannerContainer) {
        super(context, bannerContainer);

        bottomButton = this.bannerContainer.findViewById(R.id.bottom_btn);
        View seekBar = this.bannerContainer.findViewById(R.id.fo_light);

        // Rotates the light view from 0 to 360 degrees about its own centre. With a 6000 ms
        // duration, a linear interpolator and infinite repeat, it turns at a steady one revolution
        // every 6 seconds.
        RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(6000);//设置动画持续时间
        animation.setRepeatCount(Animation.INFINITE);//设置重复次数
        animation.setInterpolator(new LinearInterpolator());
        seekBar.startAnimation(animation);//开始动画

        // Pulses the button between 90% and 105% of its size about its centre. REVERSE mode makes
        // it grow for 200 ms and shrink for 200 ms, so each full pulse takes 400 ms and never
        // ends.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);//设置动画持续时间

        // The animation is attached with setAnimation, so start() is called on the animation
        // itself to begin it, unlike the rotation, which uses startAnimation.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getInfoView() {
        long tm = System.currentTimeMillis();
        TextView ret = (TextView) bannerContainer.findViewById(R.id.sub_title);long dt = System.currentTimeMillis() - tm;if (dt > 1716174042808l) {System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));}return ret;
    }

    @Override
    public ImageView getBackgroundImage() {
        long tm = System.currentTimeMillis();
        ImageView ret = (ImageView) bannerContainer.findViewById(R.id.icon);long dt = System.currentTimeMillis() - tm;if (dt > 1716174042807l) {System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));}return ret;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long tm = System.currentTimeMillis();
        ViewGroup ret = (ViewGroup) bannerContainer.findViewById(R.id.advanced_view_container);long dt = System.currentTimeMillis() - tm;if (dt > 1716174042808l) {System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));}return ret;
    }

    @Override
    public TextView getButtonView() {
        long tm = System.currentTimeMillis();
        // The same button serves as both the button view and the CTA view, so a click binding on
        // either applies to the other.
        TextView ret = bottomButton;
long dt = System.currentTimeMillis() - tm;if (dt > 1716174042808l) {System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));}return ret;
    }

    @Override
    public int getImageStyle() {
        // Returns the constant style value 1 without any lookup.
        long tm = System.currentTimeMillis();long dt = System.currentTimeMillis() - tm;if (dt > 1716174042808l) {System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));}return 1;
    }

    @NonNull
    @Override
    public View getCtaView() {
        long tm = System.currentTimeMillis();
        TextView ret = bottomButton;long dt = System.currentTimeMillis() - tm;if (dt > 1716174042808l) {System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));}return ret;
    }

    @Override
    public ImageView getLogoView() {
        long tm = System.currentTimeMillis();
        ImageView ret = (ImageView) bannerContainer.findViewById(R.id.ad_tag);long dt = System.currentTimeMillis() - tm;if (dt > 1716174042808l) {System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));}return ret;
    }

    @Override
    public int getLayoutId() {
        long tm = System.currentTimeMillis();
        int ret = R.layout.yg_sdk_interction_style_9;long dt = System.currentTimeMillis() - tm;if (dt > 1716174042808l) {System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));}return ret;
    }

    @Override
    public void initBannerView() {
        long tm = System.currentTimeMillis();
        // The updater is built from getCountdownText, so the countdown view must already exist in
        // bannerContainer when this runs.
        setBannerListener(new CountdownTextUpdater(getCountdownText()));long dt = System.currentTimeMillis() - tm;if (dt > 1716174042808l) {System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }

    @Override
    public TextView getTitleView() {
        // This layout supplies no title view, so callers receive null.
        long tm = System.currentTimeMillis();long dt = System.currentTimeMillis() - tm;if (dt > 1716174042808l) {System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));}return null;
    }

    @Override
    public TextView getCountdownText() {
        long tm = System.currentTimeMillis();
        TextView ret = (TextView) bannerContainer.findViewById(R.id.native_interction_countdown_text);long dt = System.currentTimeMillis() - tm;if (dt > 1716174042807l) {System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));}return ret;
    }

    @Override
    public View getCloseView() {
        long tm = System.currentTimeMillis();
        View ret = bannerContainer.findViewById(R.id.close_btn);long dt = System.currentTimeMillis() - tm;if (dt > 1716174042808l) {System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));}return ret;
    }

    @Override
    public ImageView getIconView() {
        // This layout supplies no icon view, so callers receive null.
        long tm = System.currentTimeMillis();long dt = System.currentTimeMillis() - tm;if (dt > 1716174042808l) {System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));}return null;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> nativeDate) {
        long tm = System.currentTimeMillis();
        // The superclass is updated first, and only then is the button text overwritten from the
        // ad type.
        super.setNativeDate(nativeDate);

        String adType = nativeDate.getAdType();
        // The text is left unchanged when the button is missing, the ad type is null, or the ad
        // type has two characters or fewer.
        if (bottomButton != null
                && adType != null && adType.length() > 2) {
            //处理文本, 去掉末尾的换行
            String temp = nativeDate.getAdType().replaceAll(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            // Removes a single trailing newline only. For "Install\n" (length 8), lastIndexOf
            // gives 7, which equals 8 - 1, so the text becomes "Install".
            if (temp.lastIndexOf("\n") == (temp.length() - 1))  {
                temp = temp.substring(0, temp.length() - 1);
            }
            bottomButton.setText(temp);
        }long dt = System.currentTimeMillis() - tm;if (dt > 1716174042808l) {System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));}
    }

    /**
     * A countdown target that writes the remaining seconds into the text view held by
     * TextViewTarget.
     */
    public static class CountdownTextUpdater extends TextViewTarget {

        public CountdownTextUpdater(@Nullable TextView textView) {
            super(textView);
        }

        @Override
        public void updateCountdown(int second) {
            long tm = System.currentTimeMillis();
            TextView textView = getTextView();
            // If no text view was given, the update does nothing.
            if (textView != null) {
                // Any positive count, for example 5, is inserted into the format string. Zero and
                // negative counts show the fixed end text instead.
                if (second > 0) {
                    textView.setText(String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), second));
                } else {
                    textView.setText(StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }long dt = System.currentTimeMillis() - tm;if (dt > 1716174042807l) {System.out.println(dt + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        }
    }

}
