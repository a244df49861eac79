/*
 * Collects loaders in bind order, and updateLoaders sets the controller's headLoader to the first
 * one, or to null when none were bound; a null controller is ignored.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 建一个广告位的加载链时记下建好的加载器（按建的先后），建完后把第一个交给链头的控制器（竞价从它起沿链收各家出价）。
 */
public class AdLoaderBinder {
    private final String placementId;
    private final List<AdLoader> loaders = new ArrayList<>();

    public AdLoaderBinder(String placementId) {
        this.placementId = placementId;
    }

    public void bindLoader(AdLoader loader) {
        loaders.add(loader);
    }

    public void updateLoaders(AdLoadController2 controller, String placementId) {
        if (controller != null) {
            controller.headLoader = loaders.isEmpty() ? null : loaders.get(0);
        }
    }
}
