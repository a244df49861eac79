/*
 * Builds an ad request for the typed position id, with the hosting activity attached, and hands it
 * to the app's ad service, which loads it and shows it once loaded.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.syvetor.basis.componentprovider.ComponentManager;

import unnamed.AdRequest;

/** Debug page loading the ad of any position through the ad service and showing it once loaded. */
public class DebugCreateJumpAd extends DebugEditPage {

    public DebugCreateJumpAd() {
        super("Ad", "Ad position", "Load", "Show ad of a position");
    }

    @Override
    boolean apply(Activity activity, String value) {
        AdRequest request = new AdRequest();
        request.setActivity(activity);
        request.setPositionId(value);
        ComponentManager.Companion.getInstance().getAdService().loadAd(request, null).showAdAfterLoad();
        // Returns true at once; the load result is never checked here.
        return true;
    }
}
