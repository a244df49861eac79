/*
 * Independent Robolectric tests of storage and helpers. They cover preference stores and their
 * bulk clear, MMKV-backed config, a text file round trip, cropping an ImageView's bitmap, a
 * pausable periodic timer and forced text wrapping. Each test builds its own inputs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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
        // Both tokens are expected as keys afterwards, so a second set adds a key rather than
        // replacing the first.
        privacy.setToken("a");
        privacy.setToken("b");
        PrefStringStore.getInstance().saveValue("device-7");

        assertTrue(privacy.containsKey("a"));
        assertTrue(privacy.containsKey("b"));
        // After the bulk clear, the privacy keys must be gone, yet the PrefStringStore value must
        // still read back.
        PrefsHelper.clearAllPrefs(app);

        assertFalse(privacy.containsKey("a"));
        assertEquals("device-7", PrefStringStore.getInstance().getStoredValue());
    }

    @Test
    public void configSavedInMmkvReadsBack() {
        // MMKV is initialised before the config is saved.
        MmkvManager.getInstance().init();
        ConfigStore.saveConfig("{\"shown\":3}");

        assertEquals("{\"shown\":3}", ConfigStore.readJson());
    }

    @Test
    public void textFileWriteReportsSuccessAndReadsBack() {
        Application app = RuntimeEnvironment.getApplication();

        // The write returns true on success, and the same name is read back.
        assertTrue(FileUtils4.writeTextFile(app, "storage-test.txt", "hello"));
        assertEquals("hello", FileUtils4.readExternalFileTimed(app, "storage-test.txt"));
    }

    @Test
    public void croppingAnImageViewLeavesItsBitmapUsable() {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap shown = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        ImageView view = new ImageView(app);
        view.setImageDrawable(new BitmapDrawable(app.getResources(), shown));
        // The view is laid out at 20x10 over a 40x40 bitmap. The expected width is 16, the
        // 20-pixel view width less the two 2-pixel crops.
        view.layout(0, 0, 20, 10);

        Bitmap cropped = GraphicsUtils.cropViewBitmap(view, 2, 0, 2, 0);

        // The source bitmap still belongs to the drawable and must not be recycled by the crop.
        assertFalse(shown.isRecycled());
        assertEquals(16, cropped.getWidth());
    }

    @Test
    public void timerPausedBetweenTicksKeepsTheTimeRunBeforeThePause() {
        List<Long> ticks = new ArrayList<>();
        // A 10 000 ms total with a 1 000 ms tick period.
        PeriodicTimer timer = new PeriodicTimer(10_000, 1_000) {
            @Override
            public void onFinish(long elapsedMillis) {
            }

            @Override
            public void onTick(long elapsedMillis) {
                ticks.add(elapsedMillis);
            }
        };
        timer.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        timer.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5_000));
        timer.start();
        // idle runs only work already due, so the last tick is the one delivered around the
        // restart. It should report the 400 ms run before the pause, with none of the 5 000 ms
        // spent paused.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Long.valueOf(400), ticks.get(ticks.size() - 1));
    }

    /**
     * The timeout fails the test instead of hanging if wrapping never ends when no character fits
     * the width.
     */
    @Test(timeout = 20_000)
    public void wrappingNarrowerThanACharacterPutsEachOnItsOwnLine() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        // A scale of 2 widens every glyph, so a 1-pixel wrap width is narrower than any single
        // character.
        view.setTextScaleX(2f);

        TextFormatUtils.setWrappedText(view, "ab", 1);

        assertEquals("a\nb", view.getText().toString());
    }
}
