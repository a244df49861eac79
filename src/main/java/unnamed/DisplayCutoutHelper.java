/*
 * Answers notch questions for a view or a context by delegating to ScreenUtils2 and NavBarHelper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * 刘海屏：视图所在页面是否有刘海，刘海尺寸（宽为屏宽，高与状态栏同高，见 NavBarHelper）
 */
public class DisplayCutoutHelper {

    private DisplayCutoutHelper() {
    }

    public static boolean viewHasCutout(View view) {
        Context context = view.getContext();
        // A view whose context is not itself an Activity, such as the application context, always
        // reports no cutout.
        return context instanceof Activity && ScreenUtils2.hasCutout((Activity) context);
    }

    public static int[] getCutoutSize(Context context) {
        // Index 0 holds the screen width in px and index 1 holds the cutout height.
        return new int[]{ScreenUtils2.getScreenWidthPx(context), NavBarHelper.getCutoutHeight(context)};
    }
}
