/*
 * Supplies AbstractBannerView with the views of one interstitial-style layout. It provides the
 * layout id, image style 1, and a lookup by id inside bannerContainer for each child. The bottom
 * button is looked up once in the constructor and given an endless pulse animation. Every other
 * view is found again on each getter call. The logo getter always returns null, so this layout
 * offers no logo view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionAdView2 extends AbstractBannerView {

    private final TextView bottomButton;

    public NativeInteractionAdView2(Context context, ViewGroup parent) {
        super(context, parent);
        // bannerContainer is read right after super returns, so the super constructor must have
        // set it; otherwise this lookup throws.
        bottomButton = bannerContainer.findViewById(R.id.bottom_btn);
        // Scales between 90% and 105% in both axes around the view's centre, since the pivot is
        // 0.5 of its own size.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(ScaleAnimation.REVERSE);
        // With REVERSE and INFINITE, the button grows 0.9 to 1.05 and shrinks back again without
        // end.
        scaleAnimation.setRepeatCount(ScaleAnimation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // Each leg takes 200 ms, so one full grow-and-shrink cycle takes 400 ms.
        scaleAnimation.setDuration(200);
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public @NonNull
    View getActionView() {
        // The action view is the same pulsing button, so the @NonNull contract depends on
        // bottom_btn being present in the layout.
        return getBottomButton();
    }

    @Override
    public TextView getCountdownTextView() {
        return bannerContainer.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public TextView getBottomButton() {
        return bottomButton;
    }


    @Override
    public View getCloseView() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public int getImageStyle() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_8;
    }

    @Override
    public ImageView getIconView() {
        return bannerContainer.findViewById(R.id.icon);
    }

    @Override
    public TextView getTitleView() {
        return bannerContainer.findViewById(R.id.title);
    }

    @Override
    public TextView getSubTitleView() {
        return bannerContainer.findViewById(R.id.sub_title);
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Returns the inner advanced_view_container child, not the bannerContainer field itself.
        return bannerContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    public ImageView getAdTagView() {
        return bannerContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }


}
