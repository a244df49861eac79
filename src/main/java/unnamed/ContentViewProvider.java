/*
 * Pairs access to the content view with a trigger that asks it for content.
 */
package unnamed;

import com.baidu.mobads.sdk.api.CpuAdView;

/** 给出百度内容页视图、并能请求它的内容的页面（BaiduInfoFragment）。 */
public interface ContentViewProvider {
    CpuAdView getContentView();

    void requestData();
}
