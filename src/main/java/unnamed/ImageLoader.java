/*
 * Singleton facade over Universal Image Loader's own singleton: init hands the library the global
 * configuration from ImageLoaderBuilder, then displayImage and both load methods pass per-call
 * DisplayImageOptions taken from ImageLoaderConfig. Call init once before any display or load,
 * since every call goes straight to the library instance.
 */
package unnamed;

import android.widget.ImageView;

/**
 * 图片加载，基于 Universal Image Loader
 */
public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up on every call instead of being cached, so all methods reach the library's single
     * shared instance.
     */
    private static com.nostra13.universalimageloader.core.ImageLoader uil() {
        return com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    }

    public void init(ImageLoaderBuilder config) {
        // A null builder throws NullPointerException here before the library is touched.
        uil().init(config.getConfiguration());
    }

    public void displayImage(String uri, ImageView imageView, ImageLoaderConfig config) {
        uil().displayImage(uri, imageView, config.getOptions());
    }

    public void load(String uri, ImageView imageView, ImageLoaderConfig config) {
        // Same as displayImage; kept so callers can use either name.
        displayImage(uri, imageView, config);
    }

    /** 只加载不显示，结果交给回调 */
    public void load(String uri, ImageLoaderConfig config, ImageLoadCallback callback) {
        // No view is bound; the image arrives through the callback's onLoadingComplete or the
        // failure path.
        uil().loadImage(uri, config.getOptions(), callback);
    }
}
