/*
 * Each call ensures video-cache exists, ignoring mkdirs' result, and returns a new UrlResolver for
 * it.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * 建视频缓存：目录在应用的缓存目录下
 */
public class UrlResolverFactory {

    private static final String CACHE_DIR = "video-cache";

    public static UrlResolver create(Context context) {
        File dir = new File(context.getCacheDir(), CACHE_DIR);
        dir.mkdirs();
        return new UrlResolver(dir);
    }
}
