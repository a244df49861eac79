package unnamed;

/**
 * 页面（内购页）已关闭
 */
public class ActivityDestroyedEvent {
}
