/*
 * Factory for button items, whose settings are MISettingButton subclasses that give a fixed title
 * and an onClick body.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/** Makes button items: a title and an action run on click. */
public class DebugModelItemButtonFac extends DebugItemFactory<DebugModelItemButtonFac.MISettingButton> {

    @Override
    public DebugModelItem<MISettingButton> buildItem(MISettingButton itemSetting) {
        return new DebugModelItem<>();
    }

    public abstract static class MISettingButton implements IDebugModelItemSetting {
        private final String title;

        public MISettingButton(String title) {
            this.title = title;
        }

        @Override
        public String showTitle() {
            return title;
        }

        /**
         * The Context comes from the caller, so an action can start pages or show messages without
         * holding one itself.
         */
        public abstract void onClick(Context context);
    }
}
