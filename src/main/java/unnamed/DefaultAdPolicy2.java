/*
 * An AdBase that answers every query with a fixed value. performLoad only measures its own run
 * time, checkCapability reports false for every type, canShow reports true for every slot type,
 * and resolveAdCode returns one constant decoded string. It extends AdBase directly rather than
 * DefaultAdPolicy, so AdSourceResolver.resolve does look up its ad code in the table.
 */
package unnamed;

import android.content.Context;

public class DefaultAdPolicy2 extends AdBase {

    /**
     * start() runs during construction, so the inherited AdBase start logic has already been
     * applied by the time the constructor returns.
     */
    public DefaultAdPolicy2() {
        start();
    }

    @Override
    public void performLoad(Context context, AdConfig5 provider) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716174042628L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean checkCapability(int type) {
        long startTime = System.currentTimeMillis();
        // No type is ever supported, whatever value is passed in.
        boolean supported = false;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716174042628L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supported;
    }

    @Override
    public String resolveAdCode() {
        long startTime = System.currentTimeMillis();
        // The decoded constant is computed on every call, not cached.
        String adCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716174042628L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCode;
    }

    @Override
    public boolean canShow(int slotType) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716174042628L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The slot type is ignored.
        return true;
    }
}
