/*
 * Immutable event for one tab-mask change: whether to show it, its background colour as a string,
 * the animation duration and the router path it applies to.
 */
package unnamed;

/**
 * 主页底部 tab 蒙层的显示/隐藏（网页通知）
 */
public class MainTabEventSubscriber {
    public final boolean show;
    public final String backgroundColor;
    public final long animatorDuration;
    public final String routerPath;

    public MainTabEventSubscriber(boolean show, String backgroundColor, long animatorDuration, String routerPath) {
        this.show = show;
        this.backgroundColor = backgroundColor;
        this.animatorDuration = animatorDuration;
        this.routerPath = routerPath;
    }
}
