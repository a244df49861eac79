package unnamed;

/**
 * 用户绑定信息（接口返回后本地缓存）
 */
public class CachedInfoBean {

    public String bindInfo;
    public String nickname;
    public String defaultName;
}
