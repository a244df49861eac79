package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Around an ad's show: the screen-time tracker's reports, the wrapper of an ad SDK's own screen, the GDT container a
 * native ad's view is moved into, and the failure report of a position's load.
 */
@RunWith(RobolectricTestRunner.class)
public class AdShowFlowTest {

    /** The next test's app start reads the prefs stores this one left open (hidden keys: other types sit there). */
    @After
    public void clearPrefs() {
        PrefsHelper.clearAllPrefs(RuntimeEnvironment.getApplication());
    }

    /**
     * The tracked screen starts and the app goes to the background before the scheduler's first message is handled:
     * the background report resets the session, and the scheduler's first tick (60 s on) reports no time in the screen,
     * not the time since the clock's origin. That tick starts the next period: the screen starts again, and the next
     * tick reports the time since then.
     */
    @Test
    public void tickBetweenBackgroundAndNextScreenStartReportsNoScreenTimeAndLaterTicksTheTimeSinceTheStart()
            throws Exception {
        // the reports the tracker hands to its executor, kept here (their upload reads the hidden prefs keys the
        // scheduler has just written under another type)
        List<Long> reported = new ArrayList<>();
        Field duration = ReportTask.class.getDeclaredField("timestamp");
        duration.setAccessible(true);
        ThreadPoolExecutor keeper = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>(),
                (task, pool) -> {
                    try {
                        reported.add(duration.getLong(task));
                    } catch (IllegalAccessException e) {
                        throw new AssertionError(e);
                    }
                });
        keeper.shutdown();
        Field executor = TaskExecutor2.class.getDeclaredField("executor");
        executor.setAccessible(true);
        Object previousExecutor = executor.get(TaskExecutor2.getInstance());
        executor.set(TaskExecutor2.getInstance(), keeper);
        try {
            Activity screen = Robolectric.buildActivity(Activity.class).get();
            AdShowController tracker = new AdShowController(Activity.class.getCanonicalName());

            tracker.onActivityStarted(screen, 1);
            tracker.onActivityResumed(screen, 0); // the tracker's stop hook: no started screen left
            shadowOf(Looper.getMainLooper()).idle(); // the scheduler's start (first tick in 60 s) and the session reset
            shadowOf(Looper.getMainLooper()).runOneTask(); // the first tick, before any screen starts again
            assertEquals(2, reported.size());
            assertEquals(0L, (long) reported.get(1));

            long periodStart = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idle(); // the tick's reset: the next period starts
            tracker.onActivityStarted(screen, 1);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).runOneTask(); // the next tick
            assertEquals(3, reported.size());
            long sinceStart = reported.get(2);
            assertTrue(String.valueOf(sinceStart),
                    sinceStart >= 20 && sinceStart <= System.currentTimeMillis() - periodStart);
        } finally {
            executor.set(TaskExecutor2.getInstance(), previousExecutor);
        }
    }

    /**
     * A rule names a screen by a part of its class name (as a reward ad registers its SDK's screen before the show):
     * when that screen is created and resumed, its content moves into the proxy layout, once however often it resumes.
     */
    @Test
    public void screenMatchingARuleHasItsContentMovedIntoTheProxyLayoutWhenResumed() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityAdWrapper wrapper = ActivityAdWrapper.getInstance();
        ArrayList<String> rule = new ArrayList<>();
        rule.add("Activity");
        wrapper.putActivityRule("reward", rule);
        app.registerActivityLifecycleCallbacks(wrapper);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        try {
            controller.setup();
            controller.pause().resume();
            ViewGroup decor = (ViewGroup) controller.get().getWindow().getDecorView();
            assertEquals(1, decor.getChildCount());
            View proxy = decor.getChildAt(0);
            assertTrue(proxy instanceof ProxyAdFrameLayout);
            View content = controller.get().findViewById(android.R.id.content);
            assertNotNull(content);
            assertTrue(isInside(content, proxy));
            assertEquals(1, ((ViewGroup) proxy).getChildCount());
        } finally {
            app.unregisterActivityLifecycleCallbacks(wrapper);
            wrapper.onActivityDestroyed(controller.get()); // its stop would meet the start's hidden prefs keys
            assertTrue(wrapper.clearRule("reward"));
        }
    }

    private static boolean isInside(View view, View ancestor) {
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent == ancestor) {
                return true;
            }
        }
        return false;
    }

    /**
     * A native ad's container sits between a header and a footer of its style's layout and takes the rest of the height
     * (weight 1): the GDT container takes its place and its layout parameters, and the ad's container fills it.
     */
    @Test
    public void gdtContainerTakesTheAdContainersPlaceAndLayoutParametersAndTheAdContainerFillsIt() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout style = new LinearLayout(context);
        style.setOrientation(LinearLayout.VERTICAL);
        View header = new View(context);
        View footer = new View(context);
        FrameLayout adContainer = new FrameLayout(context);
        LinearLayout.LayoutParams rest = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
        style.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        style.addView(adContainer, rest);
        style.addView(footer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        AdDisplay display = new AdDisplay() {
            @SuppressWarnings("unchecked")
            @Override
            public <T extends ViewGroup> T getAdContainer() {
                return (T) adContainer;
            }
        };

        NativeAdContainer gdt = new AdContainerWrapper(display).getAdContainer();

        assertEquals(3, style.getChildCount());
        assertSame(gdt, style.getChildAt(1));
        assertSame(rest, gdt.getLayoutParams());
        assertSame(gdt, adContainer.getParent());
        style.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(740, View.MeasureSpec.EXACTLY));
        style.layout(0, 0, 360, 740);
        assertEquals(100, gdt.getTop());
        assertEquals(540, gdt.getHeight());
        assertEquals(360, adContainer.getWidth());
        assertEquals(540, adContainer.getHeight());
    }

    /** A position's load fails with no error given while the reporter reports: the failure is still reported. */
    @Test
    public void loadFailureWithoutAnErrorIsReportedAsAFailure() throws Exception {
        Field handler = EventSender2.class.getDeclaredField("instance");
        handler.setAccessible(true);
        Object previousHandler = handler.get(null);
        AdConfig5 config = AppSdk.getAppConfig();
        boolean previousDebugMode = config.isDebugMode();
        List<JSONObject> reports = new ArrayList<>();
        handler.set(null, (EventHandler) (context, eventName, params) -> reports.add(params));
        config.setDebugMode(true);
        try {
            AdLoadManager manager =
                    new AdLoadManager(RuntimeEnvironment.getApplication(), new TextHolder("1001"), null);
            AdDispatcher reporter = new AdDispatcher("1001");
            reporter.onSuccess("slot"); // the position's request starts: the reporter reports from here on
            reports.clear();

            reporter.onResponse(manager, null, null);

            assertEquals(1, reports.size());
            assertFalse(reporter.getAdState().isReady());
        } finally {
            config.setDebugMode(previousDebugMode);
            handler.set(null, previousHandler);
        }
    }
}
