/*
 * An AdBase whose only real behaviour is to report the name given at construction as its ad code.
 * It claims no capability, never shows, and its load does nothing but time itself. When a loader
 * uses it as its ad base, AdPoolCache.findPoolValue looks up this name as the platform code.
 */
package unnamed;

import android.content.Context;

public class NamedAdSource extends AdBase {
    private String name;

    public NamedAdSource(String name) {
        this.name = name;
    }

    /**
     * Returns false for any type, so callers treat this source as lacking every capability.
     */
    @Override
    public boolean checkCapability(int type) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long delta = end - start;
        if (delta > 1716174042628L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    @Override
    public String resolveAdCode() {
        long start = System.currentTimeMillis();
        String result = name;

        long end = System.currentTimeMillis();
        long delta = end - start;
        if (delta > 1716174042628L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns false for any capability, so this source is never shown.
     */
    @Override
    public boolean canShow(int capability) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long delta = end - start;
        if (delta > 1716174042628L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * Leaves the context and config untouched, and no ad is requested.
     */
    @Override
    public void performLoad(Context context, AdConfig5 config) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long delta = end - start;
        if (delta > 1716174042628L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
