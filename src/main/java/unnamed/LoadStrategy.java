/*
 * size reports how many loaders the strategy currently holds, which setLimit bounds;
 * getChannelName names the ad source type it covers.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 一类广告源同时在加载的加载器（BaseAdLoaderCache 及其子类）：有上限，add 在上限内时起加载，remove 在加载结束时放出名额。
 */
public interface LoadStrategy {
    String getChannelName();

    void setLimit(int limit);

    int size();

    boolean add(AdLoader adLoader);

    void remove(AdLoader adLoader, boolean remote);
}
