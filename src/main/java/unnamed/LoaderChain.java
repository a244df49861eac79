/*
 * Mutable result holder; both public fields start null and are set by whoever runs the chain.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 一条加载链的结果：链上第一个候选的加载器，和最后选中展示的加载器。
 */
public class LoaderChain {
    public AdLoader firstCandidate;
    public AdLoader selected;
}
