/*
 * Writes through the app's preference and MMKV stores and reads the values back, checking which of
 * them a full preference clear removes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    @Test
    public void storedValuesReadBackAndExternalOnesOutliveClearedPrefs() {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyStoreImpl privacy = PrivacyStoreImpl.getInstance();
        privacy.setToken("a");
        privacy.setToken("b");
        PrefStringStore.getInstance().saveValue("device-7");

        // Both tokens are present, so a second setToken adds a key rather than replacing the
        // first.
        assertTrue(privacy.containsKey("a"));
        assertTrue(privacy.containsKey("b"));
        // The clear removes the privacy store's keys, yet the PrefStringStore value stays
        // readable.
        PrefsHelper.clearAllPrefs(app);

        assertFalse(privacy.containsKey("a"));
        assertEquals("device-7", PrefStringStore.getInstance().getStoredValue());
    }

    @Test
    public void configSavedInMmkvReadsBack() {
        // MMKV is initialised first, since ConfigStore saves through it; the JSON text then reads
        // back unchanged.
        MmkvManager.getInstance().init();
        ConfigStore.saveConfig("{\"shown\":3}");

        assertEquals("{\"shown\":3}", ConfigStore.readJson());
    }
}
