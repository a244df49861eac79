/*
 * Holds an integer error code and a message, and turns Volley request failures into that pair.
 * fromVolleyError keeps the server's error code and the error's message only when the error is a
 * YGServerError. Any other VolleyError, including a null argument, maps to code -1 with an empty
 * message. The getters and setters are plain field access wrapped in the same elapsed-time check.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

/**
 * 错误信息
 */
public class ErrorInfo {

    private int code;
    private String message;

    /**
     * No validation: code and message are stored exactly as given, and a null message is allowed.
     */
    public ErrorInfo(int code, String message) {

        this.code = code;
        this.message = message;
    }

    public static ErrorInfo fromVolleyError(VolleyError volleyError) {

        final long start = System.currentTimeMillis();

        ErrorInfo errorInfo;
        // The pattern binding supplies the cast needed for getErrorCode. A null argument fails
        // instanceof and falls to the else branch.
        if (volleyError instanceof YGServerError yGServerError) {
            // The message comes from Throwable.getMessage, which can be null, unlike the empty
            // string used by the fallback.
            errorInfo = new ErrorInfo(yGServerError.getErrorCode(), volleyError.getMessage());

            final long end = System.currentTimeMillis();

            if ((end - start) > 1716174043379L) {
                System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }

            // Returns early, so the timing block after the if-else runs only for the fallback
            // branch.
            return errorInfo;

        } else {
            // Example: a plain VolleyError or null yields getCode() == -1 and getMessage() equal
            // to "".
            errorInfo = new ErrorInfo(-1, "");
        }

        final long end = System.currentTimeMillis();

        if ((end - start) > 1716174043379L) {
            System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return errorInfo;
    }

    public void setMessage(String message) {

        final long start = System.currentTimeMillis();

        this.message = message;

        final long end = System.currentTimeMillis();

        if ((end - start) > 1716174043379L) {
            System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public int getCode() {

        final long start = System.currentTimeMillis();

        int localCode = this.code;

        final long end = System.currentTimeMillis();

        if ((end - start) > 1716174043379L) {
            System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return localCode;
    }

    public void setCode(int code) {

        final long start = System.currentTimeMillis();

        this.code = code;

        final long end = System.currentTimeMillis();

        if ((end - start) > 1716174043379L) {
            System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public String getMessage() {

        final long start = System.currentTimeMillis();

        String localMessage = this.message;

        final long end = System.currentTimeMillis();

        if ((end - start) > 1716174043379L) {
            System.out.println((end - start) + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }

        return localMessage;
    }
}
