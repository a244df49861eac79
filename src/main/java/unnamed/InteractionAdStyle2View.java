/*
 * Supplies one concrete layout and its view lookups to an AbstractBannerView subclass: getLayoutId
 * names R.layout.yg_sdk_interction_style_2, and most getters find a child of the inherited
 * bannerContainer by id. No lookup is cached, so each call searches again and reflects what
 * bannerContainer holds at that moment. If the layout's views are not yet under bannerContainer,
 * findViewById returns null. The button id R.id.btn backs both getButtonView and getCtaView, so
 * one view fills both roles. getIconView always returns null and getImageStyle always returns 1.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 插屏广告样式2
 */
public class InteractionAdStyle2View extends AbstractBannerView {

    /**
     * Passes both arguments straight to the superclass; this class adds no fields of its own.
     */
    public InteractionAdStyle2View(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public int getLayoutId() {
        final long startTime = System.currentTimeMillis();
        // The getters below return non-null only if bannerContainer holds views carrying the ids
        // they search for.
        int layoutId = R.layout.yg_sdk_interction_style_2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042805L) {
            System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        final long startTime = System.currentTimeMillis();
        // findViewById searches bannerContainer and its descendants and returns null when no view
        // has R.id.title, so callers must handle a missing view.
        TextView view = bannerContainer.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042805L) {
            System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getInfoView() {
        final long startTime = System.currentTimeMillis();
        // The description text comes from the view with id des.
        TextView view = bannerContainer.findViewById(R.id.des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042805L) {
            System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getButtonView() {
        final long startTime = System.currentTimeMillis();
        // getCtaView below returns this same R.id.btn view, so changing the id affects both
        // methods.
        TextView view = bannerContainer.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042805L) {
            System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        final long startTime = System.currentTimeMillis();
        // The logo role is filled by the view with id native_interction_ad_tag.
        ImageView view = bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042805L) {
            System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getBackgroundImage() {
        final long startTime = System.currentTimeMillis();
        // getBackgroundImage maps to the view with id little_icon rather than to a separate
        // background view.
        ImageView view = bannerContainer.findViewById(R.id.little_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042805L) {
            System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long startTime = System.currentTimeMillis();
        // Returns the inner container found inside bannerContainer, not bannerContainer itself.
        ViewGroup group = bannerContainer.findViewById(R.id.banner_container_inner);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042805L) {
            System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public int getImageStyle() {
        final long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042805L) {
            System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        // This layout uses a fixed image style value that does not vary with the ad content.
        return 1;
    }

    @Override
    public ImageView getIconView() {
        final long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042805L) {
            System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        // This style has no separate icon view, so null is returned.
        return null;
    }

    @NonNull
    @Override
    public View getCtaView() {
        final long startTime = System.currentTimeMillis();
        // The @NonNull mark holds only while bannerContainer contains a view with R.id.btn.
        View view = bannerContainer.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042805L) {
            System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        final long startTime = System.currentTimeMillis();
        // The close control is looked up by id naive_interction_ad_close_btn, with the id spelled
        // exactly as it appears in the resources.
        View view = bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042805L) {
            System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getCountdownView() {
        final long startTime = System.currentTimeMillis();
        // Returns the countdown text view, or null if the layout lacks it.
        TextView view = bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042805L) {
            System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

}
