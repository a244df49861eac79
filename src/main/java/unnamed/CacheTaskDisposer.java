package unnamed;

/**
 * 缓存任务的清理登记（AdLoadManager 持有）。
 */
public class CacheTaskDisposer {
}
