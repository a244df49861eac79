/*
 * Base for debug pages that each hold one text edit item: a subclass supplies the four labels
 * through the constructor and the action through apply. getDebugModel builds a page named by name
 * with a single edit item whose dialog starts empty. When a value is confirmed, blank text is
 * refused without calling apply; otherwise apply's boolean becomes the item's answer.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

/** A debug page of one edit item: the value typed in is handed to {@link #apply}. */
abstract class DebugEditPage {

    private final String name;
    private final String editTitle;
    private final String button;
    private final String title;

    DebugEditPage(String name, String editTitle, String button, String title) {
        this.name = name;
        this.editTitle = editTitle;
        this.button = button;
        this.title = title;
    }

    /**
     * Called only with non-empty text; returns whether the value was accepted.
     */
    abstract boolean apply(Activity activity, String value);

    public DebugModel getDebugModel(final Activity activity) {
        return DebugModel.newDebugModel(activity, name).appendItem(
                new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
                    @Override
                    public String defaultValue() {
                        return "";
                    }

                    @Override
                    public String editDialogTitleShow() {
                        return editTitle;
                    }

                    @Override
                    public boolean onChangeValue(Context context, String value) {
                        // apply receives the activity captured by getDebugModel, not the context
                        // handed to this callback.
                        return !TextUtils.isEmpty(value) && apply(activity, value);
                    }

                    @Override
                    public String rightButtonShow() {
                        return button;
                    }

                    @Override
                    public String showTitle() {
                        return title;
                    }
                }));
    }
}
