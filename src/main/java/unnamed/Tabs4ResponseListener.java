/*
 * Adapts a Kotlin one-argument callback: invoke hands the loaded tab list straight to
 * TabBaiduNewsFragment4.onTabsLoaded and returns its Unit. The listener keeps no state beyond the
 * fragment reference.
 */
package unnamed;

import com.syvetor.drama.review.TabBaiduNewsFragment4;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** 资讯频道列表加载后交给 TabBaiduNewsFragment4。 */
public final class Tabs4ResponseListener implements Function1<List<String>, Unit> {
    private final TabBaiduNewsFragment4 fragment;

    public Tabs4ResponseListener(TabBaiduNewsFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(List<String> tabs) {
        return fragment.onTabsLoaded(tabs);
    }
}
