/*
 * A null context or URL does nothing; only the final cache file is deleted, never its .download
 * twin.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * 自有播放器播放出错时上报出错的地址：该地址的缓存文件作废（删除），下次播放从原地址重新取
 */
public class VideoErrorReporter {

    public static void report(Context context, String url) {
        if (context == null || url == null) {
            return;
        }
        File cached = UrlResolverFactory.create(context).getCachedFile(url);
        if (cached.exists()) {
            cached.delete();
        }
    }
}
