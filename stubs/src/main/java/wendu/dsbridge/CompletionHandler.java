package wendu.dsbridge;

/** Stand-in for the answer handle of a JS call of the DSBridge library (wendu.dsbridge), which no registry serves. */
public interface CompletionHandler<T> {
    void complete(T result);
}
