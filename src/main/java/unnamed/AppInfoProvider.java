/*
 * Singleton that hands out one build-configuration object. Every Config getter returns a constant:
 * the empty string for Strings, 0 for ints and 0L for the long. A caller therefore always gets a
 * non-null value but never a configured one. Config holds no fields, so the answers do not depend
 * on which instance is asked or when.
 */
package unnamed;

/**
 * 应用的构建配置（各渠道包的标识、键值等）；本仓库没有这些取值，各项为空
 */
public class AppInfoProvider {

    /**
     * Created eagerly during class initialization, so getInstance never returns null and needs no
     * locking. The JVM initializes the class once per class loader.
     */
    private static final AppInfoProvider INSTANCE = new AppInfoProvider();

    /**
     * One Config per provider, created with it and never replaced; getConfig returns this same
     * object on every call.
     */
    private final Config config = new Config();

    private AppInfoProvider() {
    }

    /**
     * Always the instance built at class load.
     */
    public static AppInfoProvider getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    /** 构建配置 */
    public static class Config {

        /**
         * Returns the empty string, not null, so callers can use String methods on it directly. An
         * isEmpty check is the only way to tell that no value is set.
         */
        public String getKeyName() {
            return "";
        }

        /**
         * Always 0, so it cannot be told apart from a real key id of zero.
         */
        public int getKeyId() {
            return 0;
        }

        /**
         * First of three int getters, all fixed at 0, the same as the int default.
         */
        public int getConfigInt01() {
            return 0;
        }

        /**
         * Like every String getter here, from getConfigString10 through getConfigString67, it
         * returns the same interned empty literal. Comparing two results with == is therefore
         * true.
         */
        public String getConfigString10() {
            return "";
        }

        public String getConfigString11() {
            return "";
        }

        public String getConfigString12() {
            return "";
        }

        public String getConfigString13() {
            return "";
        }

        public String getConfigString14() {
            return "";
        }

        public String getConfigString15() {
            return "";
        }

        public String getConfigString16() {
            return "";
        }

        public String getConfigString17() {
            return "";
        }

        public String getConfigString18() {
            return "";
        }

        public String getConfigString19() {
            return "";
        }

        public String getConfigString20() {
            return "";
        }

        public String getConfigString21() {
            return "";
        }

        public String getConfigString22() {
            return "";
        }

        public String getConfigString23() {
            return "";
        }

        public String getConfigString24() {
            return "";
        }

        public String getConfigString25() {
            return "";
        }

        public String getConfigString26() {
            return "";
        }

        public String getConfigString27() {
            return "";
        }

        public String getConfigString28() {
            return "";
        }

        public String getConfigString29() {
            return "";
        }

        public String getConfigString30() {
            return "";
        }

        public String getConfigString31() {
            return "";
        }

        public String getConfigString32() {
            return "";
        }

        public String getConfigString33() {
            return "";
        }

        public String getConfigString34() {
            return "";
        }

        public String getConfigString35() {
            return "";
        }

        /**
         * The only long getter, always 0L.
         */
        public long getConfigLong01() {
            return 0L;
        }

        public String getConfigString36() {
            return "";
        }

        public String getConfigString37() {
            return "";
        }

        public String getConfigString38() {
            return "";
        }

        public String getConfigString39() {
            return "";
        }

        public String getConfigString40() {
            return "";
        }

        public String getConfigString41() {
            return "";
        }

        public String getConfigString42() {
            return "";
        }

        /**
         * Second int getter, also fixed at 0. The String getter numbering continues unbroken on
         * either side of it.
         */
        public int getConfigInt02() {
            return 0;
        }

        public String getConfigString43() {
            return "";
        }

        public String getConfigString44() {
            return "";
        }

        public String getConfigString45() {
            return "";
        }

        public String getConfigString46() {
            return "";
        }

        public String getConfigString47() {
            return "";
        }

        public String getConfigString48() {
            return "";
        }

        public String getConfigString49() {
            return "";
        }

        public String getConfigString50() {
            return "";
        }

        public String getConfigString51() {
            return "";
        }

        public String getConfigString52() {
            return "";
        }

        public String getConfigString53() {
            return "";
        }

        public String getConfigString54() {
            return "";
        }

        public String getConfigString55() {
            return "";
        }

        public String getConfigString56() {
            return "";
        }

        public String getConfigString57() {
            return "";
        }

        public String getConfigString58() {
            return "";
        }

        public String getConfigString59() {
            return "";
        }

        public String getConfigString60() {
            return "";
        }

        public String getConfigString61() {
            return "";
        }

        public String getConfigString62() {
            return "";
        }

        public String getConfigString63() {
            return "";
        }

        public String getConfigString64() {
            return "";
        }

        public String getConfigString65() {
            return "";
        }

        /**
         * Third and last int getter, fixed at 0.
         */
        public int getConfigInt03() {
            return 0;
        }

        public String getConfigString66() {
            return "";
        }

        /**
         * Last getter. Config holds no state, so a new Config would give the same answers as this
         * shared one.
         */
        public String getConfigString67() {
            return "";
        }
    }
}
