/*
 * Mutable per-request ad state: a request id and slot id, a listener, requested sizes, a container
 * view, a priority, six boolean lifecycle flags and an optional JSON extras object. Apart from the
 * extras, each member is a plain getter and setter pair with no validation or cross-field rule.
 * The extras object is created lazily by markExtrasFlag, adopted or merged by mergeJsonExtras,
 * handed out by reference through getJsonExtras and dropped by clearJsonExtras, so its contents
 * depend on the order of those calls. Every method except the constructor also times itself and
 * prints the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

public class AdState {
    /**
     * The lifecycle flags (cancelled, loaded, paused, ready, shown, expired) start false and
     * change only through their own setters; nothing in this class ties one flag to another.
     */
    private boolean cancelled;
    /**
     * Held by reference: the array passed to setSizes is the same one getSizes returns, so element
     * changes made by any holder show up here.
     */
    private int[] sizes;
    private AdDisplayFactory listener;
    private String requestId;
    private boolean loaded;
    private boolean paused;
    private boolean ready;
    private boolean shown;
    /**
     * Any int is accepted and the default is 0; no ordering or range rule is applied inside this
     * class.
     */
    private int priority;
    private ViewGroup container;
    private String slotId;
    private boolean expired;
    /**
     * Null until markExtrasFlag creates it or mergeJsonExtras adopts a caller's object;
     * clearJsonExtras puts it back to null.
     */
    private JSONObject jsonExtras;

    /**
     * Sets shown, paused and ready to false explicitly, matching the defaults Java already gives
     * them; every other field keeps its default of false, 0 or null.
     */
    public AdState() {
        shown = false;
        paused = ready = false;
    }

    // Creates the extras object if needed and puts a boolean flag into it
    public void markExtrasFlag() {
        // Pattern repeated in every method: read the start time, do the work, then print the
        // elapsed milliseconds joined with the text from StringDecoder.decode only when they
        // exceed the fixed threshold.
        long startTime = System.currentTimeMillis();
        // Lazy creation lets callers set the flag without merging extras first; an existing
        // object, including one adopted by mergeJsonExtras, is written into in place.
        if (jsonExtras == null) {
            jsonExtras = new JSONObject();
        }
        try {
            jsonExtras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042664L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void mergeJsonExtras(JSONObject extras) {
        long startTime = System.currentTimeMillis();
        // With no extras yet, the incoming object itself is kept rather than a copy, so later
        // writes such as markExtrasFlag also change the caller's object; a null argument leaves
        // the field null.
        if (this.jsonExtras == null) {
            jsonExtras = extras;
        } else {
            // Otherwise both objects go to ReportUtils.copyJsonObject, the incoming one first and
            // the held one second; how keys are combined is decided there.
            ReportUtils.copyJsonObject(extras, this.jsonExtras);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042664L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JSONObject getJsonExtras() {
        long startTime = System.currentTimeMillis();
        // Returns the live object, or null when none is set, so edits made by the caller change
        // this state's extras directly.
        JSONObject value = jsonExtras;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042665L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void clearJsonExtras() {
        long startTime = System.currentTimeMillis();
        // After this, the next markExtrasFlag starts from a fresh empty object and the next
        // mergeJsonExtras adopts its argument as-is.
        this.jsonExtras = null;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042664L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getRequestId() {
        long startTime = System.currentTimeMillis();
        String value = requestId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042665L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setRequestId(String requestId) {
        long startTime = System.currentTimeMillis();
        // Stored as given; null and empty ids are accepted and returned unchanged by getRequestId.
        this.requestId = requestId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042665L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSlotId() {
        long startTime = System.currentTimeMillis();
        String value = slotId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042664L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setSlotId(String slotId) {
        long startTime = System.currentTimeMillis();
        // Stored as given with no format check; null clears the slot id.
        this.slotId = slotId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042665L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdDisplayFactory getListener() {
        long startTime = System.currentTimeMillis();
        AdDisplayFactory value = listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042664L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setListener(AdDisplayFactory listener) {
        long startTime = System.currentTimeMillis();
        // Replaces any earlier listener, so only one is held at a time; null is accepted.
        this.listener = listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042665L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int[] getSizes() {
        long startTime = System.currentTimeMillis();
        int[] value = sizes;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042664L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setSizes(int[] sizes) {
        long startTime = System.currentTimeMillis();
        // Keeps the caller's array reference; a null array is accepted and getSizes then returns
        // null.
        this.sizes = sizes;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042665L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isCancelled() {
        long startTime = System.currentTimeMillis();
        boolean value = cancelled;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042664L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setCancelled(boolean cancelled) {
        long startTime = System.currentTimeMillis();
        // Setting cancelled leaves loaded, ready and shown untouched; callers must reset those
        // flags themselves if needed.
        this.cancelled = cancelled;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042665L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isExpired() {
        long startTime = System.currentTimeMillis();
        boolean value = expired;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042664L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setExpired(boolean expired) {
        long startTime = System.currentTimeMillis();
        // Expired is an independent flag; marking it does not clear loaded or ready.
        this.expired = expired;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042665L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        boolean value = loaded;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042664L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setLoaded(boolean loaded) {
        long startTime = System.currentTimeMillis();
        this.loaded = loaded;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042665L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isPaused() {
        long startTime = System.currentTimeMillis();
        boolean value = paused;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042665L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setPaused(boolean paused) {
        long startTime = System.currentTimeMillis();
        // Pause state is only recorded here; nothing in this class stops or resumes display when
        // it changes.
        this.paused = paused;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042665L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean value = ready;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042665L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setReady(boolean ready) {
        long startTime = System.currentTimeMillis();
        this.ready = ready;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042665L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isShown() {
        long startTime = System.currentTimeMillis();
        boolean value = shown;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042665L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setShown(boolean shown) {
        long startTime = System.currentTimeMillis();
        this.shown = shown;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042665L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int value = priority;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042664L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setPriority(int priority) {
        long startTime = System.currentTimeMillis();
        // Negative and large values are stored unchanged.
        this.priority = priority;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042665L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ViewGroup getContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup value = container;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042664L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setContainer(ViewGroup container) {
        long startTime = System.currentTimeMillis();
        // Only the ViewGroup reference is kept; the view is not attached, measured or released by
        // this class.
        this.container = container;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042665L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
