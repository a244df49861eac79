/*
 * A single-method interface, so Java and Kotlin callers can pass a lambda.
 */
package unnamed;

/**
 * 单个结果的回调
 */
public interface Callback2<T> {

    void onResult(T t);
}
