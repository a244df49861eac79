/*
 * Keeps a static registry of module classes by key and turns it into live ApplicationProvider
 * instances. register records the classes. initModules builds each one through its no-argument
 * constructor, calls init with the Application and stores it under the same key. getModule looks
 * an instance up by a class's canonical name. Once any instance is stored, classes registered
 * later are not built by further initModules calls.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class ModuleManager {
    private static final Map<String, Class<?>> registeredClasses = new HashMap<>();
    private static final Map<String, ApplicationProvider> moduleInstances = new HashMap<>();

    public static void initModules(Application app) {
        long start = System.currentTimeMillis();
        // Runs only while no instance is stored, so a call after a success does nothing; if every
        // instantiation failed, the map stays empty and a later call tries again.
        if (moduleInstances.isEmpty()) {
            for (Map.Entry<String, Class<?>> entry : registeredClasses.entrySet()) {
                String key = entry.getKey();
                Class<?> clazz = entry.getValue();

                ApplicationProvider provider = null;
                try {
                    // Needs an accessible no-argument constructor; a class that can't be built, or
                    // isn't an ApplicationProvider, is logged and skipped, and the loop moves on.
                    provider = (ApplicationProvider) clazz.newInstance();
                } catch (Exception e) {
                    DebugLog.logWarning(null,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    clazz + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (provider != null) {
                    // init runs before the instance is stored, so an exception thrown by init
                    // leaves that module out of the map and stops the loop.
                    provider.init(app);
                    moduleInstances.put(key, provider);
                }
            }
        } else {
            long time = System.currentTimeMillis() - start;
            if (time > 1716174043376L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1716174043376L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 中文：按名称登记模块类，在 initModules 时实例化
    public static void register(String key, Class<?> clazz) {
        long start = System.currentTimeMillis();
        // A repeated key replaces the class registered earlier.
        registeredClasses.put(key, clazz);
        long time = System.currentTimeMillis() - start;
        if (time > 1716174043376L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 中文：获得模块的应用生命周期初始化器
    @Nullable
    public static <T extends ApplicationProvider> T getModule(Class<T> clazz) {
        long start = System.currentTimeMillis();
        // Finds a module only if it was registered under exactly its canonical name; null means it
        // is unregistered, failed to build, or initModules hasn't run yet.
        Object module = moduleInstances.get(clazz.getCanonicalName());
        ApplicationProvider provider = module != null ?
                (ApplicationProvider) module : null;
        long time = System.currentTimeMillis() - start;
        if (time > 1716174043376L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (T) provider;
    }
}
