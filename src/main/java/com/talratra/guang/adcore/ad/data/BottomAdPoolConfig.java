/*
 * Splits pools into two lists by element type, SuccessPositionConfigItem and
 * ErrorPositionConfigItem, which differ only in what isSuccess returns. Each item is a full
 * PositionConfigBean plus minCacheAdCount and errorMsg.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 打底广告池配置：成功下发的池与下发失败的池。
 */
public class BottomAdPoolConfig {

    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    /**
     * The no-argument constructor leaves both lists null.
     */
    public BottomAdPoolConfig() {
    }

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    /**
     * 一个打底池：广告位配置加上池中至少缓存的广告数。
     */
    public static class BottomAdPoolConfigItem extends PositionConfigBean {
        public int minCacheAdCount;
        /** 下发失败的原因 */
        public String errorMsg;

        public boolean isSuccess() {
            return true;
        }
    }

    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
    }

    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
        @Override
        public boolean isSuccess() {
            // Only this subclass reports false, so isSuccess tells the two kinds of item apart
            // once they are mixed together.
            return false;
        }
    }
}
