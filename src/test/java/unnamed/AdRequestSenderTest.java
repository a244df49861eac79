/*
 * Robolectric tests on the ad device report and the request helpers around it. The report test
 * posts through AdRequestSender and polls the main looper until one of its two listeners answers.
 * The server-error test gives a BaseApi2 a RequestQueue whose add only records requests. Its one
 * request is then failed by hand, and the test counts the caller's answers. The other tests check
 * small types: JsonArray parsing, the method a JsonRequestTask builder sets, how
 * RoundedCornersTransform instances of two radii differ, and SessionParams built without a
 * payload. The tests that touch the request stack call AdSdkStart.init first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The device report for ads goes out with the device fields; its address is hidden, so the error listener answers once. Also the request helpers and small value types around it. */
@RunWith(RobolectricTestRunner.class)
public class AdRequestSenderTest {

    @Test
    public void adRequestReportEndsInErrorListener() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkStart.init(app);
        List<String> events = new ArrayList<>();
        // Each listener adds its own tag, so the list shows which path answered and how often.
        new AdRequestSender(app).postAdRequest(response -> events.add("response"), error -> events.add("error"));
        // This waits at most 100 rounds of 50 ms shadow idle plus 20 ms real sleep, and stops as
        // soon as any listener has answered.
        for (int i = 0; i < 100 && events.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // Exactly one entry, "error", means the response listener never ran and the error listener
        // ran only once.
        assertEquals(List.of("error"), events);
    }

    @Test
    public void jsonArrayParsesAJsonArrayString() throws Exception {
        // The string holds two elements, so the length is 2 and index 1 reads back as "a".
        JsonArray array = new JsonArray("[1,\"a\"]");
        assertEquals(2, array.length());
        assertEquals("a", array.getString(1));
    }

    @Test
    public void taskBuilderMethodReachesTheRequest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkStart.init(app);
        JsonRequestTask task = new JsonRequestTask.Builder(app).setTag("http://localhost/").setMethod(Request.Method.GET).build();
        // createRequest must carry the GET method given to the builder.
        assertEquals(Request.Method.GET, task.createRequest("{}", task.buildRequestBody()).getMethod());
    }

    @Test
    public void serverErrorAnswersTheCallerOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkStart.init(app);
        List<Request<?>> sent = new ArrayList<>();
        // Because add only records, the queue is never started and the network lambda is never
        // used. The test thread can then fail the captured request itself, synchronously.
        RequestQueue queue = new RequestQueue(new NoCache(), request -> null) {
            @Override
            public <T> Request<T> add(Request<T> request) {
                sent.add(request);
                return request;
            }
        };
        BaseApi2 api = new BaseApi2(app) {
            @Override
            public String getFunName() {
                return "f";
            }

            @Override
            public JsonApiRequest.Builder requestBuilder() {
                return JsonApiRequest.Builder.create(app, queue);
            }
        };
        List<ApiResponse<BaseModel>> answers = new ArrayList<>();
        api.post(this, "p", BaseModel.class, null, answers::add);
        // deliverError hands the server error to the request's error listener on the test thread.
        sent.get(0).deliverError(new YGServerError());
        // A single answer means the failure reached the caller once, not twice.
        assertEquals(1, answers.size());
    }

    @Test
    public void transformsOfOtherRadiusKeyApart() throws Exception {
        MessageDigest small = MessageDigest.getInstance("SHA-256");
        MessageDigest large = MessageDigest.getInstance("SHA-256");
        // Each transform writes its key into its own SHA-256 digest. Radii 5 and 20 must give
        // different digests, and the objects must not be equal, so a cache keyed on them keeps the
        // two roundings apart.
        new RoundedCornersTransform(5).updateDiskCacheKey(small);
        new RoundedCornersTransform(20).updateDiskCacheKey(large);
        assertNotEquals(new RoundedCornersTransform(5), new RoundedCornersTransform(20));
        assertFalse(MessageDigest.isEqual(small.digest(), large.digest()));
    }

    @Test
    public void sessionParamsWithoutPayloadBuild() {
        // A map holding only "memo", with true, has to build without throwing, and the endpoint
        // stays null.
        assertNull(new SessionParams(Collections.singletonMap("memo", "x"), true).getEndpoint());
    }
}
