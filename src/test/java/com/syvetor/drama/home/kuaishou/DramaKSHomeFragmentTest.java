/*
 * Feeds DataCenter a loaded index by reflection, signs in a user and starts the Kuaishou SDK, then
 * adds the Kuaishou home tab and inspects the page it put in its container. The finally block
 * undoes every piece of shared state: DataCenter's fields, the user service's switched user and
 * KsAdSDK's static loadManager. These objects outlive the test, and later tests would otherwise
 * see a loaded index, a signed-in user or a started SDK.
 */
package com.syvetor.drama.home.kuaishou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.exception.HandlerException;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.user.IUserService;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.main.MainActivity;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import unnamed.UserInfo2;

@RunWith(RobolectricTestRunner.class)
public class DramaKSHomeFragmentTest {

    /**
     * The Kuaishou home tab waits for the unlock count and the membership (both from the index); with an index loaded
     * (a config, no membership) it puts the Kuaishou content service's drama page in its container and hides its
     * loading view (the Kuaishou SDK is started as the ad sources' start would). Picking a drama hands it to the data centre for the play screen, whose route is hidden ("").
     */
    @Test
    public void showsTheKuaishouDramaPageAndAPickGoesToThePlayScreen() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains what MainActivity's setup queued, so those tasks run before the index is faked.
        shadowOf(Looper.getMainLooper()).idle();
        DataCenter center = DataCenter.Companion.getInstance();
        // The config plus the current elapsedRealtime as lastRequestTime make DataCenter hold a
        // fresh index without a request; balanceInfo stays unset, so there is no membership.
        IUserService users = ComponentManager.Companion.getInstance().configService();
        set(center, "config", new UserInfo2.ConfigInfo());
        set(center, "lastRequestTime", SystemClock.elapsedRealtime());
        // User 1 with null extras; the finally block clears this again through the switchedUser
        // field.
        users.switchUser(1, null, null);
        KsAdSDK.init(activity, new SdkConfig.Builder().appId("1").build()); // the ad source start would (its key is hidden)
        try {
            DramaKSHomeFragment home = new DramaKSHomeFragment();
            activity.getSupportFragmentManager().beginTransaction()
                    .add(com.calvaza.mycx.R.id.fra_container, home).commitNow();
            // The drain lets the waits on the index deliver, so the tab swaps its loading view for
            // the content page.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(View.GONE, home.requireView().findViewById(R.id.page_loading).getVisibility());
            Fragment page = home.getChildFragmentManager().findFragmentById(R.id.container_layout);
            assertNotNull(page);
            // The first child of the first child of the page's root is taken as a drama entry, so
            // a layout change in the content page breaks this path.
            TextView first = (TextView) ((ViewGroup) ((ViewGroup) page.requireView()).getChildAt(0)).getChildAt(0);
            // The click hands the drama to DataCenter and then fails at ARouter navigation, so the
            // user info is already updated when the exception escapes.
            assertThrows(HandlerException.class, first::performClick);
            assertEquals(first.getText().toString(), center.getUserInfo().tubeName);
        } finally {
            set(center, "config", null);
            set(center, "lastRequestTime", -1L);
            set(users, "switchedUser", null);
            // loadManager is static, which is why set is given a null target; clearing it undoes
            // the init above.
            Field loadManager = KsAdSDK.class.getDeclaredField("loadManager");
            loadManager.setAccessible(true);
            loadManager.set(null, null);
        }
    }

    /**
     * Writes a private field declared on the target's own runtime class; an inherited field is not
     * found and raises NoSuchFieldException.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
