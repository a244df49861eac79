/*
 * Robolectric test that puts a BaseQuickAdapter with a SimpleLoadMoreView footer onto a
 * RecyclerView inside a real activity, then measures and lays the list out by hand. After the
 * first layout and a drain of the main looper it counts load-more requests; it then marks the page
 * as failed, lays out again and inspects the footer's child views.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.basis.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The paged home list's footer, as DramaHomeDetailFragment sets it up: asks for the next page once, and shows its fail prompt when the adapter reports a failed page. */
@RunWith(RobolectricTestRunner.class)
public class SimpleLoadMoreViewTest {

    /**
     * A minimal row adapter that binds each string to the platform's text1 view, so the footer is
     * the only custom layout in the list.
     */
    private static class TitleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        TitleAdapter() {
            super(android.R.layout.simple_list_item_1);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(android.R.id.text1, item);
        }
    }

    @Test
    public void footerRequestsNextPageThenShowsFailPrompt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        TitleAdapter adapter = new TitleAdapter();
        SimpleLoadMoreView footer = new SimpleLoadMoreView();
        footer.setFailPrompt("Could not load");
        adapter.setLoadMoreView(footer);
        int[] requests = {0};
        // The count lives in a one-element array because the lambda can only capture an
        // effectively final local. Passing the list ties load-more to this RecyclerView.
        adapter.setOnLoadMoreListener(() -> requests[0]++, list);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Two rows put the footer at adapter position 2, after "one" and "two".
        adapter.setNewData(new ArrayList<>(Arrays.asList("one", "two")));

        // Layout binds the rows and the footer, and idling then runs any work they posted to the
        // main looper, so the count is checked only after both steps.
        layout(list);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, requests[0]);

        adapter.loadMoreFail();
        layout(list);
        shadowOf(Looper.getMainLooper()).idle();
        // Child 2 is the footer, because the two short rows and the footer all fit in the
        // 800-pixel height.
        View footerView = list.getChildAt(2);
        assertEquals(View.VISIBLE, footerView.findViewById(R.id.load_more_load_fail_view).getVisibility());
        assertEquals(View.GONE, footerView.findViewById(R.id.load_more_loading_view).getVisibility());
        assertEquals("Could not load", ((TextView) footerView.findViewById(R.id.tv_fail_prompt)).getText().toString());
        // The count stays at 1, so showing the failed state did not ask for another page.
        assertEquals(1, requests[0]);
    }

    /**
     * Measures and lays out at an exact 480x800 so the RecyclerView creates its children without a
     * real window pass.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }
}
