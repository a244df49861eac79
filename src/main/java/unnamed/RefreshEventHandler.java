package unnamed;

/**
 * 刷新事件
 */
public class RefreshEventHandler {
}
