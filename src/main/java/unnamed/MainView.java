/*
 * View contract for the main tab screen, covering tab pages, new-user tips, the new-user red
 * packet dialog with its loading views and open timer, reward claiming, the purchase page and the
 * float window.
 */
package unnamed;

import java.util.List;

/**
 * 主页（底部 tab 页）的 View：DramaMainFragment 实现，DramaMainPresenter 及主流程回调调用
 */
public interface MainView {

    void showTabPage(List<FragmentState> mainTabs);

    void showNewUserTip(boolean show);

    void showNewUserUnLockSuccessTip();

    void showNewUserRedPocketDialog(boolean enableOpenTimber);

    void showNewUserRedPocketLoadingView();

    void dismissNewUserRedPocketLoadingView();

    void showNewUserRedPocketLoadingView2();

    void dismissNewUserRedPocketLoadingView2();

    void startNewUserRedPocketDialogOpenTimber();

    void pauseNewUserRedPocketDialogOpenTimber();

    void resumeNewUserRedPocketDialogOpenTimber();

    boolean newUserRedPocketDialogIsDismiss();

    void receiveAward(boolean fromPopup, ReceiveAwardBean redPacket);

    void goToInnerBuyPage(boolean isNewUser);

    void showFloatWindow();

    /**
     * The two default methods are empty, so implementations override them only if they react.
     */
    default void newUserRedPocketFail() {
    }

    default void floatWindowOuterShowWithdrawFlow(boolean show) {
    }
}
