package unnamed;

/**
 * 退出应用事件
 */
public class ExitEvent {
}
