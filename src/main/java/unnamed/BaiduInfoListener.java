/*
 * Receives either the built loader together with its channel id list, or an error key.
 */
package unnamed;

import java.util.List;

/** 百度资讯加载器建好后的回调（加载器与频道 id），建不成时为错误。 */
public interface BaiduInfoListener {

    void onLoaded(ContentFragmentSource loader, List<String> channels);

    void onLoadedError(String key);
}
