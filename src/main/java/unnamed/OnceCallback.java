/*
 * Wraps a callback so that only the first onResult call reaches the delegate, and later calls are
 * dropped.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class OnceCallback<T> implements Callback2<T> {
    private final Callback2<T> delegate;
    private final AtomicBoolean called;

    @Override
    public void onResult(T t) {
        long timer = System.currentTimeMillis();
        // compareAndSet flips the flag exactly once, even across threads. A null delegate still
        // uses up that single call, so nothing is delivered afterwards.
        if (this.called.compareAndSet(false, true) && this.delegate != null) {
            this.delegate.onResult(t);
        }
        long time = System.currentTimeMillis() - timer;
        if (time > 1716174042690L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public OnceCallback(Callback2<T> delegate) {
        this.delegate = delegate;
        this.called = new AtomicBoolean(false);
    }
}
