/*
 * Shows a full-screen splash ad with a three-second countdown ring that presses the close button
 * when it finishes. setNativeDate finds the progress ring, close button and background image,
 * styles the ring, builds the ValueAnimator and passes the ad data to the superclass. It then
 * calls showAdLayout, which posts startAnimation so that it runs once the container has been laid
 * out. initViews installs an image loader that also blurs each loaded bitmap into the background
 * view. These views and the animator live in fields that setNativeDate fills, so getCloseView,
 * startAnimation and the static accessors see null until it has run. cancelAnimation detaches and
 * discards the animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

public class SplashAdStyle extends AbstractBannerView {

    /**
     * The circular countdown ring; its progress is set from 0 to 1 by the animator.
     */
    private CircleProgressView2 progressView;
    /**
     * The close button, found in setNativeDate; it is clicked in code when the countdown ends.
     */
    private View mCloseBtn;
    /**
     * The countdown animator; it is null before setNativeDate and again after cancelAnimation.
     */
    private ValueAnimator mAnimator;
    /**
     * The background behind the ad image, filled with a blurred copy of the loaded bitmap.
     */
    private ImageView mBackgroundIv;

    public SplashAdStyle(Context host, ViewGroup container) {
        super(host, container);
    }


    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = R.layout.yg_sdk_splash_style_layout_1;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042819L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042819L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getInfoView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.ad_subtitle);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042819L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) bannerContainer.findViewById(R.id.ad_icon);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042819L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }


    @Override
    public View getCloseView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the field rather than looking the view up, so the result is null until
        // setNativeDate has run.
        View view = mCloseBtn;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042819L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) bannerContainer.findViewById(R.id.ad_tag);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042819L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.default_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042819L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) bannerContainer.findViewById(R.id.fl_ad_img);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042819L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> nativeAdBase) {
        long currentTimeMillis = System.currentTimeMillis();
        // All three lookups must come before the styling below, which dereferences progressView
        // and mCloseBtn directly.
        progressView = (CircleProgressView2) bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        mCloseBtn = bannerContainer.findViewById(R.id.close_btn);
        mBackgroundIv = (ImageView) bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
        Context context = progressView.getContext();
        // This pixel size is used twice: as the ring's stroke width and, halved, as the close
        // button's margin.
        int progressOffset = context.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
        progressView.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
        progressView.setProcessWidth(progressOffset);

        ViewGroup.LayoutParams layoutParams = mCloseBtn.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // The margin inset is half the stroke on every side; for a 10 px stroke the close
            // button gets a 5 px margin all round. The inset is applied only when the parent's
            // layout params support margins.
            int margin = (int) (progressOffset / 2.0f);
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(margin, margin, margin, margin);
            mCloseBtn.setLayoutParams(layoutParams);
        }
        // Counts from 0 to 1 over the duration set below; each frame's fraction becomes the ring's
        // progress. With the default accelerate-decelerate interpolator, the value is 0.5 at 1.5
        // s.
        mAnimator = ValueAnimator.ofFloat(0, 1);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long currentTimeMillis = System.currentTimeMillis();
                float animatedValue = (Float) animation.getAnimatedValue();
                // The ring is read through the static accessor at each frame, so it uses whatever
                // progressView holds at that moment.
                getProgressView(SplashAdStyle.this).updateProcess(animatedValue);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716174042818L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Of the four callbacks, only the end callback acts. Android also calls onAnimationEnd
        // after a cancel, which is why cancelAnimation removes this listener first.
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716174042819L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                long currentTimeMillis = System.currentTimeMillis();
                // the countdown finished: close the ad
                getCloseButton(SplashAdStyle.this).performClick();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716174042819L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716174042819L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716174042819L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The countdown lasts 3000 ms, after which onAnimationEnd clicks the close button.
        mAnimator.setDuration(TimeUnit.SECONDS.toMillis(3));
        // The superclass receives the data only after this style's own views and animator are
        // ready, and before the animator is attached and the layout is shown.
        super.setNativeDate(nativeAdBase);
        progressView.setAnimator(mAnimator);
        // Starting is deferred through showAdLayout instead of calling startAnimation here,
        // because the aspect-ratio check needs measured sizes.
        showAdLayout();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042819L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initViews() {
        long currentTimeMillis = System.currentTimeMillis();
        // Extends the default image loading: the bitmap is first shown normally, then blurred into
        // the background view. If blurring fails (null), the background is hidden instead.
        AdaptiveImageView adaptiveImageView = new AdaptiveImageView(getBannerContainer()) {
            @Override
            public void applyBitmap(Bitmap bitmap, ImageView imageView) {
                long currentTimeMillis = System.currentTimeMillis();
                super.applyBitmap(bitmap, imageView);
                Bitmap blurBitmap = SplashAdStyle.this.blurBitmap(imageView.getContext(), bitmap);
                if (blurBitmap != null) {
                    // CENTER_CROP makes the blurred copy fill the background without letterboxing,
                    // whatever the bitmap's aspect.
                    getBackgroundImage(SplashAdStyle.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    getBackgroundImage(SplashAdStyle.this).setImageBitmap(blurBitmap);
                } else {
                    ViewUtils.hide(getBackgroundImage(SplashAdStyle.this));
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716174042818L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        adaptiveImageView.setImageStyle(1);
        // The customised loader replaces any default listener, so every bitmap this style receives
        // passes through the blur step.
        setNativeListener(adaptiveImageView);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042819L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This can be called repeatedly: after the first call mAnimator is null and later calls do
     * nothing. Afterwards startAnimation has no animator to start.
     */
    public void cancelAnimation() {
        long currentTimeMillis = System.currentTimeMillis();
        if (mAnimator != null) {
            // Listeners are removed before cancel because cancel triggers onAnimationEnd, which
            // would otherwise press the close button.
            mAnimator.removeAllUpdateListeners();
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042819L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs from the Runnable posted in showAdLayout. It shows or hides the background by aspect
     * ratio, then starts the countdown if an animator exists.
     */
    public void startAnimation() {
        long currentTimeMillis = System.currentTimeMillis();
        if (bannerContainer != null) {
            // the blurred background is only shown when the layout is taller than 16:9
            float v = bannerContainer.getMeasuredHeight() * 1.0f / bannerContainer.getMeasuredWidth();
            if (v > 16.0f / 9.0f) {
                ViewUtils.show(mBackgroundIv);
            } else {
                ViewUtils.hide(mBackgroundIv);
            }
        }
        if (mAnimator != null) {
            mAnimator.start();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042819L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a new ARGB_8888 bitmap the same size as the input, blurred with radius 5 and
     * overdrawn with a colour. On any exception it returns null, and the RenderScript context is
     * destroyed in both cases.
     */
    public Bitmap blurBitmap(Context context, Bitmap bitmap) {
        long currentTimeMillis = System.currentTimeMillis();
        Bitmap createBitmap;
        RenderScript renderScript = null;
        try {
            createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            renderScript = RenderScript.create(context.getApplicationContext());
            // The source bitmap is the blur input, and the blank bitmap's allocation receives the
            // output, which copyTo then writes back into createBitmap.
            Allocation createFromBitmap = Allocation.createFromBitmap(renderScript, bitmap);
            Allocation createFromBitmap2 = Allocation.createFromBitmap(renderScript, createBitmap);
            // U8_4 matches ARGB_8888's four 8-bit channels per pixel, so the allocations and the
            // script agree on format.
            ScriptIntrinsicBlur create2 = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            create2.setRadius(5.0f);
            create2.setInput(createFromBitmap);
            create2.forEach(createFromBitmap2);
            createFromBitmap2.copyTo(createBitmap);
            // The whole blurred image is overdrawn with one colour parsed by Color.parseColor; an
            // unparsable value throws and ends in the null return.
            new Canvas(createBitmap).drawColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (Exception unused) {
            return null;
        } finally {
            if (renderScript != null) {
                renderScript.destroy();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716174042819L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return createBitmap;
    }

    public void showAdLayout() {
        long currentTimeMillis = System.currentTimeMillis();
        // This local is the fl_ad_img image container from getBannerContainer, which hides the
        // bannerContainer field that startAnimation measures.
        ViewGroup bannerContainer = getBannerContainer();
        bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other).setVisibility(View.VISIBLE);
        // Posting delays startAnimation to a later turn of the UI message queue, after the
        // now-visible layout has had a chance to be measured. Measuring earlier could give zero
        // sizes.
        bannerContainer.post(new Runnable() {
            @Override
            public void run() {
                long currentTimeMillis = System.currentTimeMillis();
                startAnimation();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716174042819L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042819L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @NonNull
    public View getCtaView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The call-to-action area is the same sceneadsdk_splash_ad_layout_other view that
        // showAdLayout makes visible.
        View findViewById = bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042819L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    /**
     * This static accessor lets the anonymous animator listener read the current progressView; the
     * result is null before setNativeDate.
     */
    public static CircleProgressView2 getProgressView(SplashAdStyle splashAdStyle) {
        long currentTimeMillis = System.currentTimeMillis();
        CircleProgressView2 view2 = splashAdStyle.progressView;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042819L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view2;
    }

    /**
     * Gives the end-of-countdown callback the current close button, which it clicks.
     */
    public static View getCloseButton(SplashAdStyle splashAdStyle) {
        long currentTimeMillis = System.currentTimeMillis();
        View view = splashAdStyle.mCloseBtn;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042819L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Gives the blurring image loader the current background view; the loader may run before
     * setNativeDate has assigned it.
     */
    public static ImageView getBackgroundImage(SplashAdStyle splashAdStyle) {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = splashAdStyle.mBackgroundIv;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042819L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ImageView getBannerImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716174042819L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no separate banner ImageView; images are drawn through the fl_ad_img
        // container set up in initViews.
        return null;
    }
}
