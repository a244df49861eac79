/*
 * Builds the "Switches" debug page, rooted at the application context rather than an activity,
 * with one switch bound to the debug log flag.
 */
package com.syvetor.main.debug;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import unnamed.AppSdk;
import unnamed.DebugLog;

/** Debug page of on/off switches of the app's functions: the debug log. */
public class FunctionSwitch {

    public static DebugModel getDebugModel() {
        return DebugModel.newDebugModel(AppSdk.getApplication(), "Switches").appendItem(
                new DebugModelItemSwitchFac().createItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public boolean defaultValue() {
                        // The switch shows DebugLog's current flag rather than a stored copy.
                        return DebugLog.isEnabled();
                    }

                    @Override
                    public void onChangeValue(Context context, boolean enabled) {
                        // Toggling writes straight through to DebugLog; nothing else is persisted
                        // here.
                        DebugLog.setEnabled(enabled);
                    }

                    @Override
                    public boolean canClick() {
                        // The switch is never disabled.
                        return true;
                    }

                    @Override
                    public String showTitle() {
                        return "Debug log";
                    }
                }));
    }
}
