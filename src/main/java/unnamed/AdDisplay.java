/*
 * Every method has a default, so a style implements only the parts it has and inherits null, 0 or
 * a no-op for the rest. Several getters fall through chains of alias names: info → subtitle →
 * subTitle → secondaryText → extraText; logo → tag → adTag; backgroundImage → bannerImageView; cta
 * → clickable → action; and button → bottomButton → defaultButton. Overriding a name anywhere in a
 * chain answers for every name above it, but not for the names below it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 广告展示样式：一条原生广告渲染进的视图及其各部分（标题、描述、图标、按钮、关闭、图片容器）。
 * 样式没有的部分返回空；样式按各自的名字实现的部分（副标题、角标、底部按钮等）落到通用的名字上。
 */
public interface AdDisplay {

    default int getLayoutId() {
        return 0;
    }

    default void initViews() {
    }

    default Context getContext() {
        return null;
    }

    /**
     * Generic return: whatever T the caller chooses is cast at the call site, so once an override
     * returns a real view, a mismatched T fails there with ClassCastException.
     */
    default <T extends ViewGroup> T getAdContainer() {
        return null;
    }

    default ViewGroup getBannerContainer() {
        return null;
    }

    default View getRootView() {
        return null;
    }

    default TextView getTitleView() {
        return null;
    }

    default TextView getInfoView() {
        return getSubtitleView();
    }

    default TextView getSubtitleView() {
        return getSubTitleView();
    }

    default TextView getSubTitleView() {
        return getSecondaryTextView();
    }

    default TextView getSecondaryTextView() {
        return getExtraTextView();
    }

    default TextView getExtraTextView() {
        return null;
    }

    default TextView getDescriptionView() {
        return null;
    }

    default ImageView getIconView() {
        return null;
    }

    default ImageView getLogoView() {
        return getTagView();
    }

    default ImageView getTagView() {
        return getAdTagView();
    }

    default ImageView getAdTagView() {
        return null;
    }

    default ImageView getImageView() {
        return null;
    }

    default ImageView getVideoView() {
        return null;
    }

    default ImageView getBackgroundImage() {
        return getBannerImageView();
    }

    default ImageView getBannerImageView() {
        return null;
    }

    default TextView getButtonView() {
        // getBottomButton may return any View, but only a TextView is passed on; anything else
        // gives null here, so a button overridden as a plain View is not seen by getButtonView.
        View button = getBottomButton();
        return button instanceof TextView ? (TextView) button : null;
    }

    default View getBottomButton() {
        return getDefaultButton();
    }

    default TextView getDefaultButton() {
        return null;
    }

    default View getCtaView() {
        return getClickableView();
    }

    default View getClickableView() {
        return getActionView();
    }

    default View getActionView() {
        return null;
    }

    default View getCloseView() {
        return null;
    }

    default int getDisplayType() {
        return 0;
    }

    default void setNativeDate(NativeAdBase<?> nativeAd) {
    }

    default void setVisible(boolean visible) {
    }

    default void setEnabled(boolean enabled) {
    }

    default void setClickable(boolean clickable) {
    }

    default void setClickEnabled(boolean clickEnabled) {
    }

    default void setCloseVisible(boolean closeVisible) {
    }

    default void setMaskHidden(boolean maskHidden) {
    }

    default void updateViews(boolean showWhite) {
    }

    default void setMarqueeVisible(boolean visible) {
    }
}
