/*
 * A single abstract method, so an implementation can also be given as a lambda.
 */
package unnamed;

/**
 * 内容页里带广告的片段：宿主界面把自己的加载浮层交给它控制。
 */
public interface AdComponent {
    void setLoading(LoadingHandler handler);
}
