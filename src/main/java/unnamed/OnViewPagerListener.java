package unnamed;

/**
 * 整页滑动列表（ViewPagerLayoutManager）的页面回调
 */
public interface OnViewPagerListener {

    /** 第一页附加到窗口，列表初始化完成 */
    void onInitComplete();

    /**
     * 滑动停止后选中一页
     *
     * @param isNext   是否向下一页滑动
     * @param position 选中的位置
     * @param isBottom 是否已到列表末尾（需要加载更多）
     */
    void onPageSelected(boolean isNext, int position, boolean isBottom);
}
