/*
 * Every query reloads the ad-source config through mode(), so each answer follows the config
 * stored at that moment, with nothing cached here.
 */
package unnamed;

/**
 * 竞价底价的模式（BiddingAdLoader 按它判断出价是否低于底价，加载链按它拼日志标签）。模式取广告源配置的 clientBid：
 * 1 含底价（出价不高于底价算低）、2 扩展、3 不含底价（出价低于底价算低），其余为标准；底价取配置的 bidRatio。
 */
public class BidFloorConfig {

    private static int mode() {
        AdConfigBean configBean = AdConfigStore.loadAdSourceList();
        // A missing config or adConfig counts as mode 0, which is standard and leaves isEnabled
        // false; for example, clientBid 3 gives exclusive-floor mode and isEnabled true.
        return configBean != null && configBean.adConfig != null ? configBean.adConfig.clientBid : 0;
    }

    public static boolean isStandardMode() {
        int mode = mode();
        return mode != 1 && mode != 2 && mode != 3;
    }

    public static boolean isInclusiveFloorMode() {
        return mode() == 1;
    }

    public static boolean isExtendedMode() {
        return mode() == 2;
    }

    public static boolean isExclusiveFloorMode() {
        return mode() == 3;
    }

    public static boolean isEnabled() {
        return !isStandardMode();
    }

    /**
     * Both floors read the same bid ratio; only the mode decides how a bid is compared with it.
     */
    public static Double getInclusiveFloor() {
        return AdConfigManager2.getBidRatio();
    }

    public static Double getExclusiveFloor() {
        return AdConfigManager2.getBidRatio();
    }
}
