/*
 * Footer for the adapter library's load-more feature, which points the library at one layout and
 * at its loading, failed and finished child views. Each bind first resets the three texts to fixed
 * defaults. It then swaps in any custom prompts set through the two setters. Last, it lets the
 * base class pick which child is visible.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.syvetor.basis.R;

/**
 * 简单的加载更多
 */
public class SimpleLoadMoreView extends LoadMoreView {
    /**
     * Null or empty keeps the default fail text. Otherwise a fixed suffix is added to it in
     * convert.
     */
    private String failPrompt;
    private String noMoreDataPrompt;

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        // Defaults are written on every bind, so a holder never keeps a prompt that has since been
        // cleared through a setter.
        holder.setText(R.id.loading_text, StringDecoder.decode(new byte[]{},new byte[]{}));
        holder.setText(R.id.tv_fail_prompt, StringDecoder.decode(new byte[]{},new byte[]{}));
        holder.setText(R.id.tv_no_more_data, StringDecoder.decode(new byte[]{},new byte[]{}));

        if (!TextUtils.isEmpty(noMoreDataPrompt)) {
            holder.setText(R.id.tv_no_more_data, noMoreDataPrompt);
        }
        if (!TextUtils.isEmpty(failPrompt)) {
            // Only a non-empty prompt replaces the default, and a fixed suffix is appended to it.
            holder.setText(R.id.tv_fail_prompt, failPrompt + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        // This runs last because the base convert shows the child that matches the current
        // load-more status.
        super.convert(holder);
    }

    public void setNoMoreDataPrompt(String noMoreDataPrompt) {
        this.noMoreDataPrompt = noMoreDataPrompt;
    }

    public void setFailPrompt(String failPrompt) {
        this.failPrompt = failPrompt;
    }
}
