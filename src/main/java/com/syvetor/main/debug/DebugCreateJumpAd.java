package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AdRequest;

/** Debug page loading the ad of any position through the ad service and showing it once loaded. */
public class DebugCreateJumpAd {

    public DebugModel getDebugModel(final Activity activity) {
        return DebugModel.newDebugModel(activity, "Ad").appendItem(
                new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
                    @Override
                    public String defaultValue() {
                        return "";
                    }

                    @Override
                    public String editDialogTitleShow() {
                        return "Ad position";
                    }

                    @Override
                    public boolean onChangeValue(Context context, String value) {
                        if (TextUtils.isEmpty(value)) {
                            return false;
                        }
                        AdRequest request = new AdRequest();
                        request.setActivity(activity);
                        request.setPositionId(value);
                        ComponentManager.Companion.getInstance().getAdService().loadAd(request, null).showAdAfterLoad();
                        return true;
                    }

                    @Override
                    public String rightButtonShow() {
                        return "Load";
                    }

                    @Override
                    public String showTitle() {
                        return "Show ad of a position";
                    }
                }));
    }
}
