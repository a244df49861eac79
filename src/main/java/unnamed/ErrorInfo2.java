/*
 * Four public string fields, all null until the caller fills them.
 */
package unnamed;

/**
 * 配置读写出错时上报的内容（EventReporter7.sendBeanReport）。
 */
public class ErrorInfo2 {
    public String tag;
    public String key;
    public String data;
    public String message;
}
