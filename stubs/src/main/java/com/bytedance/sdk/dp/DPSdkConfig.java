package com.bytedance.sdk.dp;

/** Stand-in for the start options of the content SDK (com.bytedance.sdk.dp); see DPSdk. */
public final class DPSdkConfig {

    public final boolean debug;

    private DPSdkConfig(Builder builder) {
        this.debug = builder.debug;
    }

    public static final class Builder {
        private boolean debug;

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public DPSdkConfig build() {
            return new DPSdkConfig(this);
        }
    }
}
