/*
 * Loads an ad strategy catalog through AutoStrategyApi in three forms (protobuf response, protobuf
 * file response and JSON), merges reserve and regular volumes through the shared EventBus2, and
 * tracks whether the main load has finished. One instance is created lazily by SingletonHolder;
 * its constructor registers itself with EventBus2 and builds a FileDownloader on that same bus.
 * Callers that need the load outcome register with addReadyCallback: they wait while state is
 * STATE_INIT and are released by notifyCallbacks once loadStrategyData succeeds or fails. It also
 * passes raw url/data requests to FileDownloader, and each method times itself and prints the
 * elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdStrategyManager {

    private static final String strategyTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG_ENABLED = false;
    private final AutoStrategyApi strategySource;

    public static final int STATE_INIT = 0;

    public static final int STATE_SUCCESS = 1;

    public static final int STATE_FAILED = 2;

    /**
     * Set to STATE_SUCCESS by every successful loadStrategyData response, but to STATE_FAILED only
     * by an error that arrives while still in STATE_INIT, so a later error never overrides a
     * success, while a later success does replace a failure.
     */
    private int state = STATE_INIT;

    private final EventBus2 eventBus;
    // Callbacks waiting until the strategy has either loaded or failed
    private final List<Callback2<Boolean>> pendingCallbacks = new ArrayList<>();

    /**
     * Built on the same event bus as this manager; fetchRemoteData, sendReport and fetchAndStore
     * are its only users here.
     */
    private final FileDownloader httpClient;

    /**
     * The shared EventBus2 is given a reference to this instance before the downloader is built
     * from that same bus.
     */
    public AdStrategyManager() {
        strategySource = new AutoStrategyApi(AppSdk.getApplication());
        eventBus = EventBus2.getInstance();
        eventBus.setStrategyManager(this);
        httpClient = new FileDownloader(eventBus);
    }

    /**
     * Converts the file response into a Catalog and rebuilds its volume list with reserves first
     * and processed volumes after, e.g. 2 reserves and 3 processed volumes give 5 entries in that
     * order. The listener is called only from inside the processVolumes callback, so whether it
     * runs before this method returns depends on EventBus2.
     */
    private void onFileStrategyLoaded(RequestCallbacks.SuccessListener<Catalog> listener, AdAutoStrategyFileProto.AdAutoStrategyFileResponse resp) {
        long startTime = System.currentTimeMillis();
        final Catalog adAutoStrategy = AutoStrategyConverter.parseResponse(resp);
        final ArrayList<Catalog.Volume> list = new ArrayList<>();
        final List<Catalog.Volume> reserves = adAutoStrategy.getReserves();
        list.addAll(reserves);

        // Each reserve is cleared on the bus before the regular volumes are handed over for
        // processing.
        for (Catalog.Volume reserve : reserves) {
            eventBus.clearVolume(reserve);
        }

        // getVolumes is read before setVolumes replaces it with the merged list, so the catalog's
        // original volumes are the input here.
        eventBus.processVolumes(adAutoStrategy.getVolumes(), volumes -> {
            long startTime2 = System.currentTimeMillis();
            list.addAll(volumes);
            adAutoStrategy.setVolumes(list);

            if (listener != null) {
                listener.onSuccess(adAutoStrategy);
            }
            long duration2 = System.currentTimeMillis() - startTime2;
            // Prints only when the elapsed milliseconds exceed this fixed threshold; the same
            // check closes most methods below.
            if (duration2 > 1716174042397L) {
                System.out.println(duration2 +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042397L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds the pendingCallbacks lock for the whole loop, so nothing can be added or removed
     * mid-iteration, then posts each callback with the result and clears the list, so a callback
     * is notified at most once per registration. The warning is logged only when something is
     * waiting.
     */
    private void notifyCallbacks(boolean result) {
        long startTime = System.currentTimeMillis();
        try {
            synchronized (pendingCallbacks) {
                if (pendingCallbacks.size() > 0) {
                    DebugLog.logWarning(null,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                for (Callback2<Boolean> callback : pendingCallbacks) {
                    // The lambda captures the callback reference and result, so clearing the list
                    // right after does not affect callbacks already posted to the main thread.
                    HandlerUtils.runOnMainThreadNow(() -> {
                        long startTime2 = System.currentTimeMillis();
                        callback.onResult(result);
                        long duration2 = System.currentTimeMillis() - startTime2;
                        if (duration2 > 1716174042397L) {
                            System.out.println(duration2 +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }

                pendingCallbacks.clear();
            }
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716174042397L) {
                System.out.println(duration +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds a new Catalog with its volume list attached up front, so entries added later inside
     * the processJsonArray callback show through the catalog. Regular volumes are parsed with
     * fastjson and the bus-processed reserves are appended after them, the reverse of the order
     * used by onFileStrategyLoaded.
     */
    private void onJsonStrategyLoaded(RequestCallbacks.SuccessListener<Catalog> listener, JSONObject resp) {
        long startTime = System.currentTimeMillis();
        final Catalog adAutoStrategy1 = new Catalog();
        final ArrayList<Catalog.Volume> list = new ArrayList<>();
        adAutoStrategy1.setVolumes(list);

        // Requires the response to hold this key as a JSON array, since its string form is parsed
        // directly into Volume objects.
        String volumesJson = resp.optJSONArray(StringDecoder.decode(new byte[]{},
                new byte[]{})).toString();
        List<Catalog.Volume> specificVax = JSON.parseArray(volumesJson, Catalog.Volume.class);
        list.addAll(specificVax);

        JSONArray reservesJson = resp.optJSONArray(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        eventBus.processJsonArray(reservesJson, reserves -> {
            long startTime2 = System.currentTimeMillis();
            list.addAll(reserves);
            if (listener != null) {
                listener.onSuccess(adAutoStrategy1);
            }
            long duration2 = System.currentTimeMillis() - startTime2;
            if (duration2 > 1716174042397L) {
                System.out.println(duration2 +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042397L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets STATE_SUCCESS before calling any callback, so a callback that calls isLoaded or
     * addReadyCallback sees the finished state and gets an immediate true instead of being queued.
     */
    private void handleStrategySuccess(ResultCallback3<Catalog> callback, AdAutoStrategyProto.AdAutoStrategyResponse resp) {
        long startTime = System.currentTimeMillis();
        state = STATE_SUCCESS;
        Catalog result = AutoStrategyConverter2.convertResponse(resp);
        callback.onSuccess(result);
        notifyCallbacks(true);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042397L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to SingletonHolder, whose class initialization creates the instance once, on first
     * access.
     */
    public static AdStrategyManager getInstance() {
        long startTime = System.currentTimeMillis();
        AdStrategyManager instance = SingletonHolder.get();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042397L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Static accessor used by the anonymous callback in fetchAndStore to reach this manager's bus.
     */
    public static EventBus2 getEventBus(AdStrategyManager instance) {
        long startTime = System.currentTimeMillis();
        EventBus2 result = instance.eventBus;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042397L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes the VolleyError message to the caller first, records failure only if no success has
     * been recorded, then releases waiting callbacks with false.
     */
    private void handleStrategyError(ResultCallback3<Catalog> callback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        callback.onFailure(error.getMessage());
        if (state == STATE_INIT) {
            state = STATE_FAILED;
        }
        notifyCallbacks(false);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042397L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests the JSON form: success goes to onJsonStrategyLoaded and errors go straight to
     * errorListener. Unlike loadStrategyData, neither path changes state or notifies pending
     * callbacks.
     */
    public void fetchStrategy(RequestCallbacks.SuccessListener<Catalog> listener, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        strategySource.fetchJsonStrategy(resp -> onJsonStrategyLoaded(listener, resp), errorListener);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042397L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the same lock as notifyCallbacks; removing a callback that is absent or already
     * notified leaves the list unchanged.
     */
    public void removeCallback(Callback2<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        try {
            synchronized (pendingCallbacks) {
                pendingCallbacks.remove(callback);
            }
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716174042397L) {
                System.out.println(duration +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * While state is STATE_INIT, queues the callback for notifyCallbacks; otherwise calls it at
     * once on the caller's thread with true for STATE_SUCCESS and false for STATE_FAILED.
     */
    public void addReadyCallback(Callback2<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        if (state == STATE_INIT) {
            try {
                synchronized (pendingCallbacks) {
                    DebugLog.logWarning(null,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    pendingCallbacks.add(callback);
                }
            } catch (Throwable e) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716174042397L) {
                    System.out.println(duration +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        } else {
            callback.onResult(state == STATE_SUCCESS);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042397L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as fetchStrategy but for the protobuf file form, handled by onFileStrategyLoaded; state
     * is not touched.
     */
    public void fetchFileStrategy(RequestCallbacks.SuccessListener<Catalog> listener, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        strategySource.fetchStrategyFile(resp2 -> onFileStrategyLoaded(listener, resp2), errorListener);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042397L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes url, data and listener unchanged to FileDownloader.fetchWithCallback.
     */
    public void fetchRemoteData(String url, String data, ResultCallback3<String> listener) {
        long startTime = System.currentTimeMillis();
        httpClient.fetchWithCallback(url, data, listener);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042397L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses FileDownloader.fetch with no callback, so the outcome never reaches the caller.
     */
    public void sendReport(String url, String data) {
        long startTime = System.currentTimeMillis();
        httpClient.fetch(url, data);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042397L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True after either success or failure, so it signals that loading finished, not that it
     * succeeded.
     */
    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        boolean result = state != STATE_INIT;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042397L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * On a successful fetch, hands the original url and data, not the fetched content, to the
     * bus's storeStrategy; an error only runs the timing check.
     */
    public void fetchAndStore(String url, String data) {
        long startTime = System.currentTimeMillis();
        httpClient.fetchWithCallback(url, data, new ResultCallback3<String>() {
            @Override
            public void onSuccess(String content) {
                long startTime2 = System.currentTimeMillis();
                handleContent(content);
                long duration2 = System.currentTimeMillis() - startTime2;
                if (duration2 > 1716174042396L) {
                    System.out.println(duration2 +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Stores the request's url and data once the fetch has succeeded
            public void handleContent(String content) {
                long startTime3 = System.currentTimeMillis();
                // AdStrategyManager.this names the enclosing manager, since plain this here is the
                // anonymous callback.
                AdStrategyManager.getEventBus(AdStrategyManager.this).storeStrategy(url, data);
                long duration3 = System.currentTimeMillis() - startTime3;
                if (duration3 > 1716174042396L) {
                    System.out.println(duration3 +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String message) {
                long startTime4 = System.currentTimeMillis();
                long duration4 = System.currentTimeMillis() - startTime4;
                if (duration4 > 1716174042396L) {
                    System.out.println(duration4 +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042397L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only request that drives state and pending callbacks: both its success and error paths
     * go through handlers that update state and call notifyCallbacks.
     */
    public void loadStrategyData(ResultCallback3<Catalog> callback) {
        long startTime = System.currentTimeMillis();
        strategySource.fetchStrategy(resp -> handleStrategySuccess(callback, resp), error -> handleStrategyError(callback, error));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042397L) {
            System.out.println(duration +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * INSTANCE is built when this holder class is first initialized, which the JVM performs once
     * and thread-safely, giving lazy creation without explicit locking.
     */
    public static final class SingletonHolder {

        private static final AdStrategyManager INSTANCE = new AdStrategyManager();

        private SingletonHolder() {}

        public static AdStrategyManager get() {
            long startTime = System.currentTimeMillis();
            AdStrategyManager result = INSTANCE;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716174042396L) {
                System.out.println(duration +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
