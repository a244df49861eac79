/*
 * Immutable once built; receivers tell events apart only by the what code.
 */
package unnamed;

/**
 * 资讯内容的事件（EventBusHelper.postEvent 发出），what 为事件类型
 */
public class ContentEvent {

    public final int what;

    public ContentEvent(int what) {
        this.what = what;
    }
}
