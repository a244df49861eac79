/*
 * Maps an integer style code to a newly built ad view, along two parallel paths:
 * createNativeAdStyle hands off to createNativeAdStyleView, which returns an AdDisplay, and
 * createAdStyle hands off to createAdStyleView, which returns an AdStyleView. Both wrappers always
 * pass true as the last flag. With that flag set, each builder first asks isAdDataEmpty whether a
 * non-null ad has neither image URLs nor a media view, and if so it returns a fixed fallback class
 * whatever the code is. Otherwise a switch picks one class per code, and unknown codes go to a
 * default class. No state is kept between calls, and every method reads the clock at entry and
 * before it returns, printing the elapsed milliseconds only past a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

/**
 * 广告风格工厂类
 */
public class AdStyleFactory {
    /**
     * 按样式类型创建原生广告样式
     */
    public static AdDisplay createNativeAdStyle(int adStyle, Context context, ViewGroup parent, NativeAdBase<?> nativeAdMy) {
        // Start timestamp for the elapsed-time check below. It has no effect on which view is
        // returned.
        long j31 = System.currentTimeMillis();
        // The last argument is always true here, so the empty-data fallback is always active on
        // this path: a non-null ad with no images and no media view yields NativeAdStyleView2 for
        // any adStyle.
        AdDisplay createNativeAdStyleView = createNativeAdStyleView(adStyle, context, parent, nativeAdMy, true);
        long j32 = System.currentTimeMillis();
        // Prints the elapsed milliseconds followed by decoded text only when the difference
        // exceeds the constant. Otherwise nothing is written, and the result passes through
        // unchanged.
        if (j32 - j31 > 1716174042808L) {
            System.out.println((j32 - j31) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The wrapper returns the builder's object as it is and adds no checks of its own.
        return createNativeAdStyleView;
    }

    /**
     * 按样式类型创建广告样式视图
     */
    public static AdStyleView createAdStyle(int adStyle, Context context, ViewGroup parent, NativeAdBase<?> nativeAd) {
        long j30 = System.currentTimeMillis();
        // Same delegation as createNativeAdStyle, but to the AdStyleView builder. With the flag
        // fixed to true, an ad with no images and no media view gets InteractionAdView6 for any
        // adStyle.
        AdStyleView createAdStyleView = createAdStyleView(adStyle, context, parent, nativeAd, true);
        long j31 = System.currentTimeMillis();
        // Same elapsed-time pattern as the native wrapper. It only writes output and never alters
        // the returned view.
        if (j31 - j30 > 1716174042808L) {
            System.out.println((j31 - j30) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createAdStyleView;
    }

    /**
     * The ad object is read only for the empty-data check and for code 4, and every other code
     * depends on the number alone. A null nativeAd is therefore accepted and just skips those
     * reads. Each class returned here must be assignable to AdDisplay, so a new case needs a class
     * of that type.
     */
    public static AdDisplay createNativeAdStyleView(int styleType, Context context, ViewGroup viewGroup, NativeAdBase<?> nativeAd, boolean isTestAd) {
        // One entry timestamp serves every return branch below. Each branch takes its own end
        // reading and compares it with this one.
        long j0 = System.currentTimeMillis();

        // The null test has to come before isAdDataEmpty, which dereferences its argument without
        // checking. When isTestAd is false this fallback is skipped entirely, and an empty ad is
        // routed by styleType like any other.
        if (isTestAd && nativeAd != null && isAdDataEmpty(nativeAd)) {
            // The fallback is the same class that code 15 returns, so an empty ad and code 15
            // render alike.
            NativeAdStyleView2 nativeAdStyleView2 = new NativeAdStyleView2(context, viewGroup);
            long j1 = System.currentTimeMillis();
            // Elapsed-time print for the fallback branch. It is measured from the method's entry
            // timestamp, not from the wrapper's.
            if (j1 - j0 > 1716174042808L) {
                System.out.println((j1 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return nativeAdStyleView2;
        }
        // Each case builds a new view and returns at once, so no case falls through to the next.
        // Codes with no case, such as 0, 2, 5, 12 or any negative value, reach the default branch.
        switch (styleType) {
            case 1:
                NativeAdView4 nativeAdView4 = new NativeAdView4(context, viewGroup);
                long j2 = System.currentTimeMillis();
                if (j2 - j0 > 1716174042808L) {
                    System.out.println((j2 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdView4;
            case 3:
                // Code 3 and the single-image branch of code 4 produce the same NewsNativeAdView
                // class.
                NewsNativeAdView nativeAdView6123 = new NewsNativeAdView(context, viewGroup);
                long j21 = System.currentTimeMillis();
                if (j21 - j0 > 1716174042808L) {
                    System.out.println((j21 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdView6123;
            case 4:
                // 多于一张图片时使用多图样式
                if (nativeAd != null && nativeAd.getImageUrls() != null && nativeAd.getImageUrls().size() > 1) {
                    NativeNewsAdView multiImageAdView = new NativeNewsAdView(context, viewGroup);
                    long j43 = System.currentTimeMillis();
                    if (j43 - j0 > 1716174042808L) {
                        System.out.println((j43 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return multiImageAdView;
                }
                // Reached for code 4 whenever the multi-image test above fails.
                NewsNativeAdView nativeAdView6124 = new NewsNativeAdView(context, viewGroup);
                long j22 = System.currentTimeMillis();
                if (j22 - j0 > 1716174042808L) {
                    System.out.println((j22 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdView6124;
            case 10:
                NativeAdView5 nativeAdView51 = new NativeAdView5(context, viewGroup);
                long j3 = System.currentTimeMillis();
                if (j3 - j0 > 1716174042808L) {
                    System.out.println((j3 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdView51;
            case 11:
                NativeAdView6 nativeAdView6 = new NativeAdView6(context, viewGroup);
                long j4 = System.currentTimeMillis();
                if (j4 - j0 > 1716174042808L) {
                    System.out.println((j4 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdView6;
            case 13:
                NativeAdView nativeAdView1 = new NativeAdView(context, viewGroup);
                long j5 = System.currentTimeMillis();
                if (j5 - j0 > 1716174042808L) {
                    System.out.println((j5 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdView1;
            case 14:
                NativeAdView8 nativeAdView8 = new NativeAdView8(context, viewGroup);
                long j6 = System.currentTimeMillis();
                if (j6 - j0 > 1716174042808L) {
                    System.out.println((j6 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdView8;
            case 15:
                // Same class as the empty-data fallback at the top of this method.
                NativeAdStyleView2 nativeAdStyleView22 = new NativeAdStyleView2(context, viewGroup);
                long j7 = System.currentTimeMillis();
                if (j7 - j0 > 1716174042808L) {
                    System.out.println((j7 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyleView22;
            case 21:
                // Codes 21 and 22 both build NativeAdView7 and differ only in the third
                // constructor argument: 3 for code 21, 2 for code 22.
                NativeAdView7 nativeAdView71 = new NativeAdView7(context, viewGroup, 3);
                long j13 = System.currentTimeMillis();
                if (j13 - j0 > 1716174042808L) {
                    System.out.println((j13 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdView71;
            case 22:
                // The argument here is 2, the reverse of the pairing that codes 23 and 24 use with
                // MediaAdStyleView.
                NativeAdView7 nativeAdView72 = new NativeAdView7(context, viewGroup, 2);
                long j14 = System.currentTimeMillis();
                if (j14 - j0 > 1716174042808L) {
                    System.out.println((j14 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdView72;
            case 23:
                // Codes 23 and 24 both build MediaAdStyleView, passing 2 and 3 respectively.
                MediaAdStyleView mediaAdStyleView = new MediaAdStyleView(context, viewGroup, 2);
                long j15 = System.currentTimeMillis();
                if (j15 - j0 > 1716174042808L) {
                    System.out.println((j15 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return mediaAdStyleView;
            case 24:
                // Code 24 passes 3. Keep this pairing in mind when adding codes that reuse a
                // parameterised class.
                MediaAdStyleView mediaAdStyleView2 = new MediaAdStyleView(context, viewGroup, 3);
                long j16 = System.currentTimeMillis();
                if (j16 - j0 > 1716174042808L) {
                    System.out.println((j16 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return mediaAdStyleView2;
            case 34:
                NewsStyleAdView newsStyleAdView = new NewsStyleAdView(context, viewGroup);
                long j20 = System.currentTimeMillis();
                if (j20 - j0 > 1716174042808L) {
                    System.out.println((j20 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsStyleAdView;
            case 35:
                NewsNativeAdBinder newsNativeAdBinder = new NewsNativeAdBinder(context, viewGroup);
                long j23 = System.currentTimeMillis();
                if (j23 - j0 > 1716174042808L) {
                    System.out.println((j23 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsNativeAdBinder;
            case 36:
                NewsSingleImageStyle newsSingleImageStyle = new NewsSingleImageStyle(context, viewGroup);
                long j24 = System.currentTimeMillis();
                if (j24 - j0 > 1716174042808L) {
                    System.out.println((j24 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsSingleImageStyle;
            case 37:
                NewsNativeAdRenderer newsNativeAdRenderer = new NewsNativeAdRenderer(context, viewGroup);
                long j25 = System.currentTimeMillis();
                if (j25 - j0 > 1716174042808L) {
                    System.out.println((j25 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsNativeAdRenderer;
            case 38:
                NewsNativeAdView2 newsNativeAdView2 = new NewsNativeAdView2(context, viewGroup);
                long j26 = System.currentTimeMillis();
                if (j26 - j0 > 1716174042808L) {
                    System.out.println((j26 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsNativeAdView2;
            case 39:
                // Code 39 is the only code in this switch that builds VideoAdView.
                VideoAdView videoAdView = new VideoAdView(context, viewGroup);
                long j27 = System.currentTimeMillis();
                if (j27 - j0 > 1716174042808L) {
                    System.out.println((j27 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return videoAdView;
            case 40:
                NativeAdStyle18View nativeAdStyle18View = new NativeAdStyle18View(context, viewGroup);
                long j28 = System.currentTimeMillis();
                if (j28 - j0 > 1716174042808L) {
                    System.out.println((j28 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle18View;
            case 41:
                NativeAdTemplate nativeAdTemplate = new NativeAdTemplate(context, viewGroup);
                long j29 = System.currentTimeMillis();
                if (j29 - j0 > 1716174042808L) {
                    System.out.println((j29 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdTemplate;
            case 42:
                // Codes 42 and 43 build ToastAdStyleView and DialogAdStyleView. Both come back
                // typed as AdDisplay, so callers see no difference in type.
                ToastAdStyleView toastAdStyleView = new ToastAdStyleView(context, viewGroup);
                long j30 = System.currentTimeMillis();
                if (j30 - j0 > 1716174042808L) {
                    System.out.println((j30 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return toastAdStyleView;
            case 43:
                DialogAdStyleView dialogAdStyleView = new DialogAdStyleView(context, viewGroup);
                long j31 = System.currentTimeMillis();
                if (j31 - j0 > 1716174042808L) {
                    System.out.println((j31 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return dialogAdStyleView;
            case 44:
                // Code 44 builds NativeAdStyleView, a different class from the NativeAdStyleView2
                // that code 15 and the fallback return.
                NativeAdStyleView nativeAdView10 = new NativeAdStyleView(context, viewGroup);
                long j32 = System.currentTimeMillis();
                if (j32 - j0 > 1716174042808L) {
                    System.out.println((j32 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdView10;
            case 45:
                NewsAdView newsAdView = new NewsAdView(context, viewGroup);
                long j33 = System.currentTimeMillis();
                if (j33 - j0 > 1716174042808L) {
                    System.out.println((j33 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsAdView;
            case 46:
                NativeAdView2 nativeAdView2 = new NativeAdView2(context, viewGroup);
                long j34 = System.currentTimeMillis();
                if (j34 - j0 > 1716174042808L) {
                    System.out.println((j34 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdView2;
            case 47:
                NativeAdStyle25View nativeAdStyle25View = new NativeAdStyle25View(context, viewGroup);
                long j35 = System.currentTimeMillis();
                if (j35 - j0 > 1716174042808L) {
                    System.out.println((j35 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle25View;
            case 48:
                NativeAdStyle26View nativeAdStyle26View = new NativeAdStyle26View(context, viewGroup);
                long j36 = System.currentTimeMillis();
                if (j36 - j0 > 1716174042808L) {
                    System.out.println((j36 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle26View;
            case 49:
                NewsSingleImgAdView newsSingleImgAdView = new NewsSingleImgAdView(context, viewGroup);
                long j37 = System.currentTimeMillis();
                if (j37 - j0 > 1716174042808L) {
                    System.out.println((j37 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsSingleImgAdView;
            case 55:
                // Codes 50 to 54 have no case in this switch and go to the default. Code 50 is
                // matched only by the AdStyleView builder.
                LockerStyleAdView lockerStyleAdView = new LockerStyleAdView(context, viewGroup);
                long j39 = System.currentTimeMillis();
                if (j39 - j0 > 1716174042808L) {
                    System.out.println((j39 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return lockerStyleAdView;
            case 56:
                NativeAdView3 nativeAdView3 = new NativeAdView3(context, viewGroup);
                long j40 = System.currentTimeMillis();
                if (j40 - j0 > 1716174042808L) {
                    System.out.println((j40 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdView3;
            case 57:
                // This class comes from the imported style package, not from this one. Because it
                // is returned as an AdDisplay, it must stay assignable to that type.
                NativeAdStyle29 nativeAdStyle29 = new NativeAdStyle29(context, viewGroup);
                long j41 = System.currentTimeMillis();
                if (j41 - j0 > 1716174042808L) {
                    System.out.println((j41 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle29;

            // Catch-all for every code without a case. Every branch returns a newly built object,
            // so the method never returns null.
            default:
                NativeAdView9 nativeAdView9 = new NativeAdView9(context, viewGroup);
                long j42 = System.currentTimeMillis();
                // Elapsed-time check for the default branch, identical to the ones in the listed
                // cases.
                if (j42 - j0 > 1716174042808L) {
                    System.out.println((j42 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdView9;
        }
    }

    /**
     * The ad is read only by the empty-data check, so apart from that styleType alone decides the
     * result. Codes 6 to 9, 25, 26, 33 and 50 are matched by the outer switch, 16 to 20 by the
     * nested one, and anything else ends at DefaultAdStyleView.
     */
    public static AdStyleView createAdStyleView(int styleType, Context context, ViewGroup viewGroup, NativeAdBase<?> nativeAd, boolean isTestAd) {
        long j0 = System.currentTimeMillis();
        // Same guard as in the native builder, with the null test first for the same reason. Here
        // the fallback is InteractionAdView6, which is also what code 16 returns.
        if (isTestAd && nativeAd != null && isAdDataEmpty(nativeAd)) {
            InteractionAdView6 interactionAdView6 = new InteractionAdView6(context, viewGroup);
            // This j2 exists only inside the if block, so the j2 declared later in case 7 is a
            // separate variable.
            long j2 = System.currentTimeMillis();

            // Elapsed-time print for the fallback branch. It does not affect the result.
            if (j2 - j0 > 1716174042808L) {
                System.out.println((j2 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return interactionAdView6;
        }
        // The outer switch handles the scattered codes. Its default passes the same value to a
        // second switch that covers the contiguous range 16 to 20.
        switch (styleType) {
            case 6:
                InteractionAdStyle2View interactionAdStyle2View = new InteractionAdStyle2View(context, viewGroup);
                long j1 = System.currentTimeMillis();

                if (j1 - j0 > 1716174042808L) {
                    System.out.println((j1 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionAdStyle2View;
            case 7:
                NativeInteractionAdView nativeInteractionAdView = new NativeInteractionAdView(context, viewGroup);
                long j2 = System.currentTimeMillis();

                if (j2 - j0 > 1716174042808L) {
                    System.out.println((j2 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeInteractionAdView;
            case 8:
                // Code 8 returns InteractionStyle4Holder, which must be assignable to AdStyleView
                // like every other case in this method.
                InteractionStyle4Holder interactionStyle4Holder = new InteractionStyle4Holder(context, viewGroup);
                long j3 = System.currentTimeMillis();

                if (j3 - j0 > 1716174042808L) {
                    System.out.println((j3 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionStyle4Holder;
            case 9:
                InteractionAdView3 interactionAdView3 = new InteractionAdView3(context, viewGroup);
                long j4 = System.currentTimeMillis();
                if (j4 - j0 > 1716174042808L) {
                    System.out.println((j4 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionAdView3;
            case 25:
                InteractionAdView interactionAdView = new InteractionAdView(context, viewGroup);
                long j10 = System.currentTimeMillis();
                if (j10 - j0 > 1716174042808L) {
                    System.out.println((j10 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionAdView;
            case 26:
                CountdownSceneView countdownSceneView = new CountdownSceneView(context, viewGroup);
                long j11 = System.currentTimeMillis();
                if (j11 - j0 > 1716174042808L) {
                    System.out.println((j11 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return countdownSceneView;
            case 33:
                InteractionAdView2 interactionAdView2 = new InteractionAdView2(context, viewGroup);
                long j12 = System.currentTimeMillis();
                if (j12 - j0 > 1716174042808L) {
                    System.out.println((j12 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionAdView2;
            case 50:
                // Code 50 exists only in this builder. Passing 50 to the native builder gives its
                // default NativeAdView9.
                InteractionStyle14AdView interactionStyle14AdView = new InteractionStyle14AdView(context, viewGroup);
                long j13 = System.currentTimeMillis();
                if (j13 - j0 > 1716174042808L) {
                    System.out.println((j13 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return interactionStyle14AdView;
            default:
                // The inner switch only sees codes the outer one did not match. A code added to
                // both switches would make its inner case unreachable.
                switch (styleType) {
                    case 16:
                        // An explicit code 16 gives the same class as the empty-data fallback at
                        // the top of the method.
                        InteractionAdView6 interactionAdView62 = new InteractionAdView6(context, viewGroup);
                        long j5 = System.currentTimeMillis();
                        if (j5 - j0 > 1716174042808L) {
                            System.out.println((j5 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return interactionAdView62;
                    case 17:
                        InteractionAdView4 interactionAdView4 = new InteractionAdView4(context, viewGroup);
                        long j6 = System.currentTimeMillis();
                        if (j6 - j0 > 1716174042808L) {
                            System.out.println((j6 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return interactionAdView4;
                    case 18:
                        NativeInteractionAdView2 nativeInteractionAdView2 = new NativeInteractionAdView2(context, viewGroup);
                        long j7 = System.currentTimeMillis();
                        if (j7 - j0 > 1716174042808L) {
                            System.out.println((j7 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return nativeInteractionAdView2;
                    case 19:
                        InteractionAdView5 interactionAdView5 = new InteractionAdView5(context, viewGroup);
                        long j8 = System.currentTimeMillis();
                        if (j8 - j0 > 1716174042808L) {
                            System.out.println((j8 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return interactionAdView5;
                    case 20:
                        // Code 20 is the last value in the inner range. Anything from 21 upward
                        // not listed in the outer switch goes to the default below.
                        FeedAdStyleView feedAdStyleView = new FeedAdStyleView(context, viewGroup);
                        long j14 = System.currentTimeMillis();
                        if (j14 - j0 > 1716174042808L) {
                            System.out.println((j14 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return feedAdStyleView;
                    default:
                        // Every code outside both switches lands here, for example 1 or 57, which
                        // only the native builder handles.
                        DefaultAdStyleView defaultAdStyleView = new DefaultAdStyleView(context, viewGroup);
                        long j9 = System.currentTimeMillis();
                        // Elapsed-time check for the final fallback. It only prints and never
                        // changes which view is returned.
                        if (j9 - j0 > 1716174042808L) {
                            System.out.println((j9 - j0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return defaultAdStyleView;
                }
        }
    }

    /**
     * 广告既无图片也无媒体视图时返回 true
     */
    private static boolean isAdDataEmpty(@NonNull NativeAdBase<?> ad) {
        // Start timestamp for this check's own elapsed-time print, separate from the caller's
        // timer.
        long j41 = System.currentTimeMillis();
        boolean isImageEmpty;
        // Both conditions must hold: the image list is null or empty, and there is no media view.
        // For example, an empty list with a media view gives false, and a list of one URL with no
        // media view also gives false. getImageUrls is called a second time for the isEmpty test.
        if ((ad.getImageUrls() == null || ad.getImageUrls().isEmpty()) && ad.getMediaView() == null) {
            isImageEmpty = true;
        } else {
            isImageEmpty = false;
        }
        long j42 = System.currentTimeMillis();
        // Same elapsed-time pattern as the builders. It does not affect the result.
        if (j42 - j41 > 1716174042808L) {
            System.out.println((j42 - j41) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Both builders treat true as the signal to return their fallback class instead of
        // switching on the style code.
        return isImageEmpty;
    }
}
