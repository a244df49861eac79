/*
 * Lets requests that share a key share one ad load. addRequest lets the first request of a key
 * start loading and queues the later ones, and when that load ends its callback either hands the
 * loaded AdLoader to every queued request or passes the failure on to them. All state is one
 * ConcurrentHashMap from key to a CopyOnWriteArrayList of PendingRequest entries, reached through
 * the process-wide instance from getSharedInstance. The expected order is addRequest for each
 * caller, then the first caller's load ending through its LoaderCallback, or failPending to fail
 * and drop the key. takePending looks lists up by the manager's getSourceName(), so results reach
 * the waiting requests only when the key given to addRequest equals that name.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.io.PrintStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Groups ad load requests by key: the first request of a key loads, the others wait
 * and get its loader or its failure.
 */
public class AdLoaderCache3 {
    /**
     * Maps each key to the requests that share it; the first entry added to an empty list is the
     * one that loads. A key is dropped once its load finishes or failPending runs, so the next
     * request with that key starts a new load.
     */
    private final Map<String, CopyOnWriteArrayList<PendingRequest>> pending = new ConcurrentHashMap<>();

    /**
     * Holder idiom: INSTANCE is built when this class is first initialized, on the first
     * getInstance call, and JVM class initialization makes that happen once, even across threads.
     */
    public static class InstanceHolder {
        private static final AdLoaderCache3 INSTANCE = new AdLoaderCache3();

        private InstanceHolder() {
        }

        public static AdLoaderCache3 getInstance() {
            long startTime = System.currentTimeMillis();
            AdLoaderCache3 instance = INSTANCE;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            long threshold = 1716174042653L;
            if (elapsed > threshold) {
                PrintStream out = System.out;
                StringBuilder sb = new StringBuilder();
                byte[] keyBytes = {};
                byte[] dataBytes = {};
                sb.append(elapsed);
                sb.append(StringDecoder.decode(keyBytes, dataBytes));
                out.println(sb.toString());
            }
            return instance;
        }
    }

    /**
     * One caller's place in a key's list. equals and hashCode use only the wrapped AdLoadManager's
     * equals and hashCode, so a fresh entry that wraps the same manager matches the stored one;
     * takePending and addRequest rely on this. request must be set before either method runs,
     * because both dereference it.
     */
    public static class PendingRequest {
        private AdLoadManager request;
        /**
         * Set to true only for the entry whose addRequest attached the loading callback.
         */
        private boolean started;

        private PendingRequest() {
        }

        /**
         * Each static accessor returns the value it has just set or read.
         */
        public static AdLoadManager setRequest(PendingRequest entry, AdLoadManager request) {
            long startTime = System.currentTimeMillis();
            entry.request = request;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            long threshold = 1716174042653L;
            if (elapsed > threshold) {
                PrintStream out = System.out;
                StringBuilder sb = new StringBuilder();
                byte[] keyBytes = {};
                byte[] dataBytes = {};
                sb.append(elapsed);
                sb.append(StringDecoder.decode(keyBytes, dataBytes));
                out.println(sb.toString());
            }
            return request;
        }

        public static boolean setStarted(PendingRequest entry, boolean started) {
            long startTime = System.currentTimeMillis();
            entry.started = started;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            long threshold = 1716174042653L;
            if (elapsed > threshold) {
                PrintStream out = System.out;
                StringBuilder sb = new StringBuilder();
                byte[] keyBytes = {};
                byte[] dataBytes = {};
                sb.append(elapsed);
                sb.append(StringDecoder.decode(keyBytes, dataBytes));
                out.println(sb.toString());
            }
            return started;
        }

        public static boolean isStarted(PendingRequest entry) {
            long startTime = System.currentTimeMillis();
            boolean started = entry.started;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            long threshold = 1716174042653L;
            if (elapsed > threshold) {
                PrintStream out = System.out;
                StringBuilder sb = new StringBuilder();
                byte[] keyBytes = {};
                byte[] dataBytes = {};
                sb.append(elapsed);
                sb.append(StringDecoder.decode(keyBytes, dataBytes));
                out.println(sb.toString());
            }
            return started;
        }

        public static AdLoadManager getRequest(PendingRequest entry) {
            long startTime = System.currentTimeMillis();
            AdLoadManager request = entry.request;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            long threshold = 1716174042653L;
            if (elapsed > threshold) {
                PrintStream out = System.out;
                StringBuilder sb = new StringBuilder();
                byte[] keyBytes = {};
                byte[] dataBytes = {};
                sb.append(elapsed);
                sb.append(StringDecoder.decode(keyBytes, dataBytes));
                out.println(sb.toString());
            }
            return request;
        }

        @Override
        public boolean equals(Object obj) {
            long startTime = System.currentTimeMillis();
            if (this == obj) {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                long threshold = 1716174042653L;
                if (elapsed > threshold) {
                    PrintStream out = System.out;
                    StringBuilder sb = new StringBuilder();
                    byte[] keyBytes = {};
                    byte[] dataBytes = {};
                    sb.append(elapsed);
                    sb.append(StringDecoder.decode(keyBytes, dataBytes));
                    out.println(sb.toString());
                }
                return true;
            } else if (!(obj instanceof PendingRequest)) {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                long threshold = 1716174042653L;
                if (elapsed > threshold) {
                    PrintStream out = System.out;
                    StringBuilder sb = new StringBuilder();
                    byte[] keyBytes = {};
                    byte[] dataBytes = {};
                    sb.append(elapsed);
                    sb.append(StringDecoder.decode(keyBytes, dataBytes));
                    out.println(sb.toString());
                }
                return false;
            } else {
                PendingRequest other = (PendingRequest) obj;
                boolean equals = this.request.equals(other.request);
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                long threshold = 1716174042653L;
                if (elapsed > threshold) {
                    PrintStream out = System.out;
                    StringBuilder sb = new StringBuilder();
                    byte[] keyBytes = {};
                    byte[] dataBytes = {};
                    sb.append(elapsed);
                    sb.append(StringDecoder.decode(keyBytes, dataBytes));
                    out.println(sb.toString());
                }
                return equals;
            }
        }

        @Override
        public int hashCode() {
            long startTime = System.currentTimeMillis();
            int hashCode = this.request.hashCode();
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            long threshold = 1716174042653L;
            if (elapsed > threshold) {
                PrintStream out = System.out;
                StringBuilder sb = new StringBuilder();
                byte[] keyBytes = {};
                byte[] dataBytes = {};
                sb.append(elapsed);
                sb.append(StringDecoder.decode(keyBytes, dataBytes));
                out.println(sb.toString());
            }
            return hashCode;
        }
    }

    /**
     * Source attached to the first manager of a key. It keeps that manager so the anonymous
     * subclass in addRequest can find its key and its loader when the load ends.
     */
    public static class LoaderCallback extends NoOpAdListener2 {
        public final AdLoadManager request;

        public LoaderCallback(AdLoadManager request) {
            this.request = request;
        }
    }

    /**
     * Gives the anonymous callback the map itself, not a copy, so the removals it makes change the
     * cache.
     */
    public static Map getPending(AdLoaderCache3 cache) {
        long startTime = System.currentTimeMillis();
        Map<String, CopyOnWriteArrayList<PendingRequest>> map = cache.pending;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        long threshold = 1716174042654L;
        if (elapsed > threshold) {
            PrintStream out = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] keyBytes = {};
            byte[] dataBytes = {};
            sb.append(elapsed);
            sb.append(StringDecoder.decode(keyBytes, dataBytes));
            out.println(sb.toString());
        }
        return map;
    }

    /**
     * Returns null when the manager has no source name, the key is absent, or its list is empty.
     * Otherwise it removes the first entry equal to the manager and returns that same live list,
     * which now holds only the requests waiting on it. Example: a list [A started, B, C] with
     * manager A gives [B, C], and a list [A] gives an empty list, not null.
     */
    private List<PendingRequest> takePending(AdLoadManager manager) {
        long startTime = System.currentTimeMillis();
        String sourceName = manager.getSourceName();
        if (sourceName == null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            long threshold = 1716174042654L;
            if (elapsed > threshold) {
                PrintStream out = System.out;
                StringBuilder sb = new StringBuilder();
                byte[] keyBytes = {};
                byte[] dataBytes = {};
                sb.append(elapsed);
                sb.append(StringDecoder.decode(keyBytes, dataBytes));
                out.println(sb.toString());
            }
            return null;
        } else if (!this.pending.containsKey(sourceName)) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            long threshold = 1716174042654L;
            if (elapsed > threshold) {
                PrintStream out = System.out;
                StringBuilder sb = new StringBuilder();
                byte[] keyBytes = {};
                byte[] dataBytes = {};
                sb.append(elapsed);
                sb.append(StringDecoder.decode(keyBytes, dataBytes));
                out.println(sb.toString());
            }
            return null;
        } else {
            CopyOnWriteArrayList<PendingRequest> requests = this.pending.get(sourceName);
            // containsKey and get are two separate calls, so a key removed between them shows up
            // here as null.
            if (requests == null || requests.isEmpty()) {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                long threshold = 1716174042654L;
                if (elapsed > threshold) {
                    PrintStream out = System.out;
                    StringBuilder sb = new StringBuilder();
                    byte[] keyBytes = {};
                    byte[] dataBytes = {};
                    sb.append(elapsed);
                    sb.append(StringDecoder.decode(keyBytes, dataBytes));
                    out.println(sb.toString());
                }
                return null;
            }
            // Drop the given request itself; the rest are the ones waiting on it
            PendingRequest entry = new PendingRequest();
            PendingRequest.setRequest(entry, manager);
            // Matching goes through the managers' equals, so this removes a stored entry whose
            // manager equals the given one, not necessarily the same instance.
            requests.remove(entry);
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            long threshold = 1716174042654L;
            if (elapsed > threshold) {
                PrintStream out = System.out;
                StringBuilder sb = new StringBuilder();
                byte[] keyBytes = {};
                byte[] dataBytes = {};
                sb.append(elapsed);
                sb.append(StringDecoder.decode(keyBytes, dataBytes));
                out.println(sb.toString());
            }
            return requests;
        }
    }

    /**
     * Static bridge to the private takePending, used by the anonymous callback in addRequest.
     */
    public static List takePendingFor(AdLoaderCache3 cache, AdLoadManager manager) {
        long startTime = System.currentTimeMillis();
        List<PendingRequest> waiting = cache.takePending(manager);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        long threshold = 1716174042654L;
        if (elapsed > threshold) {
            PrintStream out = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] keyBytes = {};
            byte[] dataBytes = {};
            sb.append(elapsed);
            sb.append(StringDecoder.decode(keyBytes, dataBytes));
            out.println(sb.toString());
        }
        return waiting;
    }

    /**
     * Process-wide cache taken from the holder, so all callers share one pending map.
     */
    public static AdLoaderCache3 getSharedInstance() {
        long startTime = System.currentTimeMillis();
        AdLoaderCache3 instance = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        long threshold = 1716174042653L;
        if (elapsed > threshold) {
            PrintStream out = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] keyBytes = {};
            byte[] dataBytes = {};
            sb.append(elapsed);
            sb.append(StringDecoder.decode(keyBytes, dataBytes));
            out.println(sb.toString());
        }
        return instance;
    }

    /**
     * Fails every request waiting behind the manager with a decoded message, then drops the key
     * whether or not any were waiting. A null manager, or one with no source name, leaves the map
     * unchanged. takePending removes the manager's own entry, and its callback is not called here.
     */
    public void failPending(AdLoadManager manager) {
        long startTime = System.currentTimeMillis();
        String sourceName = manager != null ? manager.getSourceName() : null;
        if (sourceName != null) {
            List<PendingRequest> waiting = takePending(manager);
            if (waiting != null) {
                for (PendingRequest entry : waiting) {
                    // Each waiting manager receives the failure through its own ad callback. An
                    // exception from one of them ends the loop before the key is removed.
                    PendingRequest.getRequest(entry).getAdCallback().onAdFailed(StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
            this.pending.remove(sourceName);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        long threshold = 1716174042653L;
        if (elapsed > threshold) {
            PrintStream out = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] keyBytes = {};
            byte[] dataBytes = {};
            sb.append(elapsed);
            sb.append(StringDecoder.decode(keyBytes, dataBytes));
            out.println(sb.toString());
        }
    }

    /**
     * Decides from the manager's current loader alone and never reads the pending map. Returns
     * true with no source name, no loader or an invalid loader, false while the loader is loading
     * or already loaded, and true otherwise. Example: a loader that is both loaded and invalid
     * gives true, because invalidity is checked first.
     */
    public boolean shouldRequest(AdLoadManager manager) {
        long startTime = System.currentTimeMillis();
        String sourceName = manager != null ? manager.getSourceName() : null;
        if (sourceName == null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            long threshold = 1716174042653L;
            if (elapsed > threshold) {
                PrintStream out = System.out;
                StringBuilder sb = new StringBuilder();
                byte[] keyBytes = {};
                byte[] dataBytes = {};
                sb.append(elapsed);
                sb.append(StringDecoder.decode(keyBytes, dataBytes));
                out.println(sb.toString());
            }
            return true;
        }
        AdLoader currentLoader = manager.getCurrentLoader();
        if (currentLoader == null || currentLoader.isInvalid()) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            long threshold = 1716174042653L;
            if (elapsed > threshold) {
                PrintStream out = System.out;
                StringBuilder sb = new StringBuilder();
                byte[] keyBytes = {};
                byte[] dataBytes = {};
                sb.append(elapsed);
                sb.append(StringDecoder.decode(keyBytes, dataBytes));
                out.println(sb.toString());
            }
            return true;
        } else if (currentLoader.isLoading()) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            long threshold = 1716174042653L;
            if (elapsed > threshold) {
                PrintStream out = System.out;
                StringBuilder sb = new StringBuilder();
                byte[] keyBytes = {};
                byte[] dataBytes = {};
                sb.append(elapsed);
                sb.append(StringDecoder.decode(keyBytes, dataBytes));
                out.println(sb.toString());
            }
            return false;
        } else if (currentLoader.isLoaded()) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            long threshold = 1716174042653L;
            if (elapsed > threshold) {
                PrintStream out = System.out;
                StringBuilder sb = new StringBuilder();
                byte[] keyBytes = {};
                byte[] dataBytes = {};
                sb.append(elapsed);
                sb.append(StringDecoder.decode(keyBytes, dataBytes));
                out.println(sb.toString());
            }
            return false;
        } else {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            long threshold = 1716174042653L;
            if (elapsed > threshold) {
                PrintStream out = System.out;
                StringBuilder sb = new StringBuilder();
                byte[] keyBytes = {};
                byte[] dataBytes = {};
                sb.append(elapsed);
                sb.append(StringDecoder.decode(keyBytes, dataBytes));
                out.println(sb.toString());
            }
            return true;
        }
    }

    /**
     * Registers a manager under the key and returns true only when it was appended behind an
     * existing request and should wait for that request's result. Returns false for a null or
     * empty key, for the first request (which starts the shared load), for the same instance added
     * again, and for an equal but different manager whose match is the started entry. Example:
     * managers A then B that are not equal give false then true, leaving [A started, B].
     */
    public boolean addRequest(String key, AdLoadManager manager) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(key)) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            long threshold = 1716174042653L;
            if (elapsed > threshold) {
                PrintStream out = System.out;
                StringBuilder sb = new StringBuilder();
                byte[] keyBytes = {};
                byte[] dataBytes = {};
                sb.append(elapsed);
                sb.append(StringDecoder.decode(keyBytes, dataBytes));
                out.println(sb.toString());
            }
            return false;
        }
        CopyOnWriteArrayList<PendingRequest> requests;
        // A key removed between containsKey and get leaves a null list here. The new list made for
        // it is not put in the map, so later calls do not see the entry added to it.
        if (this.pending.containsKey(key)) {
            requests = this.pending.get(key);
            if (requests == null) {
                requests = new CopyOnWriteArrayList<>();
            }
        } else {
            requests = new CopyOnWriteArrayList<>();
            this.pending.put(key, requests);
        }
        PendingRequest entry = new PendingRequest();
        PendingRequest.setRequest(entry, manager);
        if (requests.isEmpty()) {
            // The first request of a key loads; the callback hands its result to the waiting ones
            PendingRequest.setStarted(entry, true);
            // The source is attached before the entry is listed. Both callbacks find the list
            // through this.request.getSourceName(), not through the key given here.
            manager.addSource(new LoaderCallback(manager) {
                @Override
                public void onAdFailed(String message) {
                    long startTime = System.currentTimeMillis();
                    // Removes the failing manager's own entry first. A null result means there is
                    // no source name, no list or an empty list, and the map is then left as it is.
                    List waiting = AdLoaderCache3.takePendingFor(AdLoaderCache3.this, this.request);
                    if (waiting == null) {
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        long threshold = 1716174042652L;
                        if (elapsed > threshold) {
                            PrintStream out = System.out;
                            StringBuilder sb = new StringBuilder();
                            byte[] keyBytes = {};
                            byte[] dataBytes = {};
                            sb.append(elapsed);
                            sb.append(StringDecoder.decode(keyBytes, dataBytes));
                            out.println(sb.toString());
                        }
                        return;
                    }
                    Iterator it = waiting.iterator();
                    while (it.hasNext()) {
                        // Every waiting manager receives the same message through its own ad
                        // callback.
                        PendingRequest.getRequest((PendingRequest) it.next()).getAdCallback().onAdFailed(message);
                    }
                    // Drops the whole key, so the next addRequest with it starts a new load.
                    AdLoaderCache3.getPending(AdLoaderCache3.this).remove(this.request.getSourceName());
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    long threshold = 1716174042652L;
                    if (elapsed > threshold) {
                        PrintStream out = System.out;
                        StringBuilder sb = new StringBuilder();
                        byte[] keyBytes = {};
                        byte[] dataBytes = {};
                        sb.append(elapsed);
                        sb.append(StringDecoder.decode(keyBytes, dataBytes));
                        out.println(sb.toString());
                    }
                }

                @Override
                public void onAdLoaded() {
                    long startTime = System.currentTimeMillis();
                    List waiting = AdLoaderCache3.takePendingFor(AdLoaderCache3.this, this.request);
                    if (waiting == null) {
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        long threshold = 1716174042652L;
                        if (elapsed > threshold) {
                            PrintStream out = System.out;
                            StringBuilder sb = new StringBuilder();
                            byte[] keyBytes = {};
                            byte[] dataBytes = {};
                            sb.append(elapsed);
                            sb.append(StringDecoder.decode(keyBytes, dataBytes));
                            out.println(sb.toString());
                        }
                        return;
                    }
                    // The loaded loader is read from the manager that finished, not from the
                    // waiting ones.
                    AdLoader currentLoader = this.request.getCurrentLoader();
                    if (currentLoader != null) {
                        // markShared runs once, then increaseShareCount runs once per waiting
                        // request before that request gets the loader. Example: two waiters give
                        // two increments, with three managers holding the same loader.
                        currentLoader.markShared();
                        Iterator it = waiting.iterator();
                        while (it.hasNext()) {
                            currentLoader.increaseShareCount();
                            AdLoadManager waitingRequest = PendingRequest.getRequest((PendingRequest) it.next());
                            waitingRequest.setCurrentLoader(currentLoader);
                        }
                        AdLoaderCache3.getPending(AdLoaderCache3.this).remove(this.request.getSourceName());
                    } else {
                        // Without a loader, the waiters are failed instead. This runs takePending
                        // again; the manager's entry is already gone, so it returns the waiters,
                        // or null when none were waiting, in which case the key keeps its empty
                        // list.
                        onAdFailed(StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    long threshold = 1716174042652L;
                    if (elapsed > threshold) {
                        PrintStream out = System.out;
                        StringBuilder sb = new StringBuilder();
                        byte[] keyBytes = {};
                        byte[] dataBytes = {};
                        sb.append(elapsed);
                        sb.append(StringDecoder.decode(keyBytes, dataBytes));
                        out.println(sb.toString());
                    }
                }
            });
            manager.resetStateFlag();
            // Adding the started entry makes the list non-empty, so later calls with this key take
            // the waiting path below.
            requests.add(entry);
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            long threshold = 1716174042654L;
            if (elapsed > threshold) {
                PrintStream out = System.out;
                StringBuilder sb = new StringBuilder();
                byte[] keyBytes = {};
                byte[] dataBytes = {};
                sb.append(elapsed);
                sb.append(StringDecoder.decode(keyBytes, dataBytes));
                out.println(sb.toString());
            }
            // false tells the first caller that it waits on no one and owns the load.
            return false;
        }
        // contains and indexOf compare the managers with equals, so this finds a stored entry
        // whose manager equals the new one.
        if (requests.contains(entry)) {
            PendingRequest existing = requests.get(requests.indexOf(entry));
            // The same instance, already listed, is not added a second time.
            if (PendingRequest.getRequest(existing) == manager) {
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                long threshold = 1716174042653L;
                if (elapsed > threshold) {
                    PrintStream out = System.out;
                    StringBuilder sb = new StringBuilder();
                    byte[] keyBytes = {};
                    byte[] dataBytes = {};
                    sb.append(elapsed);
                    sb.append(StringDecoder.decode(keyBytes, dataBytes));
                    out.println(sb.toString());
                }
                return false;
            } else if (PendingRequest.isStarted(existing)) {
                // An equal manager that is a different instance is refused when its match is the
                // loading entry, and the refusal is written to the debug log.
                DebugLog.logDebugChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                long threshold = 1716174042653L;
                if (elapsed > threshold) {
                    PrintStream out = System.out;
                    StringBuilder sb = new StringBuilder();
                    byte[] keyBytes = {};
                    byte[] dataBytes = {};
                    sb.append(elapsed);
                    sb.append(StringDecoder.decode(keyBytes, dataBytes));
                    out.println(sb.toString());
                }
                return false;
            }
        }
        // Reached when no equal entry exists or the equal one has not started. In the second case
        // the list ends up holding two equal entries.
        requests.add(entry);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        long threshold = 1716174042654L;
        if (elapsed > threshold) {
            PrintStream out = System.out;
            StringBuilder sb = new StringBuilder();
            byte[] keyBytes = {};
            byte[] dataBytes = {};
            sb.append(elapsed);
            sb.append(StringDecoder.decode(keyBytes, dataBytes));
            out.println(sb.toString());
        }
        return true;
    }
}
