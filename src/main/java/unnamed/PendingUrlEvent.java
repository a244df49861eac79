/*
 * url is final and set only in the constructor, so a delivered event cannot change.
 */
package unnamed;

/**
 * 启动时带入的待打开链接（粘性事件）
 */
public class PendingUrlEvent {

    public final String url;

    public PendingUrlEvent(String url) {
        this.url = url;
    }
}
