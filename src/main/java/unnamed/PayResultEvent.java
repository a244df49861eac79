/*
 * No constructor and mutable fields, so the sender fills status and message after creating it.
 */
package unnamed;

/**
 * 支付结果事件：status 同 PayCallback 的状态，message 为提示
 */
public class PayResultEvent {

    public int status;
    public String message;
}
