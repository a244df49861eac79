package unnamed;

/**
 * 广告加载任务的状态监听（AdLoadManager 的监听列表）。
 */
public interface AdStatusListener {
}
