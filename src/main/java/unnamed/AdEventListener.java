package unnamed;

/** 广告加载链上的结果监听（TextConfig 的 textColor 字段也是这个类型）。 */
public interface AdEventListener extends AdListener3 {
}
