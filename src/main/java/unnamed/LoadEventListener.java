package unnamed;

/**
 * 广告加载过程的事件监听（AdLoadManager 持有）。
 */
public interface LoadEventListener {
}
