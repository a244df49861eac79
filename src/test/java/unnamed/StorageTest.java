package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    @Test
    public void externalValueOutlivesClearedPrefs() {
        Application app = RuntimeEnvironment.getApplication();
        PrefsHelper prefs = PrefsHelper.openPrefsThird(app);
        prefs.putString("k", "prefs");
        prefs.commit2();
        PrefStringStore.getInstance().saveValue("device-7");

        assertEquals("prefs", PrefsHelper.openPrefsThird(app).getString("k", ""));
        PrefsHelper.clearAllPrefs(app);

        assertFalse(PrefsHelper.openPrefsThird(app).contains("k"));
        assertEquals("device-7", PrefStringStore.getInstance().getStoredValue());
    }
}
