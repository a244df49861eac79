/*
 * The defaults pass the same int down through onStyleChanged, onTick, setCountdown and
 * updateCountdown, which ends in a no-op, so overriding any one step also catches calls made at
 * the earlier steps.
 */
package unnamed;

/**
 * 插屏样式的状态/倒计时回调。实现类按各自的名字实现其中一个（onTick、setCountdown、updateCountdown），
 * 样式调用 {@link #onStyleChanged} 时依次落到实现的那个上。
 */
public interface BannerListener {

    default void onStyleChanged(int style) {
        onTick(style);
    }

    default void onTick(int second) {
        setCountdown(second);
    }

    default void setCountdown(int countdown) {
        updateCountdown(countdown);
    }

    default void updateCountdown(int countdown) {
    }
}
