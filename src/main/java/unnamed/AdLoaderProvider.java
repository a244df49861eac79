package unnamed;

/**
 * 为广告位提供加载器（AdLoadManager 持有）。
 */
public class AdLoaderProvider {
}
