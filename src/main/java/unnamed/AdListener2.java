/*
 * onLoadedError forwards its message to onAdFailed, so implementers need only the two abstract
 * methods.
 */
package unnamed;

/**
 * 预加载、内容页广告的加载结果。
 */
public interface AdListener2 {

    void onAdLoaded();

    void onAdFailed(String msg);

    default void onLoadedError(String msg) {
        onAdFailed(msg);
    }
}
