/*
 * Calls a host page makes on the video list: touch forwarding, pause and resume, answer toggles,
 * user labels and page-change notices.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * 视频答题列表（VideoRecyclerView）对宿主页面提供的操作
 */
public interface VideoPageListener {

    void myDispatchTouchEvent(MotionEvent ev);

    void onPause();

    void onResume();

    void resetVideoAnswer();

    void setUserLabel(String age, String gender);

    void setVideoShow(boolean isShow);

    void videoCanAnswer(boolean canAnswer);

    void videoGuideAnswer(boolean show);

    void pageSelect(boolean nextPage, boolean lastPage, int selectPos);
}
