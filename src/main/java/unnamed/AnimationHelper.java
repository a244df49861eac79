/*
 * Builds reusable view animations. The create factories return unstarted AnimationSet objects for
 * enter, exit, slide and slow-scale effects, and callers attach these to views themselves. The
 * other methods act on the given view right away: they animate its layout height, run a sequenced
 * animation on a TextView or shake it. makeTransitionBundle instead packages a shared-element
 * transition into a Bundle. Interpolator instances are kept in static fields and reused by the
 * TextView animation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * 动画辅助类
 */
public class AnimationHelper {
    /**
     * Construction always throws UnsupportedOperationException, so the class is used only through
     * its static methods.
     */
    public AnimationHelper() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Fades from 0 to 1 over 100 ms and scales from 80% to full size over 150 ms, with a
     * BounceInterpolator set on the whole set.
     */
    public static AnimationSet createEnterAnimation(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        Animation enterAlphaAnimation = new AlphaAnimation(0, 1);
        // Pivot type 1 is Animation.RELATIVE_TO_SELF with value 0.5f on both axes, so scaling
        // happens about the view's center.
        Animation enterScaleAnimation = new ScaleAnimation(0.8f, 1, 0.8f, 1, 1, 0.5f, 1, 0.5f);

        enterAlphaAnimation.setDuration(100);
        enterScaleAnimation.setDuration(150);

        animationSet.addAnimation(enterAlphaAnimation);
        animationSet.addAnimation(enterScaleAnimation);

        animationSet.setInterpolator(new BounceInterpolator());
        return animationSet;
    }

    /**
     * Starts one full view height below the laid-out position (y from 1 to 0 relative to self) and
     * slides up over 250 ms with no x movement; for a 200 px tall view the start is 200 px lower.
     */
    public static AnimationSet createSlideUpAnimation(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        Animation enterAlphaAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        enterAlphaAnimation.setDuration(250);
        animationSet.addAnimation(enterAlphaAnimation);
        return animationSet;
    }

    /**
     * Mirrors the enter animation: it fades from 1 to 0 over 100 ms, shrinks to 80% about the
     * center over 150 ms and uses an OvershootInterpolator on the set.
     */
    public static AnimationSet createExitAnimation(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        Animation enterAlphaAnimation = new AlphaAnimation(1, 0);
        Animation enterScaleAnimation = new ScaleAnimation(1, 0.8f, 1, 0.8f, 1, 0.5f, 1, 0.5f);

        enterAlphaAnimation.setDuration(100);
        enterScaleAnimation.setDuration(150);

        animationSet.addAnimation(enterAlphaAnimation);
        animationSet.addAnimation(enterScaleAnimation);

        animationSet.setInterpolator(new OvershootInterpolator());
        return animationSet;
    }

    /**
     * The set holds one scale animation: it grows from 50% to full size about the center over 3000
     * ms with a bounce, and fill-after keeps the full size after it ends.
     */
    public static AnimationSet createLongScaleAnimation(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        Animation enterAlphaAnimation = new AlphaAnimation(0, 1);
        Animation enterScaleAnimation = new ScaleAnimation(0.5f, 1, 0.5f, 1, 1, 0.5f, 1, 0.5f);

        enterScaleAnimation.setDuration(3000);
        enterScaleAnimation.setFillAfter(true);
        enterScaleAnimation.setFillBefore(false);
        enterScaleAnimation.setInterpolator(new BounceInterpolator());

        animationSet.addAnimation(enterScaleAnimation);
        return animationSet;
    }

    /**
     * Animates the layout height from the current height to targetHeight over duration ms and
     * starts immediately. The view must already have layout params, because each frame writes into
     * them. A non-null listener receives the animator's start, end and cancel events.
     */
    public static void animateViewHeight(final View view, final int targetHeight, final long duration, final Animator.AnimatorListener listener) {
        // Captured once before the animator starts, so every frame interpolates between fixed
        // endpoints instead of the height changed by earlier frames.
        final int currentHeight = view.getHeight();

        // The animator only yields a progress counter from 1 to 100; the height is derived from it
        // on each frame.
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 动画值为 1~100，换算成进度比例
                float fraction = ((Integer) animation.getAnimatedValue()).intValue() / 100.0f;
                IntEvaluator evaluator = new IntEvaluator();
                // Example: currentHeight 0, targetHeight 300 and value 50 give fraction 0.5 and
                // height 150. The first frame, at value 1, is already 3 px, and value 100 lands
                // exactly on 300.
                view.getLayoutParams().height = evaluator.evaluate(fraction, currentHeight, targetHeight);
                // Changing the params field alone does not re-measure the view; requestLayout
                // makes the new height take effect.
                view.requestLayout();
            }
        });
        if (listener != null) {
            valueAnimator.addListener(listener);
        }
        valueAnimator.setDuration(duration).start();
    }

    /**
     * Reverse of the slide-up: moves from the laid-out place down by one full view height over 250
     * ms.
     */
    public static AnimationSet createSlideDownAnimation(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        Animation enterAlphaAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        enterAlphaAnimation.setDuration(250);
        animationSet.addAnimation(enterAlphaAnimation);
        return animationSet;
    }

    /**
     * With a non-null v, that view is the single shared element under shareElementName. With a
     * null v the pair array is empty, which gives a scene transition with no shared elements.
     */
    public static Bundle makeTransitionBundle(Activity from, View v, String shareElementName) {
        List<Pair> pairs = new ArrayList<>();
        if (v != null) {
            pairs.add(Pair.create(v, shareElementName));
        }
        // toArray receives an array of exactly the list size, so it is filled in place.
        Pair[] pairArray = pairs.toArray(new Pair[pairs.size()]);
        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.
                makeSceneTransitionAnimation(from, pairArray);
        return activityOptionsCompat.toBundle();
    }

    /**
     * rotateAnim runs first, from 0 to 360 over 250 ms with acceleration. Then the other two
     * animators run together, each from 0.2 to 1 over 250 ms with the strong overshoot.
     * endListener is attached only to alphaAnim2, so it fires when that animator ends, about 500
     * ms after the start.
     */
    public static void animateRotateIn(final TextView textView, final AnimatorListenerAdapter endListener) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0f, 360f);
        rotateAnim.setDuration(250);
        rotateAnim.setInterpolator(accelerateInterpolator);

        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        alphaAnim.setDuration(250);
        alphaAnim.setInterpolator(overshootInterpolator);

        ObjectAnimator alphaAnim2 = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        alphaAnim2.setDuration(250);
        alphaAnim2.setInterpolator(overshootInterpolator);
        alphaAnim2.addListener(endListener);

        // With this builder chain, alphaAnim and alphaAnim2 both start when rotateAnim ends.
        animatorSet.play(alphaAnim).with(alphaAnim2).after(rotateAnim);
        animatorSet.start();
    }

    /**
     * These interpolators hold no per-run state, so one shared instance serves every call.
     */
    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * A tension of 4 is above the default of 2, so values overshoot past the end value further
     * before they settle.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    /**
     * Moves the view 5 px left and back, 100 ms per pass. Repeat count 3 gives four passes in
     * REVERSE mode (left, back, left, back), about 400 ms in all, ending at the original position.
     */
    public static void shake(View v){
        Animation animation = new TranslateAnimation(0, -5, 0,
                0);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(100);
        animation.setRepeatCount(3);
        animation.setRepeatMode(Animation.REVERSE);
        v.startAnimation(animation);
    }
}
