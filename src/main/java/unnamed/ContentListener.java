/*
 * Delivers either a keyed list of items or an error message string.
 */
package unnamed;

import java.util.List;

/** 一页资讯的加载结果。 */
public interface ContentListener {

    void onLoadedContent(String key, List<ContentItem> list);

    void onLoadedContentError(String msg);
}
