/*
 * Builds the "Information" debug page of four button items, one per identity value, each read once
 * when the page is built. Each button's label is "name: value", and a click toasts the bare value.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;

import unnamed.AppSdk;

/** Debug page showing the app's identity: channel, app key, OAID, user id (a click shows the value). */
public class InformationDisplay {

    public static DebugModel getDebugModel(Activity activity) {
        // Values are captured at build time, so later changes in prefs show only after the page is
        // rebuilt.
        AppSdk.Prefs prefs = AppSdk.getPrefs();
        return DebugModel.newDebugModel(activity, "Information")
                .appendItem(item("Channel", AppSdk.getChannelCode()))
                .appendItem(item("App key", AppSdk.getAppKey()))
                .appendItem(item("OAID", prefs.getOaid()))
                .appendItem(item("User id", prefs.getUserId()));
    }

    private static DebugModelItem item(String name, final String value) {
        // A null value appears as the text "null" in the label through string concatenation.
        return new DebugModelItemButtonFac().createItem(new DebugModelItemButtonFac.MISettingButton(name + ": " + value) {
            @Override
            public void onClick(Context context) {
                Toast.makeText(context, value, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
