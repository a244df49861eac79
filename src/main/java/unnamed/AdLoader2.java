/*
 * Deduplicates concurrent ad loads that share a key. requestLoad hands every request to one worker
 * thread, so loadAd calls run one at a time in submission order, while the listeners loadAd
 * attaches may fire later on other threads. Shared controllers are grouped in adGroups under one
 * leading AdRequest, whose waiting list is notified and dropped when the leader's ad finishes.
 * Non-shared controllers mark their key in loadedKeys until their own load finishes. The callback
 * gets true when the request joined a load already in progress or found its key marked, and false
 * when this request is the one whose listener was attached.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdLoader2 {

    /**
     * Keys with a non-shared load in progress: added by loadAd and removed by that load's listener
     * on success or failure. While a key is here, shared requests for it report true without being
     * queued.
     */
    private final CopyOnWriteArrayList<String> loadedKeys = new CopyOnWriteArrayList<>();
    /**
     * Per key, a map from the leading AdRequest to the requests waiting on it; loadAd only inserts
     * a head into an empty map, so each map holds at most one head.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<AdRequest, CopyOnWriteArrayList<AdRequest>>> adGroups = new ConcurrentHashMap<>();

    public static class InstanceHolder {
        private static final AdLoader2 instance = new AdLoader2();

        private InstanceHolder() {
        }

        public static AdLoader2 getInstance() {
            return instance;
        }
    }

    public static AdLoader2 getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * One thread runs every loadAd, so the check-then-insert steps on adGroups and loadedKeys
     * never interleave between two loadAd calls; the ad listeners do not run on this thread.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void requestLoad(AdController2 ad, ResultCallback<Boolean> callback) {
        executor.execute(() -> loadAd(ad, callback));
    }

    private void loadAd(AdController2 ad, ResultCallback<Boolean> callback) {
        String key = ad.getKey();
        // An empty or null key cannot be grouped, so the request is answered with false.
        if (TextUtils.isEmpty(key)) {
            callback.onResult(false);
            return;
        }
        AdRequest adRequest = new AdRequest();
        AdRequest.setAd(adRequest, ad);
        if (ad.isShared()) {
            // A non-shared load for this key is marked, so the shared request reports true without
            // being queued or getting a listener.
            if (loadedKeys.contains(key)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = ad.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                callback.onResult(true);
                return;
            }
            ConcurrentHashMap<AdRequest, CopyOnWriteArrayList<AdRequest>> requests;
            if (adGroups.containsKey(key)) {
                requests = adGroups.get(key);
                if (requests == null) {
                    requests = new ConcurrentHashMap<>();
                }
            } else {
                requests = new ConcurrentHashMap<>();
                adGroups.put(key, requests);
            }
            if (!requests.isEmpty()) {
                // 先到的那次还在加载：排进它的等待列表，它结束时再通知
                requests.values().iterator().next().add(adRequest);
                callback.onResult(true);
                return;
            }

            // This request becomes the head with an empty waiting list; later shared requests for
            // the key go into that list through the branch above.
            requests.put(adRequest, new CopyOnWriteArrayList<>());

            // Both handlers do the same work: every waiting request's controller gets
            // notifyCallbacks, then the whole key group is removed so the next request starts a
            // new head. If findRequestsFor finds no list, the handler returns without removing the
            // group.
            AdRequest.getAd(adRequest).addListener(new AdListener(ad) {

                @Override
                public void onAdFailed(String errorMessage) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg = ad.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    List<AdRequest> requests = findRequestsFor(AdLoader2.this, ad);
                    if (requests == null) {
                        return;
                    }
                    for (AdRequest request : requests) {
                        AdRequest.getAd(request).notifyCallbacks();
                    }
                    adGroups.remove(ad.getKey());
                }

                @Override
                public void onAdLoaded() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String msg = ad.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    List<AdRequest> requests = findRequestsFor(AdLoader2.this, ad);
                    if (requests == null) {
                        return;
                    }
                    for (AdRequest request : requests) {
                        AdRequest.getAd(request).notifyCallbacks();
                    }
                    adGroups.remove(ad.getKey());
                }
            });
            // False marks this request as the head; the listener attached above then drives the
            // waiting requests.
            callback.onResult(false);
        } else {
            // A shared head for this key is in progress, so the non-shared request joins that
            // head's waiting list instead of starting its own load.
            if (adGroups.containsKey(key)) {
                ConcurrentHashMap<AdRequest, CopyOnWriteArrayList<AdRequest>> pool = adGroups.get(key);
                if (pool != null && !pool.isEmpty()) {
                    // 取第一个请求作为队首
                    AdRequest head = null;
                    for (Iterator<AdRequest> it = pool.keySet().iterator(); it.hasNext(); ) {
                        head = it.next();
                        break;
                    }
                    if (head != null) {
                        // 加入同链
                        CopyOnWriteArrayList<AdRequest> group = pool.get(head);
                        if (group == null) {
                            group = new CopyOnWriteArrayList<>();
                            pool.put(head, group);
                        }
                        group.add(adRequest);
                        callback.onResult(true);
                        return;
                    }
                }
            }

            // Clears the key mark when this load finishes either way, so later shared requests for
            // the key are no longer answered early.
            AdRequest.getAd(adRequest).addListener(new AdListener(ad) {

                @Override
                public void onAdFailed(String errorMessage) {
                    loadedKeys.remove(key);
                }

                @Override
                public void onAdLoaded() {
                    loadedKeys.remove(key);
                }
            });
            // From here until the listener removes it, shared requests for this key reaching the
            // worker thread answer true.
            loadedKeys.add(key);
            callback.onResult(false);
        }
    }

    /**
     * Returns the key's head waiting list, or null when the key is null, has no group, the group
     * is empty, or no head maps to a list; with at most one head per group, the loop ends at that
     * head.
     */
    private List<AdRequest> findRequestsFor(AdController2 ad) {
        String key = ad.getKey();
        if (key == null) {
            return null;
        }
        if (adGroups.containsKey(key)) {
            ConcurrentHashMap<AdRequest, CopyOnWriteArrayList<AdRequest>> requests = adGroups.get(key);
            if (requests == null || requests.isEmpty()) {
                return null;
            }
            for (AdRequest request : requests.keySet()) {
                CopyOnWriteArrayList<AdRequest> list = requests.get(request);
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /**
     * Static bridge used by the listeners in loadAd; the result is a raw List.
     */
    public static List findRequestsFor(AdLoader2 lm, AdController2 ad) {
        return lm.findRequestsFor(ad);
    }

    /**
     * Returns the live map, not a copy, so callers see and can change the loading state.
     */
    public static ConcurrentHashMap getAdGroups(AdLoader2 lm) {
        return lm.adGroups;
    }

    public static CopyOnWriteArrayList getLoadedKeys(AdLoader2 lm) {
        return lm.loadedKeys;
    }

    /**
     * Wraps one controller; equals and hashCode delegate to it, so two requests for the same
     * controller are the same map key, and a request with no controller throws
     * NullPointerException in either method.
     */
    public static class AdRequest {

        private AdController2 ad;

        /**
         * Private, yet loadAd can construct it, since Java lets a top-level class use its nested
         * classes' private members.
         */
        private AdRequest() {

        }

        public static AdController2 setAd(AdRequest ar, AdController2 ad) {
            ar.ad = ad;
            return ad;
        }

        public static AdController2 getAd(AdRequest ar) {
            return ar.ad;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AdRequest)) {
                return false;
            }
            AdRequest p = (AdRequest) obj;
            return ad.equals(p.ad);
        }

        @Override
        public int hashCode() {
            return ad.hashCode();
        }
    }

    /**
     * Keeps the controller it was created for; loadAd's listeners override onAdFailed and
     * onAdLoaded inherited from AdLoadCallback2.
     */
    public static class AdListener extends AdLoadCallback2 {

        public final AdController2 ad;

        public AdListener(AdController2 ad) {
            this.ad = ad;
        }
    }

}
