/*
 * Fans each ad callback out to an optional primary listener and then to every non-null entry of a
 * listener list, always in that order. The primary can be swapped at any time through
 * setPrimaryListener, while the list reference is fixed at construction and read fresh on each
 * call, so entries the caller adds or removes later are seen by the next dispatch. Callbacks that
 * belong only to the error interface reach a target only when it also implements AdErrorListener;
 * the lifecycle and click callbacks reach every target. A request is turned into an error-retry
 * dispatch carrying code -500, which in turn asks each target to request again.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * Implements AdErrorListener itself, so one instance can be handed to code that expects a single
 * listener while it forwards to many.
 */
public class CompositeAdListener implements AdErrorListener {
    /**
     * Kept exactly as passed in, not copied; may be null, in which case only the primary listener
     * receives callbacks.
     */
    private final List<AdListener3> listeners;
    /**
     * Optional; when null the dispatch methods go straight to the list. Not final, because
     * setPrimaryListener replaces it.
     */
    private AdListener3 primaryListener;

    /**
     * Builds a composite with no primary listener, so callbacks go only to the list entries.
     */
    public CompositeAdListener(List<AdListener3> listeners) {
        this(null, listeners);
    }

    /**
     * Replaces the primary; the next dispatch reads the field again and reaches the new listener.
     * Passing null stops primary delivery without touching the list.
     */
    public void setPrimaryListener(AdListener3 listener) {
        long startTime = System.currentTimeMillis();
        this.primaryListener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRender() {
        long startTime = System.currentTimeMillis();
        // Read once into a local so the null check and the call below use the same reference.
        AdListener3 primary = this.primaryListener;
        if (primary != null) {
            primary.onRender();
        }
        List<AdListener3> list = this.listeners;
        if (list != null) {
            // Null entries are skipped rather than ending the loop, so one empty slot does not
            // stop delivery to later listeners.
            Iterator<AdListener3> it = list.iterator();
            while (it.hasNext()) {
                AdListener3 next = it.next();
                if (next != null) {
                    next.onRender();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdRequest() {
        long startTime = System.currentTimeMillis();
        // A request is not forwarded as is: it is wrapped as an error with code -500 and an empty
        // message and sent through onAdErrorRetry, which both reports that error and calls
        // onAdRequest on each target.
        AdError3 error = new AdError3();
        error.setErrorCode(-500);
        error.setErrorMessage("");
        // Example: with primary P and list [A, null, B] this yields P.onAdErrorRetry (if P is an
        // AdErrorListener), P.onAdRequest, then the same pair for A, then for B; the null entry
        // gets nothing.
        onAdErrorRetry(error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        long startTime = System.currentTimeMillis();
        AdListener3 primary = this.primaryListener;
        // onAdEvent exists only on AdErrorListener, so a target that implements just AdListener3
        // is passed over silently instead of failing the cast.
        if (primary != null && (primary instanceof AdErrorListener)) {
            ((AdErrorListener) primary).onAdEvent(adEvent);
        }
        List<AdListener3> list = this.listeners;
        if (list != null) {
            Iterator<AdListener3> it = list.iterator();
            while (it.hasNext()) {
                AdListener3 next = it.next();
                if (next != null && (next instanceof AdErrorListener)) {
                    ((AdErrorListener) next).onAdEvent(adEvent);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPause() {
        long startTime = System.currentTimeMillis();
        // Same primary-then-list order as onRender; the pause reaches every non-null target
        // whatever else it implements.
        AdListener3 primary = this.primaryListener;
        if (primary != null) {
            primary.onPause();
        }
        List<AdListener3> list = this.listeners;
        if (list != null) {
            Iterator<AdListener3> it = list.iterator();
            while (it.hasNext()) {
                AdListener3 next = it.next();
                if (next != null) {
                    next.onPause();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResume() {
        long startTime = System.currentTimeMillis();
        AdListener3 primary = this.primaryListener;
        if (primary != null) {
            primary.onResume();
        }
        List<AdListener3> list = this.listeners;
        if (list != null) {
            Iterator<AdListener3> it = list.iterator();
            while (it.hasNext()) {
                AdListener3 next = it.next();
                if (next != null) {
                    next.onResume();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        AdListener3 primary = this.primaryListener;
        if (primary != null) {
            primary.onStart();
        }
        List<AdListener3> list = this.listeners;
        if (list != null) {
            Iterator<AdListener3> it = list.iterator();
            while (it.hasNext()) {
                AdListener3 next = it.next();
                if (next != null) {
                    next.onStart();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long startTime = System.currentTimeMillis();
        AdListener3 primary = this.primaryListener;
        if (primary != null) {
            primary.onAdClicked();
        }
        List<AdListener3> list = this.listeners;
        if (list != null) {
            Iterator<AdListener3> it = list.iterator();
            while (it.hasNext()) {
                AdListener3 next = it.next();
                if (next != null) {
                    next.onAdClicked();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long startTime = System.currentTimeMillis();
        AdListener3 primary = this.primaryListener;
        if (primary != null) {
            primary.onAdClosed();
        }
        List<AdListener3> list = this.listeners;
        if (list != null) {
            Iterator<AdListener3> it = list.iterator();
            while (it.hasNext()) {
                AdListener3 next = it.next();
                if (next != null) {
                    next.onAdClosed();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailed(String message) {
        long startTime = System.currentTimeMillis();
        AdListener3 primary = this.primaryListener;
        if (primary != null) {
            // The same message reference, possibly null, is handed to every target in turn.
            primary.onAdFailed(message);
        }
        List<AdListener3> list = this.listeners;
        if (list != null) {
            Iterator<AdListener3> it = list.iterator();
            while (it.hasNext()) {
                AdListener3 next = it.next();
                if (next != null) {
                    next.onAdFailed(message);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long startTime = System.currentTimeMillis();
        AdListener3 primary = this.primaryListener;
        if (primary != null) {
            primary.onAdLoaded();
        }
        List<AdListener3> list = this.listeners;
        if (list != null) {
            Iterator<AdListener3> it = list.iterator();
            while (it.hasNext()) {
                AdListener3 next = it.next();
                if (next != null) {
                    next.onAdLoaded();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdError(AdError3 error) {
        long startTime = System.currentTimeMillis();
        AdListener3 primary = this.primaryListener;
        // All AdErrorListener targets get the same AdError3 instance, so a target that calls its
        // setters changes what later targets see.
        if (primary != null && (primary instanceof AdErrorListener)) {
            ((AdErrorListener) primary).onAdError(error);
        }
        List<AdListener3> list = this.listeners;
        if (list != null) {
            Iterator<AdListener3> it = list.iterator();
            while (it.hasNext()) {
                AdListener3 next = it.next();
                if (next != null && (next instanceof AdErrorListener)) {
                    ((AdErrorListener) next).onAdError(error);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdErrorRetry(AdError3 error) {
        long startTime = System.currentTimeMillis();
        AdListener3 primary = this.primaryListener;
        if (primary != null) {
            // The retry report and the follow-up request are separate steps: a target that is not
            // an AdErrorListener still gets onAdRequest, only without the error.
            if (primary instanceof AdErrorListener) {
                ((AdErrorListener) primary).onAdErrorRetry(error);
            }
            // The field is read again after the retry callback, so if that callback called
            // setPrimaryListener, the new primary (or none, if it was set to null) receives
            // onAdRequest instead of the old one.
            AdListener3 current = this.primaryListener;
            if (current != null) {
                current.onAdRequest();
            }
        }
        List<AdListener3> list = this.listeners;
        if (list != null) {
            Iterator<AdListener3> it = list.iterator();
            while (it.hasNext()) {
                AdListener3 next = it.next();
                if (next != null) {
                    if (next instanceof AdErrorListener) {
                        ((AdErrorListener) next).onAdErrorRetry(error);
                    }
                    // Each list entry gets its request right after its own retry report, so
                    // targets are handled one at a time rather than all reports first and all
                    // requests after.
                    next.onAdRequest();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Main constructor; both arguments may be null, and every dispatch method checks them before
     * use.
     */
    public CompositeAdListener(AdListener3 primaryListener, List<AdListener3> listeners) {
        this.primaryListener = primaryListener;
        this.listeners = listeners;
    }

    @Override
    public void onSkippedVideo() {
        long startTime = System.currentTimeMillis();
        // Follows the same order as the other lifecycle callbacks: primary first, then list
        // entries in iteration order.
        AdListener3 primary = this.primaryListener;
        if (primary != null) {
            primary.onSkippedVideo();
        }
        List<AdListener3> list = this.listeners;
        if (list != null) {
            Iterator<AdListener3> it = list.iterator();
            while (it.hasNext()) {
                AdListener3 next = it.next();
                if (next != null) {
                    next.onSkippedVideo();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
