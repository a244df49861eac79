/*
 * Public mutable fields with no constructor logic, so any field the parser does not fill stays
 * null.
 */
package unnamed;

/** ContentLauncher 从跳转数据解析出的内容页参数（fastjson 按字段填入）。 */
public class ContentData {
    public String id;
    public String title;
    public String type;
    public String url;
}
