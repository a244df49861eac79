/*
 * The static showing flag is set in onCreate and cleared in onDestroy, so other code can ask
 * whether a splash is alive. The provider service is fetched once in onCreate and used by every
 * later callback, so onActivityResult relies on onCreate having run first.
 */
package com.syvetor.main.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.main.MainActivity;

import unnamed.AccountListener;
import unnamed.PermissionCallback;
import unnamed.PrivacyPolicyManager;

/**
 * The launcher activity: lets the main business service set up its window and read its Intent,
 * asks for the privacy consent (the SDK's {@link PrivacyPolicyManager} prompt; the service's
 * showPrivacyDialog shows none), then runs the service's checkBeforeStart and checkPermission and,
 * on the permission answer, opens {@link MainActivity} (or, opened over the screens of a running
 * app, lets the service go back to its main screen); a refusal closes it. The service hears
 * onSplashFinish either way.
 */
public class SplashScreen extends AppCompatActivity {
    /**
     * Shared by all instances; true from onCreate until onDestroy.
     */
    private static boolean showing;

    private IMainBusinessService service;

    public static boolean isShowing() {
        return showing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showing = true;
        service = ComponentManager.Companion.getInstance().getProvider();
        service.setupSplashWindow(this);
        service.onSplashIntent(this, getIntent());
        PrivacyPolicyManager.getInstance().checkAndShowPolicy(this, new AccountListener() {
            @Override
            public void onResult(int status) {
                // Status 2 ends the splash without opening the main screen and reports false to
                // the service; any other status does nothing here.
                if (status == 2) {
                    service.onSplashFinish(false);
                    finish();
                }
            }

            @Override
            public void onFinish() {
                // Permission is asked only after checkBeforeStart calls back, which keeps the two
                // checks in order.
                service.checkBeforeStart(SplashScreen.this, () -> service.checkPermission(new PermissionCallback() {
                    @Override
                    public void onRequest() {
                    }

                    @Override
                    public void onGranted() {
                        openMain();
                    }

                    @Override
                    public void onDenied() {
                        // A denial still opens the main screen, the same as a grant.
                        openMain();
                    }
                }));
            }
        });
    }

    private void openMain() {
        service.onSplashFinish(true);
        // When this splash is the task root, MainActivity is started and backToMain is not called;
        // otherwise the service is asked to go back, and MainActivity starts only if that returns
        // false.
        if (isTaskRoot() || !service.backToMain()) {
            startActivity(new Intent(this, MainActivity.class));
        }
        // finish runs on both branches, so the splash never stays behind the main screen.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        service.onSplashActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        showing = false;
        super.onDestroy();
    }
}
