/*
 * Keeps the Application passed to setApplication in one public field and returns that same object
 * from both getApplication and getApplicationContext, so the two getters never disagree.
 * Subclasses may extend setApplication, but @CallSuper requires them to call this version, or the
 * field is never set.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

/**
 * {@link ApplicationProvider} 的抽象实现
 */

public abstract class AppContextHolder implements ApplicationProvider {
    /**
     * Null until setApplication runs, and both getters return null before then.
     */
    public Application application;

    @Override
    @CallSuper
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        this.application = application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final Application getApplication() {
        long startTime = System.currentTimeMillis();
        Application app = application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174043377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return app;
    }

    @Override
    public final Context getApplicationContext() {
        long startTime = System.currentTimeMillis();
        Application app = application;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174043377L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return app;
    }
}
