package unnamed;

/**
 * The store a {@link Settings3} is given (its builder's setStore).
 */
public interface DataStore {
}
