/*
 * Stays abstract, so a subclass supplies the view itself and decides how the two texts are shown.
 */
package unnamed;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * 可设置提示语（没有更多数据、加载失败）的加载更多视图
 */
public abstract class PromptLoadMoreView extends LoadMoreView {

    public abstract void setNoMoreDataPrompt(String prompt);

    public abstract void setFailPrompt(String prompt);
}
