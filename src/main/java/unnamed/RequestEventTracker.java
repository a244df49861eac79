/*
 * Feeds the phases of OkHttp calls into static TimerRegistry methods, using one listener instance
 * per call. The factory from get() builds a fresh tracker for each Call, and callStart stores that
 * call's URL in currentUrl. Every later phase callback passes that stored string to a different
 * TimerRegistry method, except connectFailed, connectionAcquired and connectionReleased, which
 * only call the no-op base method. OkHttp fires callStart first, so the other callbacks depend on
 * it having run. Each method is wrapped in the same wall-clock measurement, which prints only when
 * its elapsed time exceeds a fixed threshold.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

// Reports the phases of each OkHttp call to TimerRegistry, keyed by the request URL.
public class RequestEventTracker extends EventListener {
    /**
     * URL of the call this instance observes, set in callStart and read by every other callback.
     * It stays null until callStart runs, so a callback fired before it would pass null to
     * TimerRegistry.
     */
    private String currentUrl;

    /**
     * Each invocation returns a new anonymous factory. OkHttp asks the factory for one listener
     * per Call, and create returns a fresh tracker every time, so no two calls share currentUrl.
     */
    public static Factory get() {
        long startTime = System.currentTimeMillis();
        Factory factory = new Factory() {
            @Override
            public EventListener create(Call call) {
                long startTime = System.currentTimeMillis();
                RequestEventTracker tracker = new RequestEventTracker();
                long elapsed = System.currentTimeMillis() - startTime;
                // The elapsed value is printed only above this fixed threshold, so normal runs
                // produce no output; the same guard closes every method below.
                if (elapsed > 1716174043369L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return tracker;
            }
        };
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return factory;
    }

    /**
     * Runs once when the call completes successfully and hands the stored URL to rewindTimer.
     * OkHttp reports a failed or canceled call through callFailed instead of this method.
     */
    @Override
    public void callEnd(Call call) {
        long startTime = System.currentTimeMillis();
        super.callEnd(call);
        TimerRegistry.rewindTimer(this.currentUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Ends a failed call by passing the stored URL to restartTimer. The exception goes only to the
     * base method and is not otherwise inspected.
     */
    @Override
    public void callFailed(Call call, IOException ioe) {
        long startTime = System.currentTimeMillis();
        super.callFailed(call, ioe);
        TimerRegistry.restartTimer(this.currentUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The only callback that sets currentUrl, so every TimerRegistry key this instance uses later
     * comes from here.
     */
    @Override
    public void callStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.callStart(call);
        // The key is the full URL string, including path and query. Two concurrent calls to an
        // identical URL therefore pass the same key to TimerRegistry even though they use separate
        // trackers. Redirects and retries inside the same Call keep this original URL, because
        // callStart fires once per Call.
        String url = call.request().url().toString();
        this.currentUrl = url;
        TimerRegistry.startTimer(this.currentUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Fires only when a new connection is established, not when a pooled one is reused, so
     * finishTimer is not reached on every call.
     */
    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        long startTime = System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        TimerRegistry.finishTimer(this.currentUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * A failed connection attempt makes no TimerRegistry call, unlike connectEnd. OkHttp may then
     * try another route, which fires connectStart again.
     */
    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol,
                              IOException ioe) {
        long startTime = System.currentTimeMillis();
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Can fire more than once per call when OkHttp tries several routes, so touchTimer may receive
     * the same URL repeatedly.
     */
    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        long startTime = System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
        TimerRegistry.touchTimer(this.currentUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Fires for both pooled and newly built connections, but only delegates to the base method.
     */
    @Override
    public void connectionAcquired(Call call, Connection connection) {
        long startTime = System.currentTimeMillis();
        super.connectionAcquired(call, connection);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * No TimerRegistry call is tied to releasing a connection.
     */
    @Override
    public void connectionReleased(Call call, Connection connection) {
        long startTime = System.currentTimeMillis();
        super.connectionReleased(call, connection);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Receives the resolved address list but forwards only the stored URL to suspendTimer, so the
     * domain name and addresses are not recorded.
     */
    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        long startTime = System.currentTimeMillis();
        super.dnsEnd(call, domainName, inetAddressList);
        TimerRegistry.suspendTimer(this.currentUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Like the connect events, DNS callbacks are skipped when a pooled connection is reused.
     */
    @Override
    public void dnsStart(Call call, String domainName) {
        long startTime = System.currentTimeMillis();
        super.dnsStart(call, domainName);
        TimerRegistry.expireTimer(this.currentUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * byteCount goes only to the base method; resumeTimer receives just the stored URL.
     */
    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        long startTime = System.currentTimeMillis();
        super.requestBodyEnd(call, byteCount);
        TimerRegistry.resumeTimer(this.currentUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Fires only for requests that carry a body, so a request without one never reaches
     * cancelTimer.
     */
    @Override
    public void requestBodyStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.requestBodyStart(call);
        TimerRegistry.cancelTimer(this.currentUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The request passed in is not used, even if interceptors changed it; the key stays the URL
     * captured in callStart.
     */
    @Override
    public void requestHeadersEnd(Call call, Request request) {
        long startTime = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        TimerRegistry.flushTimer(this.currentUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Fires once per request sent on the call, so a followed redirect reaches skipTimer again with
     * the unchanged key.
     */
    @Override
    public void requestHeadersStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.requestHeadersStart(call);
        TimerRegistry.skipTimer(this.currentUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Fires once the response body is fully read or closed, which happens before callEnd.
     */
    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        long startTime = System.currentTimeMillis();
        super.responseBodyEnd(call, byteCount);
        TimerRegistry.pauseTimer(this.currentUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Reached only when the response body begins to be read.
     */
    @Override
    public void responseBodyStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.responseBodyStart(call);
        TimerRegistry.wakeTimer(this.currentUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The Response, including its status code, is not inspected, so success and error statuses
     * reach disposeTimer the same way.
     */
    @Override
    public void responseHeadersEnd(Call call, Response response) {
        long startTime = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        TimerRegistry.disposeTimer(this.currentUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Runs for every response whose headers are read on this call, including followed redirects,
     * and each time resetTimer gets the same key.
     */
    @Override
    public void responseHeadersStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.responseHeadersStart(call);
        TimerRegistry.resetTimer(this.currentUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Fires after the TLS handshake. The Handshake goes only to the base method, and unlockTimer
     * gets the URL alone.
     */
    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        long startTime = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        TimerRegistry.unlockTimer(this.currentUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Fires only when a new HTTPS connection is being set up, before secureConnectEnd, so plain
     * HTTP calls and pooled connections never reach tickTimer.
     */
    @Override
    public void secureConnectStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.secureConnectStart(call);
        TimerRegistry.tickTimer(this.currentUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
