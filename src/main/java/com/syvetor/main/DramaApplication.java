/*
 * Runs the process start-up steps in a fixed order. The application holder comes first, then
 * routes and ARouter, then the default EventBus with the generated subscriber index. After that
 * come AppBootstrap's preInit and init phases, and last the main business service.
 */
package com.syvetor.main;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;

import org.greenrobot.eventbus.EventBus;

import unnamed.AdInitParams;
import unnamed.AppBootstrap;
import unnamed.AppSubscriberIndex;
import unnamed.ApplicationHolder;

/**
 * The Application: boots the services the rest of the program expects before any screen shows, and
 * has the main business service set up the video player and the ad loader once.
 */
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
            // A failed route registration stops start-up instead of leaving ARouter without those
            // routes.
            throw new IllegalStateException(e);
        }
        ARouter.init(this);
        if (!eventBusInstalled) {
            EventBus.builder().addIndex(new AppSubscriberIndex()).installDefaultEventBus();
            eventBusInstalled = true;
        }
        AppBootstrap.getInstance().preInit();
        AppBootstrap.getInstance().init(new AdInitParams());
        // Fetched only after ARouter.init and the bootstrap phases. The video player is set up
        // before the ad loader.
        IMainBusinessService service = ComponentManager.Companion.getInstance().getProvider();
        service.initVideoPlayer();
        service.initAdLoader();
    }
}
