/*
 * Builds an interaction-style banner ad on top of AbstractBannerView. The constructor starts two
 * endless animations: a rotating light behind the ad and a pulsing action button. The getters look
 * up child views by id inside bannerContainer; title, icon and button return null, and the pulsing
 * button serves as the click target. initBannerView installs a CountdownTextBinder on the
 * countdown view, so each countdown tick rewrites its text and hides the view once the value drops
 * below zero.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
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

import com.talratra.guang.R;

public class InteractionAdView4 extends AbstractBannerView {
    /**
     * Looked up once in the constructor and returned by getCtaView, so it is null whenever the
     * layout has no ad_btn.
     */
    private TextView button;

    public InteractionAdView4(Context context, ViewGroup parent) {
        super(context, parent);
        // bannerContainer must already exist when super returns, since it is searched immediately
        // after.
        View bg = bannerContainer.findViewById(R.id.light_bg);
        // The rotating light is optional; layouts without light_bg skip this animation entirely.
        if (bg != null) {
            // Pivots at 0.5 of the view's own width and height turn it about its centre. Going
            // from 0 to 360 degrees over 3000 ms with a linear interpolator gives one steady turn
            // every 3 s, repeated forever.
            final RotateAnimation animation = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5F,
                    Animation.RELATIVE_TO_SELF, 0.5F);
            animation.setDuration(3000L);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setInterpolator(new LinearInterpolator());
            bg.startAnimation(animation);
        }

        button = bannerContainer.findViewById(R.id.ad_btn);
        if (button != null) {
            // 按钮循环缩放
            Animation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f,
                    1.05f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            // Scales between 0.7 and 1.05 around the centre. REVERSE with INFINITE repeats makes
            // each 200 ms pass alternate between growing and shrinking, so one full pulse takes
            // 400 ms.
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            // setAnimation attaches the animation to the button, and start() marks it to begin on
            // the next drawn frame.
            button.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    /**
     * Returns a fixed style code of 1 for every instance of this view.
     */
    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042807L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * Searches the inflated root for banner_container and returns null if the layout lacks that
     * id.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup group = bannerContainer.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042807L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * This style has no title view, so callers receiving it must handle null.
     */
    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042807L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getInfoView() {
        long start = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042807L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * initBannerView hands this lookup to the CountdownTextBinder, so this id decides where
     * countdown text appears.
     */
    @Override
    public TextView getCountdownView() {
        long start = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.countdown_tv);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042807L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042807L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        ImageView view = bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042807L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042807L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getButtonView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042807L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the button captured in the constructor, which makes the pulsing button the clickable
     * area.
     */
    @NonNull
    @Override
    public View getCtaView() {
        long start = System.currentTimeMillis();
        TextView view = button;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042807L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Adapts the countdown TextView to countdown updates by wrapping it in a TextViewTarget.
     */
    public static class CountdownTextBinder extends TextViewTarget {

        public CountdownTextBinder(TextView view) {
            super(view);
        }

        /**
         * Formats the count into a template from StringDecoder, renders it as HTML and then hides
         * the view for negative counts. At -1 the text is still set before hiding; at 0 the view
         * stays visible.
         */
        @Override
        public void setCountdown(int countdown) {
            long start = System.currentTimeMillis();
            final TextView view = getTextView();
            if (view != null) {
                view.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countdown)));
            }

            if (countdown < 0) {
                ViewUtils.hide(view);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174042806L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reports the layout resource for this interaction style.
     */
    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_7;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042807L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    /**
     * Must run after the root is ready because getCountdownView searches bannerContainer. A
     * missing countdown_tv yields a binder around null, whose setCountdown then skips setText.
     */
    @Override
    public void initBannerView() {
        long start = System.currentTimeMillis();
        setBannerListener(new CountdownTextBinder(getCountdownView()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042807L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
