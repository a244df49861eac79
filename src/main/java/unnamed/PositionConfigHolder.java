/*
 * Holds one replaceable PositionConfigBean and a public enabled flag; each read of the config
 * marks it to use the preset cache before returning it.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PositionConfigHolder {

    private PositionConfigBean config;
    public boolean enabled;

    /**
     * Each read calls setUsePresetCache(true) on the stored bean, so getting the config also
     * changes it; when none is stored, null is returned.
     */
    @Nullable
    public PositionConfigBean getConfig() {
        long startTime = System.currentTimeMillis();
        if (config != null) {
            config.setUsePresetCache(true);
        }
        PositionConfigBean positionConfigBean = config;
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1716174042406L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfigBean;
    }

    /**
     * Replaces the stored bean, and a null here makes later getConfig calls return null.
     */
    public void setConfig(PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        this.config = config;
        long endTime = System.currentTimeMillis();
        long runTime = endTime - startTime;
        if (runTime > 1716174042406L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
