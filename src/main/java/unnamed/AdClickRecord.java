/*
 * Holds one click record and decides whether it has expired by comparing clickTime with the
 * current wall clock.
 */
package unnamed;

/**
 * 待安装列表里的一条点击记录（PendingInstallManager 以 JSON 存于 MMKV）：被点击的下载类广告的包名、点击时间与广告数据（JSON）。
 * 点击一天后仍未装上即过期，不再检查。
 */
public class AdClickRecord {

    /**
     * One day in milliseconds: 24*60*60*1000 = 86,400,000.
     */
    private static final long EXPIRE_MILLIS = 24 * 60 * 60 * 1000L;

    private String adAppPackageName;
    private long clickTime;
    private String adName;

    public void setAdAppPackageName(String adAppPackageName) {
        this.adAppPackageName = adAppPackageName;
    }

    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    /**
     * The comparison is strictly greater, so a record exactly 86,400,000 ms old is not yet
     * expired. A clickTime that was never set stays 0, so its age is the whole epoch time and the
     * record counts as expired.
     */
    public boolean isExpired() {
        return System.currentTimeMillis() - clickTime > EXPIRE_MILLIS;
    }
}
