/*
 * Subclasses map one CacheRequest to two files: the finished cache file and a temporary one.
 */
package unnamed;

import java.io.File;

/**
 * 下载缓存的文件位置：一个请求的缓存文件，与下载时先写入的临时文件（DiskCache、CacheFileProvider 各自决定）
 */
public abstract class FileCacheBase {

    public abstract File getFile(CacheRequest request);

    public abstract File getTempFile(CacheRequest request);
}
