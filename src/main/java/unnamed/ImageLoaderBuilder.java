/*
 * Wraps Universal Image Loader's global ImageLoaderConfiguration: Builder collects a disk cache
 * and a downloader on the library's own builder, build freezes them into one configuration, and
 * ImageLoader.init hands getConfiguration to the library.
 */
package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 图片加载器的全局配置（Universal Image Loader 的 ImageLoaderConfiguration）
 */
public class ImageLoaderBuilder {

    private final ImageLoaderConfiguration configuration;

    /**
     * Private, so instances only come from Builder.build and always hold a built configuration.
     */
    private ImageLoaderBuilder(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    public ImageLoaderConfiguration getConfiguration() {
        return configuration;
    }

    public static class Builder {
        private final ImageLoaderConfiguration.Builder builder;

        public Builder(Context context) {
            builder = new ImageLoaderConfiguration.Builder(context);
        }

        public Builder setDiskCache(DiskCache diskCache) {
            builder.diskCache(diskCache);
            return this;
        }

        public Builder setDownloader(ImageDownloader downloader) {
            builder.imageDownloader(downloader);
            return this;
        }

        /**
         * Each call builds a fresh configuration from the current settings; options never set keep
         * the library's defaults.
         */
        public ImageLoaderBuilder build() {
            return new ImageLoaderBuilder(builder.build());
        }
    }
}
