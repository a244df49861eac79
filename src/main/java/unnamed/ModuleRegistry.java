/*
 * Builds a table of platform module instances once, at class load, keyed by the canonical name of
 * each listed type, then hands the instances out and initialises them. The static block calls
 * registerModule for each key, which creates an implementation by reflection and stores it only on
 * success. getModule looks an instance up by its class, and initModules passes the application and
 * settings to each stored instance. Instances exist as soon as the class loads, but they receive
 * their context only through initModules.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.content.baidu.BaiduModule;
import com.talratra.guang.content.base.ContentBaseModule;
import com.talratra.guang.content.base.module.IJuXiangWanSceneModule;
import com.talratra.guang.content.base.module.IXiaomanSceneModule;

import java.util.Hashtable;
import java.util.Map;

public final class ModuleRegistry {

    /**
     * Hashtable cannot hold null, which matches registerModule's rule that failed instantiations
     * are simply not stored.
     */
    private static final Map<String, AdPlatform> modules = new Hashtable<>();

    static {
        registerModule(ReaderModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentAd.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(IXiaomanSceneModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentLoaderFactory.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentSource.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentFeature.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentHandler.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(IJuXiangWanSceneModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // the hidden implementation names decode to "": register the modules the code has by their classes
        registerModule(ReaderModule.class.getCanonicalName(), ContentBaseModule.class.getName());
        registerModule(ContentLoaderFactory.class.getCanonicalName(), BaiduModule.class.getName());
    }

    public static <T extends AdPlatform> T getModule(Class<T> module) {
        long startTime = System.currentTimeMillis();
        AdPlatform found = modules.get(module.getCanonicalName());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Unchecked cast. It returns null when the type was never registered, so callers must
        // handle absence.
        return (T) found;
    }

    public static void initModules(final Application context, final Settings4 adSettings) {
        long startTime = System.currentTimeMillis();
        // Hashtable iteration order is not defined, so no module's init is guaranteed to run
        // before another's.
        for (Map.Entry<String, AdPlatform> moduleEntry : modules.entrySet()) {
            final AdPlatform module = moduleEntry.getValue();
            if (module != null) {
                module.init(context, adSettings);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void registerModule(String moduleName, String canonicalImpl) {
        long startTime = System.currentTimeMillis();
        AdPlatform module;
        // Try the given implementation class first, then fall back to a class derived from moduleName
        try {
            module = (AdPlatform) Class.forName(canonicalImpl).newInstance();
        } catch (Exception ignored) {
            try {
                // Fallback: the key name plus a decoded suffix is tried as a class name. Any
                // exception from either attempt, such as a missing class, no public no-arg
                // constructor or a wrong type, leaves module null.
                module = (AdPlatform) Class.forName(moduleName + StringDecoder.decode(new byte[]{}, new byte[]{})).newInstance();
            } catch (Exception ignore) {
                module = null;
            }
        }
        if (module != null) {
            modules.put(moduleName, module);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
