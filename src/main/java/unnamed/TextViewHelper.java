/*
 * bind does the work; applyText and applyTextStyle are plain aliases of it.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * 给 TextView 设置 assets 字体与文字
 */
public class TextViewHelper {

    private TextViewHelper() {
    }

    public static void bind(TextView textView, String fontPath, String text) {
        if (textView == null) {
            return;
        }
        if (!TextUtils.isEmpty(fontPath)) {
            // createFromAsset can throw a RuntimeException for a missing asset; catching it keeps
            // the old typeface and still sets the text.
            try {
                textView.setTypeface(Typeface.createFromAsset(textView.getContext().getAssets(), fontPath));
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        // Null or empty text leaves the current text in place instead of clearing it.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }

    public static void applyText(TextView textView, String fontPath, String text) {
        bind(textView, fontPath, text);
    }

    public static void applyTextStyle(TextView textView, String fontPath, String text) {
        bind(textView, fontPath, text);
    }
}
