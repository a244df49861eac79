/*
 * Owners call these three methods in step with their page's lifecycle callbacks.
 */
package unnamed;

/**
 * 页面 Presenter：随页面的 resume / pause / destroy 调用
 */
public interface BasePresenter {

    void resume();

    void pause();

    void destroy();
}
