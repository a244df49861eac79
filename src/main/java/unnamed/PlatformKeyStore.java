/*
 * Eagerly built singleton keeping one map of platform keys, in the order the last update supplied
 * them.
 */
package unnamed;

import com.talratra.guang.content.base.model.ContentPlatformKey;

import java.util.LinkedHashMap;
import java.util.Map;

/** 内容平台密钥（ContentNetworkController 拉到后放进来）。 */
public final class PlatformKeyStore {

    private static final PlatformKeyStore INSTANCE = new PlatformKeyStore();

    private final Map<String, ContentPlatformKey> keys = new LinkedHashMap<>();

    private PlatformKeyStore() {
    }

    public static PlatformKeyStore getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces rather than merges: a key missing from the new map is dropped, and the caller's map
     * is copied, not kept.
     */
    public synchronized void update(Map<String, ContentPlatformKey> keys) {
        this.keys.clear();
        this.keys.putAll(keys);
    }
}
