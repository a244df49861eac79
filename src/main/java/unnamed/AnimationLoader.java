/*
 * Loads Lottie animations and Glide images from URLs into views, picking the loader by comparing
 * the lowercased URL's ending with three suffix constants. Loops and one-shot plays depend on
 * whether a method sets repeat count -1 (Lottie's infinite repeat) before playAnimation.
 * loadAnimationFromUrl and loadAnimationWithFallback both go through loadAnimationWithCallback or
 * loadLottieUrlWithListeners, which is where listeners are attached. loadAnimationOrImage and
 * loadImage hand non-animation URLs to loadImageSized, and Glide takes over from there. The class
 * holds no mutable state, so each call acts only on the view it is given.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

public class AnimationLoader {


    /**
     * Suffixes are matched against imageUrl.toLowerCase(): staticImageSuffix chooses Glide's DATA
     * disk caching, while jsonSuffix and zipSuffix send a URL to Lottie instead of Glide.
     */
    private static final String staticImageSuffix = StringDecoder.decode(new byte[]{9},new byte[]{54,30,-14,-113,93,7,-87,-55,-10,-101,-12,108,-7});
    private static final String jsonSuffix = StringDecoder.decode(new byte[]{6},new byte[]{91,-56,32,87,-33,-82,63,-42,21});
    private static final String zipSuffix = StringDecoder.decode(new byte[]{5},new byte[]{20,-50,-14,-24,-88,88,-110});

    /**
     * Starts an asynchronous Lottie fetch with the application context and discards the returned
     * task. Lottie keys its composition cache by URL, so a later setAnimationFromUrl with the same
     * URL can reuse the result.
     */
    public static void preloadLottie(String lottieJsonUrl) {

        LottieCompositionFactory.fromUrl(AppUtils3.getApplication() ,lottieJsonUrl);

    }


    /**
     * The Runnable is handed to DelayedTaskRunner, so the network work runs whenever and wherever
     * that runner executes it, never before this method returns.
     */
    private static void downloadLottie(final LottieAnimationView view, final String url) {
        DelayedTaskRunner.post(new Runnable() {
            @Override
            public void run() {
                try {
                    URL miningUrl = new URL(url);
                    final HttpURLConnection connection = (HttpURLConnection)miningUrl.openConnection();
                    connection.setRequestMethod(StringDecoder.decode(new byte[]{3},new byte[]{87,-93,-65,8}));
                    connection.connect();
                    // Any error stream or any status other than 200 ends the task silently, so the
                    // view keeps whatever it showed before.
                    if(connection.getErrorStream()!=null || connection.getResponseCode()!=200) return;
                    String contentType = connection.getContentType();
                    if(contentType.contains(StringDecoder.decode(new byte[]{4},new byte[]{70,-113,59,-42,60,-10,-128}))){
                        final InputStream inputStream = connection.getInputStream();
                        final ZipInputStream zipStream = new ZipInputStream(inputStream);
                        // A null cache key keeps this composition out of Lottie's cache. The zip
                        // stream, input stream and connection are closed only inside this result
                        // listener, after the view starts playing.
                        LottieCompositionFactory.fromZipStream(zipStream,null).addListener(new LottieListener<LottieComposition>() {
                            @Override
                            public void onResult(LottieComposition composition) {
                                view.setComposition(composition);
                                // -1 is Lottie's infinite repeat count, so the downloaded
                                // animation loops until stopped.
                                view.setRepeatCount(-1);
                                view.playAnimation();
                                try {
                                    zipStream.close();
                                    inputStream.close();
                                    connection.disconnect();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }else if (contentType.contains(StringDecoder.decode(new byte[]{4},new byte[]{-104,-23,59,41,-62,66,-87}))) {
                        // In this branch the already-open connection is not read. Lottie fetches
                        // the same URL again by itself, and the connection is disconnected right
                        // after the load is requested.
                        view.setAnimationFromUrl(url);
                        view.setRepeatCount(-1);
                        view.playAnimation();
                        connection.disconnect();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns without effect on an empty URL or a null view. JSON and zip URLs go to Lottie and
     * play once, because no repeat count is set. Any other URL is loaded by Glide as a still image
     * into the same view, which is an ImageView.
     */
    public static void loadAnimationOrImage(Context context, LottieAnimationView animationView, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl) || animationView == null) {
            return;
        }

        if(imageUrl.toLowerCase().endsWith(jsonSuffix)){
            animationView.setAnimationFromUrl(imageUrl);
            animationView.playAnimation();
        } else if(imageUrl.toLowerCase().endsWith(zipSuffix)){
            animationView.setAnimationFromUrl(imageUrl);
            animationView.playAnimation();
        }else {
            loadImage(context,animationView,imageUrl);
        }
    }
    /**
     * The default URL is used only when specificUrl is empty, not when loading specificUrl fails.
     * In that case Glide loads it as an image, with no callback.
     */
    public static void loadAnimationWithFallback(LottieAnimationView animationView, String specificUrl, String defaultUrl) {
        loadAnimationWithCallback(animationView, specificUrl, defaultUrl, null);
    }




    public static void loadAnimationFromUrl(LottieAnimationView animationView, String animationUrl) {
        loadLottieUrlWithListeners(animationView, animationUrl, null, null);
    }

    /**
     * Listeners attach to the view itself. setFailureListener replaces any earlier one, but
     * addLottieOnCompositionLoadedListener adds to them, so repeated calls on one view stack
     * success listeners. An empty URL or a null view returns before any listener is registered, so
     * neither ever fires.
     */
    public static void loadLottieUrlWithListeners(LottieAnimationView animationView,
                                                 String animationUrl,
                                                 LottieOnCompositionLoadedListener listener,
                                                 LottieListener<Throwable> failureListener) {
        if (TextUtils.isEmpty(animationUrl) || animationView == null) {
            return;
        }
        animationView.setAnimationFromUrl(animationUrl);
        if (failureListener != null) {
            animationView.setFailureListener(failureListener);
        }
        if (listener != null) {
            animationView.addLottieOnCompositionLoadedListener(listener);
        }
        // Unlike loadAnimationOrImage, animations loaded here loop forever.
        animationView.setRepeatCount(-1);
        animationView.playAnimation();
    }




    /**
     * animationView is only null-checked and is not used. A JSON URL warms Lottie's cache through
     * the application context. Every other URL, including zip ones, is fetched into Glide's cache
     * by preload() without being shown.
     */
    public static void preloadImage(Context context, LottieAnimationView animationView, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl) || animationView == null) {
            return;
        }
        if(imageUrl.toLowerCase().endsWith(jsonSuffix)){
            LottieCompositionFactory.fromUrl(AppUtils3.getApplication() ,imageUrl);
        }else {
            Glide.with(context).load(imageUrl).preload();
        }

    }

    public static void loadImage(Context context, ImageView imageView, String imageUrl) {
        loadImageSized(context, imageView, imageUrl, 0, 0);
    }

    /**
     * Width and height are applied only when both are positive. For example, (100, 0) or
     * loadImage's (0, 0) leaves Glide to size the image from the view.
     */
    public static void loadImageSized(Context context, ImageView imageView, String imageUrl, int width, int height) {
        if (TextUtils.isEmpty(imageUrl) || imageView == null) {
            return;
        }
        if (imageUrl.toLowerCase().endsWith(staticImageSuffix)) {
            // DiskCacheStrategy.DATA stores only the source data on disk, not the resized result,
            // and applies only to URLs ending with staticImageSuffix.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
            if (width > 0 && height > 0) {
                options = options.override(width, height);
            }
            Glide.with(context).load(imageUrl).apply(options).into(imageView);
        } else {
            RequestOptions options = new RequestOptions();
            if (width > 0 && height > 0) {
                options = options.override(width, height);
            }
            Glide.with(context).load(imageUrl).apply(options).into(imageView);
        }
    }

    /**
     * defaultImageRes is applied only on the non-suffix branch. A failing URL that ends with
     * staticImageSuffix shows no default image.
     */
    public static void loadImageWithFallback(Context context, ImageView imageView, String imageUrl, int defaultImageRes) {
        if (TextUtils.isEmpty(imageUrl) || imageView == null) {
            return;
        }
        if(imageUrl.toLowerCase().endsWith(staticImageSuffix)){
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
            Glide.with(context).load(imageUrl).apply(options).into(imageView);
        }else {
            // error() shows the resource when the request fails, and fallback() shows it when the
            // model is null.
            RequestOptions options = new RequestOptions().error(defaultImageRes).fallback(defaultImageRes);
            Glide.with(context).load(imageUrl).apply(options).into(imageView);
        }

    }

    /**
     * A non-empty primaryUrl goes to Lottie as a looping animation, and backupUrl is ignored.
     * Otherwise backupUrl is loaded by Glide as a still drawable. The callback may be null, and
     * each listener checks for that before reporting success or error.
     */
    public static void loadAnimationWithCallback(LottieAnimationView animationView,
                                                String primaryUrl,
                                                String  backupUrl,
                                                LoadCallback  callback) {
        if (!TextUtils.isEmpty(primaryUrl)) {
            loadLottieUrlWithListeners(animationView, primaryUrl,
                    composition -> {
                        if (callback != null) {
                            callback.success();
                        }
                    },
                    new LottieListener<Throwable>() {
                        @Override
                        public void onResult(Throwable throwable) {
                            if (callback != null) {
                                callback.error();
                            }
                        }
                    });
        } else {
            // Priority.IMMEDIATE asks Glide to serve this request ahead of lower-priority ones.
            // Here, unlike the Lottie branch, a null animationView is not guarded.
            RequestBuilder<Drawable> requestBuilder = Glide.with(animationView.getContext())
                    .load(backupUrl)
                    .priority(Priority.IMMEDIATE);
            requestBuilder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (callback != null) {
                        callback.success();
                    }
                    // Returning false in both listener methods leaves Glide to set the drawable or
                    // the error placeholder on the target as usual.
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (callback != null) {
                        callback.error();
                    }
                    return false;
                }
            }).into(animationView);
        }
    }

    public static void loadLottieFromJson(LottieAnimationView animationView, String jsonString) {
        try {
            // fromJsonStringSync parses on the calling thread with a null cache key, so nothing is
            // cached. Any exception raised while parsing or applying is caught and printed. The
            // animation plays once.
            animationView.setComposition(LottieCompositionFactory.fromJsonStringSync(jsonString, null).getValue());
            animationView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
