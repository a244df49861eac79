package unnamed;

/**
 * 广告加载过程的事件监听（AdLoadController 持有）。
 */
public interface LoadEventListener {
}
