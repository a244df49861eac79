/*
 * Shows an interstitial-style ad whose constructor starts two endless animations: a turning light
 * background and a pulsing button. The base class's view getters are answered by looking up
 * children of bannerContainer. setNativeDate lets the superclass bind the ad first, then rewrites
 * the ad-type text and writes it onto the cached button. initBannerView builds a CountdownUpdater
 * around the countdown view and passes it to setBannerListener. The updater writes each count as
 * HTML-formatted text and hides the view once the count goes negative.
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

/**
 * 交互式广告视图实现，管理插屏广告的显示、动画和交互。
 * 继承自基础交互广告视图，扩展了特定于这种类型的动画和自定义行为。
 */
public class InteractionAdView3 extends AbstractBannerView {

    /**
     * Looked up once in the constructor and kept, so getButtonView and getCtaView return this same
     * instance without a new findViewById. It stays null when the layout has no ad_btn view, and
     * setNativeDate then skips writing button text.
     */
    private TextView adButton;

    /**
     * 构造函数，初始化交互式广告视图实例。
     *
     * @param context         应用或活动的上下文
     * @param parentContainer 广告视图将添加到的父容器
     */
    public InteractionAdView3(Context context, ViewGroup parentContainer) {
        // Everything after this call reads bannerContainer, so the superclass constructor must
        // leave it set; otherwise the first findViewById below throws NullPointerException.
        super(context, parentContainer);

        // 初始化并添加光照背景旋转动画
        View lightBg = bannerContainer.findViewById(R.id.light_bg);
        // A layout without the light_bg view just gets no rotation; nothing else in this class
        // reads that view.
        if (lightBg != null) {
            // 创建围绕中心的旋转动画
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            // 设置动画参数：3秒一圈，无限重复，线性插值
            rotateAnimation.setDuration(3000L);
            // Pivots at 0.5 of the view's own width and height turn it about its center. 360
            // degrees over 3000 ms is 120 degrees per second, and INFINITE repeats with a linear
            // interpolator keep that speed steady across each restart.
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());

            // 开始旋转动画
            lightBg.startAnimation(rotateAnimation);
        }

        // 初始化按钮视图并应用脉动动画
        adButton = bannerContainer.findViewById(R.id.ad_btn);
        // Same guard as above: without the button view no pulse is built and adButton stays null.
        if (adButton != null) {
            // 创建脉动缩放动画效果
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            // 设置动画参数：动画结束后倒放，无限重复，加速减速插值，200ms动画时长
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            // Each 200 ms leg scales the button about its center from 0.7x to 1.05x of its size.
            // REVERSE runs the next leg back from 1.05x to 0.7x, so one grow-and-shrink pulse
            // takes 400 ms and repeats forever.
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);

            // 将动画应用到按钮并开始
            adButton.setAnimation(scaleAnimation);
            // setAnimation only attaches the animation to the button; start() marks it to begin
            // when the button is next drawn, so both calls are needed.
            scaleAnimation.start();
        }
    }

    /**
     * 获取广告描述文本视图。
     *
     * @return 存在时返回信息TextView，否则为null
     */
    @Override
    public TextView getInfoView() {
        // Looks the description view up in bannerContainer on every call instead of caching it, so
        // a null result means the layout lacks the ad_des id.
        long start = System.currentTimeMillis();
        TextView textView = bannerContainer.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - start;
        // elapsed covers only the lookup above, and this print branch runs only when it exceeds
        // the fixed constant. The returned view never depends on it, and most methods in this file
        // wrap their work in the same guard.
        if (elapsed > 1716174042806L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * 获取用于存放广告横幅内容的容器。
     *
     * @return Banner容器ViewGroup
     */
    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Returns the child with the banner_container id, not the bannerContainer field itself, so
        // callers get an inner group and may get null.
        ViewGroup viewGroup = bannerContainer.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042806L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * 获取广告的交互按钮视图。
     *
     * @return 存在时返回按钮TextView，否则为null
     */
    @Override
    public TextView getButtonView() {
        long start = System.currentTimeMillis();
        TextView buttonView = adButton;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042806L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonView;
    }

    /**
     * 获取用于广告图片显示的图片样式。
     *
     * @return 图片样式常量1
     */
    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042806L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Constant: the style value does not vary with the ad data.
        return 1;
    }

    /**
     * 获取广告的行动号召按钮视图。
     *
     * @return 按钮TextView（与adButton相同）
     */
    @Override
    @NonNull
    public View getCtaView() {
        long start = System.currentTimeMillis();
        // Returns the cached button, so the call-to-action view and the button view are one
        // object; a text or listener set on one shows on the other.
        TextView ctaView = adButton;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042806L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctaView;
    }

    /**
     * 获取广告Logo图片视图。
     *
     * @return 存在时返回Logo ImageView，否则为null
     */
    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        // The logo comes from the native_interction_ad_tag id, spelled exactly as used here.
        ImageView imageView = bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042806L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * 获取插屏广告样式布局的资源ID。
     *
     * @return 布局资源ID
     */
    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int id = R.layout.yg_sdk_interction_style_5;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042806L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * 设置倒计时更新器。
     */
    @Override
    public void initBannerView() {
        long start = System.currentTimeMillis();
        // 使用倒计时视图创建更新器并设置
        setBannerListener(new CountdownUpdater(getCountdownView()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042806L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告标题视图。
     * 此实现返回null。
     *
     * @return null
     */
    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042806L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Callers must handle a null title and a null icon from this class.
        return null;
    }

    /**
     * 获取广告的倒计时视图。
     *
     * @return 存在时返回倒计时TextView，否则为null
     */
    @Override
    public TextView getCountdownView() {
        long start = System.currentTimeMillis();
        // The same view handed to the CountdownUpdater in initBannerView.
        TextView countdownView = bannerContainer.findViewById(R.id.countdown_tv);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042806L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownView;
    }

    /**
     * 获取广告的关闭按钮视图。
     *
     * @return 存在时返回关闭按钮View，否则为null
     */
    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        // Found afresh on every call; null when the layout has no close_btn view.
        View closeView = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042806L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }

    /**
     * 获取广告图标图片视图。
     * 此实现返回null。
     *
     * @return null
     */
    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042806L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 将广告数据设置到视图上并配置按钮文本。
     *
     * @param ad 广告对象
     */
    @Override
    public void setNativeDate(NativeAdBase<?> ad) {
        long start = System.currentTimeMillis();
        // 调用父类方法处理基本视图设置
        super.setNativeDate(ad);

        // Despite the local name, this holds the ad type string, which becomes the button text. A
        // null value or one of up to two characters leaves the button text unchanged.
        String icon = ad.getAdType();
        if (adButton != null && icon != null && icon.length() > 2) {
            // 对广告类型文本做替换，得到显示文本
            String displayText = ad.getAdType().replaceAll(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );

            // 如果存在，移除结尾换行符
            if (displayText.lastIndexOf("\n") == displayText.length() - 1) {
                // Only one ending newline is removed: "Open\n" (length 5, last newline at index 4)
                // becomes "Open", while "Open\n\n" becomes "Open\n".
                displayText = displayText.substring(0, displayText.length() - 1);
            }

            // 在按钮上设置显示文本
            adButton.setText(displayText);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042806L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新倒计时TextView文本的辅助类。
     */
    public static class CountdownUpdater extends TextViewTarget {
        /**
         * Takes the countdown view, which is null when the layout lacks countdown_tv.
         */
        public CountdownUpdater(TextView view) {
            super(view);
        }

        /**
         * Receives the remaining count and formats it into the decoded pattern with String.format.
         * Html.fromHtml then parses the result, so markup in the pattern renders as styled text
         * instead of showing literally.
         */
        @Override
        public void updateCountdown(int countdown) {
            long start = System.currentTimeMillis();
            TextView textView = getTextView();
            if (textView != null) {
                // 格式化并显示倒计时
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countdown)));
            }

            // Zero still shows its text; only a negative count, such as -1 after 0, hides the
            // view, and that hide comes after the text is set.
            if (countdown < 0) {
                // 倒计时结束后隐藏视图
                ViewUtils.hide(textView);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174042806L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
