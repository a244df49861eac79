package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

/** Debug page opening any activity of the app by its class name. */
public class DebugCreateJump {

    public DebugModel getDebugModel(final Activity activity) {
        return DebugModel.newDebugModel(activity, "Jump").appendItem(
                new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
                    @Override
                    public String defaultValue() {
                        return "";
                    }

                    @Override
                    public String editDialogTitleShow() {
                        return "Activity class";
                    }

                    @Override
                    public boolean onChangeValue(Context context, String value) {
                        if (TextUtils.isEmpty(value)) {
                            return false;
                        }
                        try {
                            activity.startActivity(new Intent(activity, Class.forName(value)));
                            return true;
                        } catch (ClassNotFoundException e) {
                            return false;
                        }
                    }

                    @Override
                    public String rightButtonShow() {
                        return "Open";
                    }

                    @Override
                    public String showTitle() {
                        return "Open activity";
                    }
                }));
    }
}
