package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu content SDK's web content page request settings, kept. */
public class CPUWebAdRequestParam {

    private final String customUserId;
    private final String subChannelId;

    CPUWebAdRequestParam(Builder builder) {
        this.customUserId = builder.customUserId;
        this.subChannelId = builder.subChannelId;
    }

    public String getCustomUserId() {
        return customUserId;
    }

    public String getSubChannelId() {
        return subChannelId;
    }

    public static class Builder {
        private String customUserId;
        private String subChannelId;

        public Builder setCustomUserId(String customUserId) {
            this.customUserId = customUserId;
            return this;
        }

        public Builder setSubChannelId(String subChannelId) {
            this.subChannelId = subChannelId;
            return this;
        }

        /**
         * These three setters drop their argument here, so the built param keeps only the user id
         * and sub-channel.
         */
        public Builder setLpFontSize(CpuLpFontSize size) {
            return this;
        }

        public Builder setLpDarkMode(boolean dark) {
            return this;
        }

        public Builder setCityIfLocalChannel(String city) {
            return this;
        }

        public CPUWebAdRequestParam build() {
            return new CPUWebAdRequestParam(this);
        }
    }
}
