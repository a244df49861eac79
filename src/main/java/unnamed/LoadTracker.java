package unnamed;

/**
 * 广告加载的计时记录（AdLoadManager 持有）。
 */
public class LoadTracker {
}
