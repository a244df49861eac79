package unnamed;

/**
 * 一次加载会话（AdLoadManager 持有）。
 */
public class LoadSession {
}
