/*
 * Implements IContentAdListener with bodies that do nothing. It can be passed wherever a listener
 * is required but no response to ad loading, display or clicks is needed. getAdUnitId is the only
 * method with a result, and it is always the empty string. Every callback ignores its arguments,
 * so null or any ad type is accepted without effect. There is no state, so one instance can serve
 * any number of ads.
 */
package unnamed;

import com.talratra.guang.content.base.ContentAdType;

public class EmptyAdListener implements IContentAdListener {

    /**
     * Always returns "", so code that reads the unit id from this listener gets an empty id, never
     * null.
     */
    @Override
    public String getAdUnitId() {
        long j = System.currentTimeMillis();
        long max = 1716174049372L;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return "";
    }

    @Override
    public void onLoaded() {
        long j = System.currentTimeMillis();
        long max = 1716174049372L;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The error message is ignored, including null, so load failures are dropped without any
     * record.
     */
    @Override
    public void onLoadedError(String errorMessage) {
        long j = System.currentTimeMillis();
        long max = 1716174049372L;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdRequested(ContentAdType adType) {
        long j = System.currentTimeMillis();
        long max = 1716174049372L;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Every event string and ad type is ignored.
     */
    @Override
    public void onAdEvent(ContentAdType adType, String event) {
        long j = System.currentTimeMillis();
        long max = 1716174049372L;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Failures are ignored.
     */
    @Override
    public void onAdFailed(ContentAdType adType) {
        long j = System.currentTimeMillis();
        long max = 1716174049372L;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Clicks are ignored.
     */
    @Override
    public void onAdClicked(ContentAdType adType) {
        long j = System.currentTimeMillis();
        long max = 1716174049372L;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Close events are ignored.
     */
    @Override
    public void onAdClosed() {
        long j = System.currentTimeMillis();
        long max = 1716174049372L;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > max) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
