package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按缓存键登记正在加载的广告位请求（AdLoadManager 在配置回来时登记，加载结束时移出），同一键已有请求在加载时不重复发起。
 */
public class AdRequestQueue {
    private static final AdRequestQueue SHARED = new AdRequestQueue();

    private final Map<String, AdLoadManager> requests = new ConcurrentHashMap<>();

    public static AdRequestQueue getSharedInstance() {
        return SHARED;
    }

    /** 同一缓存键已有别的请求在加载时返回 true；否则登记这次请求，返回 false。 */
    public boolean addRequest(String key, AdLoadManager manager) {
        AdLoadManager current = requests.putIfAbsent(key, manager);
        return current != null && current != manager;
    }

    public void remove(AdLoadManager manager) {
        requests.values().remove(manager);
    }
}
