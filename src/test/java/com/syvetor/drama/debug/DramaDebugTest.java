/*
 * Robolectric tests of the debug model that DramaDebug builds: how many items it has, the switch
 * at index 0 whose value is read back through DramaDebug, and the upload button at index 2, whose
 * loading dialog must belong to the activity it is tapped from. The loading dialog lives in
 * DramaDebug as shared static state, so the second test clears it afterwards.
 */
package com.syvetor.drama.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DramaDebugTest {

    @Test
    public void modelListsItsItemsAndTheSwitchKeepsItsValue() {
        DebugModel model = DramaDebug.createDebugModel();
        // Five items; the tests below cast by position, so a change in item order breaks the
        // casts.
        assertEquals(5, model.getItems().size());

        DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch jumpSwitch =
                (DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch) model.getItems().get(0).getIDebugModelItemSetting();
        assertFalse(jumpSwitch.defaultValue());
        // After the change, both DramaDebug.isSwitchEnabled and the switch's own defaultValue must
        // report true.
        jumpSwitch.onChangeValue(RuntimeEnvironment.getApplication(), true);
        assertTrue(DramaDebug.isSwitchEnabled());
        assertTrue(jumpSwitch.defaultValue());
    }

    /** The upload button opened again from a newer screen after the first one is gone shows its loading dialog there. */
    @Test
    public void uploadButtonShowsItsLoadingDialogOnTheScreenItIsTappedFrom() {
        DebugModelItemButtonFac.MISettingButton upload =
                (DebugModelItemButtonFac.MISettingButton) DramaDebug.createDebugModel().getItems().get(2).getIDebugModelItemSetting();
        try {
            ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
            // The first tap shows the dialog on this activity, which is destroyed before the
            // second tap.
            upload.onClick(first.get());
            first.destroy();
            Activity newer = Robolectric.buildActivity(Activity.class).setup().get();
            upload.onClick(newer);
            // getActivityByContext unwraps the dialog's context, so this checks that the dialog
            // was built on the newer activity and not kept from the destroyed one.
            assertSame(newer, ActivityUtils.getActivityByContext(DramaDebug.getLoadingDialog().getContext()));
            assertTrue(DramaDebug.getLoadingDialog().isShowing());
        } finally {
            // Clearing the shared dialog keeps one bound to these test activities from reaching
            // other tests.
            DramaDebug.setLoadingDialog(null);
        }
    }
}
