/*
 * Wraps a request outcome as either data with success set to true, or null data with success
 * false. The private constructor leaves the two static factories as the only way to build one.
 */
package unnamed;

/**
 * The result a {@link BaseApi2} request hands its listener: the parsed model, or a failure.
 */
public class ApiResponse<T> {

    private final T data;
    private final boolean success;

    private ApiResponse(T data, boolean success) {
        this.data = data;
        this.success = success;
    }

    public static <T> ApiResponse<T> success(T data) {
        return new ApiResponse<>(data, true);
    }

    public static <T> ApiResponse<T> failure() {
        return new ApiResponse<>(null, false);
    }
}
