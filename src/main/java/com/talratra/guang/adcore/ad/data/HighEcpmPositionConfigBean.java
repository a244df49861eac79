/*
 * A data holder with four lists: high-price pools and bottom pools, each split into delivered and
 * failed items. High-price items extend PositionConfigBean with a bid floor and values for cache
 * and preload pacing.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 高价广告池配置：成功下发的池（poolConfigs）、下发失败的池（errorPoolConfigs）与打底池。
 */
public class HighEcpmPositionConfigBean {

    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;
    /**
     * Bottom pools reuse BottomAdPoolConfig's item types, so they carry minCacheAdCount rather
     * than this file's pacing fields.
     */
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /**
     * 一个高价池：广告位配置加上池的缓存与预加载节奏。
     */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        /** 竞价底价 */
        public Double bidLimitEcpm;
        /** 池中至少缓存的广告数 */
        public int minCacheCount;
        /** 预加载分几步 */
        public int stepCount;
        /** 两步之间的最短、最长间隔（毫秒） */
        public int minDuration;
        public int maxDuration;
        /** 下发失败的原因 */
        public String errorMsg;

        /**
         * Always true here; ErrorPositionConfigItem overrides it to false, which is the only way
         * to tell the two kinds of item apart.
         */
        public boolean isSuccess() {
            return true;
        }
    }

    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
        @Override
        public boolean isSuccess() {
            return false;
        }
    }
}
