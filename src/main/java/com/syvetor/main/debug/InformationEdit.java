/*
 * Keeps a debug reward price as a string under one key in ExternalKeyValueStore and exposes it two
 * ways. getDebugRewardPrice lets other code read it, and an edit item changes it; that item stands
 * alone on the "Edit" page or can be appended elsewhere.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.ExternalKeyValueStore;

/** Debug page of editable values: the reward price a debug build hands to reward ads instead of loading one. */
public class InformationEdit {

    /**
     * The single key that both the reader and the edit item use, so the two always see the same
     * value.
     */
    private static final String KEY_REWARD_PRICE = "debug_reward_price";

    public static String getDebugRewardPrice() {
        // Returns an empty string when nothing was saved.
        return ExternalKeyValueStore.getInstance().get(KEY_REWARD_PRICE, "");
    }

    public static DebugModelItem getDebugItem(Activity activity) {
        return new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                return getDebugRewardPrice();
            }

            @Override
            public String editDialogTitleShow() {
                return "Reward price";
            }

            @Override
            public boolean onChangeValue(Context context, String value) {
                // Any text is stored as is, empty included, and the item always reports success.
                ExternalKeyValueStore.getInstance().put(KEY_REWARD_PRICE, value);
                return true;
            }

            @Override
            public String rightButtonShow() {
                return "Save";
            }

            @Override
            public String showTitle() {
                return "Reward price";
            }
        });
    }

    public static DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Edit").appendItem(getDebugItem(activity));
    }
}
