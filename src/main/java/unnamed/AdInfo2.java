/*
 * A mutable bean for one ad's details, with alias accessors over shared fields. setPosId writes
 * positionId, setAdCode and getAdId use sourceId, and getEcpm returns price, so a value written
 * under one name is read under all of them. getAdType turns the source type into its numeric code.
 * primaryText and secondaryText expose the position and the source for descriptions.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

/**
 * 一条已加载/展示的广告的信息：广告位、广告源（代码位）、平台、形式与报价。
 */
public class AdInfo2 {
    private String positionId;
    private String sourceId;
    private String slotId;
    private String appId;
    private String className;
    private String requestId;
    private String url;
    private AInfoAdSourceType sourceType;
    private int level;
    private double ratio;
    private double price;
    private boolean loaded;

    public String getPositionId() { return positionId; }
    public void setPositionId(String positionId) { this.positionId = positionId; }
    /**
     * The same field as setPositionId, so whichever call runs later wins.
     */
    public void setPosId(String posId) { this.positionId = posId; }
    public String getSourceId() { return sourceId; }
    public void setSourceId(String sourceId) { this.sourceId = sourceId; }
    /**
     * Writes sourceId, the value read back by both getSourceId and getAdId.
     */
    public void setAdCode(String adCode) { this.sourceId = adCode; }
    public String getAdId() { return sourceId; }
    public String getSlotId() { return slotId; }
    public void setSlotId(String slotId) { this.slotId = slotId; }
    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getClassName() { return className; }
    public void setClassName(String className) { this.className = className; }
    public String getRequestId() { return requestId; }
    public void setRequestId(String requestId) { this.requestId = requestId; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public AInfoAdSourceType getSourceType() { return sourceType; }
    public void setSourceType(AInfoAdSourceType sourceType) { this.sourceType = sourceType; }
    /** 广告类型的数字码（AInfoAdSourceType.type），没有类型时为 0 */
    public int getAdType() { return sourceType == null ? 0 : sourceType.getType(); }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public double getRatio() { return ratio; }
    public void setRatio(double ratio) { this.ratio = ratio; }
    public double getPrice() { return price; }
    public void setPrice(double price) { this.price = price; }
    /**
     * Returns price unchanged, so eCPM and price are the same number here.
     */
    public double getEcpm() { return price; }
    public boolean isLoaded() { return loaded; }
    public void setLoaded(boolean loaded) { this.loaded = loaded; }

    /** 描述用：广告位 */
    public String primaryText() { return positionId; }

    /** 描述用：广告源 */
    public String secondaryText() { return sourceId; }
}
