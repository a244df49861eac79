/*
 * A seek bar control for on-demand playback that joins the player's controller through attach,
 * then reacts to play state codes, periodic setProgress calls and user drags. Progress updates set
 * the bar, the buffered amount and both time labels. While the user drags, those updates are
 * ignored, the time row is shown and the dragged time is previewed; on release the player seeks
 * and progress updates resume. maxProgress keeps the bar from moving backward between resets.
 */
package com.syvetor.drama.play.inner.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.StringDecoder;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 点播控制条
 */
public class VodControlView extends FrameLayout implements IControlComponent, SeekBar.OnSeekBarChangeListener {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + VodControlView.class.getSimpleName();
    /**
     * Set by attach; state changes, drags and setProgress all call through it, so attach must come
     * before any of them.
     */
    public ControlWrapper controlWrapper;
    /**
     * Highest bar progress shown since the last reset; setProgress never draws below it, and state
     * changes and the end of a drag set it back to 0.
     */
    private int maxProgress;
    private final SeekBar seekBar;
    private final View timeLayout;
    private final TextView totalTimeView;
    private final TextView currTimeView;
    /**
     * True between drag start and drag end; it blocks setProgress so periodic updates don't fight
     * the user's thumb.
     */
    private boolean trackingTouch;

    public VodControlView(@NonNull Context context) {
        this(context, null);
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        seekBar = findViewById(R.id.seekBar);
        timeLayout = findViewById(R.id.ll_time);
        // The time row stays hidden except while a drag is in progress.
        timeLayout.setVisibility(INVISIBLE);
        totalTimeView = findViewById(R.id.total_time);
        currTimeView = findViewById(R.id.curr_time);
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * 在此写控制条布局文件
     */
    public int getLayoutId() {
        return R.layout.gz_drama_video_vod_control_view;
    }


    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // These codes only hide the view and clear maxProgress, leaving the drawn progress as
            // it is.
            case -1:
            case 1:
            case 2:
            case 8:
                maxProgress = 0;
                setVisibility(GONE);
                break;
            // No break here: code 0 clears maxProgress and then also runs the case 5 steps, hiding
            // the view and zeroing both progress values.
            case 0:
                maxProgress = 0;
            case 5:
                setVisibility(GONE);
                maxProgress = 0;
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                break;
            // Code 3 shows the view and starts the wrapper's progress updates; 6 stops them and 7
            // restarts them without touching visibility.
            case 3:
                setVisibility(VISIBLE);
                controlWrapper.startProgress();
                break;
            case 6:
                controlWrapper.stopProgress();
                break;
            case 7:
                controlWrapper.startProgress();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made by setProgress are skipped; only user drags update the preview time.
        if (!fromUser) {
            return;
        }

        // Maps bar progress to a time through the wrapper's duration: with duration 120000 and a
        // max of 1000, progress 250 gives 30000.
        long newPosition = (controlWrapper.getDuration() * progress) / this.seekBar.getMax();
        if (currTimeView != null) {
            currTimeView.setText(PlayerUtils.stringForTime((int) newPosition));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        trackingTouch = true;
        // Stopping progress updates keeps the dragged position from being overwritten during the
        // drag.
        controlWrapper.stopProgress();
        timeLayout.setVisibility(VISIBLE);
    }

    @Override
    @SensorsDataInstrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Cleared so that after a backward seek, setProgress is not pinned to the old high mark.
        maxProgress = 0;
        long newPosition = (controlWrapper.getDuration() * seekBar.getProgress()) / this.seekBar.getMax();
        controlWrapper.seekTo(newPosition);
        trackingTouch = false;
        controlWrapper.startProgress();
        timeLayout.setVisibility(INVISIBLE);
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }

    @Override
    public void setProgress(int duration, int position) {
        // Returns before touching the bar or labels, so the preview time set during a drag stays
        // visible.
        if (trackingTouch) {
            return;
        }

        if (seekBar != null) {
            if (duration > 0) {
                // 同步更新整个进度条的seekBar
                seekBar.setEnabled(true);
                // Scales position into bar units: position 30000 of duration 120000 on a max of
                // 1000 gives 250; a non-positive duration disables the bar instead.
                int newProgress = (int) ((double) position / duration * seekBar.getMax());
                // A value below the one already reached, such as 240 after 250, redraws 250, so
                // the bar only moves forward until maxProgress is reset.
                if (newProgress < maxProgress) {
                    seekBar.setProgress(maxProgress);
                } else {
                    seekBar.setProgress(newProgress);
                    maxProgress = newProgress;
                }
            } else {
                seekBar.setEnabled(false);
            }

            //缓冲的进度百分比
            int percent = controlWrapper.getBufferedPercentage();
            // At 95 percent or more the buffer bar is filled to max; below that percent * 10 is
            // used, so 40 gives 400, which is 40 percent of a max of 1000.
            if (percent >= 95) {
                seekBar.setSecondaryProgress(seekBar.getMax());
            } else {
                seekBar.setSecondaryProgress(percent * 10);
            }
        }

        // Both labels are updated even when the duration is not positive; only the bar itself is
        // disabled in that case.
        if (totalTimeView != null) {
            totalTimeView.setText(PlayerUtils.stringForTime(duration));
        }

        if (currTimeView != null) {
            currTimeView.setText(PlayerUtils.stringForTime(position));
        }

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }
}
