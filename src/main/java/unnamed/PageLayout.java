package unnamed;

/**
 * 内容页布局（加载时显示加载态）
 */
public interface PageLayout extends LoadingView {
}
