/*
 * Sends one JSON request through the app's shared Volley queue and checks that it ends in the
 * error listener with a CommonServerError and never in the response listener.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class HiddenAddressRequestTest {

    @Test
    public void requestToHiddenAddressEndsInErrorListener() throws Exception {
        // Both listeners count this latch down, so whichever runs first releases the wait below;
        // the 10-second bound makes a request that never answers fail the test instead of hanging
        // it.
        CountDownLatch done = new CountDownLatch(1);
        // The holders carry what each listener saw over to the asserts after the latch.
        AtomicReference<JSONObject> response = new AtomicReference<>();
        AtomicReference<VolleyError> error = new AtomicReference<>();
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});

        ContextHelper.getRequestQueue(RuntimeEnvironment.getApplication()).add(new HttpRequest(url, new JSONObject(),
                r -> { response.set(r); done.countDown(); },
                e -> { error.set(e); done.countDown(); }));

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertNull(response.get());
        assertTrue(error.get() instanceof CommonServerError);
    }
}
