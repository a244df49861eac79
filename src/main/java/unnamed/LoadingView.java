/*
 * Minimal view contract for a screen that shows and hides a loading indicator.
 */
package unnamed;

/**
 * 页面加载态
 */
public interface LoadingView {

    void showLoading();

    void hideLoading();
}
