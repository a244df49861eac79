/*
 * Carries only whether a load succeeded; the final flag fixes one outcome per event.
 */
package unnamed;

/**
 * 广告加载结果（粘性事件）
 */
public class AdStatusEvent {

    public final boolean success;

    public AdStatusEvent(boolean success) {
        this.success = success;
    }
}
