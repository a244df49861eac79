package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.datacenter.UserCenter;
import com.syvetor.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

    @Test
    public void startsSignedOutAndWeChatLoginAnswersNotSignedIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // AppBootstrap (a process singleton) registered the lifecycle callbacks on the first test's Application
        ActivityTracker.getInstance().trackResumed(main);
        assertFalse(ComponentManager.Companion.getInstance().getAccountService().isLoggedIn());

        ShadowSettings.setCanDrawOverlays(true);
        List<CachedInfoBean> answers = new ArrayList<>();
        UserCenter.Companion.getInstance().checkLogin(info -> {
            answers.add(info);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }
}
