/*
 * Holds one boolean fixed at construction and returns it on request; because the field is final,
 * the value cannot change after the constructor returns.
 */
package unnamed;

public class FlagHolder {

    private final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        final long startTime = System.currentTimeMillis();
        boolean result = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042387L) {
            System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
