/*
 * Factory for switch items; buildItem always returns a new DebugModelItemSwitch, and its
 * ISettingSwitch supplies the start state, the change handler and whether the switch can be
 * touched.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/** Makes switch items: a title and an on/off value handed to the setting when changed. */
public class DebugModelItemSwitchFac extends DebugItemFactory<DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch> {

    @Override
    public DebugModelItem<DebugModelItemSwitch.ISettingSwitch> buildItem(DebugModelItemSwitch.ISettingSwitch itemSetting) {
        return new DebugModelItemSwitch();
    }

    public static class DebugModelItemSwitch extends DebugModelItem<DebugModelItemSwitch.ISettingSwitch> {

        public interface ISettingSwitch extends IDebugModelItemSetting {
            boolean defaultValue();

            void onChangeValue(Context context, boolean enabled);

            /**
             * canClick is separate from defaultValue, so a switch can show a state it cannot
             * change.
             */
            boolean canClick();
        }
    }
}
