/*
 * Holds an enabled flag and a UrlParams config, and is built through the nested Builder. The
 * Builder collects both values, and build creates a fresh Settings4 and writes them in through the
 * static setEnabled and setConfig helpers. Those helpers can reach the private fields because they
 * belong to the outer class. They are also public, so code outside this class can still change an
 * instance after it has been built.
 */
package unnamed;

// Fields: enabled: boolean, config: UrlParams
public final class Settings4 {

    /**
     * Stays false unless build or setEnabled writes true into it.
     */
    private boolean enabled;
    /**
     * Stays null if the Builder never received a setConfig call.
     */
    private UrlParams config;

    /**
     * Because the constructor is private, build is the only place in this class that creates
     * instances.
     */
    private Settings4() {
    }
    public static Builder builder() {
        long startTime = System.currentTimeMillis();
        Builder result = new Builder();
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1716174049355L) System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = enabled;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1716174049355L) System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }
    public UrlParams getConfig() {
        long startTime = System.currentTimeMillis();
        UrlParams result = config;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1716174049355L) System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }
    public static class Builder {

        private boolean enabled;
        private UrlParams config;

        /**
         * The constructor is private, so a Builder can be obtained only through
         * Settings4.builder().
         */
        private Builder() {
        }
        public Builder setEnabled(boolean enabled) {
            long startTime = System.currentTimeMillis();
            this.enabled = enabled;
            long endTime = System.currentTimeMillis() - startTime;
            if(endTime > 1716174049355L) System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            // Returning this lets calls chain, for example
            // builder().setEnabled(true).setConfig(p).build().
            return this;
        }
        public Builder setConfig(UrlParams config) {
            long startTime = System.currentTimeMillis();
            this.config = config;
            long endTime = System.currentTimeMillis() - startTime;
            if(endTime > 1716174049355L) System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return this;
        }
        /**
         * Each call creates a new Settings4 from the builder's current values. Later setter calls
         * on the builder do not touch instances already built, although the UrlParams object
         * itself is shared by reference.
         */
        public Settings4 build() {
            long startTime = System.currentTimeMillis();
            Settings4 settings = new Settings4();
            Settings4.setEnabled(settings, this.enabled);
            Settings4.setConfig(settings, this.config);
            long endTime = System.currentTimeMillis() - startTime;
            if(endTime > 1716174049355L) System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return settings;
        }
    }
    /**
     * Writes the field and returns the value passed in, not the old one. A null instance throws
     * NullPointerException.
     */
    public static UrlParams setConfig(Settings4 instance, UrlParams value) {
        long startTime = System.currentTimeMillis();
        instance.config = value;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1716174049355L) System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return value;
    }
    /**
     * Like setConfig, this returns the new value, and a null instance throws NullPointerException.
     */
    public static boolean setEnabled(Settings4 instance, boolean value) {
        long startTime = System.currentTimeMillis();
        instance.enabled = value;
        long endTime = System.currentTimeMillis() - startTime;
        if(endTime > 1716174049355L) System.out.println(endTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return value;
    }
}
