/*
 * Reuses the views of ToastAdStyleView and only sets the given style number right after
 * construction.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 媒体（视频/大图）信息流样式；样式号交给渲染器（setAdStyle），视图同轻提示样式。
 */
public class MediaAdStyleView extends ToastAdStyleView {

    public MediaAdStyleView(Context context, ViewGroup parent, int style) {
        super(context, parent);
        setAdStyle(style);
    }
}
