/*
 * Two independent overlay toggles; callers pass the same constants View.setVisibility takes.
 */
package unnamed;

/**
 * 内容页的加载与出错浮层：传入 View 的可见性（View.VISIBLE / GONE …）。
 */
public interface LoadingHandler {
    void changeLoading(int visibility);

    void changeError(int visibility);
}
