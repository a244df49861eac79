/*
 * Drives PermissionTipHelper's delayed tip on Robolectric's paused main looper, whose clock moves
 * only when the test idles it, so the 500 ms delay is checked to the step.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The permission reason shows only while the request is still unanswered after 500 ms, and closes with the answer. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTipTest {

    @Test
    public void tipShowsOnlyWhileTheRequestWaits() {
        Application app = RuntimeEnvironment.getApplication();
        PermissionTipHelper helper = new PermissionTipHelper();
        helper.scheduleTip("reason");
        // Cancelling before the delay has run means nothing starts even after a full second.
        helper.cancelTip();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());

        helper.scheduleTip("reason");
        // 400 ms is short of the delay, so nothing has started yet; 200 ms more brings the total
        // to 600 ms, past it.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent tip = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionTipActivity.class.getName(), tip.getComponent().getClassName());

        // The page is built from the intent that was started, and the cancelTip right after it is
        // what finishes it.
        PermissionTipActivity page = Robolectric.buildActivity(PermissionTipActivity.class, tip).setup().get();
        helper.cancelTip();
        assertTrue(page.isFinishing());
    }
}
