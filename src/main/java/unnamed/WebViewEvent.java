/*
 * Immutable: both fields are final and set only by the constructor.
 */
package unnamed;

/** WebViewUtils.postEvent 经 EventBus 发出的网页事件：类型与结果。 */
public final class WebViewEvent {
    public final int type;
    public final String result;

    public WebViewEvent(int type, String result) {
        this.type = type;
        this.result = result;
    }
}
