package unnamed;

import android.app.Activity;

/**
 * 广告 SDK 初始化参数：应用的 key、启动页、缓存开关与日志开关。
 */
public class AdInitParams {
    /** 应用在广告后台的 key */
    public String appKey;
    /** 广告流程结束后回到的启动页 */
    public Class<? extends Activity> launchActivity;
    /** 是否启用广告缓存 */
    public boolean flag2;
    /** 各类日志的开关 */
    public BooleanFlags logFlags;
}
