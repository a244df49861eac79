/*
 * title is public and mutable after construction, and null is accepted.
 */
package unnamed;

/**
 * 页面标题栏的设置；返回 null 的页面不显示标题栏
 */
public class TitleBarOptions {

    public String title;

    public TitleBarOptions(String title) {
        this.title = title;
    }
}
