/*
 * It extends JsInjectContainer, so the container given to DramaWebLifecycle.onCreate can also take
 * the page's back-key and touch-area choices.
 */
package unnamed;

import com.syvetor.drama.web.DisableTouchAreaBean;

import java.util.List;

/**
 * 网页容器对 JS 的回应：返回键是否交给网页，以及网页上让触摸穿透到下层的区域
 */
public interface DisableTouchAreaHandler extends JsInjectContainer {

    void enableOnBackPressed(boolean enableBackPress);

    void onDisableTouchAreas(List<DisableTouchAreaBean> areaList);
}
