/*
 * Immutable event carrying the view to highlight and the corner radius drawn around it.
 */
package unnamed;

import android.view.View;

/**
 * 列表项布局完成事件：新用户引导高亮的目标 View 及其圆角
 */
public class ItemAnimateEvent {

    public final View targetView;
    public final int radius;

    public ItemAnimateEvent(View targetView, int radius) {
        this.targetView = targetView;
        this.radius = radius;
    }
}
