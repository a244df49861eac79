/*
 * Fills the same slot contract as the other AbstractBannerView subclasses, here for a news layout
 * with a single image. getLayoutId points at the style 16 layout and the getters look up children
 * of bannerContainer by id. The whole bannerContainer is the clickable view, so a tap anywhere on
 * the ad counts, and the button, title and icon slots return null. The text view is exposed
 * through the info slot instead of the title slot. initViews wraps the image container in an
 * AdaptiveImageView, passing a size from a dimension resource, and registers it via
 * setNativeListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeAdView2 extends AbstractBannerView {
    public NewsNativeAdView2(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long stageStart = System.currentTimeMillis();
        // The image container is the child with id news_single_img, not bannerContainer itself. If
        // that id is missing the result is null, and initViews passes the null on.
        ViewGroup toReturn = (ViewGroup) bannerContainer.findViewById(R.id.news_single_img);
        long stageDur = System.currentTimeMillis() - stageStart;
        if (stageDur > 1716174042811L) {
            System.out.println(stageDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    @Override
    public TextView getButtonView() {
        long stageStart = System.currentTimeMillis();
        long stageDur = System.currentTimeMillis() - stageStart;
        if (stageDur > 1716174042811L) {
            System.out.println(stageDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null tells the caller this style has no button view.
        return null;
    }

    @Override
    @NonNull
    public View getClickableView() {
        long stageStart = System.currentTimeMillis();
        // Returns the root instead of a child, so the @NonNull promise holds as long as
        // bannerContainer is set.
        ViewGroup rootView = this.bannerContainer;
        long stageDur = System.currentTimeMillis() - stageStart;
        if (stageDur > 1716174042811L) {
            System.out.println(stageDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView;
    }

    @Override
    public ImageView getLogoView() {
        long stageStart = System.currentTimeMillis();
        ImageView toReturn = (ImageView) bannerContainer.findViewById(R.id.ad_tag);
        long stageDur = System.currentTimeMillis() - stageStart;
        if (stageDur > 1716174042811L) {
            System.out.println(stageDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    @Override
    public int getLayoutId() {
        long stageStart = System.currentTimeMillis();
        // Every id looked up in this class must exist in this layout.
        int toReturn = R.layout.yg_sdk_native_ad_style_16;
        long stageDur = System.currentTimeMillis() - stageStart;
        if (stageDur > 1716174042811L) {
            System.out.println(stageDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    @Override
    public TextView getTitleView() {
        long stageStart = System.currentTimeMillis();
        long stageDur = System.currentTimeMillis() - stageStart;
        if (stageDur > 1716174042811L) {
            System.out.println(stageDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    @Override
    public View getCloseView() {
        long stageStart = System.currentTimeMillis();
        // The close control is found under iv_btn, so this lookup has to match the ids of this
        // layout.
        View toReturn = bannerContainer.findViewById(R.id.iv_btn);
        long stageDur = System.currentTimeMillis() - stageStart;
        if (stageDur > 1716174042811L) {
            System.out.println(stageDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    @Override
    public ImageView getIconView() {
        long stageStart = System.currentTimeMillis();
        long stageDur = System.currentTimeMillis() - stageStart;
        if (stageDur > 1716174042811L) {
            System.out.println(stageDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getInfoView() {
        long stageStart = System.currentTimeMillis();
        // news_title is exposed as the info view while getTitleView returns null, so whatever a
        // caller writes to the info slot lands in this view.
        TextView toReturn = (TextView) bannerContainer.findViewById(R.id.news_title);
        long stageDur = System.currentTimeMillis() - stageStart;
        if (stageDur > 1716174042811L) {
            System.out.println(stageDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    @Override
    public void initViews() {
        long stageStart = System.currentTimeMillis();
        // getDimensionPixelSize turns the dimension into whole pixels, rounding and keeping a
        // non-zero size at least one pixel; for example, 4dp on a 2.0 density screen gives 8. That
        // value is the second argument to AdaptiveImageView.
        setNativeListener(new AdaptiveImageView(getBannerContainer(), bannerContainer.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long stageDur = System.currentTimeMillis() - stageStart;
        if (stageDur > 1716174042811L) {
            System.out.println(stageDur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
