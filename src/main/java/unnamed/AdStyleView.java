/*
 * Default methods let a style override just one countdown getter: getTextView falls through
 * getCountdownView, getCountdownTextView and getCountdownText to getCloseCountView, which returns
 * null unless overridden; setDisplayType forwards to onStyleChanged, which does nothing by
 * default.
 */
package unnamed;

import android.widget.TextView;

/**
 * 插屏/弹窗类广告样式：可随展示状态切换样式的 {@link AdDisplay}；样式切换由 setDisplayType 交给 onStyleChanged；{@link #getTextView()} 是显示倒计时的文字，
 * 样式按各自的名字实现它。
 */
public interface AdStyleView extends AdDisplay {
    default void setDisplayType(int type) {
        onStyleChanged(type);
    }

    default void onStyleChanged(int style) {
    }

    default TextView getTextView() {
        return getCountdownView();
    }

    default TextView getCountdownView() {
        return getCountdownTextView();
    }

    default TextView getCountdownTextView() {
        return getCountdownText();
    }

    default TextView getCountdownText() {
        return getCloseCountView();
    }

    default TextView getCloseCountView() {
        return null;
    }
}
