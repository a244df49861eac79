/*
 * Per-request display options: Builder toggles memory and disk caching on a DisplayImageOptions
 * builder, build freezes them, and ImageLoader reads getOptions on every displayImage or load
 * call.
 */
package unnamed;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 单次图片显示的选项（Universal Image Loader 的 DisplayImageOptions）
 */
public class ImageLoaderConfig {

    private final DisplayImageOptions options;

    private ImageLoaderConfig(DisplayImageOptions options) {
        this.options = options;
    }

    public DisplayImageOptions getOptions() {
        return options;
    }

    public static class Builder {
        /**
         * Each Builder owns its own library builder, so two builders never share settings; options
         * left unset keep the library's defaults.
         */
        private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

        public Builder cacheOnDisk(boolean cacheOnDisk) {
            builder.cacheOnDisk(cacheOnDisk);
            return this;
        }

        public Builder cacheInMemory(boolean cacheInMemory) {
            builder.cacheInMemory(cacheInMemory);
            return this;
        }

        public ImageLoaderConfig build() {
            return new ImageLoaderConfig(builder.build());
        }
    }
}
