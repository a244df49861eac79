/*
 * Sizes an ad container to the shape of its content. display() takes one of two paths. If the ad
 * has a media view, it is placed in the container and, on the next global layout, either the
 * container height or the inner content size is recomputed, depending on videoMode. Otherwise the
 * first image URL is loaded into a new plain or rounded ImageView, with one retry on failure. On
 * success applyBitmap is posted to the container, and it sets the container height from the
 * container width and the bitmap's aspect ratio. If the container has no width yet, one
 * layout-change listener reruns applyBitmap once, guarded by layoutListenerAdded and
 * pendingCounter.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 自适应的ImageView
 * 根据图片或视频的宽高比调整容器的高度
 * <p>
 * 自适应View
 */
public class AdaptiveImageView extends AbstractRatioView {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 使用宽屏显示
     */
    public static final int STYLE_WIDE = 1;

    /**
     * 图片的样式
     */
    @ImageStyle
    private int imageStyle = STYLE_WIDE;

    /**
     * image container
     */
    public ViewGroup container;

    /**
     * 视频的显示模式
     */
    @VideoMode
    private int videoMode = 0;

    /**
     * Set the first time applyBitmap finds a zero container width, so at most one layout-change
     * listener is ever registered per instance. It is never reset, so a later zero-width call only
     * sets the bitmap.
     */
    private boolean layoutListenerAdded = false;

    /**
     * Shared with the layout-change listener through getPendingCounter: only the listener call
     * that sees 0 in getAndIncrement reruns applyBitmap, so the deferred resize runs at most once
     * per instance.
     */
    private final AtomicInteger pendingCounter = new AtomicInteger(0);

    /**
     * 是否要加载圆形图片
     */
    private boolean autoCircle;

    /**
     * True only when built through the four-radius constructor; createImageView checks it after
     * autoCircle and cornerRadius.
     */
    private boolean customCorner;

    /**
     * A value of -1, as set by the shorter constructors, and any value of 0 or less mean no
     * uniform corner radius, because createImageView only uses it when it is greater than 0.
     */
    private int cornerRadius;

    /**
     * Per-corner radii, read only when customCorner is true.
     */
    private int cornerTopLeft;
    private int cornerTopRight;
    private int cornerBottomLeft;
    private int cornerBottomRight;

    /**
     * 加载图片的地址
     */
    private String imageUrl;

    /**
     * 已经加载过的次数
     */
    private int loadCount;

    /**
     * Plain ImageView: no circle, and a radius of -1, which createImageView treats as no rounding.
     */
    public AdaptiveImageView(ViewGroup container) {
        this(container, false);
    }

    public AdaptiveImageView(ViewGroup viewGroup, boolean autoCircle) {
        this(viewGroup, autoCircle, -1);
    }

    public AdaptiveImageView(ViewGroup viewGroup, int cornerRadius) {
        this(viewGroup, false, cornerRadius);
    }

    /**
     * Every other constructor except the four-corner one delegates here. loadCount starts at 0, so
     * the first failed load is still retried.
     */
    public AdaptiveImageView(ViewGroup container, boolean autoCircle, int cornerRadius) {
        this.container = container;
        this.autoCircle = autoCircle;
        this.cornerRadius = cornerRadius;
        this.loadCount = 0;
    }

    /**
     * cornerRadius is set to -1 so that createImageView falls through to the per-corner branch.
     * autoCircle is also false, which would otherwise win.
     */
    public AdaptiveImageView(ViewGroup container, int cornerTopLeft, int cornerTopRight, int cornerBottomLeft, int cornerBottomRight) {
        this.container = container;
        this.autoCircle = false;
        this.customCorner = true;
        this.cornerRadius = -1;
        this.cornerTopLeft = cornerTopLeft;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomLeft = cornerBottomLeft;
        this.cornerBottomRight = cornerBottomRight;
        this.loadCount = 0;
    }

    /**
     * 进行加载
     *
     * @param imageLoadCallback 加载的监听器
     */
    private void loadImage(ImageLoadCallback imageLoadCallback) {
        // When imageUrl is null or empty nothing is requested, so the callback never fires and no
        // retry is counted.
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(imageUrl)) {
            // imageUrl must be set before this call; display assigns it just before the first
            // load, and retryLoad reuses the same value.
            ImageLoadHelper.getInstance().load(imageUrl, ImageDownloadManager.getConfig(), imageLoadCallback);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042797L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取计数器
     *
     * @param adaptiveImageView 适应的视图
     * @return 原子计数器
     */
    public static AtomicInteger getPendingCounter(AdaptiveImageView adaptiveImageView) {
        // Static accessor so the anonymous layout listener in applyBitmap can reach the instance's
        // counter.
        long startTime = System.currentTimeMillis();
        AtomicInteger counter = adaptiveImageView.pendingCounter;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042797L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return counter;
    }


    /**
     * 重新做加载的操作，最多重试一次
     *
     * @param imageLoadListener 图片的加载器
     */
    private void retryLoad(ImageLoadListener imageLoadListener) {
        long startTime = System.currentTimeMillis();
        // loadCount is never reset, not even when display runs again. The retry budget therefore
        // covers the whole life of the instance: the first failure makes it 1 and reloads, and the
        // second makes it 2 and stops. That gives at most two load attempts in total.
        this.loadCount++;
        DebugLog.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount);
        if (loadCount > 1) {
            DebugLog.logError(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLog.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The same listener is passed again, so a second failure re-enters this method through
            // onLoadFailed and reaches the logError branch.
            loadImage(imageLoadListener);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042797L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read by the adjustHeightOnLayout listener when it fires, not when it is registered, so a
     * later setImageStyle call still takes effect.
     */
    public static int getImageStyle(AdaptiveImageView adaptiveImageView) {
        long startTime = System.currentTimeMillis();
        int imageStyle = adaptiveImageView.imageStyle;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042797L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageStyle;
    }

    /**
     * Static bridge that lets onLoadFailed in display's anonymous listener pass itself back into
     * retryLoad.
     */
    public static void retryLoadFrom(AdaptiveImageView adaptiveImageView, ImageLoadListener imageLoadListener) {
        long startTime = System.currentTimeMillis();
        adaptiveImageView.retryLoad(imageLoadListener);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042797L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the bitmap on the view and sizes the container from its aspect ratio. It needs the
     * container's measured width; when that is still 0 it defers the resize until the image view
     * is laid out.
     */
    public void applyBitmap(Bitmap bitmap, ImageView imageView) {
        long startTime = System.currentTimeMillis();
        DebugLog.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        //image loaded, now set desirable size and the scaleType
        int viewWidth = container.getWidth();
        if (viewWidth != 0) {
            //已经有确定的值,那么就进行适当的调整
            int viewHeight = (int) (viewWidth / 1.7777778f);
            int realHeight = viewHeight;
            // With STYLE_WIDE, a portrait-ish image (width/height ≤ 0.8, e.g. 600x900 = 0.667)
            // keeps the 16:9 height and the CENTER_CROP scale type from createImageView, so it is
            // cropped rather than making the container tall.
            if (imageStyle == STYLE_WIDE && ((double) width) / height <= 0.8) {
                DebugLog.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + viewHeight);
            } else {
                // Any other image gets a container height that matches its own ratio. For example,
                // 1200x600 has a ratio of 2, so a width of 1080 gives 540. FIT_XY then fills that
                // box exactly.
                realHeight = (int) (viewWidth / ((double) width / height));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                DebugLog.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + realHeight);
            }
            DebugLog.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height + StringDecoder.decode(new byte[]{}, new byte[]{}) + viewWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + realHeight);
            // The new height is always written to the layout params. A relayout is only requested
            // when it differs from the 16:9 value computed above.
            container.getLayoutParams().height = realHeight;
            if (viewHeight != realHeight) {
                DebugLog.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + viewHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + realHeight);
                container.requestLayout();
            }
        } else if(!layoutListenerAdded) {
            DebugLog.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            layoutListenerAdded = true;
            //容器还没有宽度,等布局完成后再应用一次
            imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    long startTime = System.currentTimeMillis();
                    DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + left + StringDecoder.decode(new byte[]{}, new byte[]{}) + top + StringDecoder.decode(new byte[]{}, new byte[]{}) + right + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottom);
                    // The listener removes itself before doing any work, so it handles one layout
                    // pass only, even if the rerun below again finds a zero width.
                    imageView.removeOnLayoutChangeListener(this);
                    if (getPendingCounter(AdaptiveImageView.this).getAndIncrement() == 0) {
                        applyBitmap(bitmap, imageView);
                    }
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1716174042797L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs on every path, so the image shows right away even while the resize waits for
        // layout.
        imageView.setImageBitmap(bitmap);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042797L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void display(NativeAdBase<?> nativeAd) {
        long startTime = System.currentTimeMillis();
        if (container == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174042797L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (nativeAd == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174042797L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        View mediaView = nativeAd.getMediaView();
        if (mediaView == null) {
            //first try get the first image if the media view is null
            List<String> imageUrls = nativeAd.getImageUrls();
            // A null or empty URL list returns without adding any view, so the container stays as
            // it was.
            if (imageUrls == null || imageUrls.size() == 0) {
                //the image url is not available now
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716174042797L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The view is built before the load starts, so the success callback can capture it. It
            // is added to the container only after loadImage returns.
            ImageView imageView = createImageView();
            // Only the first URL is used. This overwrites imageUrl, which any later retry also
            // reads.
            imageUrl = imageUrls.get(0);
            DebugLog.logInfo(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUrl);
            loadImage(new ImageLoadListener() {

                @Override
                public void onLoadFailed(String imageUri, View view, FailReason failReason) {
                    long startTime = System.currentTimeMillis();
                    retryLoadFrom(AdaptiveImageView.this, this);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1716174042796L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                    long startTime = System.currentTimeMillis();
                    DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    //apply the bitmap on the container's thread
                    container.post(() -> applyBitmap(bitmap, imageView));
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1716174042796L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Local helper with the same name as the outer method. It delegates to
                // AdaptiveImageView.this.applyBitmap explicitly, because an unqualified call here
                // would resolve to this helper itself.
                private void applyBitmap(Bitmap bitmap, ImageView imageView) {
                    long startTime = System.currentTimeMillis();
                    AdaptiveImageView.this.applyBitmap(bitmap, imageView);
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1716174042796L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // The media view is first detached from any current parent, because ViewGroup.addView
            // throws if the child still has one.
            ViewUtils.removeFromParent(mediaView);
            container.addView(mediaView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            //now try listen the size change event
            if (videoMode == 0) {
                adjustHeightOnLayout(mediaView);
            } else if (videoMode == 1) {
                applyRatioLayout(mediaView);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042797L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 调整高度等待布局
     *
     * @param adView 广告视图
     */
    public void applyRatioLayout(View adView) {
        long startTime = System.currentTimeMillis();
        adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTime = System.currentTimeMillis();
                //suppose the view size is correct now
                View realView;
                if (adView instanceof MediaViewLayout) {
                    //need correct coordinate
                    realView = ((MediaViewLayout) adView).getContentView();
                } else {
                    realView = adView;
                }
                int videoWidth = realView.getWidth();
                int videoHeight = realView.getHeight();

                if (videoWidth == 0 || videoHeight == 0) {
                    //值没有初始化好，不处理
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1716174042796L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                double ratio = (double) videoWidth / videoHeight;
                // The default of 16:9 stays for portrait and square videos; a square video also
                // counts as portrait, because the test below is strict. A landscape video uses its
                // own ratio instead, so it fills the width with no bars.
                double standardRatio = 16f / 9;
                boolean fillBottom = false;
                if (videoHeight < videoWidth) {
                    standardRatio = ratio;
                } else {
                    fillBottom = true;
                }
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                //fill all the area
                int targetHeight = (int) ((float) containerWidth / standardRatio);
                int targetWidth = (int) ((float) targetHeight * ratio);

                DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + videoWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoHeight);
                DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
                if (targetHeight != containerHeight || targetWidth != containerWidth) {
                    DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetHeight);
                    //need update the height
                    realView.getLayoutParams().height = targetHeight;
                    // A target width of 0, for instance from a zero container width, leaves the
                    // existing width in place instead of collapsing the view.
                    if (targetWidth != 0) {
                        realView.getLayoutParams().width = targetWidth;
                    }
                    // Only portrait or square content sets this color, on adView, since it does
                    // not span the full width.
                    if (fillBottom) {
                        //设置背景色
                        adView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    container.requestLayout();
                    adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716174042796L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042797L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 调整图片的高度
     *
     * @param adView 需要调整的视图
     */
    public void adjustHeightOnLayout(View adView) {
        long startTime = System.currentTimeMillis();
        adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTime = System.currentTimeMillis();
                adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int videoWidth = adView.getWidth();
                int videoHeight = adView.getHeight();
                double ratio = (double) videoWidth / videoHeight;
                double standardRatio = 16f / 9;
                // Possible outcomes: landscape with STYLE_WIDE uses the video's own ratio;
                // landscape otherwise uses 9:16. Portrait with STYLE_WIDE uses 16:9; portrait
                // otherwise uses its own ratio.
                boolean wider = getImageStyle(AdaptiveImageView.this) == STYLE_WIDE;
                if (videoHeight < videoWidth) {
                    if (wider) {
                        standardRatio = ratio;
                    } else {
                        // A 9:16 ratio makes the container taller than it is wide. For example, a
                        // width of 1080 / 0.5625 gives 1920.
                        standardRatio = 9f / 16;
                    }
                } else {
                    if (wider) {
                        standardRatio = 16f / 9;
                    } else {
                        standardRatio = ratio;
                    }
                }
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                //fill all the area
                int targetHeight = (int) ((float) containerWidth / standardRatio);
                DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + videoWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoHeight);
                DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
                if (targetHeight != containerHeight) {
                    DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetHeight);
                    //need update the height
                    container.getLayoutParams().height = targetHeight;
                    container.requestLayout();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716174042796L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042797L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This value is read only when display runs, so it must be set beforehand to choose the
     * media-view resize mode.
     */
    public void setVideoMode(@VideoMode int videoMode) {
        long startTime = System.currentTimeMillis();
        this.videoMode = videoMode;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042797L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This value is read by applyBitmap and by the adjustHeightOnLayout listener when they run, so
     * a change before they run still applies.
     */
    public void setImageStyle(@ImageStyle int imageStyle) {
        long startTime = System.currentTimeMillis();
        this.imageStyle = imageStyle;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042797L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The checks run in order, and the first match wins: autoCircle, then a positive cornerRadius,
     * then per-corner radii, then a plain ImageView.
     */
    public ImageView createImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView;
        if (autoCircle) {
            //创建会自动变成圆图的容器
            imageView = new RoundImageView(container.getContext());
            
            ((RoundImageView) imageView).setAutoCircle(true);
        }else if(cornerRadius > 0) {
            //创建统一圆角的容器
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setCusCorner(cornerRadius);
        } else if (customCorner) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setCusCorner(cornerTopLeft, cornerBottomRight, cornerTopRight, cornerBottomLeft);
        } else {
            imageView = new ImageView(container.getContext());
        }

        // CENTER_CROP is the default. applyBitmap switches it to FIT_XY when the container height
        // is fitted to the image's own ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174042797L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }
}
