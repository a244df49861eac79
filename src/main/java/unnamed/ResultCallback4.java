/*
 * Single-method callback, so a lambda can take the string.
 */
package unnamed;

/**
 * 单个字符串结果的回调
 */
public interface ResultCallback4 {

    void call(String result);
}
