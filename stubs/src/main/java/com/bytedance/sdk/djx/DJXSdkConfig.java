package com.bytedance.sdk.djx;

/** Stand-in for the start options of the drama content SDK (com.bytedance.sdk.djx); see DJXSdk. */
public final class DJXSdkConfig {

    public final boolean debug;

    private DJXSdkConfig(Builder builder) {
        this.debug = builder.debug;
    }

    public static final class Builder {
        private boolean debug;

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public DJXSdkConfig build() {
            return new DJXSdkConfig(this);
        }
    }
}
