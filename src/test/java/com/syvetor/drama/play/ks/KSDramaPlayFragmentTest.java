/*
 * Walks from the Kuaishou tube feed to the KS play fragment. After the KS SDK is initialised, the
 * KS drama service builds a content page whose pick callback stores the picked tube in DataCenter
 * through setUserInfo, and clicking the first entry sets it. A new KSDramaPlayFragment then
 * replaces the feed and gets a recording proxy callback. The test checks the page title, built
 * from the entry text and the DataCenter episode total, and the exact order of the callbacks.
 */
package com.syvetor.drama.play.ks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import unnamed.DramaItem;

@RunWith(RobolectricTestRunner.class)
public class KSDramaPlayFragmentTest {

    /**
     * A drama picked on the Kuaishou tube page (as the KS home builds it, free episodes from the unlock count) opens in the
     * Kuaishou content page inside the play fragment, made as the route makes it (its path is hidden); entering the page hands
     * the activity the drama item DataCenter makes for it, and its first episode, locked (no free episodes), asks the activity for
     * an unlock. (The reward's unlock request, DataCenter.requestUnlockEpisode, stops while device info is built: a system
     * service asked for by a hidden name.)
     */
    @Test
    public void pickedTubeOpensInTheContentPageAndItsLockedEpisodeAsksForAnUnlock() {
        Application app = RuntimeEnvironment.getApplication();
        KsAdSDK.init(app, new SdkConfig.Builder().appId("test").build());  // the ad framework's KS init
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The last argument is the pick listener; it writes the tube into the DataCenter
        // singleton, whose episode total the final title check reads back.
        Fragment feed = ComponentManager.companion.getInstance().getKsDramaService()
                .createContentPage(host, 0L, 0, 1, tube -> DataCenter.Companion.getInstance().setUserInfo(tube)).getFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        // The first entry is the first child of the feed root's first child.
        TextView first = (TextView) ((ViewGroup) ((ViewGroup) feed.getView()).getChildAt(0)).getChildAt(0);
        // The pick listener has to have run before the play fragment is added below.
        first.performClick();

        List<String> calls = new ArrayList<>();
        // Made with its constructor rather than through a route.
        KSDramaPlayFragment fragment = new KSDramaPlayFragment();
        fragment.setDramaPlayCallBack((DramaPlayActivity.DramaPlayCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{DramaPlayActivity.DramaPlayCallback.class}, (proxy, method, args) -> {
                    // onUnlockRequested is recorded with its episode's index and locked flag, so
                    // one string pins both; every other call records just its name.
                    calls.add(method.getName().equals("onUnlockRequested") ? "onUnlockRequested " + ((DramaItem.Episode) args[0]).episodeIndex
                            + " " + ((DramaItem.Episode) args[0]).locked : method.getName());
                    return null;
                }));
        // replace removes the feed, so the play fragment's view becomes the only content.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        TextView page = (TextView) ((ViewGroup) fragment.getView().findViewById(R.id.fl_container)).getChildAt(0);
        // The title is the picked entry's text, then " 1/" and the DataCenter episode total; for
        // example, text "X" with 80 episodes gives "X 1/80".
        assertEquals(first.getText() + " 1/" + DataCenter.Companion.getInstance().getUserInfo().totalEpisodeCount, page.getText().toString());
        // Two onDramaItemUnlocked calls must come first, then the unlock request for episode 1
        // with locked true; any extra or reordered call fails.
        assertEquals(List.of("onDramaItemUnlocked", "onDramaItemUnlocked", "onUnlockRequested 1 true"), calls);
    }
}
