package unnamed;

/**
 * 广告加载任务的附加信息（AdLoadManager 持有）。
 */
public class AdExtraInfo {
}
