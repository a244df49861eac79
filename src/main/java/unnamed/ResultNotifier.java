/*
 * Hands results to a ResultCallback3 on the main thread through HandlerUtils.runOnMainThreadNow,
 * so callers can report from any thread. Both methods do nothing when the callback is null, and
 * they pass the value or message through unchanged, null included.
 */
package unnamed;

/**
 * 结果回调的分发
 */
public class ResultNotifier {
    /**
     * The type parameter T ties value to the callback's type, so the compiler checks that
     * onSuccess receives what the callback expects.
     */
    public static <T> void notifySuccess(final ResultCallback3<T> callback, final T value) {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            HandlerUtils.runOnMainThreadNow(new Runnable() {
                @Override
                public void run() {
                    long runStartTime = System.currentTimeMillis();
                    // value is captured as a final reference, so the callback receives the same
                    // object the caller passed.
                    callback.onSuccess(value);
                    {
                        long runEndTime = System.currentTimeMillis();
                        if (runEndTime - runStartTime > 1716174043361L) {
                            System.out.println((runEndTime - runStartTime)
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
        }
        {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174043361L) {
                System.out.println((endTime - startTime)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The raw ResultCallback3 parameter accepts a callback of any type argument, since a failure
     * carries only a String message and no value of type T.
     */
    public static void notifyFailure(final ResultCallback3 callback, final String message) {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            HandlerUtils.runOnMainThreadNow(new Runnable() {
                @Override
                public void run() {
                    long runStartTime = System.currentTimeMillis();
                    callback.onFailure(message);
                    {
                        long runEndTime = System.currentTimeMillis();
                        if (runEndTime - runStartTime > 1716174043361L) {
                            System.out.println((runEndTime - runStartTime)
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
        }
        {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174043362L) {
                System.out.println((endTime - startTime)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
