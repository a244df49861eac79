/*
 * An immutable pair of code and message; getMessage and getErrorMessage return the same text.
 */
package unnamed;

/**
 * 广告出错的信息：错误码与说明。
 */
public class AdErrorInfo {
    private final int errorCode;
    private final String errorMessage;

    public AdErrorInfo(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        // Formats as code:message, e.g. 3:timeout; a null message prints as null.
        return errorCode + ":" + errorMessage;
    }
}
