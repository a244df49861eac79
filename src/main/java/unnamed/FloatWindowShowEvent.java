package unnamed;

/**
 * 余额悬浮窗需要刷新/显示
 */
public class FloatWindowShowEvent {
}
