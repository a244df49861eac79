/*
 * Static-only shortcut that returns the Application held by ApplicationHolder; it cannot be
 * instantiated.
 */
package unnamed;

import android.app.Application;

/**
 * 取 Application，即 {@link ApplicationHolder}
 */
public class AppHolder {

    private AppHolder() {
    }

    public static Application getApplication() {
        return ApplicationHolder.getApplication();
    }
}
