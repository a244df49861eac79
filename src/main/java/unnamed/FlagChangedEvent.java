/*
 * Immutable carrier: the flag value is fixed at construction.
 */
package unnamed;

/**
 * 开关值变化（粘性事件）
 */
public class FlagChangedEvent {

    public final boolean value;

    public FlagChangedEvent(boolean value) {
        this.value = value;
    }
}
