/*
 * Static shortcut to the ImageLoader singleton, so both entry points return the same object; the
 * private constructor keeps this class from being instantiated.
 */
package unnamed;

/**
 * 图片加载，即 {@link ImageLoader}
 */
public class ImageLoadHelper {

    private ImageLoadHelper() {
    }

    public static ImageLoader getInstance() {
        return ImageLoader.getInstance();
    }
}
