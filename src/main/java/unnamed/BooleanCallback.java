/*
 * Generic over T: the success callback carries a value of that type, and there is no failure path.
 */
package unnamed;

/**
 * 成功回调
 */
public interface BooleanCallback<T> {

    void onSuccess(T t);
}
