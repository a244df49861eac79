/*
 * Both fields are final, so one event stands for one request.
 */
package unnamed;

/**
 * 请求显示加载提示：type 为 -1 时显示 hint 并自动隐藏
 */
public class ShowLoadingEvent {

    public final int type;
    public final String hint;

    public ShowLoadingEvent(int type, String hint) {
        this.type = type;
        this.hint = hint;
    }
}
