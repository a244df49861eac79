/*
 * Implementations supply both values; nothing here caches or reuses the returned Fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * 一个标签页：标题与其 Fragment
 */
public interface TabInfo {
    String title();

    Fragment fragment();
}
