/*
 * Load-more footer for a BaseViewHolder-based list adapter that keeps custom "no more data" and
 * "load failed" texts from its setters. It writes them into its own layout each time convert runs,
 * then hands the holder to the parent class.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.syhsdk.R;

public class CustomLoadMoreView extends PromptLoadMoreView {

    private String noMoreDataText;//没有更多数据了
    private String failPrompt2;//加载更多失败

    @Override
    public void convert(BaseViewHolder holder) {
        // A null or empty prompt leaves whatever text the layout already shows.
        if (!TextUtils.isEmpty(noMoreDataText)) {
            holder.setText(R.id.tv_no_more_data, noMoreDataText);
        }
        if (!TextUtils.isEmpty(failPrompt2)) {
            // The stored failure prompt gets a fixed decoded suffix appended before display.
            holder.setText(R.id.tv_fail_prompt, failPrompt2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.convert(holder);
    }


    @Override
    public int getLayoutId() {
        // This layout must contain the text ids used in convert and the three state view ids
        // returned below.
        return R.layout.syh_content_cpu_view_simple_load_more2;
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

    /**
     * The setters only store the text, which takes effect on the next convert call.
     */
    @Override
    public void setNoMoreDataPrompt(String prompt) {
        noMoreDataText = prompt;
    }

    @Override
    public void setFailPrompt(String prompt) {
        failPrompt2 = prompt;
    }

}
