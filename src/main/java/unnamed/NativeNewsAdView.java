/*
 * Binds a native news-style ad into a fixed layout by telling the base binder which layout to use
 * and where its views are. Every view lookup goes through the inherited bannerContainer, so it
 * only works once the base class has set that field. The icon, logo, button and banner-container
 * slots are reported as absent by returning null. setNativeDate lets the base class bind the
 * common fields first, then fills a row of images from the ad's image URLs and shows or hides that
 * row depending on whether any URLs exist.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class NativeNewsAdView extends NativeAdBinder {
    public NativeNewsAdView(@NonNull Context context,@NonNull ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // The getters below look up news_title, news_info, close_btn and multiple_img_container;
        // findViewById returns null for any of them this layout lacks.
        int layoutId = R.layout.yg_sdk_native_ad_style_4;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042816L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042816L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always null, so the base binder receives no icon view from this style; the logo, button
        // and banner-container getters below do the same.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042816L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042816L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042816L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The view is looked up on every call rather than cached, so the result always reflects
        // the current contents of bannerContainer.
        TextView view = bannerContainer.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042816L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getInfoView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042816L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042816L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getCtaView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the whole ad container rather than a child view; because the method is @NonNull,
        // bannerContainer must already be set when it is called.
        ViewGroup view = this.bannerContainer;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042816L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> ad) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base binding runs first, and the image row is then filled from the same ad.
        super.setNativeDate(ad);
        LinearLayout imgContainer = bannerContainer.findViewById(R.id.multiple_img_container);
        // Layouts without the image row skip image loading entirely.
        if (imgContainer != null) {
            loadImages(imgContainer, ad.getImageUrls());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042816L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fills the first N child ImageViews of the row, where N is the smaller of the URL count and
     * the child count. With 5 URLs and 3 children, 3 images load and the extra URLs are ignored.
     * With 2 URLs and 3 children, 2 images load and the third child keeps whatever visibility it
     * already had.
     */
    private void loadImages(LinearLayout multipleImgContainer, List<String> imageUrls) {
        long currentTimeMillis = System.currentTimeMillis();
        if (imageUrls != null && !imageUrls.isEmpty()) {
            final int imgCount = Math.min(imageUrls.size(), multipleImgContainer.getChildCount());
            for (int i = 0; i < imgCount; i++) {
                // Each child within range must be an ImageView, or this cast throws
                // ClassCastException.
                ImageView childAt = (ImageView) multipleImgContainer.getChildAt(i);
                if (i < multipleImgContainer.getChildCount()) {
                    ViewUtils.show(childAt);
                    // Each filled child is shown and then given the URL at the same index, loaded
                    // with the shared config from ImageDownloadManager.
                    ImageLoader.getInstance().load(imageUrls.get(i), childAt,
                            ImageDownloadManager.getConfig());
                } else {
                    childAt.setVisibility(View.INVISIBLE);
                }
            }
            ViewUtils.show(multipleImgContainer);
        } else {
            // A null or empty URL list hides the whole row, so images from an earlier binding are
            // not left visible.
            ViewUtils.hide(multipleImgContainer);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042816L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
