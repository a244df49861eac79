/*
 * Static helpers that detach an Android view from its parent or change its visibility, doing
 * nothing for a null view; each method also times its own work and may print the elapsed
 * milliseconds.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {
    public static void removeFromParent(View view){
        long startTime = System.currentTimeMillis();
        // The parent must be a ViewGroup, since the cast would otherwise throw a
        // ClassCastException.
        if (view!=null && view.getParent() != null){
            ((ViewGroup)view.getParent()).removeView(view);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042710L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returning here stops the timing check below from running a second time.
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042710L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void show(View view){
        long startTime = System.currentTimeMillis();
        // Zero is the value of View.VISIBLE, so an already visible view is left untouched.
        if (view != null && view.getVisibility() != 0){
            view.setVisibility(View.VISIBLE);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042710L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void hide(View view){
        long startTime = System.currentTimeMillis();
        // Eight is the value of View.GONE, so a view that is already gone is skipped.
        if (view != null && view.getVisibility() != 8) view.setVisibility(View.GONE);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042710L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
