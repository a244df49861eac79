/*
 * Every method has an empty default, so an implementer overrides only the callbacks it needs.
 */
package unnamed;

/** 短剧详情播放片段（CSJDramaPlayPresenter 的视图）：详情数据与播放组件回到片段 */
public interface DramaDetailCallback {

    default void requestDramaDetailResult(DramaItem dramaItem) {
    }

    default void requestDramaDetailResultDpWidget(DramaWidget gzDPWidget) {
    }

    /**
     * The default returns null, meaning no playback listener is given for the item.
     */
    default IGZDPDramaListener requestDramaDetailOnIGZDPDramaListener(DramaItem item) {
        return null;
    }

    default void closeOnClick() {
    }
}
