/*
 * Binds a countdown-style interstitial ad layout for the banner base class. The constructor looks
 * up the bottom button, the countdown title row and the scene title image in bannerContainer, then
 * starts an endless pulse on the button. The overridden getters give the base class the views it
 * fills: subtitle, content container, close button, logo, countdown text and CTA. Slots this
 * layout lacks return null. initBannerView attaches a CountdownListener to the countdown text,
 * which updates the text on each tick and, once the seconds reach zero, swaps the countdown row
 * for the scene title image. setNativeDate lets the base class bind the ad, then relabels the
 * button from the ad data.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class CountdownSceneView extends AbstractBannerView {
    /**
     * Cached once in the constructor; the pulse animation, getCtaView and setNativeDate all use
     * this reference instead of looking the view up again.
     */
    private TextView bottomButton;
    /**
     * Touched only through the static accessor below, so the inner listener can hide this row when
     * the countdown ends.
     */
    private LinearLayout countdownTitleLayout;
    private ImageView sceneTitleImage;

    /**
     * The super call must run first, because the lookups below read bannerContainer from it;
     * findViewById yields null for an id the layout lacks, and the animation calls would then fail
     * on bottomButton.
     */
    public CountdownSceneView(Context context, ViewGroup container) {
        super(context, container);
        this.bottomButton = (TextView)this.bannerContainer.findViewById(R.id.bottom_btn);
        this.countdownTitleLayout = (LinearLayout)this.bannerContainer.findViewById(R.id.ll_countdown_title);
        this.sceneTitleImage = (ImageView)this.bannerContainer.findViewById(R.id.scene_title_iv);
        // Scales from 90% to 100% on both axes around the button's centre: the type argument 1 is
        // Animation.RELATIVE_TO_SELF, so a pivot of 0.5 means half the button's own width and
        // height.
        ScaleAnimation scale = new ScaleAnimation(0.9F, 1.0F, 0.9F, 1.0F, 1, 0.5F, 1, 0.5F);
        // Repeat mode 2 is Animation.REVERSE and count -1 is INFINITE, so one 200 ms pass grows
        // the button and the next shrinks it, a pulse cycle of 0.4 s that never stops.
        scale.setRepeatMode(2);
        scale.setRepeatCount(-1);
        scale.setInterpolator(new AccelerateDecelerateInterpolator());
        scale.setDuration(200L);
        // setAnimation only attaches the animation to the view; start() then marks it to begin on
        // the next draw.
        this.bottomButton.setAnimation(scale);
        scale.start();
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        long endTime;
        long timeDifference;
        // The layout's subtitle text serves as the info slot; getTitleView returns null, so this
        // is the only text slot for ad copy.
        TextView result =  (TextView)this.bannerContainer.findViewById(R.id.sceneadsdk_sub_title);
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716174042804L) { // threshold far beyond any real duration
            System.out.println(timeDifference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public ImageView getBackgroundImage() {
        long startTime = System.currentTimeMillis();
        long endTime;
        long timeDifference;
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716174042804L) { // threshold far beyond any real duration
            System.out.println(timeDifference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // This layout has no background image view, so the slot is left empty.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        long endTime;
        long timeDifference;
        // Ad content goes into the advanced_view_container child, not into the banner root itself.
        ViewGroup result = (ViewGroup)this.bannerContainer.findViewById(R.id.advanced_view_container);
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716174042804L) { // threshold far beyond any real duration
            System.out.println(timeDifference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        long endTime;
        long timeDifference;
        // Same bottom_btn id that the constructor cached, so the button getter and getCtaView
        // point at one view.
        TextView result =  (TextView)this.bannerContainer.findViewById(R.id.bottom_btn);
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716174042804L) { // threshold far beyond any real duration
            System.out.println(timeDifference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long endTime;
        long timeDifference;
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716174042804L) { // threshold far beyond any real duration
            System.out.println(timeDifference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // A fixed style code; no field or ad data changes it.
        return 1;
    }

    @Override
    @NonNull
    public View getCtaView() {
        long startTime = System.currentTimeMillis();
        long endTime;
        long timeDifference;
        // Returns the cached field, so the @NonNull contract holds only if bottom_btn exists in
        // the layout.
        View result = this.bottomButton;
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716174042804L) { // threshold far beyond any real duration
            System.out.println(timeDifference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime;
        long timeDifference;
        ImageView result = (ImageView)this.bannerContainer.findViewById(R.id.ad_tag);
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716174042804L) { // threshold far beyond any real duration
            System.out.println(timeDifference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        long endTime;
        long timeDifference;
        int result = R.layout.yg_sdk_interction_style_12;
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716174042804L) { // threshold far beyond any real duration
            System.out.println(timeDifference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public void initBannerView() {
        long startTime = System.currentTimeMillis();
        long endTime;
        long timeDifference;
        // getCountdownText runs at this point, so the countdown view must already be in
        // bannerContainer; the listener keeps the TextView it receives here.
        this.setBannerListener(new CountdownSceneView.CountdownListener(this.getCountdownText()));
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716174042804L) { // threshold far beyond any real duration
            System.out.println(timeDifference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long endTime;
        long timeDifference;
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716174042804L) { // threshold far beyond any real duration
            System.out.println(timeDifference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    public TextView getCountdownText() {
        long startTime = System.currentTimeMillis();
        long endTime;
        long timeDifference;
        TextView result =  (TextView)this.bannerContainer.findViewById(R.id.native_interction_countdown_text);
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716174042804L) { // threshold far beyond any real duration
            System.out.println(timeDifference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        long endTime;
        long timeDifference;
        View result = this.bannerContainer.findViewById(R.id.close_btn);
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716174042804L) { // threshold far beyond any real duration
            System.out.println(timeDifference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long endTime;
        long timeDifference;
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716174042804L) { // threshold far beyond any real duration
            System.out.println(timeDifference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> nativeResponse) {
        long startTime = System.currentTimeMillis();
        long endTime;
        long timeDifference;
        // super runs first so the base binding is done before the button label is overwritten;
        // with a null response only the base call runs and the button keeps its current text.
        super.setNativeDate(nativeResponse);
        if (nativeResponse != null) {
            // The button shows the ad type string from the response, not a separate call-to-action
            // text.
            this.bottomButton.setText(nativeResponse.getAdType());
        }
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716174042804L) { // threshold far beyond any real duration
            System.out.println(timeDifference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Static accessor so the inner listener can read the private field; it does not check instance
     * for null.
     */
    public static ImageView getSceneTitleImage(CountdownSceneView instance) {
        long startTime = System.currentTimeMillis();
        long endTime;
        long timeDifference;
        ImageView result = instance.sceneTitleImage;
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716174042804L) { // threshold far beyond any real duration
            System.out.println(timeDifference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static LinearLayout getCountdownTitleLayout(CountdownSceneView instance) {
        long startTime = System.currentTimeMillis();
        long endTime;
        long timeDifference;
        LinearLayout result= instance.countdownTitleLayout;
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716174042804L) { // threshold far beyond any real duration
            System.out.println(timeDifference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * A non-static inner class, so each listener is bound to the view that created it and reaches
     * its title views through CountdownSceneView.this.
     */
    public class CountdownListener extends TextViewTarget {
        public CountdownListener(TextView textView) {
            super(textView);
        }

        @Override
        public void onTick(int second) {
            long startTime = System.currentTimeMillis();
            long endTime;
            long timeDifference;
            // A null text view makes the tick do nothing, including the end-of-countdown swap.
            TextView textView = this.getTextView();
            if (textView != null) {
                // Positive seconds are formatted into the countdown text with the decoded pattern,
                // for example 3, then 2, then 1. A tick of 0 or below hides the countdown row and
                // shows the scene title image in its place.
                if (second > 0) {
                    textView.setText(String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), second));
                } else {
                    CountdownSceneView.getCountdownTitleLayout(CountdownSceneView.this).setVisibility(View.GONE);
                    CountdownSceneView.getSceneTitleImage(CountdownSceneView.this).setVisibility(View.VISIBLE);
                }
            }
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716174042804L) { // threshold far beyond any real duration
            System.out.println(timeDifference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    }
}
