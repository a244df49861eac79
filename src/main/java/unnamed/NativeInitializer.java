/*
 * Stores the Application and Settings4 given to init, then has checkInit call nativeInit until it
 * reports success. After that mInit stays true and nativeInit is not called again. The base
 * nativeInit always returns false, so checkInit keeps returning false unless a subclass overrides
 * it. init must run first, or nativeInit receives null arguments.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class NativeInitializer implements AdPlatform {
    /**
     * Written in checkInit from nativeInit's result; once true, later checkInit calls return at
     * once.
     */
    public boolean mInit;
    public Application mApplication;
    public Settings4 mContentParams;

    @Override
    public Context getApplicationContent() {
        long startTime = System.currentTimeMillis();
        Application app = mApplication;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049361L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return app;
    }

    @Override
    @CallSuper
    public void init(Application application, Settings4 amc) {
        long startTime = System.currentTimeMillis();
        // Both fields are read later by checkInit and passed to nativeInit.
        mApplication = application;
        mContentParams = amc;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049361L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean nativeInit(Application application, Settings4 amc) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174049361L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The base version reports failure; a subclass returns true to make checkInit latch.
        return false;
    }

    // calls nativeInit until it has succeeded once
    public boolean checkInit() {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        if (mInit) {
            result = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174049361L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // A false result leaves mInit false, so the next checkInit call tries nativeInit again.
        mInit = nativeInit(mApplication, mContentParams);
        if (mInit) {
            result = true;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174049361L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
