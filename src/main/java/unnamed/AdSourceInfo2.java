/*
 * Immutable snapshot of one available ad, built either from a loader or from an AdConfig8 entry
 * with explicit type and position type; the values are read once, at construction.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 缓存池里一个可用广告的摘要：报价、形式、广告位与广告源，供排序与通知。
 */
public class AdSourceInfo2 {
    public final double price;
    public final int type;
    public final int positionType;
    public final String positionId;
    public final String sourceId;
    public final String platform;

    /**
     * The loader must be non-null; price is its ecpm at the moment of construction.
     */
    public AdSourceInfo2(AdLoader loader) {
        this.price = loader.getEcpm();
        this.type = loader.getAdType();
        this.positionType = loader.getAdPosType();
        this.positionId = loader.getPositionId();
        this.sourceId = loader.getSourceId();
        this.platform = loader.getAdPlatform();
    }

    public AdSourceInfo2(AdConfig8 data, int type, int positionType) {
        // A null data gives price 0 and null position, source and platform, while type and
        // positionType still take the given values; otherwise price comes from getRatio, sourceId
        // from getLabel and platform from getDescription.
        this.price = data == null ? 0d : data.getRatio();
        this.type = type;
        this.positionType = positionType;
        this.positionId = data == null ? null : data.getPlacementId();
        this.sourceId = data == null ? null : data.getLabel();
        this.platform = data == null ? null : data.getDescription();
    }
}
