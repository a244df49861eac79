/*
 * Names each URL's cache file by the hex MD5 of its UTF-8 bytes, which is always 32 characters,
 * with a .download twin for partial data. resolve returns the URL unchanged.
 */
package unnamed;

import java.io.File;

import okio.ByteString;

/**
 * 视频缓存：每个地址对应缓存目录里的一个文件（下载中为临时文件）；已缓存的地址交给播放器本地文件，否则交原地址
 */
public class UrlResolver {

    private static final String TEMP_SUFFIX = ".download";

    private final File cacheDir;

    public UrlResolver(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /** 预加载时去下载的地址 */
    public String resolve(String url) {
        return url;
    }

    public File getCachedFile(String url) {
        return new File(cacheDir, fileName(url));
    }

    public File getTempFile(String url) {
        return new File(cacheDir, fileName(url) + TEMP_SUFFIX);
    }

    private static String fileName(String url) {
        return ByteString.encodeUtf8(url).md5().hex();
    }

    /** 播放用的地址：已缓存时为本地文件路径 */
    public String resolveName(String url) {
        File file = getCachedFile(url);
        // Only the final file counts; an existing .download file still yields the original URL.
        return file.exists() ? file.getAbsolutePath() : url;
    }
}
