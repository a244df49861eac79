/*
 * Two static helpers: one appends a decoded suffix to a placement id under certain conditions, the
 * other loads a drawable with bounds set to its intrinsic size.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 资源工具类
 */
public class ResourceUtils2 {

    /**
     * Appends the suffix only when the id contains the first marker and neither of the other two;
     * otherwise the id is returned unchanged. A null id throws.
     */
    public static String appendSuffix(String rawPlacementId) {
        return rawPlacementId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
        && !rawPlacementId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
        && !rawPlacementId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
        ? rawPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{})
        : rawPlacementId;
    }

    /**
     * Setting bounds lets the drawable be used where its bounds define its drawn size, such as
     * TextView.setCompoundDrawables.
     */
    public static Drawable getDrawableWithBounds(Context context, int ico) {
        Drawable drawable = context.getResources().getDrawable(ico);
        drawable.setBounds(0,0,drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }


}
