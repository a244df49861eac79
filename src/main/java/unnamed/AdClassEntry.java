/*
 * A plain data record with public mutable fields and no behavior; adCode reads 0 until it is set.
 */
package unnamed;

/**
 * 广告源登记信息：广告源代码、名称、广告源类、加载器创建者类与版本。
 * 由各广告源的初始化器登记到 {@link AdSourceManager}。
 */
public class AdClassEntry {
    public String key;
    public String name;
    public Class<?> adClass;
    public Class<?> loaderClass;
    public int adCode;
    public String description;
}
