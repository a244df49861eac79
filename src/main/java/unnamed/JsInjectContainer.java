package unnamed;

/**
 * 承载网页的容器，交给注入网页的 JS 对象，供其回调容器
 */
public interface JsInjectContainer {
}
