/*
 * A plain mutable holder with public fields and no logic. Only started is final: an AtomicBoolean
 * that starts false and can be flipped atomically, so callers on several threads agree on whether
 * this candidate has already been started.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 加载链上的一个候选：广告位配置里的一条、它所在的价格档、排名和建好的加载器（AdPositionLoader* 建，AdLoaderManager 按档加载）。
 */
public class AdCandidate {
    public PositionConfigBean.PositionConfigItem item;
    public AdLookup.AdSlot2 slot;
    public Catalog.Metrics metrics;
    public int rank;
    public int level;
    public AdLoader loader;
    public final AtomicBoolean started = new AtomicBoolean(false);
}
