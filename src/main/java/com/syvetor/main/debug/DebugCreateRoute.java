package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

/** Debug page opening any ARouter route by its path. */
public class DebugCreateRoute {

    public DebugModel getDebugModel(final Activity activity) {
        return DebugModel.newDebugModel(activity, "Route").appendItem(
                new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
                    @Override
                    public String defaultValue() {
                        return "";
                    }

                    @Override
                    public String editDialogTitleShow() {
                        return "Route path";
                    }

                    @Override
                    public boolean onChangeValue(Context context, String value) {
                        if (TextUtils.isEmpty(value)) {
                            return false;
                        }
                        ARouter.getInstance().build(value).navigation(activity);
                        return true;
                    }

                    @Override
                    public String rightButtonShow() {
                        return "Open";
                    }

                    @Override
                    public String showTitle() {
                        return "Open route";
                    }
                }));
    }
}
