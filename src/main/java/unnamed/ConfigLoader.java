/*
 * A lazily created singleton whose methods give fixed answers: no URL, an empty key set, and a
 * load result of null.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

/**
 * The device report's config (AdRequestSender, ReportRequest, ResponseHandler). Nothing in the program
 * selects a report address, filters keys or gives a config to load, so none is selected or loaded.
 */
public class ConfigLoader {
    /**
     * volatile makes the double-checked lock in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ConfigLoader instance;

    public static ConfigLoader getInstance() {
        if (instance == null) {
            synchronized (ConfigLoader.class) {
                if (instance == null) {
                    instance = new ConfigLoader();
                }
            }
        }
        return instance;
    }

    public String getSelectedUrl() {
        return null;
    }

    /** The keys the report leaves out (ReportRequest sends them as a list): none. */
    public Set<String> getFilteredKeys() {
        return Collections.emptySet();
    }

    /** Answers at once: there is no config to load (null). */
    public void loadConfig(Context context, ConfigCallback callback) {
        if (callback != null) {
            // The callback runs synchronously on the caller's thread, before loadConfig returns; a
            // null callback is skipped.
            callback.onConfigLoaded(null);
        }
    }

    public interface ConfigCallback {
        void onConfigLoaded(String result);
    }
}
