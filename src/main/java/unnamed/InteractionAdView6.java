/*
 * Binds the interaction ad layout yg_sdk_interction_style_6 to the slots that AbstractBannerView
 * asks for, finding each view by id inside the inherited bannerContainer view. The getters only
 * work once bannerContainer holds the inflated layout, because every lookup searches its subtree.
 * setNativeDate lets the base class bind the ad first, then fills three extra views that only this
 * style has. Each method reads the clock before and after its body and prints the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView6 extends AbstractBannerView {

    public InteractionAdView6(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public int getLayoutId() {
        // j and l bracket the method body; the print below runs only when l, the elapsed
        // milliseconds, is above the threshold.
        long j = System.currentTimeMillis();
        int ret = R.layout.yg_sdk_interction_style_6;
        long l = System.currentTimeMillis() - j;
        if (l > 1716174042808L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public ImageView getBackgroundImage() {
        long j = System.currentTimeMillis();
        // findViewById searches bannerContainer and its descendants and returns null when no view
        // has id icon; the assignment casts to ImageView, so a view of another type under that id
        // throws ClassCastException.
        ImageView ret = bannerContainer.findViewById(R.id.icon);
        long l = System.currentTimeMillis() - j;
        if (l > 1716174042808L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void initViews() {
        // Nothing is prepared here for this style; the body holds only the timing check.
        long j = System.currentTimeMillis();
        long l = System.currentTimeMillis() - j;
        if (l > 1716174042808L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long j = System.currentTimeMillis();
        // The returned container is fl_empty_ad_container, a view inside bannerContainer, not
        // bannerContainer itself.
        ViewGroup ret = bannerContainer.findViewById(R.id.fl_empty_ad_container);
        long l = System.currentTimeMillis() - j;
        if (l > 1716174042808L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public @NonNull
    View getCtaView() {
        long j = System.currentTimeMillis();
        // The method is declared @NonNull, so the layout must contain bottom_container, because
        // findViewById returns null for an id it cannot find.
        View ret = bannerContainer.findViewById(R.id.bottom_container);
        long l = System.currentTimeMillis() - j;
        if (l > 1716174042808L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public ImageView getIconView() {
        // This style has no icon slot: the method always returns null, so callers must handle a
        // null icon.
        long j = System.currentTimeMillis();
        long l = System.currentTimeMillis() - j;
        if (l > 1716174042808L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getInfoView() {
        long j = System.currentTimeMillis();
        // sub_title holds the info text; the second title and subtitle, title_2 and sub_title_2,
        // are filled separately in setNativeDate.
        TextView ret = bannerContainer.findViewById(R.id.sub_title);
        long l = System.currentTimeMillis() - j;
        if (l > 1716174042808L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getButtonView() {
        long j = System.currentTimeMillis();
        TextView ret = bannerContainer.findViewById(R.id.tv_view);
        long l = System.currentTimeMillis() - j;
        if (l > 1716174042808L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getCloseCountView() {
        long j = System.currentTimeMillis();
        // The countdown text and the close button are separate views, sceneAdSdk_count_down_close
        // and iv_close, so each can be shown or changed on its own.
        TextView ret = bannerContainer.findViewById(R.id.sceneAdSdk_count_down_close);
        long l = System.currentTimeMillis() - j;
        if (l > 1716174042808L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public View getCloseView() {
        long j = System.currentTimeMillis();
        View ret = bannerContainer.findViewById(R.id.iv_close);
        long l = System.currentTimeMillis() - j;
        if (l > 1716174042808L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public ImageView getLogoView() {
        // Like getIconView, this always returns null: the style has no logo slot.
        long j = System.currentTimeMillis();
        long l = System.currentTimeMillis() - j;
        if (l > 1716174042808L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long j = System.currentTimeMillis();
        TextView ret = bannerContainer.findViewById(R.id.title);
        long l = System.currentTimeMillis() - j;
        if (l > 1716174042808L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> ad) {
        long j = System.currentTimeMillis();
        // super runs first, so whatever the base class binds is done before the extra views below
        // are filled.
        super.setNativeDate(ad);
        // A null ad still goes through super.setNativeDate but skips the three style-specific
        // views.
        if (ad != null) {
            // ad.getCallToAction() is passed to ImageLoader as the image source for
            // iv_app_icon_small, using the shared ImageDownloadManager config; title_2 then gets
            // getAdId() and sub_title_2 gets getImageUrl(), and both casts need those ids to be
            // TextViews.
            ImageLoader.getInstance().displayImage(ad.getCallToAction(), (ImageView) bannerContainer.findViewById(R.id.iv_app_icon_small), ImageDownloadManager.getConfig());
            ((TextView) bannerContainer.findViewById(R.id.title_2)).setText(ad.getAdId());
            ((TextView) bannerContainer.findViewById(R.id.sub_title_2)).setText(ad.getImageUrl());
        }
        long l = System.currentTimeMillis() - j;
        if (l > 1716174042808L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
