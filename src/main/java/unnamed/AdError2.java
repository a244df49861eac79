/*
 * Mutable holder for an ad error's integer code and message, filled through the two-argument
 * constructor or the setters.
 */
package unnamed;

public class AdError2 {
    private int code;
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public AdError2() {

    }

    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        // Joins two decoded pieces with the code and message, closing with a quote and a brace; a
        // null message shows as null.
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + '\'' +
                '}';
    }
}
