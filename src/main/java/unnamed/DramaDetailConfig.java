/*
 * Only the listener is set by the constructor; callers assign the other public fields before the
 * widget is built.
 */
package unnamed;

import android.view.View;

/**
 * 创建短剧详情组件的参数：播放回调、底部留白、剧情提示上边距、返回键、起播位置（-1 为不设置）
 */
public class DramaDetailConfig {

    public IGZDPDramaListener tracker;

    public int bottomOffset = -1;

    public int scriptTipsTopMargin = -1;

    /** 为 null 时隐藏返回键 */
    public View.OnClickListener backClickListener;

    public int startDuration = -1;

    public DramaDetailConfig(IGZDPDramaListener tracker) {
        this.tracker = tracker;
    }
}
