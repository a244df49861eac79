/*
 * true drops the item from the chain being built; false keeps it.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 建加载链时按广告平台过滤配置项（PlatformBlockFilter：调试时关掉的平台）。
 */
public interface PlatformFilter {
    boolean isBlocked(PositionConfigBean.PositionConfigItem item);
}
