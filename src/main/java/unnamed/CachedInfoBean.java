/*
 * Every field starts null and is set directly by whoever fills the bean.
 */
package unnamed;

/**
 * 用户绑定信息（接口返回后本地缓存）
 */
public class CachedInfoBean {

    public String bindInfo;
    public String nickname;
    public String defaultName;
    /** 头像：是否设置、地址与默认地址（播放页余额栏的用户头像） */
    public String avatar;
    public String avatarUrl;
    public String defaultAvatarUrl;
}
