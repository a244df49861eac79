/*
 * Shows the first image URL of a native ad in the ImageView given at construction, using
 * ImageLoader.
 */
package unnamed;

import android.widget.ImageView;

import java.util.List;

public class ImageAdBinder extends AbstractRatioView {

    private ImageView imageView;


    public ImageAdBinder(ImageView imageLogo) {
        this.imageView = imageLogo;
    }

    @Override
    public void bindImage(NativeAdBase<?> Ad) {
        if (imageView != null) {
            List<String> imageList = Ad.getImageUrls();
            if (imageList != null && !imageList.isEmpty()) {
                // Only index 0 is used. A null view or a null or empty list leaves the view
                // untouched.
                ImageLoader.getInstance().displayImage(imageList.get(0), imageView, ImageDownloadManager.getConfig());
            }
        }

    }


}
