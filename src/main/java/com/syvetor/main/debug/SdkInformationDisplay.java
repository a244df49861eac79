/*
 * Reads the SDK initialisation flag and the ad service's version name and code, and shows them in
 * a one-button alert over the given activity.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.app.AlertDialog;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.ad.IAdService;

import unnamed.AppSdk;

/** Shows the state of the SDKs the app started: whether the SDK layer is initialised and the ad service's version. */
public class SdkInformationDisplay {

    public static void display(Activity activity) {
        IAdService adService = ComponentManager.Companion.getInstance().getAdService();
        // The message has two lines: "Initialized: " with the flag, then "Ad SDK: " with the
        // version name followed by the code in parentheses.
        String message = "Initialized: " + AppSdk.isInitialized()
                + "\nAd SDK: " + adService.getSdkVersionName() + " (" + adService.getSDKVersionCode() + ")";
        new AlertDialog.Builder(activity).setTitle("SDK").setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
