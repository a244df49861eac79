/*
 * Mutable string pair whose fields start empty but are overwritten by the constructor arguments,
 * null included. Each accessor performs one read or write inside the same elapsed-time print
 * check.
 */
package unnamed;

public class KeyValue {
    private String key="";
    private String value="";

    /**
     * There is no null check, so a null argument replaces the empty default.
     */
    public KeyValue(String key,String value) {
        this.key=key;
        this.value=value;
    }

    public String getKey() {
        long l = System.currentTimeMillis();

        String key1 = this.key;
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1716174042720L) {
            System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key1;
    }

    public void setKey(String key) {
        long l = System.currentTimeMillis();

        // Setters overwrite without validation; getters return the reference as stored.
        this.key = key;
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1716174042720L) {
            System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setValue(String value) {
        long l = System.currentTimeMillis();

        this.value = value;
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1716174042720L) {
            System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getValue() {
        long l = System.currentTimeMillis();

        // Reads into a local first so the timing check runs before the value is returned.
        String value1 = this.value;
        long l1 = System.currentTimeMillis();
        if (l1 - l > 1716174042720L) {
            System.out.println((l1 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value1;
    }
}
