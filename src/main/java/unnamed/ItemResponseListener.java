/*
 * Adapts a TabBaiduNewsItemFragment to a Kotlin function taking a Fragment and a Runnable, so code
 * that builds a content page and its refresh action can hand both over without knowing the
 * fragment type.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.syvetor.drama.review.TabBaiduNewsItemFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** 频道内容页建好后交给 TabBaiduNewsItemFragment（内容页与它的刷新）。 */
public final class ItemResponseListener implements Function2<Fragment, Runnable, Unit> {
    private final TabBaiduNewsItemFragment fragment;

    public ItemResponseListener(TabBaiduNewsItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Fragment content, Runnable refresh) {
        // Returns whatever onDpFragmentLoaded returns, as the Function2 signature requires Unit.
        return fragment.onDpFragmentLoaded(content, refresh);
    }
}
