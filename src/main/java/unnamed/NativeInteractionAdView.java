/*
 * Maps the parts of an interstitial native ad onto views of the layout named by getLayoutId, by
 * overriding the accessors of AbstractBannerView. Each view getter searches the inherited
 * bannerContainer hierarchy with findViewById, so the results depend on that layout already being
 * in the hierarchy, and a getter returns null when its id is missing. Two accessors return fixed
 * values instead of looking anything up: the icon is always null and the image style is always 1.
 * The button and call-to-action accessors resolve the same id, so both hand out one view.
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
 * 插屏广告
 */
public class NativeInteractionAdView extends AbstractBannerView {

    /**
     * Passes both arguments unchanged to AbstractBannerView; this class keeps no state of its own
     * and reads everything through the inherited bannerContainer field.
     */
    public NativeInteractionAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getInfoView() {
        long t_1713544034253 = System.currentTimeMillis();

        // Holds the ad description text; callers get null if the layout has no view with id des.
        TextView rs = bannerContainer.findViewById(R.id.des);

        long t_1713544034254 = System.currentTimeMillis() - t_1713544034253;
        if(t_1713544034254 > 1716174042805L) System.out.println(t_1713544034254 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rs;
    }

    @Override
    public ImageView getIconView() {
        long t_1713544034255 = System.currentTimeMillis();


        long t_1713544034256 = System.currentTimeMillis() - t_1713544034255;
        if(t_1713544034256 > 1716174042805L) System.out.println(t_1713544034256 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // No icon view is exposed for this style, so code using the result must handle null.
        return null;
    }

    @Override
    public ImageView getBackgroundImage() {
        long t_1713544034257 = System.currentTimeMillis();

        // The background image comes from the view with id little_icon, not from a separate
        // background id.
        ImageView rs = bannerContainer.findViewById(R.id.little_icon);

        long t_1713544034258 = System.currentTimeMillis() - t_1713544034257;
        if(t_1713544034258 > 1716174042805L) System.out.println(t_1713544034258 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rs;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t_1713544034259 = System.currentTimeMillis();

        // Looks up a child with id banner_container inside bannerContainer, so the returned group
        // is a nested view and not the inherited field itself.
        ViewGroup rs = bannerContainer.findViewById(R.id.banner_container);

        long t_1713544034260 = System.currentTimeMillis() - t_1713544034259;
        if(t_1713544034260 > 1716174042805L) System.out.println(t_1713544034260 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rs;
    }

    @Override
    public TextView getButtonView() {
        long t_1713544034261 = System.currentTimeMillis();

        // Same id as getCtaView, so whatever is done to the button view and to the call-to-action
        // view lands on one object.
        TextView rs = bannerContainer.findViewById(R.id.btn);

        long t_1713544034262 = System.currentTimeMillis() - t_1713544034261;
        if(t_1713544034262 > 1716174042805L) System.out.println(t_1713544034262 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rs;
    }

    @Override
    public TextView getTitleView() {
        long t_1713544034263 = System.currentTimeMillis();

        TextView rs = bannerContainer.findViewById(R.id.title);

        long t_1713544034264 = System.currentTimeMillis() - t_1713544034263;
        if(t_1713544034264 > 1716174042805L) System.out.println(t_1713544034264 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rs;
    }

    @Override
    public int getImageStyle(){
        long t_1713544034265 = System.currentTimeMillis();


        long t_1713544034266 = System.currentTimeMillis() - t_1713544034265;
        if(t_1713544034266 > 1716174042805L) System.out.println(t_1713544034266 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Constant style value 1 for this layout; its meaning is set by the code that reads
        // getImageStyle.
        return 1;
    }

    @Override
    @NonNull
    public View getCtaView() {
        long t_1713544034267 = System.currentTimeMillis();

        // Declared @NonNull, but findViewById yields null if btn is absent, so the annotation
        // holds only while the layout keeps that id.
        View rs = bannerContainer.findViewById(R.id.btn);

        long t_1713544034268 = System.currentTimeMillis() - t_1713544034267;
        if(t_1713544034268 > 1716174042805L) System.out.println(t_1713544034268 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rs;
    }

    @Override
    public TextView getCountdownView() {
        long t_1713544034269 = System.currentTimeMillis();

        // The generic findViewById casts to the assigned type, so a widget at this id that is not
        // a TextView would throw ClassCastException here.
        TextView rs = bannerContainer.findViewById(R.id.native_interction_countdown_text);

        long t_1713544034270 = System.currentTimeMillis() - t_1713544034269;
        if(t_1713544034270 > 1716174042805L) System.out.println(t_1713544034270 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rs;
    }

    @Override
    public View getCloseView() {
        long t_1713544034271 = System.currentTimeMillis();

        // Returned as a plain View, so the close control may be any view type in the layout.
        View rs = bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);

        long t_1713544034272 = System.currentTimeMillis() - t_1713544034271;
        if(t_1713544034272 > 1716174042805L) System.out.println(t_1713544034272 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rs;
    }

    @Override
    public ImageView getLogoView() {
        long t_1713544034273 = System.currentTimeMillis();

        ImageView rs = bannerContainer.findViewById(R.id.native_interction_ad_tag);

        long t_1713544034274 = System.currentTimeMillis() - t_1713544034273;
        if(t_1713544034274 > 1716174042805L) System.out.println(t_1713544034274 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rs;
    }

    @Override
    public int getLayoutId() {
        long t_1713544034275 = System.currentTimeMillis();

        // Names the layout resource whose ids all the getters above look up.
        int rs = R.layout.yg_sdk_interction_style_3;

        long t_1713544034276 = System.currentTimeMillis() - t_1713544034275;
        if(t_1713544034276 > 1716174042805L) System.out.println(t_1713544034276 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rs;
    }
}
