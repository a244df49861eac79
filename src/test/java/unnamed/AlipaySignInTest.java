/*
 * Signs in through the Alipay module that the module manager returns for AliasSourceOne, with no
 * user signed in. The callback answers asynchronously, so the test sleeps and drains the main
 * looper until an error message arrives. It then checks that onSuccess never ran.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlipaySignInTest {

    /** The start registers the Alipay module (ClassAliasRegistrar); signed out, signing in through it answers an error, never a token. */
    @Test
    public void alipaySignInAnswersNotSignedIn() throws Exception {
        AdSourceConfigManager.reinit(); // the ad SDK's start (AdService.init -> AdConfigManager2.init) does this first; signed requests read it
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // One-element arrays let the anonymous callback write results the test method can read
        // afterwards.
        String[] error = {null};
        int[] tokens = {0};
        ModuleManager.getModule(AliasSourceOne.class).authenticate(activity, true, new AuthCallback() {
            @Override
            public void onSuccess(BidToken token) {
                tokens[0]++;
            }

            @Override
            public void onError(String message) {
                error[0] = message;
            }
        });
        // Up to 250 rounds of 20 ms real sleep, each followed by a main-looper drain, about 5 s in
        // all; the loop stops once an error is stored.
        for (int i = 0; i < 250 && error[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(error[0]);
        // Checked after the error arrived: a success delivered alongside the error would still
        // fail here.
        assertEquals(0, tokens[0]);
    }
}
