package cn.zenbedex.mobrisk;

import android.content.Context;

/**
 * Stand-in for the device risk SDK (cn.zenbedex.mobrisk), which no registry serves; written from its
 * caller (unnamed/DeviceRiskManager.java). It reports no risk data: the device token is empty.
 */
public final class TDRisk {

    public static final int COUNTRY_CN = 1;

    private TDRisk() {
    }

    public static final class Builder {
        public Builder partnerCode(String code) {
            return this;
        }

        public Builder appKey(String key) {
            return this;
        }

        public Builder country(int country) {
            return this;
        }

        public Builder disableInstallPackageList() {
            return this;
        }

        public Builder disableSensor() {
            return this;
        }
    }

    public static void initWithOptions(Context context, Builder builder) {
    }

    public static void getBlackBox(TDRiskCallback callback) {
        if (callback != null) {
            callback.onEvent("");
        }
    }

    public static String getBlackBox() {
        return "";
    }
}
