/*
 * Wraps a Fragment so that a one-time data load waits until the view exists and the user-visible
 * hint is true. Callers report view creation through markViewCreated and hint changes through
 * onVisibilityChanged. tryLoadData checks both flags and firstLoad, calls loadData once, then
 * clears firstLoad. Subclasses supply loadData, onVisibleRefresh for each visible turn after the
 * view exists, and onInvisible.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * 延迟加载Fragment基类
 * 用于实现Fragment的延迟加载功能，只有在Fragment可见且视图创建完成后才进行数据加载
 */
public abstract class LazyFragment {

    // 片段实例
    private Fragment fragment;
    // 视图是否已创建
    public Boolean viewCreated = false;
    // 标志：是否是第一次加载数据
    public Boolean firstLoad = true;
    // 标志：是否对用户可见
    private Boolean visibleToUser = false;

    /**
     * 构造方法
     * @param fragment 与此LazyFragment关联的Fragment实例
     */
    public LazyFragment(Fragment fragment){
        this.fragment = fragment;
    }

    /**
     * Reads the fragment's hint each time it is called. When the fragment is visible, it refreshes
     * only if the view exists and then tries the first load. When hidden, it clears visibleToUser
     * and calls onInvisible. On the first visible call after view creation, onVisibleRefresh runs
     * before loadData.
     */
    public void onVisibilityChanged() {
        long currentTimeMillis = System.currentTimeMillis();
        if (fragment.getUserVisibleHint()) {
            visibleToUser = true;
            if (viewCreated) {
                onVisibleRefresh();
            }
            tryLoadData();
        } else {
            visibleToUser = false;
            onInvisible();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174049356L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记视图已创建
     */
    public void markViewCreated() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only sets the flag and never tries a load. If the hint was already true, loading waits
        // for the next onVisibilityChanged call.
        viewCreated = true;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174049356L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 当Fragment可见时调用的方法
     * 子类需要实现此方法来处理Fragment变为可见时的操作
     */
    public abstract void onVisibleRefresh();

    /**
     * 当Fragment不可见时调用的方法
     * 子类需要实现此方法来处理Fragment不可见时的操作
     */
    public abstract void onInvisible();

    /**
     * 尝试加载数据的方法
     * 当Fragment可见、视图已创建且是第一次加载时，调用loadData方法
     */
    private void tryLoadData() {
        long currentTimeMillis = System.currentTimeMillis();
        // All three flags must hold. For example, a visible fragment whose view is not created yet
        // keeps firstLoad true, so a later call can still load.
        if (viewCreated && visibleToUser && firstLoad) {
            loadData();
            // Cleared only after loadData returns, so if loadData throws, firstLoad stays true and
            // a later visible call tries again.
            firstLoad = false;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716174049356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174049356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 抽象方法，用于加载数据
     * 子类需要实现此方法来定义具体的数据加载逻辑
     */
    public abstract void loadData();

    /**
     * 重新设置Fragment的可见性状态
     */
    public void restoreUserVisibleHint() {
        long currentTimeMillis = System.currentTimeMillis();
        // Sets the hint to true again only when it already reads true; a false hint is left
        // unchanged.
        if (fragment.getUserVisibleHint()) {
            fragment.setUserVisibleHint(true);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174049356L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
