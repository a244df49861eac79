/*
 * Holds application-wide values as static finals, filled in once when the class is first
 * initialized. Most come from the configuration returned by
 * AppInfoProvider.getInstance().getConfig(), and the first nine strings come from
 * StringDecoder.decode. Java initializes the fields in textual order on the first access to any
 * static member of the outer class, so the provider and its config must be ready before that
 * moment. The nested ConfigKeys class is initialized separately, only when one of its own fields
 * is first read.
 */
package unnamed;

/**
 * The class has no instance state. Any static read triggers one pass over all of the outer class's
 * initializers below. If any initializer throws, the JVM reports an ExceptionInInitializerError,
 * and later uses of the class fail with NoClassDefFoundError.
 */
public class AppConstants7 {

    /**
     * Because it is a separate static nested class, reading ConfigKeys.keyName or ConfigKeys.keyId
     * runs only these two initializers. It does not run the long list in the outer class, and the
     * reverse also holds.
     */
    public static class ConfigKeys {
        /**
         * The key name and id are snapshots taken at ConfigKeys initialization. A later change to
         * the provider's config is not seen here.
         */
        public static final String keyName = AppInfoProvider.getInstance().getConfig().getKeyName();
        /**
         * This is read through its own call chain, not from keyName's config object, so the
         * provider is queried twice.
         */
        public static final int keyId = AppInfoProvider.getInstance().getConfig().getKeyId();
    }

    /**
     * Each of these nine strings is computed once, at class initialization, by
     * StringDecoder.decode from its two byte-array arguments. These fields are not compile-time
     * constants, so every reader gets the value stored at run time.
     */
    public static final String configString01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configString09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * From here on, every field calls getInstance().getConfig() anew, one provider round-trip per
     * field. Each value is fixed for the life of the class once read.
     */
    public static final int configInt01 = AppInfoProvider.getInstance().getConfig().getConfigInt01();
    /**
     * The string fields below are not constant expressions, so javac does not inline them into
     * callers. Callers always see the runtime value captured here.
     */
    public static final String configString10 = AppInfoProvider.getInstance().getConfig().getConfigString10();
    public static final String configString11 = AppInfoProvider.getInstance().getConfig().getConfigString11();
    public static final String configString12 = AppInfoProvider.getInstance().getConfig().getConfigString12();
    public static final String configString13 = AppInfoProvider.getInstance().getConfig().getConfigString13();
    public static final String configString14 = AppInfoProvider.getInstance().getConfig().getConfigString14();
    public static final String configString15 = AppInfoProvider.getInstance().getConfig().getConfigString15();
    public static final String configString16 = AppInfoProvider.getInstance().getConfig().getConfigString16();
    public static final String configString17 = AppInfoProvider.getInstance().getConfig().getConfigString17();
    public static final String configString18 = AppInfoProvider.getInstance().getConfig().getConfigString18();
    public static final String configString19 = AppInfoProvider.getInstance().getConfig().getConfigString19();
    public static final String configString20 = AppInfoProvider.getInstance().getConfig().getConfigString20();
    public static final String configString21 = AppInfoProvider.getInstance().getConfig().getConfigString21();
    public static final String configString22 = AppInfoProvider.getInstance().getConfig().getConfigString22();
    public static final String configString23 = AppInfoProvider.getInstance().getConfig().getConfigString23();
    public static final String configString24 = AppInfoProvider.getInstance().getConfig().getConfigString24();
    public static final String configString25 = AppInfoProvider.getInstance().getConfig().getConfigString25();
    public static final String configString26 = AppInfoProvider.getInstance().getConfig().getConfigString26();
    public static final String configString27 = AppInfoProvider.getInstance().getConfig().getConfigString27();
    public static final String configString28 = AppInfoProvider.getInstance().getConfig().getConfigString28();
    public static final String configString29 = AppInfoProvider.getInstance().getConfig().getConfigString29();
    public static final String configString30 = AppInfoProvider.getInstance().getConfig().getConfigString30();
    public static final String configString31 = AppInfoProvider.getInstance().getConfig().getConfigString31();
    public static final String configString32 = AppInfoProvider.getInstance().getConfig().getConfigString32();
    public static final String configString33 = AppInfoProvider.getInstance().getConfig().getConfigString33();
    public static final String configString34 = AppInfoProvider.getInstance().getConfig().getConfigString34();
    /**
     * This is the last config string read before PRODUCT_NAME. Order matters only if the
     * provider's getters have side effects, because initializers run strictly top to bottom.
     */
    public static final String configString35 = AppInfoProvider.getInstance().getConfig().getConfigString35();
    /** 产品标识（ActivityAdManager 按它的前缀决定是否上报展示）：即 AppConstants.PRD_ID */
    public static final String PRODUCT_NAME = AppConstants.PRD_ID;

    /**
     * A long value; it is stored with the declared long type.
     */
    public static final long configLong01 = AppInfoProvider.getInstance().getConfig().getConfigLong01();
    public static final String configString36 = AppInfoProvider.getInstance().getConfig().getConfigString36();
    public static final String configString37 = AppInfoProvider.getInstance().getConfig().getConfigString37();
    public static final String configString38 = AppInfoProvider.getInstance().getConfig().getConfigString38();
    public static final String configString39 = AppInfoProvider.getInstance().getConfig().getConfigString39();
    public static final String configString40 = AppInfoProvider.getInstance().getConfig().getConfigString40();
    public static final String configString41 = AppInfoProvider.getInstance().getConfig().getConfigString41();
    public static final String configString42 = AppInfoProvider.getInstance().getConfig().getConfigString42();
    /**
     * The int entries are read from dedicated int getters, interleaved with the strings. Moving a
     * line changes only the order of provider calls, not the stored values.
     */
    public static final int configInt02 = AppInfoProvider.getInstance().getConfig().getConfigInt02();
    public static final String configString43 = AppInfoProvider.getInstance().getConfig().getConfigString43();
    public static final String configString44 = AppInfoProvider.getInstance().getConfig().getConfigString44();
    public static final String configString45 = AppInfoProvider.getInstance().getConfig().getConfigString45();
    public static final String configString46 = AppInfoProvider.getInstance().getConfig().getConfigString46();
    public static final String configString47 = AppInfoProvider.getInstance().getConfig().getConfigString47();
    public static final String configString48 = AppInfoProvider.getInstance().getConfig().getConfigString48();
    public static final String configString49 = AppInfoProvider.getInstance().getConfig().getConfigString49();
    public static final String configString50 = AppInfoProvider.getInstance().getConfig().getConfigString50();
    public static final String configString51 = AppInfoProvider.getInstance().getConfig().getConfigString51();
    public static final String configString52 = AppInfoProvider.getInstance().getConfig().getConfigString52();
    public static final String configString53 = AppInfoProvider.getInstance().getConfig().getConfigString53();
    public static final String configString54 = AppInfoProvider.getInstance().getConfig().getConfigString54();
    public static final String configString55 = AppInfoProvider.getInstance().getConfig().getConfigString55();
    public static final String configString56 = AppInfoProvider.getInstance().getConfig().getConfigString56();
    public static final String configString57 = AppInfoProvider.getInstance().getConfig().getConfigString57();
    public static final String configString58 = AppInfoProvider.getInstance().getConfig().getConfigString58();
    public static final String configString59 = AppInfoProvider.getInstance().getConfig().getConfigString59();
    public static final String configString60 = AppInfoProvider.getInstance().getConfig().getConfigString60();
    public static final String configString61 = AppInfoProvider.getInstance().getConfig().getConfigString61();
    public static final String configString62 = AppInfoProvider.getInstance().getConfig().getConfigString62();
    public static final String configString63 = AppInfoProvider.getInstance().getConfig().getConfigString63();
    public static final String configString64 = AppInfoProvider.getInstance().getConfig().getConfigString64();
    public static final String configString65 = AppInfoProvider.getInstance().getConfig().getConfigString65();
    /**
     * This is the third int value, captured at the same class-initialization pass as everything
     * above.
     */
    public static final int configInt03 = AppInfoProvider.getInstance().getConfig().getConfigInt03();
    public static final String configString66 = AppInfoProvider.getInstance().getConfig().getConfigString66();
    /**
     * This is the final initializer. Once it completes without throwing, the class is fully
     * initialized and no further provider calls happen from this class.
     */
    public static final String configString67 = AppInfoProvider.getInstance().getConfig().getConfigString67();
}
