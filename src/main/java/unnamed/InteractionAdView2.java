/*
 * Binds an interaction ad layout to the view slots that AbstractBannerView asks for, and most
 * getters search the inherited bannerContainer for one child by id. Each lookup returns null when
 * that id is not present under the container. initViews runs the base setup first and then sizes a
 * status-bar spacer to the system status bar height. The icon and extra-text slots are always
 * null, and getImageStyle is a constant. Every method measures its own wall-clock time and prints
 * it with a decoded message only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView2 extends AbstractBannerView {

    /**
     * Both arguments go unchanged to the base constructor; the getters below search the inherited
     * bannerContainer field, not the parameter.
     */
    public InteractionAdView2(@NonNull Context context, @NonNull final ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public TextView getInfoView() {
        long before = System.currentTimeMillis();
        // The subtitle text view serves as the info view.
        TextView info = bannerContainer.findViewById(R.id.naive_interction_subTitle_tv);
        long after = System.currentTimeMillis();
        long interval = after - before;
        if (interval > 1716174042804L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @Override
    public ImageView getBackgroundImage() {
        long before = System.currentTimeMillis();
        // The ad icon id fills the background-image slot, while getIconView returns null, so
        // callers that load an icon image must use this slot.
        ImageView iv = bannerContainer.findViewById(R.id.iv_ad_icon);
        long after = System.currentTimeMillis();
        long interval = after - before;
        if (interval > 1716174042804L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iv;
    }

    @Override
    public void initViews() {
        long before = System.currentTimeMillis();
        // The base setup must run before the spacer is resized, so any layout work it does is
        // already in place.
        super.initViews();
        // The layout must contain tv_status_bar, otherwise getLayoutParams is called on null.
        View tvStatusBar = bannerContainer.findViewById(R.id.tv_status_bar);
        ViewGroup.LayoutParams layoutParams = tvStatusBar.getLayoutParams();
        // The height is written into the existing LayoutParams object without calling
        // setLayoutParams, so no layout request is issued here and the change applies at the next
        // layout pass.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(getContext().getResources());
        long after = System.currentTimeMillis();
        long interval = after - before;
        if (interval > 1716174042804L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long before = System.currentTimeMillis();
        // The nested advanced_view_container is returned as the banner container, not
        // bannerContainer itself.
        ViewGroup g = bannerContainer.findViewById(R.id.advanced_view_container);
        long after = System.currentTimeMillis();
        long interval = after - before;
        if (interval > 1716174042804L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return g;
    }

    @Override
    public TextView getButtonView() {
        long before = System.currentTimeMillis();
        // The action text view is returned as the button view, separate from the clickable CTA
        // view below.
        TextView btn = bannerContainer.findViewById(R.id.tv_action_text);
        long after = System.currentTimeMillis();
        long interval = after - before;
        if (interval > 1716174042804L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btn;
    }

    @Override
    public int getImageStyle() {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        long interval = after - before;
        if (interval > 1716174042804L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A fixed style code; no lookup or condition decides it.
        return 1;
    }

    @NonNull
    @Override
    public View getCtaView() {
        long before = System.currentTimeMillis();
        // The click button is the CTA; the NonNull contract holds only if the inflated layout
        // contains this id.
        View cta = bannerContainer.findViewById(R.id.naive_interction_ad_click_btn);
        long after = System.currentTimeMillis();
        long interval = after - before;
        if (interval > 1716174042804L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cta;
    }

    @Override
    public ImageView getLogoView() {
        long before = System.currentTimeMillis();
        // The ad tag view fills the logo slot.
        ImageView ico = bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long after = System.currentTimeMillis();
        long interval = after - before;
        if (interval > 1716174042804L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ico;
    }

    @Override
    public ImageView getIconView() {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        long interval = after - before;
        if (interval > 1716174042804L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout offers no separate icon view.
        return null;
    }

    @Override
    public int getLayoutId() {
        long before = System.currentTimeMillis();
        // This layout resource must define every id looked up in this class for the getters to
        // return non-null.
        int l = R.layout.yg_sdk_interction_style_13;
        long after = System.currentTimeMillis();
        long interval = after - before;
        if (interval > 1716174042804L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    @Override
    public TextView getTitleView() {
        long before = System.currentTimeMillis();
        // The title text view, looked up the same way as the other text slots.
        TextView title = bannerContainer.findViewById(R.id.naive_interction_title_tv);
        long after = System.currentTimeMillis();
        long interval = after - before;
        if (interval > 1716174042804L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public TextView getExtraTextView() {
        long before = System.currentTimeMillis();
        long after = System.currentTimeMillis();
        long interval = after - before;
        if (interval > 1716174042804L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No extra text view exists in this layout, so callers must handle null.
        return null;
    }

    @Override
    public View getCloseView() {
        long before = System.currentTimeMillis();
        // The close button; null if the layout lacks this id.
        View close = bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long after = System.currentTimeMillis();
        long interval = after - before;
        if (interval > 1716174042804L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return close;
    }
}
