/*
 * Immutable event holding the router path of the tab to switch to.
 */
package unnamed;

/**
 * 按路由切换主页 tab（粘性事件）
 */
public class MainEventSubscriber {
    public final String routerPath;

    public MainEventSubscriber(String routerPath) {
        this.routerPath = routerPath;
    }
}
