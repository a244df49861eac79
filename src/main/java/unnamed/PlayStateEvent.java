/*
 * state is final, so one event object stands for one change.
 */
package unnamed;

/**
 * 播放状态事件：state 为 0 时暂停播放，1 时恢复
 */
public class PlayStateEvent {

    public final int state;

    public PlayStateEvent(int state) {
        this.state = state;
    }
}
