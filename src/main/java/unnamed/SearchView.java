/*
 * Five separate callbacks, each handing over the list for one section of the search page. None has
 * a default, so an implementer supplies all five.
 */
package unnamed;

import java.util.List;

/**
 * 搜索页：历史记录、猜你喜欢、输入联想、搜索结果、大家都在看
 */
public interface SearchView {

    void searchRecordListCallback(List<String> searchRecordList);

    void guestYouLikeDramaListCallback(List<DramaItem> guestYouLikeDramaList);

    void searchDramaTipCallback(List<DramaItem> searchTipList);

    void searchDramaResultCallback(List<DramaItem> searchResultList);

    void allSeeDramaListCallback(List<DramaItem> searchResultList);
}
