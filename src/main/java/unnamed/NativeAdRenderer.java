/*
 * Renders a native ad into a layout inflated at construction time. Subclasses name the layout and
 * supply the title, info, button, logo and image views. setNativeDate fills each view the subclass
 * returns from the ad's fields, binds the listener, optionally adds a shake layer, and registers
 * the container and click views with the ad. When the title or info value is empty it uses the two
 * texts stored by bindExtras, so bindExtras must run before setNativeDate for those fallbacks to
 * apply. The display flags set through the setters are only stored here.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 原生广告渲染 基类
 */
public abstract class NativeAdRenderer implements AdDisplay {

    public static final boolean USE_LEGACY_LAYOUT = false;
    public static final boolean ENABLE_TRACE = true;

    /**
     * Holds the application context rather than the one passed in, so keeping this renderer does
     * not keep an Activity alive.
     */
    private Context appContext;
    /**
     * Read only in setNativeDate, to decide whether a shake layer is added.
     */
    private boolean shakeEnabled;
    /**
     * 原生广告根布局，由 getLayoutId() 对应的布局填充而来。
     */
    public ViewGroup bannerContainer;
    public boolean closeVisible;
    public boolean maskHidden;
    public boolean clickEnabled;
    public NativeAdListener nativeListener;

    /**
     * Compared against 51 in setNativeDate: when the subclass gives no shake container, only style
     * 51 gets the overlay layer.
     */
    private int adStyle;

    /**
     * Preferred fallback text; when it is empty, fallbackText is returned instead, and that may be
     * null.
     */
    private String primaryText;
    private String fallbackText;

    /**
     * 从扩展字段中读取两段兜底文案，在标题或资讯信息为空时使用。
     *
     * @param extras 扩展字段（允许为 null/空）
     */
    public void bindExtras(Map<String, String> extras) {
        // Null or empty extras leave both fallback texts as they were, which is null if they were
        // never set.
        if (extras == null || extras.size() <= 0)
            return;
        // A missing key yields null, so resolveFallbackText then falls through to the second
        // value.
        primaryText = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        fallbackText = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryText + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + fallbackText);
    }

    /**
     * 获取背景图片视图控件，默认返回 null。
     *
     * @return ImageView
     */
    @Override
    public ImageView getBackgroundImage() {
        return getBannerImageView();
    }

    public void setNativeListener(NativeAdListener nativeListener) {
        this.nativeListener = nativeListener;
    }

    /**
     * 是否支持摇一摇功能
     *
     * @param shakeEnabled true 在后续 setNativeDate 会走摇一摇渲染逻辑
     */
    public void setShakeEnabled(boolean shakeEnabled) {
        this.shakeEnabled = shakeEnabled;
    }


    /**
     * 初始化视图控件，在构造函数中被调用
     */
    public void initViews() {

        // Wraps the icon view, when present, in an ImageAdBinder and makes it the listener that
        // setNativeDate later binds the ad to.
        ImageView backgroundImg = getIconView();
        if (backgroundImg != null) {
            setNativeListener(new ImageAdBinder(backgroundImg));
        }
    }

    public void addIfNotNull(List<View> list, View view) {
        if (view != null) {
            list.add(view);
        }
    }

    @Override
    public Context getContext() {
        return appContext;
    }


    @Override
    public void setMaskHidden(boolean maskHidden) {
        this.maskHidden = maskHidden;
    }


    /**
     * getLayoutId and initViews run here, before any subclass constructor body, so their overrides
     * must not rely on subclass fields.
     */
    public NativeAdRenderer(Context context, ViewGroup parent) {
        this.appContext = context.getApplicationContext();
        // With attachToRoot false, the parent only supplies layout params; the inflated root is
        // not added to it here.
        bannerContainer = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        initViews();
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    @Nullable
    public ViewGroup getShakeContainer() {
        return null;
    }

    /**
     * Places the shake layout over the banner container, inside the banner's own parent.
     */
    private void addShakeLayer() {
        // add shake layer above the banner container
        DebugLog.logDebugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final ViewGroup bannerContainer = getBannerContainer();
        bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first means the overlay is added once, on the first layout
                // pass, not on every later layout.
                bannerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Requires the banner container to have a ViewGroup parent by the time layout
                // happens.
                ViewGroup shakeParent = (ViewGroup) bannerContainer.getParent();
                View shakeContainer = LayoutInflater.from(bannerContainer.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, shakeParent, false);
                // Uses the measured size from that pass so the layer matches the banner; for
                // example, a 1080x300 banner gets a 1080x300 layer at the banner's X and Y.
                shakeParent.addView(shakeContainer, new ViewGroup.LayoutParams(bannerContainer.getMeasuredWidth(), bannerContainer.getMeasuredHeight()));
                shakeContainer.setX(bannerContainer.getX());
                shakeContainer.setY(bannerContainer.getY());
            }
        });
    }

    @Override
    public <T extends ViewGroup> T getAdContainer() {
        // Unchecked cast, so the caller's expected type must match the inflated root view.
        return (T) bannerContainer;
    }

    /**
     * Null views are skipped; the order is button, banner container, background image, title,
     * info, then CTA view.
     */
    public List<View> collectClickViews() {
        ArrayList<View> clickViews = new ArrayList<>();
        addIfNotNull(clickViews, getButtonView());
        addIfNotNull(clickViews, getBannerContainer());
        addIfNotNull(clickViews, getBackgroundImage());
        addIfNotNull(clickViews, getTitleView());
        addIfNotNull(clickViews, getInfoView());
        addIfNotNull(clickViews, getCtaView());
        return clickViews;
    }

    @Override
    public void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    @Override
    public void setCloseVisible(boolean closeVisible) {
        this.closeVisible = closeVisible;
    }


    public TextView getDescriptionView() {
        return null;
    }

    public NativeAdListener getNativeListener() {
        return nativeListener;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> ad) {
        DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null ad leaves every view unchanged and registers nothing.
        if (ad == null) {
            return;
        }

        TextView titleView = getTitleView();
        if (titleView != null) {
            // For example, an empty ad id with primaryText "A" shows "A"; if both are empty,
            // fallbackText is shown.
            titleView.setText(resolveTitle(ad));
        }

        TextView descriptionView = getDescriptionView();
        if (descriptionView != null) {
            String source = ad.getSource();
            // An empty source hides the description view with GONE, so it takes no space.
            if (TextUtils.isEmpty(source)) {
                descriptionView.setVisibility(View.GONE);
            } else {
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.setText(source);
            }
        }
        // Logo priority: a non-zero resource id, else a non-empty getDescription value loaded as
        // an image URL, else the logo is hidden.
        if (ad.getIconResId() != 0) {
            ImageView logoView = getLogoView();
            if (logoView != null) {
                logoView.setImageResource(ad.getIconResId());
            }
            ViewUtils.show(logoView);
        } else if (!TextUtils.isEmpty(ad.getDescription())) {
            ImageView logoView = getLogoView();
            if (logoView != null) {
                ImageLoader.getInstance().displayImage(ad.getDescription(), logoView, ImageDownloadManager.getConfig());
            }
            ViewUtils.show(logoView);
        } else {
            ViewUtils.hide(getLogoView());
        }

        TextView buttonView = getButtonView();
        if (buttonView != null) {
            buttonView.setText(ad.getAdType());
        }

        TextView infoView = getInfoView();
        if (infoView != null) {
            infoView.setText(resolveDescription(ad));

        }

        // Runs after the text views are filled, handing the same ad to the listener installed by
        // initViews.
        if (nativeListener != null) {
            nativeListener.bind(ad);
        }

        // 摇一摇功能  如果传入了 shakeContainer 则直接填充 如果没有传 且 adStyle 为51 在横幅容器上方叠加摇一摇图层
        if (shakeEnabled) {
            // shake layer by custom view
            ViewGroup shakeContainer = getShakeContainer();
            // A subclass-supplied container gets the layer inflated directly into it; otherwise
            // only style 51 gets the overlay, and it is positioned after layout.
            if (shakeContainer != null) {
                LayoutInflater.from(shakeContainer.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, shakeContainer, true);
            } else if (adStyle == 51) {
                addShakeLayer();
            }
        }

        ImageView backgroundImage = getBackgroundImage();
        if (backgroundImage != null) {
            // The image source is getCallToAction when it is non-empty, else the first entry of
            // getImageUrls.
            String img = ad.getCallToAction();
            if (TextUtils.isEmpty(img)) {
                List<String> imageUrls = ad.getImageUrls();
                if (imageUrls != null && imageUrls.size() > 0) {
                    img = imageUrls.get(0);
                }
            }

            if (img != null) {
                backgroundImage.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(img, backgroundImage, ImageDownloadManager.getConfig());
            } else {
                // INVISIBLE rather than GONE keeps the view's space in the layout when no image
                // source exists.
                backgroundImage.setVisibility(View.INVISIBLE);
            }
        }

        final ViewGroup bannerContainer = getBannerContainer();

        // Stores the layout id and this renderer on the container, so both can be read back from
        // the view later.
        bannerContainer.setTag(R.id.tag_layout_id, getLayoutId());

        bannerContainer.setTag(R.id.tag_native_render, this);
        List<View> clickViews = collectClickViews();

        ViewGroup closeContainer = getAdContainer();

        // The binder is set before the register calls, which receive the container, the ad
        // container and the collected click views.
        ad.setBinder(this);
        ad.registerView(bannerContainer, closeContainer);
        ad.registerClickViews(bannerContainer, clickViews);


    }

    private String resolveTitle(NativeAdBase<?> ad) {
        final String title = ad.getAdId();
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        return resolveFallbackText();
    }

    private String resolveDescription(NativeAdBase<?> ad) {
        final String description = ad.getImageUrl();
        if (!TextUtils.isEmpty(description)) {
            return description;
        }
        return resolveFallbackText();
    }

    /**
     * Returns primaryText when it is non-empty, otherwise fallbackText, so the result can be null
     * or empty.
     */
    private String resolveFallbackText() {
        if (!TextUtils.isEmpty(primaryText)) {
            return primaryText;
        }
        return fallbackText;
    }
}
