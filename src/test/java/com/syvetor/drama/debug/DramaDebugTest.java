/*
 * Builds the drama debug model and toggles its first item, a switch, to check that the change
 * reaches DramaDebug's static flag and the switch's reported value.
 */
package com.syvetor.drama.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DramaDebugTest {

    @Test
    public void modelListsItsItemsAndTheSwitchKeepsItsValue() {
        DebugModel model = DramaDebug.createDebugModel();
        // The model holds five items, and the first is cast to the switch setting interface, so
        // reordering the items breaks this cast.
        assertEquals(5, model.getItems().size());

        DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch jumpSwitch =
                (DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch) model.getItems().get(0).getIDebugModelItemSetting();
        assertFalse(jumpSwitch.defaultValue());
        // Setting the switch to true flips both DramaDebug.isSwitchEnabled and what defaultValue
        // reports afterwards.
        jumpSwitch.onChangeValue(RuntimeEnvironment.getApplication(), true);
        assertTrue(DramaDebug.isSwitchEnabled());
        assertTrue(jumpSwitch.defaultValue());
    }
}
