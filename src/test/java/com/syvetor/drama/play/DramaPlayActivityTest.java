/*
 * Drives the drama play screen under Robolectric. A helper opens it from the Intent ARouter
 * builds, expects its creation to throw, and keeps the controller so the @After step can undo what
 * creation registered. One test checks the injected Int fields. The other seeds DataCenter, the
 * config service, UserUtil and OperateModeUtil, wires the CSJ play fragment into the activity by
 * reflection, and drives a locked episode through the SDK listener to the unlock dialog's open and
 * close buttons. Every shared static value it seeds is reset in its finally block, so later tests
 * start from unset values.
 */
package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.DJXSdkConfig;
import com.hh.pangle.loader.DramaLoader;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.csj.CSJDramaPlayFragment;
import com.syvetor.drama.util.OperateModeUtil;
import com.syvetor.drama.util.UserUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import unnamed.AdSdkStart;
import unnamed.DramaItem;
import unnamed.IGZDPDramaListener;
import unnamed.IIi1Ill;
import unnamed.RemoteConfigManager;
import unnamed.ScriptInfo;
import unnamed.UserInfo2;

@RunWith(RobolectricTestRunner.class)
public class DramaPlayActivityTest {

    /**
     * Held in a field so close() can reach the activity; it stays null for a test that never opens
     * the screen, which close() checks.
     */
    private ActivityController<DramaPlayActivity> screen;

    /**
     * The play screen as DramaPlayActivity.openDrama opens it: its extras under their hidden names (all "", so the last, openDrama's
     * closing 1, is what each Int field reads and no String field finds a String), through ARouter's Intent (the route is hidden, so
     * the @Route path). Its creation stops at the play fragment's route, hidden too.
     */
    private DramaPlayActivity openDrama() {
        String hidden = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{});
        // A started plain Activity gives ARouter a context whose startActivity the shadow records
        // instead of launching.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/Drama/DramaPlayActivity")
                .withString(hidden, "2002").withString(hidden, "home").withInt(hidden, 3).withString(hidden, "q").withInt(hidden, 1)
                .navigation(host);
        // getNextStartedActivity returns the recorded Intent, so it carries exactly the extras
        // ARouter put on it.
        Intent intent = shadowOf(host).getNextStartedActivity();
        screen = Robolectric.buildActivity(DramaPlayActivity.class, intent);
        // assertThrows fails the test if creation completes or fails some other way; the
        // controller still holds the activity whose fields were filled before the throw.
        assertThrows(HandlerException.class, screen::create);
        return screen.get();
    }

    /**
     * What the screen's creation registered before it stopped (its onDestroy would undo it, but a screen never created cannot be
     * destroyed), and the user config manager, whose request (hidden server) may still be under way: its failure would reach a later test.
     */
    @After
    public void close() {
        if (screen != null) {
            // Without unregistering, the default EventBus would keep this activity and deliver
            // later tests' events to it.
            EventBus.getDefault().unregister(screen.get());
            // The exact listener instance the activity registered is read from its field by
            // reflection and handed back to AppUtils.
            AppUtils.unregisterAppStatusChangedListener(ReflectionHelpers.getField(screen.get(), "onAppStatusChangedListener"));
        }
        // Runs after every test, even one that never opened the screen.
        RemoteConfigManager.clearInstance();
    }

    /** The Intent's extras reach the activity's @Autowired fields before it builds its fragment (defaults: from 0, moduleOrder 0). */
    @Test
    public void openDramaIntentFillsTheFields() {
        DramaPlayActivity activity = openDrama();
        // Both fields move from their default 0 to 1, which shows injection ran before the create
        // threw.
        assertEquals(1, activity.from);
        assertEquals(1, activity.moduleOrder);
    }

    /**
     * An episode the drama SDK reports locked reaches the activity's callback, which shows the unlock dialog: "open" runs the
     * unlock steps to the reward ad, whose position config request (hidden address) fails, so the SDK's callback hears cancel;
     * "close" answers the SDK with cancel. The play fragment is joined to the activity as initDrama joins it past its hidden route.
     * What never answers here is handed in as the loaded index would give it (user config, statistics, the withdraw-guide group);
     * the stand-in SDK plays no video, so the episode playing before (pendingIndex) is set on the drama.
     */
    @Test
    public void lockedEpisodeDialogOpenRunsToTheRewardAdAndCloseAnswersTheSdk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The drama SDK is initialised and started before any fragment or loader touches it.
        DJXSdk.init(app, "key", new DJXSdkConfig.Builder().build());
        DJXSdk.start(null);
        // the drama notification asks for the notification service by a hidden name (""): hand it the manager under that name
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService("", app.getSystemService(Context.NOTIFICATION_SERVICE));
        AdSdkStart.init(app); // the ad SDK's init, as the start runs it
        DataCenter center = DataCenter.Companion.getInstance();
        // A current lastRequestTime plus non-null config and config2 put the DataCenter singleton
        // in the state the later unlock steps read.
        ReflectionHelpers.setField(center, "lastRequestTime", SystemClock.elapsedRealtime());
        ReflectionHelpers.setField(center, "config", new UserInfo2.ConfigInfo());
        ReflectionHelpers.setField(center, "config2", new UserInfo2.UserStatisticalData());
        // The config service is switched to user 1; the finally block clears switchedUser again.
        ComponentManager.Companion.getInstance().configService().switchUser(1, null, null);
        ReflectionHelpers.setStaticField(UserUtil.class, "withdrawGuideGroup", 0);
        // Both the operate mode and the real one are set, and both return to 0 in finally.
        OperateModeUtil.Companion.setOperateMode(OperateModeUtil.MODE_1);
        OperateModeUtil.Companion.setRealOperateMode(OperateModeUtil.MODE_1); // mode 3 unlocks without the ad
        try {
            DramaPlayActivity activity = openDrama();
            // A separate started FragmentActivity hosts the fragment, because the play activity's
            // creation stopped before it could add one.
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            CSJDramaPlayFragment fragment = (CSJDramaPlayFragment) ARouter.getInstance().build("/Drama/CSJDramaPlayFragment")
                    .withString(DramaPlayActivity.DRAMA_ID, "1001").navigation();
            // The fragment goes into the activity's field first, so initDramaPlayFragment, called
            // next, wires this same instance.
            ReflectionHelpers.setField(activity, "csjDramaPlayFragment", fragment);
            ReflectionHelpers.callInstanceMethod(activity, "initDramaPlayFragment");
            // commitNow attaches the fragment synchronously, so its view exists before the drama
            // result arrives.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            List<ScriptInfo> found = new ArrayList<>();
            // The test reads found right after this call, so it relies on the callback having run
            // before requestDramaById returns.
            new DramaLoader().requestDramaById(1001L, item -> {
                found.add(item);
                return Unit.INSTANCE;
            });
            DramaItem drama = new DramaItem();
            drama.dramaSourceType = 1;
            drama.gzdpDrama = found.get(0);
            drama.episodes = new ArrayList<>();
            // Episodes are numbered 1 to total and every number above 20 is locked, so the episode
            // 25 requested below is locked.
            for (int i = 1; i <= drama.gzdpDrama.total; i++) {
                drama.episodes.add(DramaItem.Episode.create(i, i > 20));
            }
            drama.pendingIndex = 1;
            fragment.requestDramaDetailResult(drama);
            // The listener the fragment would hand the SDK is taken directly, so the test can make
            // the SDK's calls itself.
            IGZDPDramaListener sdkListener = fragment.requestDramaDetailOnIGZDPDramaListener(drama);

            List<String> answers = new ArrayList<>();
            // Asking for episode 25 makes the activity show the unlock dialog; idling the main
            // looper runs the posted UI work first.
            sdkListener.onRequestDetail(drama.gzdpDrama, 25, sdkCallback(answers));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.getUnlockDramaDialog().isShowing());
            activity.getUnlockDramaDialog().findViewById(R.id.iv_open).performClick();
            // The answer arrives from another thread, so it is polled for rather than read after a
            // single idle.
            waitFor(answers);
            // Exactly one cancel and no show; a duplicate answer would fail this too.
            assertEquals(List.of("cancel"), answers);

            // The list is cleared and a fresh callback passed, so the second round counts only its
            // own answers.
            answers.clear();
            sdkListener.onRequestDetail(drama.gzdpDrama, 25, sdkCallback(answers));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.getUnlockDramaDialog().isShowing());
            activity.getUnlockDramaDialog().findViewById(R.id.iv_close).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("cancel"), answers);
        } finally {
            // -1 and null put the singletons back to unset values, and running in finally keeps
            // that true even when an assertion failed.
            ReflectionHelpers.setField(center, "lastRequestTime", -1L);
            ReflectionHelpers.setField(center, "config", null);
            ReflectionHelpers.setField(center, "config2", null);
            ReflectionHelpers.setField(ComponentManager.Companion.getInstance().configService(), "switchedUser", null);
            ReflectionHelpers.setStaticField(UserUtil.class, "withdrawGuideGroup", -1);
            OperateModeUtil.Companion.setOperateMode(0);
            OperateModeUtil.Companion.setRealOperateMode(0);
        }
    }

    /**
     * Records each SDK answer by name in call order, so the assertions can tell show from cancel
     * and catch repeats.
     */
    private static IGZDPDramaListener.Callback sdkCallback(List<String> answers) {
        return new IGZDPDramaListener.Callback() {
            @Override
            public void show() {
                answers.add("show");
            }

            @Override
            public void cancel() {
                answers.add("cancel");
            }
        };
    }

    /** The ad pipeline answers from its load thread: wait for it on the main looper. */
    private static void waitFor(List<String> answers) throws InterruptedException {
        // Polls up to 300 times at 20 ms, about six seconds, idling the main looper each round so
        // work posted from the load thread runs. It stops early at the first answer and does not
        // fail on timeout, which leaves that to the next assertion.
        for (int i = 0; i < 300 && answers.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
