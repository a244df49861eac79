package com.syvetor.main;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;

import unnamed.AdInitParams;
import unnamed.AppBootstrap;
import unnamed.AppSubscriberIndex;
import unnamed.ApplicationHolder;

/** The Application: boots the services the rest of the program expects before any screen shows. */
public class DramaApplication extends Application {

    /** The default EventBus lives once per process; a JVM test run creates the Application once per test. */
    private static boolean eventBusInstalled;

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationHolder.init(this);
        try {
            RouteTable.register();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(this);
        if (!eventBusInstalled) {
            EventBus.builder().addIndex(new AppSubscriberIndex()).installDefaultEventBus();
            eventBusInstalled = true;
        }
        AppBootstrap.getInstance().preInit();
        AppBootstrap.getInstance().init(new AdInitParams());
    }
}
