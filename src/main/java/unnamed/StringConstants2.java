/*
 * Computed once at class load; the private constructor prevents instances.
 */
package unnamed;

/** 请求参数里用到的常量文本。 */
public final class StringConstants2 {

    /** Integer.MAX_VALUE 的文本（按最大数量取全部）。 */
    public static final String maxIntText = String.valueOf(Integer.MAX_VALUE);

    private StringConstants2() {
    }
}
