/*
 * A Kotlin callback adapter: invoke passes the tab list unchanged to
 * TabBaiduNewsFragment.onTabsLoaded and returns its Unit result. Its only state is the fragment it
 * was built with.
 */
package unnamed;

import com.syvetor.drama.review.TabBaiduNewsFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** 资讯频道列表加载后交给 TabBaiduNewsFragment。 */
public final class TabsResponseListener implements Function1<List<String>, Unit> {
    private final TabBaiduNewsFragment fragment;

    public TabsResponseListener(TabBaiduNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(List<String> tabs) {
        return fragment.onTabsLoaded(tabs);
    }
}
