/*
 * Single-method consumer, so a lambda can serve; T fixes the value it takes.
 */
package unnamed;

/**
 * Takes a value: the request parameters to fill, or a {@link ApiResponse}.
 */
public interface ResponseListener2<T> {
    void accept(T value);
}
