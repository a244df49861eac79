package unnamed;

/**
 * 缓存任务的清理登记（AdLoadController 持有）。
 */
public class CacheTaskDisposer {
}
