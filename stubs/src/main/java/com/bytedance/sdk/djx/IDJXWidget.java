package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

/** Stand-in for a widget of the drama content SDK (com.bytedance.sdk.djx); see DJXDramaDetailWidget. */
public interface IDJXWidget {
    Fragment getFragment();

    void scrollToTop();

    void refresh();

    void backRefresh();

    void destroy();

    boolean canBackPress();

    void seekTo(long time);

    int getCurrentDramaIndex();

    void setCurrentDramaIndex(int index);
}
