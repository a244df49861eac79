package com.qq.e.ads.cfg;

/** Stand-in for the GDT ad SDK's VideoOption: video settings, kept and not used. */
public class VideoOption {

    private final boolean autoPlayMuted;

    VideoOption(Builder builder) {
        this.autoPlayMuted = builder.autoPlayMuted;
    }

    public boolean getAutoPlayMuted() {
        return autoPlayMuted;
    }

    public static class Builder {
        private boolean autoPlayMuted = true;

        public Builder setAutoPlayMuted(boolean muted) {
            this.autoPlayMuted = muted;
            return this;
        }

        /**
         * This and setAutoPlayPolicy ignore their argument, which the real builder keeps.
         */
        public Builder setDetailPageMuted(boolean muted) {
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption(this);
        }
    }
}
