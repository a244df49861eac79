package com.syvetor.drama.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.ad.AdProvider;
import com.syvetor.basis.componentprovider.ad.IAdProvider;
import com.syvetor.basis.componentprovider.user.IUserService;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.util.OperateModeUtil;
import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import unnamed.AdCallback4;
import unnamed.AdError2;
import unnamed.AdRequest;
import unnamed.FragmentState;

@RunWith(RobolectricTestRunner.class)
public class DramaMainFragmentTest {

    /**
     * From the start, MainActivity hosts the main fragment, whose presenter asks the data centre for the source type;
     * that waits for the index (its config request goes to the hidden server and never succeeds). With an index loaded,
     * the tab list is built and stops at the first hidden tab colour (Color.parseColor("")). Given two tab pages, a tap
     * on a tab switches the page; a back press with nothing open is not consumed.
     */
    @Test
    public void tabListStopsAtTheHiddenColourAndTheTabsSwitchPages() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment hosted = activity.getSupportFragmentManager().findFragmentById(com.calvaza.mycx.R.id.fra_container);
        assertTrue(hosted instanceof DramaMainFragment);
        DramaMainFragment main = (DramaMainFragment) hosted;
        assertNull(((ViewPager2) main.requireView().findViewById(R.id.view_pager)).getAdapter());

        // an index loaded for a signed-in user (the debug switch), reset afterwards for the other tests
        DataCenter center = DataCenter.Companion.getInstance();
        IUserService users = ComponentManager.Companion.getInstance().configService();
        set(center, "lastRequestTime", SystemClock.elapsedRealtime());
        users.switchUser(1, null, null);
        OperateModeUtil.Companion.setOperateMode(OperateModeUtil.MODE_1);
        try {
            main.getPresenter().loadMainTabs();
            StringIndexOutOfBoundsException stop = assertThrows(StringIndexOutOfBoundsException.class,
                    () -> shadowOf(Looper.getMainLooper()).idle());
            assertTrue(Arrays.stream(stop.getStackTrace()).anyMatch(at -> at.getClassName().equals(TabListBuilder.class.getName())));

            // two plain pages: the welfare and mine tabs stop at their hidden web page route (WebTabsTest)
            List<FragmentState> tabs = Arrays.asList(new FragmentState(new Fragment()), new FragmentState(new Fragment()));
            main.showTabPage(tabs);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView tabBar = main.requireView().findViewById(R.id.weather_tab_container);
            ViewPager2 pages = main.requireView().findViewById(R.id.view_pager);
            tabBar.measure(0, 0);
            tabBar.layout(0, 0, 320, 56);
            tabBar.getChildAt(1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, pages.getCurrentItem());
            assertTrue(tabs.get(1).isVisible());
            assertFalse(tabs.get(0).isVisible());
            assertFalse(main.onBackPressed());
        } finally {
            set(center, "lastRequestTime", -1L);
            set(users, "switchedUser", null);
        }
    }

    /**
     * The inner-screen ad's request fails at its source (the listener's onFailed, whose AdCallback4 default also
     * lands on its onError): the caller hears "not shown" once, not once per callback name.
     */
    @Test
    public void aFailedInnerScreenAdReportsItsResultOnce() throws Exception {
        Map<String, Object> services = get(ComponentManager.Companion.getInstance(), "services");
        String key = AdProvider.class.getName();
        Object before = services.get(key);
        IAdProvider real = new AdProvider();
        List<AdRequest> requests = new ArrayList<>();
        services.put(key, Proxy.newProxyInstance(IAdProvider.class.getClassLoader(), new Class<?>[]{IAdProvider.class}, (proxy, method, args) -> {
            if (args != null && args[0] instanceof AdRequest) {
                requests.add((AdRequest) args[0]);
            }
            return method.invoke(real, args);
        }));
        try {
            List<Boolean> results = new ArrayList<>();
            new DramaMainPresenter().loadAndShowNewUserInnerScreenAd$app(null, "", shown -> {
                results.add(shown);
                return Unit.INSTANCE;
            }, null);
            AdCallback4 callback = get(requests.get(0).getAdListener(), "delegate");
            callback.onFailed(new AdError2(1, ""));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Collections.singletonList(false), results);
        } finally {
            services.put(key, before);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(target);
    }

    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
