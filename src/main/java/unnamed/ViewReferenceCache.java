/*
 * Keeps views by string key through weak references, so the cache alone does not stop a view from
 * being garbage-collected. putView stores or replaces a reference and getView reads it back,
 * returning null for unknown keys or collected views. clear releases every reference and then sets
 * the map to null. After that, putView ignores new views and getView returns null, so an instance
 * cannot be reused once cleared.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ViewReferenceCache {
    /**
     * Becomes null after clear, and each method checks for null before using it.
     */
    private Map<String, WeakReference<? extends View>> viewRefs = new HashMap<>();

    public void clear() {
        long stageStart = System.currentTimeMillis();
        if (viewRefs == null || viewRefs.isEmpty()) {
            long elapsed = System.currentTimeMillis() - stageStart;
            if (elapsed > 1716174042383L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        for(Map.Entry<String, WeakReference<? extends View>> entry: viewRefs.entrySet()) {
            WeakReference<?> weakReference = entry.getValue();

            if (weakReference != null) {
                // Clearing each WeakReference makes any other holder of the same reference object
                // see null as well.
                weakReference.clear();
            }
        }
        viewRefs.clear();
        viewRefs = null;

        long elapsed = System.currentTimeMillis() - stageStart;
        if (elapsed > 1716174042384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public View getView(String viewKey) {
        long stageStart = System.currentTimeMillis();
        if (viewRefs == null) {
            long elapsed = System.currentTimeMillis() - stageStart;
            if (elapsed > 1716174042383L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        WeakReference<? extends View> ref = viewRefs.get(viewKey);
        // A key whose view was collected gives null just like an unknown key, and the stale entry
        // stays in the map.
        View toReturn = ref == null ? null : ref.get();

        long elapsed = System.currentTimeMillis() - stageStart;
        if (elapsed > 1716174042383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    public <T extends View> void putView(String viewKey, T view) {
        long stageStart = System.currentTimeMillis();
        if (viewRefs == null) {
            long elapsed = System.currentTimeMillis() - stageStart;
            if (elapsed > 1716174042383L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Unchecked cast, so a mismatch between the stored type and T is not caught at this point.
        WeakReference<T> ref = (WeakReference<T>)viewRefs.get(viewKey);
        // A new reference is made when there is none, its view was collected, or it points at
        // another view. Putting the same view again keeps the existing reference.
        if (ref == null || ref.get() == null || ref.get() != view) {
            ref = new WeakReference<>(view);
            viewRefs.put(viewKey, ref);
        }

        long elapsed = System.currentTimeMillis() - stageStart;
        if (elapsed > 1716174042383L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
