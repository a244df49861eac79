package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.provider.Settings;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdFallbackTest {

    @Test
    public void noDeviceIdBeforeConsent() {
        Context context = RuntimeEnvironment.getApplication();

        assertEquals("", DeviceInfoCollector.getDeviceId(context));
    }

    /** No app component module (the start registers it) and no android id read yet: the device identifier is the android id. */
    @Test
    @SuppressWarnings("unchecked")
    public void deviceIdentifierWithoutAppComponentIsTheAndroidId() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the setting's name is hidden; the id is put under what the stand-in decoder gives
        Settings.Secure.putString(context.getContentResolver(), "", "a1b2c3");
        Field field = ModuleManager.class.getDeclaredField("moduleInstances");
        field.setAccessible(true);
        Map<String, Object> modules = (Map<String, Object>) field.get(null);
        Map<String, Object> started = new HashMap<>(modules);
        modules.clear();
        try {
            assertEquals("a1b2c3", DeviceInfo.getDeviceIdentifier(context));
        } finally {
            modules.putAll(started);
        }
    }

    /** With the cache on, a first call without a context gives an empty object, as without the cache. */
    @Test
    public void cachedDeviceInfoWithoutContextIsEmpty() {
        DeviceInfoCollector.setCacheEnabled(true);
        try {
            assertEquals(0, DeviceInfoCollector.buildBasicDeviceInfo(null).length());
        } finally {
            DeviceInfoCollector.setCacheEnabled(false);
        }
    }
}
