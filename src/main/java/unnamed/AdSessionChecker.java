/*
 * Holds one AdConfigBean fixed at construction and checks, via isConfigValid, whether it names an
 * ad slot whose slotType equals 1.
 */
package unnamed;

public class AdSessionChecker {
    private final AdConfigBean session;

    public AdSessionChecker(AdConfigBean session) {
        this.session = session;
    }

    public boolean isConfigValid() {
        long startTime = System.currentTimeMillis();
        AdConfigBean current = getSession();
        boolean valid = true;
        // The || chain stops at the first null, so slotType is read only when both the bean and
        // adSlot exist; any null gives false rather than an exception.
        if (current == null || getSession().adSlot == null || getSession().adSlot.slotType != 1) {
            valid = false;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    public AdConfigBean getSession() {
        long startTime = System.currentTimeMillis();
        AdConfigBean value = session;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042685L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
