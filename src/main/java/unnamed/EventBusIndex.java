/*
 * Gives EventBus a prebuilt table of subscriber methods, so it can find each subscriber's handlers
 * from a map keyed by class. The static initializer fills the map once, before any lookup can run.
 * Each entry pairs a subscriber class with its handler method names, event types and delivery
 * thread. getSubscriberInfo is the only read path, and it returns the entry for the exact class it
 * is given.
 */
package unnamed;

import com.syvetor.drama.home.DramaHomeFragment;
import com.syvetor.drama.main.DramaMainFragment;
import com.syvetor.drama.play.DramaBalanceView;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.drama.play.csj.CSJDramaPlayFragment;
import com.syvetor.drama.play.inner.InnerDramaPlayFragment;
import com.syvetor.drama.play.ks.KSDramaPlayFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EventBusIndex implements SubscriberInfoIndex {
    /**
     * Written only while the class initializes, through putSubscriberInfo, and read afterwards
     * only by getSubscriberInfo.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INFO_MAP;

    static {
        SUBSCRIBER_INFO_MAP = new HashMap<Class<?>, SubscriberInfo>();

        // The true argument tells EventBus to also check the subscriber's superclasses. Every
        // handler in this table is delivered on the main thread.
        putSubscriberInfo(new SimpleSubscriberInfo(CSJDramaPlayFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), PlayStateEvent.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(InnerDramaPlayFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), PlayStateEvent.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(DramaMainFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), MainEventSubscriber.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), MainTabEventSubscriber.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), ItemAnimateEvent.class, ThreadMode.MAIN),
        }));

        // DramaHomeFragment and DramaBalanceView both handle FloatWindowShowEvent, so one post
        // reaches each of them that is registered.
        putSubscriberInfo(new SimpleSubscriberInfo(DramaHomeFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), FloatWindowShowEvent.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(DramaBalanceView.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), FloatWindowShowEvent.class, ThreadMode.MAIN),
        }));

        putSubscriberInfo(new SimpleSubscriberInfo(KSDramaPlayFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), PlayStateEvent.class, ThreadMode.MAIN),
        }));

        // DramaPlayActivity has three handlers, one for each event type, all on the main thread.
        putSubscriberInfo(new SimpleSubscriberInfo(DramaPlayActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), ShowLoadingEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), RequestUseMovieTicketEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{},new byte[]{}), WithdrawGuideEvent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Entries are keyed by the class the info reports, so a second entry for the same class
     * replaces the first one.
     */
    private static void putSubscriberInfo(SubscriberInfo info) {
        SUBSCRIBER_INFO_MAP.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // The lookup matches the exact class only: an unlisted subclass gets null, which tells
        // EventBus that this index holds nothing for it.
        SubscriberInfo info = SUBSCRIBER_INFO_MAP.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
