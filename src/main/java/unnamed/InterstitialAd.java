package unnamed;

/**
 * 插屏广告的展示类型：SDK 配置记下宿主的实现类。
 */
public interface InterstitialAd {
}
