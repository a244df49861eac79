package com.syvetor.main;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/** The Application: boots the services the rest of the program expects before any screen shows. */
public class DramaApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            RouteTable.register();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(this);
    }
}
