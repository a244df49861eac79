/*
 * Turns one position config into candidate ads: setPositionConfig supplies the config,
 * buildCandidates makes the list, sortAds and rankByPrice order it, fetchAds filters, and loadAds
 * delivers the result through a callback.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

/**
 * 把一个广告位的配置项排成候选、建好加载器再交回（AdPositionLoader 及其子类；BatchAdLoader 持有）。
 */
public interface AdPositionHandler {
    List<AdCandidate> fetchAds(List<AdCandidate> adCandidates);

    void setPositionConfig(PositionConfigBean positionConfig);

    void loadAds(@MainThread ResultCallback<List<AdCandidate>> callback);

    List<AdCandidate> sortAds(List<AdCandidate> adCandidates, Comparator<AdCandidate> comparator);

    List<AdCandidate> buildCandidates();

    List<AdCandidate> rankByPrice(List<AdCandidate> adCandidates);

    void setLogInfo(String logTag, String logPrefix);
}
