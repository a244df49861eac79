/*
 * Adds nothing of its own: the layout, view lookups and listener setup all come from
 * ToastAdStyleView.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 视频信息流样式：标题、描述、按钮和铺满的视频/大图（与轻提示样式同一布局）。
 */
public class VideoAdView extends ToastAdStyleView {

    public VideoAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }
}
