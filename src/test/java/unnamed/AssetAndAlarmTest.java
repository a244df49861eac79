/*
 * Robolectric tests for an alarm scheduler, a Lottie loader, an asset cache, audio focus in a
 * video view and a cache file provider. The alarm and audio tests get the application from
 * withService, which registers a real system service under the name the tested code looks up.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;

import com.airbnb.lottie.LottieAnimationView;
import com.syvetor.drama.play.inner.BaseVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowContextImpl;

@RunWith(RobolectricTestRunner.class)
public class AssetAndAlarmTest {

    // hands in, under the hidden service name, the system service the code asks for
    private static Application withService(String service) {
        // A later call replaces whatever service an earlier call put under that name.
        Application app = RuntimeEnvironment.getApplication();
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService("", app.getSystemService(service));
        return app;
    }

    @Test
    public void cancelAllForgetsTheAlarms() {
        AlarmScheduler scheduler = new AlarmScheduler(withService(Context.ALARM_SERVICE), "report.alarm");
        // Alarm id 4 is the one hasAlarm is asked about; the callback does nothing.
        scheduler.scheduleRepeating(4, 1000, 5000, true, id -> { });
        assertTrue(scheduler.hasAlarm(4));
        scheduler.cancelAll();
        assertFalse(scheduler.hasAlarm(4));
    }

    @Test
    public void loadsAnimationFromItsJsonText() {
        LottieAnimationView view = new LottieAnimationView(RuntimeEnvironment.getApplication());
        // The assertion runs right after the call with no wait, so the composition must be set by
        // the time loadLottieFromJson returns.
        AnimationLoader.loadLottieFromJson(view, "{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":60,\"w\":100,\"h\":100,\"layers\":[]}");
        assertNotNull(view.getComposition());
    }

    @Test
    public void servesOnlyTheAssetWhoseWholeNameMatches() throws Exception {
        AssetCacheManager manager = new AssetCacheManager().init(RuntimeEnvironment.getApplication())
                .setBaseDir("images").setEnabled(true).preload();
        InputStream own = null;
        // Preloading may finish off the test thread, so the stream is polled up to 200 times at 20
        // ms intervals (about 4 seconds) before the assertion.
        for (int i = 0; i < 200 && own == null; i++) {
            Thread.sleep(20);
            own = manager.getStream("https://cdn.test/skin/clock_font.png");
        }
        assertNotNull(own);
        // This name ends with the served one, so it gets no stream only if the lookup compares
        // whole names, not endings.
        assertNull(manager.getStream("https://cdn.test/skin/alarm_clock_font.png"));
    }

    @Test
    public void playbackAfterAPauseAsksForAudioFocusAgain() {
        ShadowAudioManager audio = shadowOf((AudioManager) withService(Context.AUDIO_SERVICE).getSystemService(Context.AUDIO_SERVICE));
        BaseVideoView view = new BaseVideoView(RuntimeEnvironment.getApplication());
        view.start();
        ShadowAudioManager.AudioFocusRequest first = audio.getLastAudioFocusRequest();
        assertNotNull(first);
        view.pause();
        view.start();
        // pause then start must issue a fresh focus request rather than leave the first as the
        // latest.
        assertNotSame(first, audio.getLastAudioFocusRequest());
    }

    @Test
    public void cachedFileIsFoundAgain() throws Exception {
        CacheFileProvider provider = new CacheFileProvider();
        CacheRequest request = new CacheRequest("https://cdn.test/voice.mp3", "voice");
        File cached = provider.getFile(request);
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(1);
        }
        // Passes only if the same request maps to the same file on the second call.
        assertTrue(provider.getFile(request).exists());
    }
}
