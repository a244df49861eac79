/*
 * Fans init and load calls out to a fixed list of six bid listeners and reports every price they
 * return. One shared instance is built through InstanceHolder, and its private constructor fills
 * the list once. initAll and loadAll post one TaskExecutor2 task per listener, and each task calls
 * the listener's init or load with a price callback. Each price that callback receives is passed,
 * with that listener's source id, to UserManager.reportEventIfAllowed.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdLoaderManager2 implements AdSourceDispatcher {

    /**
     * Filled only by the constructor and read by initAll and loadAll. The order of the adds is the
     * order in which their tasks are posted.
     */
    private final List<BidListener> adSources = new ArrayList<>();

    /**
     * Runs inside a task posted by initAll. The callback captures source, so every price the
     * listener later reports carries that listener's own source id.
     */
    private void initSource(final BidListener source) {
        long currentTimeMillis = System.currentTimeMillis();
        source.init(new BidListener.PriceCallback() {
            @Override
            public void onPrice(String value) {
                long currentTimeMillis = System.currentTimeMillis();
                UserManager.getInstance().reportEventIfAllowed(source.getSourceId(), value);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174042681L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042681L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs inside a task posted by loadAll, which has already returned early on a null loader, so
     * loader is non-null here. Prices reach UserManager the same way as in initSource.
     */
    private void loadSourceWithLoader(final BidListener source, final AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        source.load(loader, new BidListener.PriceCallback() {
            @Override
            public void onPrice(String value) {
                long currentTimeMillis = System.currentTimeMillis();
                UserManager.getInstance().reportEventIfAllowed(source.getSourceId(), value);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716174042680L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042681L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to InstanceHolder, so the manager and its six listeners are created on the first
     * call and every later call returns that same object.
     */
    public static AdLoaderManager2 getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderManager2 instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042681L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Does nothing for a null loader. Otherwise it only posts work, one task per listener, so six
     * tasks are queued; the loads themselves happen inside those tasks.
     */
    @Override // AdSourceDispatcher
    public void loadAll(final AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174042681L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The loop variable is final, so each anonymous Runnable captures its own listener rather
        // than a shared one.
        for (final BidListener bidListener : this.adSources) {
            TaskExecutor2.post(new Runnable() {
                @Override
                public void run() {
                    AdLoaderManager2.this.loadSourceWithLoader(bidListener, adLoader);
                }
            });
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042681L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same fan-out as loadAll but with no argument to check: one posted initSource task per
     * listener.
     */
    @Override // AdSourceDispatcher
    public void initAll() {
        long currentTimeMillis = System.currentTimeMillis();
        for (final BidListener bidListener : this.adSources) {
            TaskExecutor2.post(new Runnable() {
                @Override
                public void run() {
                    AdLoaderManager2.this.initSource(bidListener);
                }
            });
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174042681L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * RevenueTracker is taken from its own getInstance, while the other five listeners are new
     * objects owned by this manager.
     */
    private AdLoaderManager2() {
        this.adSources.add(RevenueTracker.getInstance());
        this.adSources.add(new EcpmTracker());
        this.adSources.add(new PriceFetcher());
        this.adSources.add(new BiddingAdapter());
        this.adSources.add(new AdCounter());
        this.adSources.add(new RequestCounter());
    }

    /**
     * INSTANCE is created when the JVM first initializes this holder class. That happens once and
     * is thread-safe by language rules, so getInstance needs no locking.
     */
    public static class InstanceHolder {
        private static final AdLoaderManager2 INSTANCE = new AdLoaderManager2();

        private InstanceHolder() {
        }

        public static AdLoaderManager2 getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoaderManager2 adLoaderManager2 = INSTANCE;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174042681L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaderManager2;
        }
    }
}
