/*
 * Runs the app from SplashScreen and follows each activity it starts, agreeing to the privacy
 * prompt if one shows, for at most ten hops. The walk ends when no further activity was started or
 * when building the next one throws, and it keeps the last screen that did open. That screen's
 * decor view is drawn into a bitmap and saved as a PNG. The visible texts under it are then
 * printed in tree order.
 */
package com.syvetor.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvetor.main.view.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (not part of the test suite): runs the app under Robolectric from its
 * launcher activity, follows the screens it opens (up to one that stops while it opens), writes target/screen.png
 * and prints the texts shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Dialog prompt = ShadowDialog.getLatestDialog();
        if (prompt != null && prompt.isShowing()) { // the privacy prompt of a fresh install: agree
            prompt.findViewById(com.talratra.guang.R.id.trackchain_privacy_agree).performClick();
        }
        // Ten hops cap the walk in case screens keep starting others.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            // Each hop asks only the current activity what it started, so Intents already consumed
            // from earlier activities are not seen again.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An Intent with no component cannot be turned into an activity class, so the walk
            // stops there.
            if (next == null || next.getComponent() == null) {
                break;
            }
            // asSubclass sits outside the try, so a named class that is not an Activity fails the
            // run instead of ending the walk.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            try {
                activity = Robolectric.buildActivity(type, next).setup().get();
            } catch (RuntimeException e) { // the run stops where the screen stops (the permission screen at its hidden texts)
                System.out.println("Stopped opening " + type.getName() + ": " + e);
                break;
            }
        }
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // Both sizes are at least 1 because createBitmap rejects zero, which a view that was never
        // laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality argument has no effect for lossless PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Screen: " + activity.getClass().getName() + " (" + png.getAbsolutePath() + ")");
        System.out.print(texts);
    }

    private static void collectTexts(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped with all its children, so texts under a gone or
        // invisible parent are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
