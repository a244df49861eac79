/*
 * Binds a native ad layout to the view slots that AbstractBannerView asks for. getLayoutId names
 * the layout resource, and each getter looks up one child of bannerContainer by id, so the getters
 * only find views once bannerContainer holds that inflated layout. The button from getButtonView
 * also serves as the clickable view, while the icon, info and background slots return null, so
 * callers must handle missing views for this style. initViews wraps the container from
 * getBannerContainer in an AdaptiveImageView and registers it through setNativeListener. Each
 * method times itself and prints only when the elapsed time passes a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle2View extends AbstractBannerView {
    public NativeAdStyle2View(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Two timestamps bracket the lookup. Their difference is printed with an extra message
        // only above the threshold, and the looked-up view is returned either way.
        long stageStart = System.currentTimeMillis();
        // findViewById returns null if the layout lacks this id, and the cast throws
        // ClassCastException if the view with this id is not a ViewGroup.
        ViewGroup toReturn = (ViewGroup) bannerContainer.findViewById(R.id.advanced_view_container);
        long stageDur = System.currentTimeMillis() - stageStart;
        if (stageDur > 1716174042801L) {
            System.out.println(stageDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    @Override
    public TextView getButtonView() {
        long stageStart = System.currentTimeMillis();
        TextView toReturn = (TextView) bannerContainer.findViewById(R.id.default_btn);
        long stageDur = System.currentTimeMillis() - stageStart;
        if (stageDur > 1716174042801L) {
            System.out.println(stageDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    @Override
    @NonNull
    public View getClickableView() {
        long stageStart = System.currentTimeMillis();
        // Reuses getButtonView, so only the button takes clicks. The @NonNull promise depends on
        // the layout containing default_btn.
        TextView toReturn = getButtonView();
        long stageDur = System.currentTimeMillis() - stageStart;
        if (stageDur > 1716174042801L) {
            System.out.println(stageDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    @Override
    public ImageView getLogoView() {
        long stageStart = System.currentTimeMillis();
        ImageView toReturn = (ImageView) bannerContainer.findViewById(R.id.ad_tag);
        long stageDur = System.currentTimeMillis() - stageStart;
        if (stageDur > 1716174042801L) {
            System.out.println(stageDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    @Override
    public int getLayoutId() {
        long stageStart = System.currentTimeMillis();
        // No inflation happens here. The id lookups in this class need this layout already
        // inflated into bannerContainer.
        int toReturn = R.layout.yg_sdk_native_ad_style_2;
        long stageDur = System.currentTimeMillis() - stageStart;
        if (stageDur > 1716174042801L) {
            System.out.println(stageDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    @Override
    public TextView getTitleView() {
        long stageStart = System.currentTimeMillis();
        TextView toReturn = (TextView) bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long stageDur = System.currentTimeMillis() - stageStart;
        if (stageDur > 1716174042801L) {
            System.out.println(stageDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }


    @Override
    public View getCloseView() {
        long stageStart = System.currentTimeMillis();
        // Kept as a plain View with no cast, so any view type can carry the close_btn id.
        View toReturn = bannerContainer.findViewById(R.id.close_btn);
        long stageDur = System.currentTimeMillis() - stageStart;
        if (stageDur > 1716174042801L) {
            System.out.println(stageDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    @Override
    public ImageView getIconView() {
        long stageStart = System.currentTimeMillis();
        // This style has no icon slot, so only the timing runs and null is returned.
        long stageDur = System.currentTimeMillis() - stageStart;
        if (stageDur > 1716174042801L) {
            System.out.println(stageDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getInfoView() {
        long stageStart = System.currentTimeMillis();
        long stageDur = System.currentTimeMillis() - stageStart;
        if (stageDur > 1716174042801L) {
            System.out.println(stageDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initViews() {
        long stageStart = System.currentTimeMillis();
        // getBannerContainer runs here, so the ad container must already be in place when
        // initViews is called. The one-argument AdaptiveImageView constructor is used, with no
        // corner size passed.
        setNativeListener(new AdaptiveImageView(getBannerContainer()));
        long stageDur = System.currentTimeMillis() - stageStart;
        if (stageDur > 1716174042801L) {
            System.out.println(stageDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getBackgroundImage() {
        long stageStart = System.currentTimeMillis();
        long stageDur = System.currentTimeMillis() - stageStart;
        if (stageDur > 1716174042801L) {
            System.out.println(stageDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
