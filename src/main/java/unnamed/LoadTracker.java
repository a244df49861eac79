package unnamed;

/**
 * 广告加载的计时记录（AdLoadController 持有）。
 */
public class LoadTracker {
}
