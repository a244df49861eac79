package unnamed;

/**
 * 请求参数带的监听（内容页的加载结果：ContentAdLoader 出错时调它的 onLoadedError）
 */
public interface Callback3 extends AdListener2 {
}
