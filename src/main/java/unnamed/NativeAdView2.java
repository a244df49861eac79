/*
 * Binds a second native ad layout to AbstractBannerView's view slots. Only three are filled: a
 * background image found by id, the layout resource, and the whole bannerContainer as the click
 * target. Every other view slot returns null, and initViews does no setup. Each method times
 * itself with the same threshold check used elsewhere, printing the elapsed milliseconds with a
 * decoded message only above the threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdView2 extends AbstractBannerView {

    /**
     * Both arguments go unchanged to the base constructor; getCtaView later returns the inherited
     * bannerContainer field.
     */
    public NativeAdView2(@NonNull Context context, @NonNull final ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public TextView getInfoView() {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        long interval = after - before;
        if (interval > 1716174042813L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no info text, so callers must handle null.
        return null;
    }

    @Override
    public ImageView getBackgroundImage() {
        long before = System.currentTimeMillis();
        // The ad icon id fills the background-image slot; this is the only id lookup in the class,
        // and it returns null if the layout lacks it.
        ImageView imageView = bannerContainer.findViewById(R.id.iv_ad_icon);
        long after = System.currentTimeMillis();
        long interval = after - before;
        if (interval > 1716174042813L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public void initViews() {
        // super.initViews() is not called, so whatever the base class does there does not run for
        // this view.
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        long interval = after - before;
        if (interval > 1716174042813L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        long interval = after - before;
        if (interval > 1716174042813L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No inner container is exposed; callers get null here.
        return null;
    }

    @Override
    public TextView getButtonView() {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        long interval = after - before;
        if (interval > 1716174042813L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No separate button view exists; clicks are taken by the whole container returned from
        // getCtaView.
        return null;
    }

    @NonNull
    @Override
    public View getCtaView() {
        long before = System.currentTimeMillis();
        // The local variable shadows the field, and the entire container is returned, so the whole
        // ad area acts as the call to action. The NonNull contract holds as long as the inherited
        // field is non-null.
        ViewGroup bannerContainer = this.bannerContainer;
        long after = System.currentTimeMillis();
        long interval = after - before;
        if (interval > 1716174042813L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public ImageView getLogoView() {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        long interval = after - before;
        if (interval > 1716174042813L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout provides no logo, title, icon or close view, so each of these getters
        // returns null.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        long interval = after - before;
        if (interval > 1716174042813L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long before = System.currentTimeMillis();
        // The layout resource for this style; only iv_ad_icon is looked up inside it.
        int l = R.layout.yg_sdk_native_ad_style_24;
        long after = System.currentTimeMillis();
        long interval = after - before;
        if (interval > 1716174042813L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    @Override
    public TextView getTitleView() {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        long interval = after - before;
        if (interval > 1716174042813L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseView() {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        long interval = after - before;
        if (interval > 1716174042813L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // With no close view, any close handling must come from elsewhere.
        return null;
    }
}
