/*
 * Categories arrive with their own item lists; recommendations arrive as a flat list plus a flag.
 */
package unnamed;

import java.util.List;

/**
 * 首页分类详情：分类剧单和推荐剧单
 */
public interface DramaHomeDetailView {

    void allDramaListByHeatTypeCallback(List<DramaCategory> dramaList);

    void fillDramaByRecommend(List<DramaItem> dramaItem, boolean currentPageAdd);
}
