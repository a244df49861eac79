/*
 * Lets the play page's presenter report results to the screen without knowing the screen's class.
 * Every callback except getActivity has an empty default, so an implementer overrides only the
 * results it shows and the rest are silently dropped. Ticket results name the episode concerned
 * and carry either a MovieTicketBalanceBean or an error string.
 */
package unnamed;

import android.app.Activity;

/** 播放页（DramaPlayPresenter 的视图）：电影票、领奖与红包结果回到界面 */
public interface MovieTicketView {

    /**
     * The only abstract member, so any implementation must supply its Activity.
     */
    Activity getActivity();

    default void showAOnPause(String adPosition) {
    }

    default void canUserMovieTicket(DramaItem.Episode episode, MovieTicketBalanceBean balanceBean) {
    }

    default void canNotUserMovieTicket(DramaItem.Episode episode) {
    }

    default void addMovieTicketSuccess(MovieTicketBalanceBean balanceBean, int i, DramaItem.Episode episode) {
    }

    default void addMovieTicketByOverSuccess(MovieTicketBalanceBean balanceBean, int i) {
    }

    default void addMovieTicketError(String s, int i, DramaItem.Episode episode) {
    }

    default void receiveAward1Success(int num, ReceiveAwardBean award) {
    }

    default void receiveAwardNewUserSuccess(ReceiveAwardBean award) {
    }

    default void applyRadarRedpackBean(RadarRedpackBean bean) {
    }

    default void applyProgressRedpackBean(RedEnvelopeBean bean) {
    }
}
