package unnamed;

/** RequestParams 带的配置（调用方只存取它）。 */
public interface Config {
}
