package unnamed;

/**
 * 为广告位提供加载器（AdLoadController 持有）。
 */
public class AdLoaderProvider {
}
