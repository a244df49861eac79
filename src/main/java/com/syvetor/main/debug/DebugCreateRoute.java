/*
 * Passes the typed text to ARouter as a route path and navigates with the hosting activity as
 * context.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

/** Debug page opening any ARouter route by its path. */
public class DebugCreateRoute extends DebugEditPage {

    public DebugCreateRoute() {
        super("Route", "Route path", "Open", "Open route");
    }

    @Override
    boolean apply(Activity activity, String value) {
        ARouter.getInstance().build(value).navigation(activity);
        // Always true: the outcome of navigation is not inspected.
        return true;
    }
}
