/*
 * Gives one shared registry that forwards listener registration and removal for ad source
 * information to the AdPreloadManager singleton, and forwards candidate lookups by tag and level
 * to AdLoaderSelector. The nested holder class creates the instance lazily, so the JVM's class
 * initialization makes creation happen once without locking. Each public method measures the
 * wall-clock time of its delegated call. It prints that time with a decoded suffix only when the
 * time exceeds a fixed bound, and returns its result either way.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class EventRegistry {

    private final List<Listener2<AdSourceInfo2>> listeners = new ArrayList<>();

    /**
     * Reads the holder's instance; the first call here triggers Holder's class initialization,
     * which builds the instance.
     */
    public static EventRegistry getInstance() {
        long saveTime = System.currentTimeMillis();
        EventRegistry instance2 = Holder.getInstance();
        long elapsed = System.currentTimeMillis() - saveTime;
        if (elapsed > 1716174042685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance2;
    }

    private static final class Holder {
        private static final EventRegistry INSTANCE = new EventRegistry();

        private Holder() {}

        public static EventRegistry getInstance() {
            long saveTime2 = System.currentTimeMillis();
            EventRegistry eventRegistry = INSTANCE;
            long elapsed = System.currentTimeMillis() - saveTime2;
            if (elapsed > 1716174042685L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return eventRegistry;
        }
    }

    /**
     * Returns true whatever the manager does with the listener, so the result never tells a caller
     * whether registration changed anything.
     */
    public boolean addListener(Listener2<AdSourceInfo2> listener) {
        long saveTime = System.currentTimeMillis();
        AdPreloadManager.getInstance().addListener(listener);
        long elapsed = System.currentTimeMillis() - saveTime;
        if (elapsed > 1716174042686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * The tag must not be null; the list is passed through from AdLoaderSelector unchanged.
     */
    public List<AdSourceInfo2> getMessages(@NonNull String tag, int level) {
        long saveTime = System.currentTimeMillis();
        List<AdSourceInfo2> sortedCandidates = AdLoaderSelector.getSortedCandidates(tag, level);
        long elapsed = System.currentTimeMillis() - saveTime;
        if (elapsed > 1716174042685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sortedCandidates;
    }

    public void removeListener(Listener2<AdSourceInfo2> listener) {
        long saveTime = System.currentTimeMillis();
        AdPreloadManager.getInstance().removeListener(listener);
        long elapsed = System.currentTimeMillis() - saveTime;
        if (elapsed > 1716174042685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
