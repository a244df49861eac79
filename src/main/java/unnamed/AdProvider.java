/*
 * Maps an ad source name to its LoadStrategy and to the numeric limit set for that source.
 */
package unnamed;

/**
 * 按广告源名建它的加载名额（AdLoadRouter 的各类策略）。
 */
public interface AdProvider {
    LoadStrategy createAd(String adName);

    int getLimit(String adName);
}
