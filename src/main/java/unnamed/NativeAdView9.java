/*
 * Supplies one concrete layout to the NativeAdBinder parent. getLayoutId names the layout
 * resource, and each getter looks up one child view of it by id through the inherited
 * bannerContainer field. initViews installs an AdaptiveImageView, built on the
 * advanced_view_container group, as the native listener, so that group must already be reachable
 * from bannerContainer when initViews runs. Every method wraps its work in the same elapsed-time
 * check, which prints only past a fixed constant.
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

public class NativeAdView9 extends NativeAdBinder {

    /**
     * The parent receives the context and root view unchanged, and bannerContainer, which every
     * getter searches, is inherited from that parent.
     */
    public NativeAdView9(Context context, ViewGroup rootView) {
        super(context, rootView);
    }
    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();
        // The listener wraps the group returned by getBannerContainer, not the bannerContainer
        // field itself. If the advanced_view_container id is absent, that lookup yields null and
        // the AdaptiveImageView is built on null.
        setNativeListener(new AdaptiveImageView(getBannerContainer()));
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1716174042809L) System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        // The button also serves as the call-to-action view, because getCtaView returns this same
        // lookup.
        TextView result = bannerContainer.findViewById(R.id.default_btn);
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1716174042809L) System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Every id looked up below must exist in this layout, because findViewById returns null
        // for any id it cannot find.
        int result = R.layout.yg_sdk_native_ad_style_1;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1716174042809L) System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView result = bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1716174042809L) System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }
    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        TextView result = bannerContainer.findViewById(R.id.ad_subtitle);
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1716174042809L) System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // In this layout the ad_tag image serves as the logo.
        ImageView result = bannerContainer.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1716174042809L) System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }
    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View result = bannerContainer.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1716174042809L) System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1716174042809L) System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        // This layout has no icon view, so the method always returns null and callers of
        // getIconView must handle that.
        return null;
    }
    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // The description text comes from the discount_tag view rather than from a separate
        // description id.
        TextView result = bannerContainer.findViewById(R.id.discount_tag);
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1716174042809L) System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }
    @Nullable @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        // The result may be null, as the annotation allows, when the layout has no fl_shake_group
        // view.
        ViewGroup result = bannerContainer.findViewById(R.id.fl_shake_group);
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1716174042809L) System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The search starts at bannerContainer, so the result is the view with id
        // advanced_view_container found there, or bannerContainer itself if it carries that id.
        ViewGroup result = bannerContainer.findViewById(R.id.advanced_view_container);
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1716174042809L) System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }
    @Override
    public ImageView getBackgroundImage() {
        long startTime = System.currentTimeMillis();
        // In this layout the background image is the ad_icon view.
        ImageView result = bannerContainer.findViewById(R.id.ad_icon);
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1716174042809L) System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }
    @NonNull @Override
    public View getCtaView() {
        long startTime = System.currentTimeMillis();
        // The method delegates to getButtonView, so the NonNull annotation holds only while
        // default_btn is present in the layout.
        TextView result = getButtonView();
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1716174042809L) System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }
}
