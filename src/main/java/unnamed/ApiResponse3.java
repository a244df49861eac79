/*
 * Plain data holder for a server config response. It inherits AdConfig's fields and adds public,
 * mutable fields for display content, account state and the request outcome. Every field keeps its
 * Java default (false, 0 or null) until something assigns it.
 */
package unnamed;

import java.util.List;

/**
 * 服务端下发的配置响应：广告配置字段之外，还有展示内容、账号状态与请求结果（状态码、取值、是否来自缓存）
 */
public class ApiResponse3 extends AdConfig {
    public boolean active;
    public String title;
    public String description;
    public String url;
    public String imageUrl;
    public boolean visible;
    public boolean locked;
    public long expireTime;
    public boolean force;
    public String token;
    public String name;
    public List<String> labels;
    public String author;
    public String category;

    public String userId;
    public boolean restricted;
    public boolean forceLogout;
    public boolean collectPending;
    /**
     * Boxed Long, so it stays null when unset, unlike the primitive expireTime, which defaults to
     * 0.
     */
    public Long lastUpdate;

    /**
     * statusCode, code and errorCode are separate ints with no relation enforced here, and each
     * starts at 0.
     */
    public int statusCode;
    public int code;
    public String message;
    public String data;
    public String extra;
    public String value;
    public boolean hasValue;
    public int errorCode;
    public boolean cached;
}
