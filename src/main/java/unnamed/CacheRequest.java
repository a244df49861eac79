/*
 * An immutable pair fixed at construction, so one request can be handed between components without
 * copying.
 */
package unnamed;

/**
 * 一个下载缓存请求：下载地址与缓存文件名用的 key
 */
public class CacheRequest {

    private final String url;
    private final String key;

    public CacheRequest(String url, String key) {
        this.url = url;
        this.key = key;
    }

    public String getUrl() {
        return url;
    }

    public String getKey() {
        return key;
    }
}
