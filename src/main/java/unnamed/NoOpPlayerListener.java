/*
 * Implements CachePolicy with callbacks that react to nothing, for use where a CachePolicy is
 * required but no response is wanted. Each of the six callbacks only reads the clock twice and
 * prints the difference if it exceeds a fixed threshold. No state is kept, so callbacks can arrive
 * in any order or be repeated.
 */
package unnamed;

public class NoOpPlayerListener implements CachePolicy {
    @Override
    public void onStart() {
        long logTimeStart = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - logTimeStart;
        if (cost > 1716174049375L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPause() {
        long logTimeStart = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - logTimeStart;
        if (cost > 1716174049375L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onCompletion() {
        long logTimeStart = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - logTimeStart;
        if (cost > 1716174049375L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPlay() {
        long logTimeStart = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - logTimeStart;
        if (cost > 1716174049375L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * errorCode and errorMsg are not read; errors are absorbed the same way as the other events.
     */
    @Override
    public void onError(int errorCode, String errorMsg) {
        long logTimeStart = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - logTimeStart;
        if (cost > 1716174049375L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPageClose() {
        long logTimeStart = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - logTimeStart;
        if (cost > 1716174049375L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
