/*
 * Maps a cache request to a file named by a fixed prefix plus the request key, inside one
 * subdirectory of the app's cache storage. getFile only makes sure the directory exists, while
 * getTempFile first passes the directory to FileUtils2.deleteFile.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class CacheFileProvider extends FileCacheBase {

    private File getCacheDir() {
        Context context = ApplicationHolder.getInstance().getApplicationContext();
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache directory is the fallback.
        if (null == dir) {
            dir = context.getCacheDir();
        }
        File audioCache = new File(dir, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return audioCache;
    }

    @Override
    public File getTempFile(CacheRequest audioRequest) {
        File cacheDir = getCacheDir();
        FileUtils2.deleteFile(getCacheDir().getAbsolutePath());
        cacheDir.mkdirs();
        return new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + audioRequest.getKey());
    }

    @Override
    public File getFile(CacheRequest audioRequest) {
        File cacheDir = getCacheDir();
        cacheDir.mkdirs();
        return new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + audioRequest.getKey());
    }
}
