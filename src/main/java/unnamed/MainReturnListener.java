/*
 * Single-method callback without arguments, usable as a lambda.
 */
package unnamed;

/** 回到主页面时的监听。 */
public interface MainReturnListener {
    void onReturnToMain();
}
