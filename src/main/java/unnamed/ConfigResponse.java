/*
 * Three independent public lists; each one stays null if the parser never sets it.
 */
package unnamed;

import java.util.List;

/**
 * 配置接口按类型下发的三组字符串列表（ConfigParser.parseTypeLists 解析）
 */
public class ConfigResponse {
    public List<String> items;
    public List<String> tags;
    public List<String> ids;
}
