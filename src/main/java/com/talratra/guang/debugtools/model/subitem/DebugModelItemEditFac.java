/*
 * Factory for edit items: buildItem always makes a DebugModelItemEdit, whose ISettingEdit supplies
 * the starting value, the dialog title, the right button text and the handler for a new value.
 * JumpTestISettingEdit fixes the four texts at construction and leaves only onChangeValue to
 * subclasses.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/** Makes edit items: a value shown under a title, edited in a dialog and handed to the setting. */
public class DebugModelItemEditFac extends DebugItemFactory<DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit> {

    /**
     * Makes a new factory on each call and passes the setting to its createItem; the result is a
     * raw DebugModelItem.
     */
    public static DebugModelItem createJumpTestItem(DebugModelItemEdit.JumpTestISettingEdit setting) {
        return new DebugModelItemEditFac().createItem(setting);
    }

    @Override
    public DebugModelItem<DebugModelItemEdit.ISettingEdit> buildItem(DebugModelItemEdit.ISettingEdit itemSetting) {
        return new DebugModelItemEdit();
    }

    public static class DebugModelItemEdit extends DebugModelItem<DebugModelItemEdit.ISettingEdit> {

        public interface ISettingEdit extends IDebugModelItemSetting {
            String defaultValue();

            String editDialogTitleShow();

            boolean onChangeValue(Context context, String value);

            String rightButtonShow();
        }

        /** An edit item whose texts are given at construction (value, dialog title, button, title). */
        public abstract static class JumpTestISettingEdit implements ISettingEdit {
            private final String defaultValue;
            private final String editDialogTitle;
            private final String rightButton;
            private final String title;

            /**
             * The argument order is value, dialog title, button text, then title last; swapping
             * them still compiles but shows the wrong texts.
             */
            public JumpTestISettingEdit(String defaultValue, String editDialogTitle, String rightButton, String title) {
                this.defaultValue = defaultValue;
                this.editDialogTitle = editDialogTitle;
                this.rightButton = rightButton;
                this.title = title;
            }

            @Override
            public String defaultValue() {
                return defaultValue;
            }

            @Override
            public String editDialogTitleShow() {
                return editDialogTitle;
            }

            @Override
            public String rightButtonShow() {
                return rightButton;
            }

            @Override
            public String showTitle() {
                return title;
            }
        }
    }
}
