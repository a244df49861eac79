/*
 * Keeps string pairs in one properties file, through a process-wide singleton built lazily from
 * the Utils application. The file is read once, on the first get or put, and then cached in
 * memory; every put rewrites the whole file. get and put synchronize on the instance, which also
 * guards the lazy load.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * String values kept in a file of the app's external files folder (the internal one where there is
 * none), apart from the prefs files, so that they outlive {@link PrefsHelper#clearAllPrefs}.
 */
public class ExternalKeyValueStore {

    private static final String FILE_NAME = "external_kv.properties";

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile ExternalKeyValueStore instance;

    private final File file;
    /**
     * Null until the first load; after that all reads use this copy, so later changes to the file
     * by others do not show.
     */
    private Properties values;

    private ExternalKeyValueStore(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        file = new File(dir, FILE_NAME);
    }

    public static ExternalKeyValueStore getInstance() {
        if (instance == null) {
            synchronized (ExternalKeyValueStore.class) {
                if (instance == null) {
                    instance = new ExternalKeyValueStore(Utils.getApp());
                }
            }
        }
        return instance;
    }

    private Properties load() {
        if (values == null) {
            values = new Properties();
            if (file.exists()) {
                try (InputStream in = new FileInputStream(file)) {
                    values.load(in);
                } catch (IOException e) {
                    // A read failure keeps whatever loaded, possibly nothing, and the load is not
                    // tried again.
                    e.printStackTrace();
                }
            }
        }
        return values;
    }

    public synchronized String get(String key, String defValue) {
        return load().getProperty(key, defValue);
    }

    public synchronized void put(String key, String value) {
        Properties props = load();
        if (value == null) {
            // A null value deletes the key, because Properties rejects null values.
            props.remove(key);
        } else {
            props.setProperty(key, value);
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // The null comment leaves only the timestamp header that store writes.
            props.store(out, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
