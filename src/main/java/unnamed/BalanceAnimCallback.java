/*
 * The default methods form a chain: show forwards to showSuccessMovieTicketAni, which forwards to
 * updateBalance. An implementation that overrides any one of those three therefore still receives
 * show calls, with the same four arguments in the same order. Every other method is an empty or
 * false default, so a subview implements only the steps it needs.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * 播放页余额视图（DramaBalanceView 及其两种子视图）：电影票/余额到账动画与刷新。
 * 子视图各自只实现其中几步；show() 是 DramaBalanceView 转给子视图的入口，
 * 子视图把这一步写作 showSuccessMovieTicketAni()（DramaBalanceView1）或 updateBalance()（DramaBalanceView2）。
 */
public interface BalanceAnimCallback {

    default void show(ViewGroup originRootView, int[] bounds, int[] playingViewBounds,
                      MovieTicketBalanceBean balanceBean) {
        showSuccessMovieTicketAni(originRootView, bounds, playingViewBounds, balanceBean);
    }

    default void showSuccessMovieTicketAni(ViewGroup flAni, int[] fromLocationSelf, int[] fromLocationHb,
                                           MovieTicketBalanceBean movieTicketBalanceBean) {
        updateBalance(flAni, fromLocationSelf, fromLocationHb, movieTicketBalanceBean);
    }

    default void updateBalance(ViewGroup root, int[] startRect, int[] endRect, MovieTicketBalanceBean balance) {
    }

    default void onReset() {
    }

    default void onVisibilityChanged(boolean isVisible) {
    }

    /**
     * Returning false means the back press was not consumed here.
     */
    default boolean onBackPressed() {
        return false;
    }

    default void refresh() {
    }

    default void onDataChanged() {
    }

    default void setAnimating(boolean animating) {
    }

    default void showWithdrawHint() {
    }

    default void setInteractive(boolean interactive) {
    }
}
