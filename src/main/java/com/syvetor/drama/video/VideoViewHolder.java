/*
 * Binds one video entry. onBind clears the answer views' selected state and gives each of the two
 * answer views a click handler tied to that entry. A click checks the adapter's answering state
 * and reports to the adapter's answer listener, including whether the guide finger was showing. It
 * tells the adapter when the answer was right. The guide finger is shown and hidden by the caller,
 * and is also hidden on a click or when the page changes.
 */
package com.syvetor.drama.video;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.syvetor.drama.R;
import com.syvetor.drama.play.inner.videocontroller.component.VodControlView;

/**
 * 视频答题列表的视频项：播放器容器、控制条、两个答案与答题引导手势
 */
public class VideoViewHolder extends TikTokBaseViewHolder {

    public final FrameLayout mPlayerContainer;
    public final VodControlView videoControlView;
    private final View answerLayout;
    private final View[] answerViews;
    private final View guideView;

    public VideoViewHolder(@NonNull View itemView) {
        super(itemView);
        mPlayerContainer = itemView.findViewById(R.id.player_container);
        videoControlView = itemView.findViewById(R.id.video_control_view);
        answerLayout = itemView.findViewById(R.id.ll_answer);
        answerViews = new View[]{itemView.findViewById(R.id.tv_answer_0), itemView.findViewById(R.id.tv_answer_1)};
        guideView = itemView.findViewById(R.id.iv_guide_finger);
    }

    /** 点击答案：可答且未答时交给列表的答题回调，答对时通知列表 */
    @Override
    public void onBind(ListVideoAdapter adapter, VideoShowBean videoShowBean) {
        // Clears any selection left over from the entry this reused holder showed before.
        resetAnswer();
        for (int i = 0; i < answerViews.length; i++) {
            final int index = i;
            answerViews[i].setOnClickListener(v -> {
                ListVideoAdapter.OnAnswerClickListener listener = adapter.getAnswerClickListener();
                // The click is ignored while the adapter disallows answering, once any answer of
                // this entry is selected, or when there is no listener.
                if (!adapter.getCanAnswer() || videoShowBean.isAlreadyAnswer() || listener == null) {
                    return;
                }
                // answerVos must hold an entry for each answer view's index; a shorter or null
                // list fails here.
                boolean isCorrect = videoShowBean.getAnswerVos().get(index).isCorrect();
                // Read before hideGuideAnswer, so the listener learns whether the guide was
                // visible at the moment of the click.
                boolean isShowFinger = isShowFinger();
                hideGuideAnswer();
                // Marks only the view; this handler leaves the entry's AnswerVo as it is.
                answerViews[index].setSelected(true);
                listener.onAnswerClick(videoShowBean, isCorrect, isShowFinger, false);
                if (isCorrect) {
                    // Reported only for a correct answer, with the holder's current position in
                    // the adapter.
                    adapter.answerCorrect(getBindingAdapterPosition());
                }
            });
        }
    }

    public boolean isShowFinger() {
        return guideView.getVisibility() == View.VISIBLE;
    }

    public void showGuideAnswer() {
        guideView.setVisibility(View.VISIBLE);
    }

    public void hideGuideAnswer() {
        guideView.setVisibility(View.GONE);
    }

    public void resetAnswer() {
        for (View answerView : answerViews) {
            answerView.setSelected(false);
        }
    }

    /** 答案区距底部的高度（px） */
    public void setAnswerLayoutBottom(int bottom) {
        // The cast needs margin layout params on the answer layout; any other kind throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) answerLayout.getLayoutParams();
        params.bottomMargin = bottom;
        answerLayout.setLayoutParams(params);
    }

    /** 播放中的一页保持亮屏 */
    public void onResume(boolean isPageChanged) {
        // isPageChanged is not used here.
        itemView.setKeepScreenOn(true);
    }

    /** 离开（或暂停）这一页：不再保持亮屏，切走时收起答题引导 */
    public void onPause(boolean isPageChanged) {
        itemView.setKeepScreenOn(false);
        if (isPageChanged) {
            hideGuideAnswer();
        }
    }
}
