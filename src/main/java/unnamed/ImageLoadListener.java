/*
 * Loading listener for Universal Image Loader that forwards the library's failure callback to
 * onLoadFailed, an empty hook subclasses override; every other callback keeps the no-op behaviour
 * of SimpleImageLoadingListener.
 */
package unnamed;

import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * 图片加载回调：失败时交给 {@link #onLoadFailed}
 */
public abstract class ImageLoadListener extends ImageLoadCallback {

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        onLoadFailed(imageUri, view, failReason);
    }

    public void onLoadFailed(String imageUri, View view, FailReason failReason) {
    }
}
