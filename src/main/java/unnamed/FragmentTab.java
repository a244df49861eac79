/*
 * Immutable pair of a title and a Fragment; the type parameter keeps the concrete Fragment type at
 * construction, while fragment() returns it as a plain Fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * 标题加 Fragment 的标签页
 */
public class FragmentTab<T extends Fragment> implements TabInfo {
    private final String title;
    private final T fragment;

    public FragmentTab(String title, T fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public Fragment fragment() {
        return fragment;
    }
}
