/*
 * Plugs into Universal Image Loader through ImageLoaderBuilder.Builder.setDownloader and adds
 * nothing to BaseImageDownloader beyond passing the context up.
 */
package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

/**
 * 图片下载（Universal Image Loader 的 BaseImageDownloader）
 */
public class ImageDownloader extends BaseImageDownloader {

    public ImageDownloader(Context context) {
        super(context);
    }
}
