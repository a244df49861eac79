/*
 * Single-method generic callback, so a lambda can take the one value.
 */
package unnamed;

/**
 * 一次结果回调
 */
public interface ResultCallback<T> {
    void onResult(T t);
}
