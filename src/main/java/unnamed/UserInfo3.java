/*
 * Plain fields: id stays null and firstLaunchTime stays 0 until filled.
 */
package unnamed;

/**
 * 用户配置信息（接口返回后本地缓存）
 */
public class UserInfo3 {

    public String id;
    public long firstLaunchTime;
}
