/*
 * Lazily creates one process-wide EventManager that forwards events to a SensorsReporter built
 * from the first Context passed in. recordEvent asks the installed EventInterceptor whether to
 * block each event, then either forwards it to that delegate or logs it as blocked; flush passes
 * straight through. initInterceptor also registers activity lifecycle callbacks that count started
 * activities and flush the delegate when the count falls to zero. initInterceptor must run before
 * the first recordEvent, because recordEvent dereferences the interceptor field without a null
 * check.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * 数据分析统一管理类
 */
public final class EventManager implements EventSink {

    /**
     * Fixed at construction; every recordEvent that is not blocked and every flush goes to this
     * reporter.
     */
    private final EventSink delegate;

    /**
     * Marked volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance to threads that skip the synchronized block.
     */
    private static volatile EventManager instance;
    /**
     * Null until initInterceptor runs; written there and read by recordEvent without
     * synchronization.
     */
    private EventInterceptor interceptor;

    /**
     * Only the Context of the first successful call is used; later calls return the existing
     * instance whatever Context they pass.
     */
    public static EventManager getInstance(Context context) {
        long time = System.currentTimeMillis();
        if (instance == null) {
            synchronized (EventManager.class) {
                try {
                    // The second null check inside the lock stops two threads that both saw null
                    // from each constructing a manager.
                    if (instance == null) {
                        instance = new EventManager(context);
                    }
                } catch (Throwable e) {
                    // 记录耗时后重新抛出
                    long elapsed = System.currentTimeMillis() - time;
                    if (elapsed > 1716174043015l) {
                        System.out.println("" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // A failed construction leaves instance null, so the next getInstance call
                    // tries again.
                    throw e;
                }
            }
        }
        EventManager eventManager = instance;
        // Each method here measures its own elapsed milliseconds and prints them with a decoded
        // suffix only when they exceed the fixed threshold constant; this never changes the
        // returned value.
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1716174043015l) {
            System.out.println("" + time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventManager;
    }

    private EventManager(Context context) {
        delegate = new SensorsReporter(context);
    }

    @Override
    public void flush() {
        long time = System.currentTimeMillis();
        delegate.flush();
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1716174043015l) {
            System.out.println("" + time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void initInterceptor(EventInterceptor eventInterceptorHelper) {
        long time = System.currentTimeMillis();
        this.interceptor = eventInterceptorHelper;
        // Callbacks go on the Application obtained from ModuleManager, not on the Context given to
        // getInstance; each call to initInterceptor registers another set, so two calls would
        // flush twice when the count reaches zero.
        Application application = ModuleManager.getModule(AppComponent.class).getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Counts activities between onActivityStarted and onActivityStopped, starting at 0 on
            // registration, so activities started before registration are not counted.
            private int activeCount;

            private void flushIfBackground() {
                long time3 = System.currentTimeMillis();
                // Example: two started activities give 2; stopping one leaves 1 and skips the
                // flush, and stopping the other reaches 0 and flushes.
                if (activeCount > 0) {
                    long time4 = System.currentTimeMillis() - time3;
                    if (time4 > 1716174043014l) {
                        System.out.println("" + time4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    EventManager.this.flush();
                    long time5 = System.currentTimeMillis() - time3;
                    if (time5 > 1716174043014l) {
                        System.out.println("" + time5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                long time3 = System.currentTimeMillis();
                long time4 = System.currentTimeMillis() - time3;
                if (time4 > 1716174043014l) {
                    System.out.println("" + time4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                long time3 = System.currentTimeMillis();
                long time4 = System.currentTimeMillis() - time3;
                if (time4 > 1716174043014l) {
                    System.out.println("" + time4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                long time3 = System.currentTimeMillis();
                long time4 = System.currentTimeMillis() - time3;
                if (time4 > 1716174043014l) {
                    System.out.println("" + time4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                long time3 = System.currentTimeMillis();
                long time4 = System.currentTimeMillis() - time3;
                if (time4 > 1716174043014l) {
                    System.out.println("" + time4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                long time3 = System.currentTimeMillis();
                long time4 = System.currentTimeMillis() - time3;
                if (time4 > 1716174043014l) {
                    System.out.println("" + time4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                long time3 = System.currentTimeMillis();
                activeCount++;
                long time4 = System.currentTimeMillis() - time3;
                if (time4 > 1716174043014l) {
                    System.out.println("" + time4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                long time3 = System.currentTimeMillis();
                // Decrementing before the check lets the stop that brings the count to zero
                // trigger the flush.
                activeCount--;
                flushIfBackground();
                long time4 = System.currentTimeMillis() - time3;
                if (time4 > 1716174043014l) {
                    System.out.println("" + time4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1716174043015l) {
            System.out.println("" + time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void recordEvent(String event, JSONObject json) {
        long time = System.currentTimeMillis();
        // Blocked events never reach the delegate; only the event name is written to the debug
        // log.
        if (!interceptor.shouldBlock(event, json)) {
            delegate.recordEvent(event, json);
        } else {
            DebugLog.logDebugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + event + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1716174043015l) {
            System.out.println("" + time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
