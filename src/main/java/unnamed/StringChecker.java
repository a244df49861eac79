/*
 * Rejects null, empty and whitespace-only text: "  " trims to empty and fails, while " a " passes.
 */
package unnamed;

import android.text.TextUtils;

/** 字符串检查 */
public final class StringChecker {

    private StringChecker() {
    }

    /** 非空、且不全是空白 */
    public static boolean isValid(String value) {
        return !TextUtils.isEmpty(value) && !TextUtils.isEmpty(value.trim());
    }
}
