/*
 * Static wrappers around the process-wide EventBus.getDefault instance. register2 adds a
 * subscriber, postEvent wraps an int code in a ContentEvent and sends it to the subscribers of
 * that event type, and unregister2 removes a subscriber.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 的封装
 */
public class EventBusHelper {
    public static void postEvent(int what) {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().post(new ContentEvent(what));
        {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174043346L) {
                System.out.println((endTime - startTime)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void unregister2(Object object) {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().unregister(object);
        {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174043346L) {
                System.out.println((endTime - startTime)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void register2(Object object) {
        long startTime = System.currentTimeMillis();
        // EventBus throws an EventBusException when the object has no @Subscribe methods or is
        // already registered, so each register2 needs a matching unregister2 before the same
        // object registers again.
        EventBus.getDefault().register(object);
        {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716174043346L) {
                System.out.println((endTime - startTime)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
