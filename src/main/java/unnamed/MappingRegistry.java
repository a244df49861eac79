/*
 * Registers a fixed set of interface-to-implementation pairs with ModuleManager, keying each pair
 * by the interface's canonical name; registerAll simply calls registerMapping once per pair, in
 * the order listed.
 */
package unnamed;

public class MappingRegistry {

    /**
     * Around the registration it measures the elapsed milliseconds and prints them, with a decoded
     * suffix, only when they exceed the fixed threshold.
     */
    private static void registerMapping(Class<?> interfaceClass, Class<?> implementationClass) {
        long start = System.currentTimeMillis();
        String interfaceName = interfaceClass.getCanonicalName();
        String implementationName = implementationClass.getCanonicalName();

        ModuleManager.register(interfaceName, implementationClass);
        long end = System.currentTimeMillis();
        if (end - start > 1716174042786L) {
        System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static void registerAll() {
       long start = System.currentTimeMillis();
        // The order matters only if ModuleManager treats repeated interface names differently.
        registerMapping(AppComponent.class, SdkApplication.class);
        registerMapping(NetworkInfo2.class, DefaultAdConfig.class);
        registerMapping(PlatformKeyProviderC.class, TimedConfigProxy.class);
        registerMapping(UserService.class, UserServiceImpl.class);

        long end = System.currentTimeMillis();
        if (end - start > 1716174042786L) {
        System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

}
