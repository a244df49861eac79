package com.syvetor.drama.play.csj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.DJXSdkConfig;
import com.hh.pangle.loader.DramaLoader;
import com.syvetor.drama.play.DramaPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import unnamed.DramaItem;
import unnamed.DramaDetailConfig;
import unnamed.IGZDPDramaListener;
import unnamed.LocalStatsStore;
import unnamed.ScriptInfo;

@RunWith(RobolectricTestRunner.class)
public class CSJDramaPlayFragmentTest {

    private final List<Object> calls = new ArrayList<>();

    /**
     * A drama of the drama SDK's catalogue opens in the SDK's detail page inside the fragment; moving to a locked episode asks the
     * activity for an unlock and stays, and the reward the activity hands back (dramaRewardArrived) lets the SDK play it.
     * The fragment is made by its route with the drama's id, which it gets injected (the activity builds that route and the extra
     * names hidden, so the test takes the @Route path). What never answers here is handed
     * in as it would answer: the drama (DataCenter.requestDramaDetail) and the presenter's unlock count wait on the user config,
     * which fails under the hidden server while loadDramaList's config callback ignores a failure (IndexNeedConfigCallback.onError);
     * the provider's SDK page waits on the drama SDK's login, which needs a signed-in account (the stand-in: none).
     */
    @Test
    public void catalogueDramaOpensInTheSdkPageAndALockedEpisodePlaysAfterTheReward() {
        Application app = RuntimeEnvironment.getApplication();
        DJXSdk.init(app, "key", new DJXSdkConfig.Builder().build());
        DJXSdk.start(null);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CSJDramaPlayFragment fragment = (CSJDramaPlayFragment) ARouter.getInstance().build("/Drama/CSJDramaPlayFragment")
                .withString(DramaPlayActivity.DRAMA_ID, "1001").navigation();
        fragment.setDramaPlayCallBack((DramaPlayActivity.DramaPlayCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{DramaPlayActivity.DramaPlayCallback.class}, (proxy, method, args) -> {
                    calls.add(method.getName().equals("onUnlockRequested") ? args[0] : method.getName());
                    return null;
                }));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals("1001", fragment.dramaId);

        DramaLoader loader = new DramaLoader();
        DramaItem drama = catalogueDrama(loader);
        for (int i = 1; i <= drama.gzdpDrama.total; i++) {
            drama.episodes.add(DramaItem.Episode.create(i, i > 20));
        }
        fragment.requestDramaDetailResult(drama);
        fragment.requestDramaDetailResultDpWidget(loader.createDramaWidget(drama.gzdpDrama,
                new DramaDetailConfig(fragment.requestDramaDetailOnIGZDPDramaListener(drama))));
        shadowOf(Looper.getMainLooper()).idle();
        TextView page = (TextView) fragment.getGzDPWidget().getFragment().getView();
        assertEquals("The Lantern Keeper's Daughter 1/60", page.getText().toString());
        assertTrue(calls.contains("onDramaItemUnlocked"));

        fragment.getGzDPWidget().setCurrentDramaIndex(25);
        shadowOf(Looper.getMainLooper()).idle();
        DramaItem.Episode locked = drama.getEpisode(25);
        assertTrue(calls.contains(locked));
        assertEquals(1, fragment.getGzDPWidget().getCurrentDramaIndex());

        fragment.dramaRewardArrived(locked, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(locked.locked);
        assertEquals(25, fragment.getGzDPWidget().getCurrentDramaIndex());
        assertEquals("The Lantern Keeper's Daughter 25/60", page.getText().toString());
    }

    /**
     * The place kept for next time is where playing got to: the user seeks to 100 s, plays 5 s, pauses for 30 s, resumes and
     * plays 5 s more, then leaves; the pause neither wipes the seek nor counts, so 110 s is kept.
     */
    @Test
    public void pauseAndResumeKeepTheSeekAndLeaveOutThePauseInTheKeptPlace() {
        DJXSdk.init(RuntimeEnvironment.getApplication(), "key", new DJXSdkConfig.Builder().build());
        DJXSdk.start(null);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CSJDramaPlayFragment fragment = (CSJDramaPlayFragment) ARouter.getInstance().build("/Drama/CSJDramaPlayFragment")
                .withString(DramaPlayActivity.DRAMA_ID, "1001").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        DramaItem drama = catalogueDrama(new DramaLoader());
        fragment.requestDramaDetailResult(drama);
        IGZDPDramaListener player = fragment.requestDramaDetailOnIGZDPDramaListener(drama);

        player.onDPVideoSeek(0, 100_000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        player.onDPVideoPause(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        player.onDPVideoResume(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertEquals(110_000, LocalStatsStore.INSTANCE.getItemTime(drama), 100);
    }

    /** Drama 1001 of the drama SDK's catalogue (the stand-in's), as the drama SDK's source, with no episodes yet. */
    private static DramaItem catalogueDrama(DramaLoader loader) {
        List<ScriptInfo> found = new ArrayList<>();
        loader.requestDramaById(1001L, item -> {
            found.add(item);
            return Unit.INSTANCE;
        });
        DramaItem drama = new DramaItem();
        drama.dramaSourceType = 1;
        drama.gzdpDrama = found.get(0);
        drama.episodes = new ArrayList<>();
        return drama;
    }
}
