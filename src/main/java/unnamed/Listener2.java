/*
 * Generic single-method callback, usable as a lambda.
 */
package unnamed;

/**
 * 事件监听：收到一个值（预加载管理器把选出的广告源信息逐个交给它）。
 */
public interface Listener2<T> {
    void onEvent(T value);
}
