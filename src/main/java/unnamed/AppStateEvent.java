/*
 * Immutable event carrying one int state code, fixed when the event is created.
 */
package unnamed;

/**
 * 应用前后台状态：1 前台，2 后台
 */
public class AppStateEvent {

    public final int state;

    public AppStateEvent(int state) {
        this.state = state;
    }
}
