/*
 * Wraps one setting of type T; the setting is null until setIDebugModelItemSetting is called, and
 * the factories' subclasses fix T.
 */
package com.talratra.guang.debugtools.model.subitem;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

/** One item of a debug panel page, made by an item factory from its setting. */
public class DebugModelItem<T extends IDebugModelItemSetting> {

    private T setting;

    public T getIDebugModelItemSetting() {
        return setting;
    }

    public void setIDebugModelItemSetting(T setting) {
        this.setting = setting;
    }
}
