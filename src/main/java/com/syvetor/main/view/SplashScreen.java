package com.syvetor.main.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.main.MainActivity;

import unnamed.AccountListener;
import unnamed.PrivacyPolicyManager;

/**
 * The launcher activity: shows while the start runs, asks for the privacy consent (the SDK's
 * {@link PrivacyPolicyManager} prompt; the main business service's showPrivacyDialog shows none),
 * then opens {@link MainActivity}; a refusal closes it.
 */
public class SplashScreen extends AppCompatActivity {
    private static boolean showing;

    public static boolean isShowing() {
        return showing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showing = true;
        PrivacyPolicyManager.getInstance().checkAndShowPolicy(this, new AccountListener() {
            @Override
            public void onResult(int status) {
                if (status == 2) {
                    finish();
                }
            }

            @Override
            public void onFinish() {
                startActivity(new Intent(SplashScreen.this, MainActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        showing = false;
        super.onDestroy();
    }
}
