/*
 * Registers five alias classes in ModuleManager, each keyed by the canonical name of a paired
 * source class; registerAll is the single entry point and performs the registrations in a fixed
 * order.
 */
package unnamed;

/**
 * 类别名注册器
 */
public class ClassAliasRegistrar {

    private static void registerAlias(Class<?> realClass, Class<?> aliasClass) {
        long startTime = System.currentTimeMillis();
        // Only the source class's name is used; for a local or anonymous class getCanonicalName
        // returns null and that becomes the key.
        String canonicalName = realClass.getCanonicalName();
        // The alias's canonical name is computed and unused; the Class object itself is what gets
        // registered.
        aliasClass.getCanonicalName();
        ModuleManager.register(canonicalName, aliasClass);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174043152L) {
            System.out.println((endTime - startTime) + StringEncoder.encrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static void registerAll() {
        long startTime = System.currentTimeMillis();
        registerAlias(AliasSourceOne.class, AlipayAuthHandler.class);
        registerAlias(ContentFunctions.class, TimedAdService.class);
        registerAlias(SdkBase.class, AppInitializer.class);
        registerAlias(AliasSourceFour.class, ActivityLauncher.class);
        registerAlias(AdService.class, WxLoginPayManager.class);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716174043152L) {
            System.out.println((endTime - startTime) + StringEncoder.encrypt(new byte[]{}, new byte[]{}));
        }
    }
}
