/*
 * Displays a native ad in a second banner style with no animations; the constructor only delegates
 * to the superclass. Each getter looks a child up in bannerContainer by id on every call,
 * returning null when the layout lacks it. getCtaView reuses getButtonView, and initViews wraps
 * this class's own getBannerContainer result in an AdaptiveImageView for setNativeListener. The
 * ad's icon slot is served through getBackgroundImage, while getIconView always returns null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

/**
 * 原生广告视图实现类，继承自BaseAdView基类。
 * 管理原生广告的显示、交互和特定于此样式的布局。
 */
public class NativeAdView4 extends AbstractBannerView {

    /**
     * 构造函数，初始化NativeAdView4实例。
     *
     * @param context         用于应用程序操作的上下文
     * @param parentContainer 广告视图将添加到的父容器
     */
    public NativeAdView4(Context context, ViewGroup parentContainer) {
        super(context, parentContainer);
    }

    /**
     * 获取广告信息视图（副标题）。
     *
     * @return 存在时返回信息TextView，否则为null
     */
    @Override
    public TextView getInfoView() {
        long start = System.currentTimeMillis();
        TextView textView = bannerContainer.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - start;
        // Same timing guard as the other methods here: the print runs only when the lookup takes
        // longer than the fixed constant, and the returned view is unaffected.
        if (elapsed > 1716174042812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * 获取广告图标位置的图片视图。
     *
     * @return 存在时返回ImageView，否则为null
     */
    @Override
    public ImageView getBackgroundImage() {
        long start = System.currentTimeMillis();
        // The background image is the view with the ad_icon id, which is why getIconView can
        // return null without losing the icon slot.
        ImageView imageView = bannerContainer.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * 初始化视图组件，使用横幅容器创建并设置图片视图。
     */
    @Override
    public void initViews() {
        long start = System.currentTimeMillis();
        // getBannerContainer here is this class's override, so the AdaptiveImageView wraps the
        // advanced_view_container child, which may be null, not the bannerContainer field.
        setNativeListener(new AdaptiveImageView(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // An inner group found by the advanced_view_container id, not the bannerContainer field,
        // looked up afresh on each call.
        ViewGroup viewGroup = bannerContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * 获取广告的默认交互按钮或行动号召按钮。
     *
     * @return 存在时返回按钮TextView，否则为null
     */
    @Override
    public TextView getButtonView() {
        long start = System.currentTimeMillis();
        // No caching: every call, including each call from getCtaView, runs a new findViewById for
        // default_btn.
        TextView textView = bannerContainer.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * 获取广告摇一摇交互的容器（如果有）。
     *
     * @return Nullable的摇晃容器ViewGroup
     */
    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long start = System.currentTimeMillis();
        // The explicit cast throws ClassCastException if a view with fl_shake_group exists but is
        // not a ViewGroup; a missing view gives null, matching @Nullable.
        ViewGroup viewGroup = (ViewGroup) bannerContainer.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * 获取广告的行动号召按钮视图。
     *
     * @return 按钮TextView（与getButtonView相同）
     */
    @NonNull
    @Override
    public View getCtaView() {
        long start = System.currentTimeMillis();
        // Delegates to getButtonView, so the call-to-action and the default button are always the
        // same view.
        TextView buttonView = getButtonView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonView;
    }

    /**
     * 获取广告Logo或品牌图片视图。
     *
     * @return 存在时返回Logo ImageView，否则为null
     */
    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        ImageView imageView = bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * 获取原生广告样式2布局的资源ID。
     *
     * @return 布局资源ID
     */
    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int id = R.layout.yg_sdk_native_ad_style_2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * 获取广告标题文本视图。
     *
     * @return 存在时返回标题TextView，否则为null
     */
    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // The title view is the sceneadsdk_default_ad_title id; a layout without it yields null.
        TextView textView = bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * 获取广告关闭按钮视图。
     *
     * @return 存在时返回关闭View，否则为null
     */
    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View closeView = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }

    /**
     * 获取折扣标签文本视图。
     *
     * @return 存在时返回折扣标签TextView，否则为null
     */
    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        // Description content is placed in the discount_tag view, so whatever the base class
        // writes as a description appears in that tag.
        TextView textView = bannerContainer.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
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
        if (elapsed > 1716174042812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

}
