/*
 * Preset data: the enabled and showOnce flags plus a list of entries, one per position type, each
 * able to wrap its PositionConfigBean into a PositionConfigHolder for a request.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * 预置策略：各广告位类型在拿不到线上配置时用的广告位配置。
 */
public class AdConfig6 {

    public boolean enabled;
    public boolean showOnce;
    public List<AdPosition> positions;

    /** 一种广告位类型的预置配置及其适用的广告位 */
    public static class AdPosition {
        public int positionType;
        public List<String> adIds;
        public PositionConfigBean config;

        /** 本位置的配置交给请求：enabled 标明可用 */
        public PositionConfigHolder toRequest(boolean enabled) {
            // Each call builds a new holder, so repeated calls share no holder state. config is
            // passed on as it is, including null.
            PositionConfigHolder holder = new PositionConfigHolder();
            holder.enabled = enabled;
            holder.setConfig(config);
            return holder;
        }

        @Override
        public String toString() {
            // Formats as type, a space, then the id list, e.g. 3 [a, b]; a null list prints as
            // null.
            return positionType + " " + adIds;
        }
    }
}
