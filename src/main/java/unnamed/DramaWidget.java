/*
 * Calls the holder uses to control the detail widget, to read and set its current episode index,
 * and to reach its Fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * 短剧详情播放组件（DramaLoader 由短剧 SDK 的详情组件建出，播放页持有它）
 */
public interface DramaWidget {

    void scrollToTop();

    void refresh();

    void backRefresh();

    void destroy();

    boolean canBackPress();

    /** 跳到第 index 集的 seekTime 毫秒处 */
    void seekTo(int index, long seekTime);

    Fragment getFragment();

    void setCurrentDramaIndex(int index);

    int getCurrentDramaIndex();
}
