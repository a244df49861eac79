/*
 * Keeps a shared display config with disk and memory caching on, and initDownloader sets up the
 * global ImageLoader. It builds an unlimited disk cache whose file names extend an MD5 hash, and a
 * downloader that returns null when getting a stream fails with IOException. It passes both to a
 * builder, initializes the ImageLoader singleton with the result, then calls
 * createDirectoryWithMarker on the same directory path used for the cache.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

// 图片加载工具类
public class ImageDownloadManager {
    /**
     * 图片加载配置说明：
     * - 磁盘缓存: 启用
     * - 内存缓存: 启用
     */
    private static final ImageLoaderConfig config = new ImageLoaderConfig.Builder()
            .cacheOnDisk(true)//是否开启磁盘存储
            .cacheInMemory(true)//是否开启内存存储
            .build();

    /**
     * 检查两项权限是否均已授予
     */
    private static boolean hasStoragePermissions() {
        return ContextCompat.checkSelfPermission(AppContextHolder2.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(AppContextHolder2.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 初始化图片加载器
     */
    public static void initDownloader(Context context) {
            //图片缓存路径
            UnlimitedDiskCache diskCache = new UnlimitedDiskCache(new File(((StorageConstants.StoragePaths) null).appPackageDir), null, new Md5FileNameGenerator() {
                @Override
                public String generate(String imageUri) {
                    // Null or empty URIs skip hashing entirely and return a decoded constant
                    // instead of an MD5-based name.
                    if (imageUri == null || TextUtils.isEmpty(imageUri)) {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    String lastPathSegment = Uri.parse(imageUri).getLastPathSegment();
                    if (lastPathSegment != null) {
                        String extension = FileUtils4.getExtensionOrSelf(lastPathSegment);
                        // The last path segment is appended only when getExtensionOrSelf returns
                        // something other than the segment itself; otherwise, or when there is no
                        // segment, the name falls through to the plain hash plus a decoded suffix.
                        if (extension != null && !extension.equals(lastPathSegment)) {
                            return super.generate(imageUri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastPathSegment;
                        }
                    }
                    return super.generate(imageUri) + StringDecoder.decode(new byte[]{}, new byte[]{});
                }

            });
            ImageDownloader downloader = new ImageDownloader(context) {
				@Override
				public InputStream getStream(String imageUri, Object extra) throws IOException {
					try {
						return super.getStream(imageUri, extra);
					} catch (IOException e) {
						return null;
					}
				}
			};
        // This local config shadows the static field of the same name; it is the loader-level
        // configuration, not the per-request display config that getConfig returns.
        ImageLoaderBuilder config = new ImageLoaderBuilder.Builder(context)
					.setDiskCache(diskCache)//磁盘缓存路径设置
					.setDownloader(downloader)
					.build();
        //全局初始化此配置
        ImageLoader.getInstance().init(config);
        FileUtils4.createDirectoryWithMarker(((StorageConstants.StoragePaths) null).appPackageDir);
    }

    /**
     * 获取当前图片加载配置
     */
    public static ImageLoaderConfig getConfig() {
        return config;
    }
}
