/*
 * setEnabled's boolean reports whether the save worked, not the resulting switch state.
 */
package unnamed;

/**
 * 一个可开关的设置：读出与写入开关状态（写入时返回是否保存成功）
 */
public interface Switchable {

    boolean isEnabled();

    boolean setEnabled(boolean enabled);
}
