/*
 * Static helpers that build or start Android view animations, either returning an unstarted
 * AnimationSet for the caller to run (bounce-in, slide up/down, fade-scale-out, pulse) or starting
 * property animators on a given view (height change, rotate-then-scale, shake). The height and
 * rotate-scale helpers run through ValueAnimator/ObjectAnimator, so they change real view
 * properties, while the AnimationSet helpers only move how the view is drawn. The rotate-scale
 * helper draws on interpolators held in static fields, and every helper is called statically. A
 * scene-transition helper also packs an optional shared element into an options Bundle for
 * starting an activity.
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
 * 动画帮助类
 */
public class AnimationHelper2 {

    /**
     * Throws on every call, so the helpers are reached only through the class name.
     */
    public AnimationHelper2(){
        //this class cannot be instantiated
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * A tension of 4 makes the overshoot go past the end value further than the no-argument
     * OvershootInterpolator does; this instance is shared by each animator that animateRotateScale
     * builds.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4f);
    /**
     * 创建一个从小比例到大比例+透明度渐变的动画集
     */
    public static AnimationSet createBounceIn(Context context){
        long time = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context,null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f,1f);
        // Pivots at 0.5 RELATIVE_TO_SELF scale about the view's centre, from 80% up to full size.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f,1f,0.8f,1f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        // The alpha part ends at 100 ms, before the 150 ms scale part, so the view is fully opaque
        // for the last 50 ms of growth.
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setInterpolator(new BounceInterpolator());
        long currentTimeLength = System.currentTimeMillis()-time;
        if(currentTimeLength>1716174043341L){
            System.out.println(currentTimeLength+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animationSet;
    }
    //上滑动画
    public static AnimationSet createSlideUp(Context context){
        long time = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context,null);
        // Y runs from 1 view height below its place (1f relative to self) to 0, so the view rises
        // into position over 250 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,1f,Animation.RELATIVE_TO_SELF,0f);
        translateAnimation.setDuration(250);
        animationSet.addAnimation(translateAnimation);
        long currentTimeLength = System.currentTimeMillis()-time;
        if(currentTimeLength>1716174043341L){
            System.out.println(currentTimeLength+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animationSet;
    }




    /**
     * 创建一个从大到小+透明度渐变的动画集
     */
    public static AnimationSet createFadeScaleOut(Context context) {
        long time = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        // The reverse of createBounceIn: shrinks about the centre to 80% while alpha falls to 0.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.8f, 1f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setInterpolator(new OvershootInterpolator());
        long currentTimeLength = System.currentTimeMillis()-time;
        if(currentTimeLength>1716174043341L){
            System.out.println(currentTimeLength+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animationSet;
    }



    public static AnimationSet createPulseScale(Context context){
        long time = System.currentTimeMillis();
        AnimationSet animationSet =  new AnimationSet(context,null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f,1f);
        // Only the scale animation below is added to the set, so the pulse is a centre-pivoted
        // growth from half size.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f,1f,0.5f,1f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);

        scaleAnimation.setDuration(3000);
        // Fill-after keeps the full-size frame once the 3 s run ends instead of snapping back to
        // the view's drawn size.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(false);
        scaleAnimation.setInterpolator(new BounceInterpolator());
        animationSet.addAnimation(scaleAnimation);
        long currentTimeLength = System.currentTimeMillis()-time;
        if(currentTimeLength>1716174043341L){
            System.out.println(currentTimeLength+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animationSet;
    }




    /**
     * Animates height of a view.
     *
     * @param targetView
     * @param targetHeight
     * @param duration
     * @param animatorListener can be null
     */
    public static void animateHeight(final View targetView, final int targetHeight, long duration, Animator.AnimatorListener animatorListener) {
        long time = System.currentTimeMillis();
        // The start height is read once, before animating, so every frame interpolates between
        // this fixed value and targetHeight.
        final int startHeight = targetView.getHeight();
        // Values run 1..100 and are turned into a fraction below; the first frame is already 1% of
        // the way, not 0%.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long time = System.currentTimeMillis();
                // Example: with startHeight 200 and targetHeight 400, a value of 50 gives fraction
                // 0.5 and IntEvaluator returns 200 + 0.5 × 200 = 300; value 1 gives 202.
                float fraction = (int) animation.getAnimatedValue() / 100f;
                IntEvaluator intEvaluator = new IntEvaluator();
                // Writes straight into the existing LayoutParams, so the view must already have
                // them; requestLayout is then needed for the new height to be measured and drawn.
                targetView.getLayoutParams().height = intEvaluator.evaluate(fraction, startHeight, targetHeight);
                targetView.requestLayout();

                long currentTimeLength = System.currentTimeMillis()-time;
                if(currentTimeLength>1716174043341L){
                    System.out.println(currentTimeLength+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
        // The listener is optional and is attached before start so that its start callback is not
        // missed.
        if (animatorListener != null) {
            valueAnimator.addListener(animatorListener);
        }
        valueAnimator.setDuration(duration).start();
        long currentTimeLength = System.currentTimeMillis()-time;
        if(currentTimeLength>1716174043341L){
            System.out.println(currentTimeLength+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //下滑动画
    public static AnimationSet createSlideDown(Context context){
        long time = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context,null);
        // Y runs from the view's place down by one full view height, the mirror of createSlideUp.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,1f);
        translateAnimation.setDuration(250);
        animationSet.addAnimation(translateAnimation);
        long currentTimeLength = System.currentTimeMillis()-time;
        if(currentTimeLength>1716174043341L){
            System.out.println(currentTimeLength+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animationSet;
    }
    public static Bundle createSceneTransitionBundle(Activity activity, View sharedView, String sharedElementName) {
        long time = System.currentTimeMillis();
        List<Pair<View, String>> pairs = new ArrayList<>();
        // With a null view the pair list stays empty and the options are built from an empty
        // shared-element array.
        if (null != sharedView) {
            pairs.add(Pair.create(sharedView, sharedElementName));
        }
        Bundle bundle
                = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs.toArray(new Pair[pairs.size()])).toBundle();
        long currentTimeLength = System.currentTimeMillis()-time;
        if(currentTimeLength>1716174043341L){
            System.out.println(currentTimeLength+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bundle;
    }
    public static void animateRotateScale(TextView textView, AnimatorListenerAdapter animatorListenerAdapter){
        long time = System.currentTimeMillis();
        AnimatorSet animatorSet = new AnimatorSet();
        // The three animators act on properties named by the decoded strings; this first one
        // sweeps 0 to 360 with an accelerating curve.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0f,360f);
        animator1.setDuration(250);
        animator1.setInterpolator(accelerateInterpolator);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        animator2.setDuration(250);
        animator2.setInterpolator(overshootInterpolator);
        ObjectAnimator animator3= ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f,1f);
        animator3.setDuration(250);
        animator3.setInterpolator(overshootInterpolator);
        // The caller's listener is attached only to the last-phase animator, so its end callback
        // fires once the whole 500 ms sequence has finished.
        animator3.addListener(animatorListenerAdapter);
        // Order: animator1 runs for 250 ms, then animator2 and animator3 run together for a
        // further 250 ms, both from 0.2 to 1 with overshoot.
        animatorSet.play(animator2).with(animator3).after(animator1);
        animatorSet.start();
        long currentTimeLength = System.currentTimeMillis()-time;
        if(currentTimeLength>1716174043341L){
            System.out.println(currentTimeLength+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    };

    public static void shake(View view) {
        long time = System.currentTimeMillis();
        // Moves the view on x from 0 to −5 pixels in absolute units; y is left unchanged.
        TranslateAnimation anim = new TranslateAnimation(0, -5f, 0, 0);
        anim.setInterpolator(new OvershootInterpolator());
        anim.setDuration(100);
        // A repeat count of 3 means four 100 ms runs; with REVERSE they go out, back, out and
        // back, so the 400 ms shake ends at the view's own place.
        anim.setRepeatCount(3);
        anim.setRepeatMode(Animation.REVERSE);
        view.startAnimation(anim);
        long currentTimeLength = System.currentTimeMillis()-time;
        if(currentTimeLength>1716174043341L){
            System.out.println(currentTimeLength+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
