/*
 * A plain holder with no logic; the fields default to false and 0.
 */
package unnamed;

/**
 * 功能配置里的子配置：是否已就绪与生成时间。
 */
public class ExtraInfo {
    public boolean ready;
    public long createTime;
}
