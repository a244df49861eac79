/*
 * Result callback carrying no data; the caller learns only whether loading succeeded.
 */
package unnamed;

/**
 * 动画/图片加载结果回调
 */
public interface LoadCallback {

    void success();

    void error();
}
