package unnamed;

/** Settings3 带的处理器（调用方只存取它）。 */
public interface RequestHandler {
}
