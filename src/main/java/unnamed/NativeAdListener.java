/*
 * bind calls display, which calls bindImage, so overriding any one of the three catches the call;
 * if none is overridden, nothing is bound.
 */
package unnamed;

/**
 * 把原生广告的素材（图片）绑定到样式视图上。样式调用 {@link #bind}，实现类按各自的名字实现
 * display 或 bindImage。
 */
public interface NativeAdListener {

    default void bind(NativeAdBase<?> ad) {
        display(ad);
    }

    default void display(NativeAdBase<?> ad) {
        bindImage(ad);
    }

    default void bindImage(NativeAdBase<?> ad) {
    }

    void setRatio2(float ratio);
}
