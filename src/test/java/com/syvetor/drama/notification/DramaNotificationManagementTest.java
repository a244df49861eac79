/*
 * Posts the drama notification for the current drama and follows its tap. The test runs the app
 * start, clears the remote limit flag, sets a current drama in DataCenter and registers the real
 * NotificationManager under the name the helper asks for. It then reads the posted notification by
 * the helper's own tag and id, checks the RemoteViews fields taken from the drama, and builds the
 * activity that the content intent starts, which finishes at once.
 */
package com.syvetor.drama.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.main.StartToMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import unnamed.DramaItem;
import unnamed.FeatureCache;
import unnamed.ScriptInfo;

@RunWith(RobolectricTestRunner.class)
public class DramaNotificationManagementTest {

    @Test
    public void postsTheCurrentDramaAndItsTapOpensTheTapScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // The app start runs before the feature flag and DataCenter are touched.
        StartToMain.start();
        // the remote switch answered and did not limit the app
        FeatureCache.getInstance().setFlagCommitted(false);
        // Only dramaId and description are filled; they come back as the view's dramaId and title.
        DramaItem drama = new DramaItem();
        drama.gzdpDrama = new ScriptInfo();
        drama.gzdpDrama.dramaId = "7";
        drama.gzdpDrama.description = "Drama Seven";
        DataCenter.Companion.getInstance().setCurrentDrama(drama);
        // the helper asks for the notification service by a hidden name (""): hand it the manager under that name
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService("", manager);

        // showWithSound reads the current drama, fills its RemoteViews and then posts the
        // notification.
        DramaNotificationManagement.getInstance().showWithSound();
        shadowOf(Looper.getMainLooper()).idle();

        // The notification is looked up by the helper's own tag and id, so the test stays in step
        // if either one changes.
        Notification posted = shadowOf(manager).getNotification(DramaNotificationManagement.getNotificationTag(),
                DramaNotificationManagement.getNotificationId());
        assertNotNull(posted);
        assertEquals("Drama Seven", DramaNotificationManagement.getInstance().getRemoteViews().title);
        assertEquals("7", DramaNotificationManagement.getInstance().getRemoteViews().dramaId);

        // The content intent is a PendingIntent, and Robolectric keeps the Intent it wraps.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(NotificationPolytechnicActivity.class.getName(), tap.getComponent().getClassName());
        NotificationPolytechnicActivity tapScreen = Robolectric.buildActivity(NotificationPolytechnicActivity.class, tap).setup().get();
        // The tap screen finishes itself during setup.
        assertTrue(tapScreen.isFinishing());
    }
}
