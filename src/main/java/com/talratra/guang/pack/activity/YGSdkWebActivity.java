/*
 * Hosts one CommonWebViewFragment that fills the whole content area and is built from the intent's
 * extras.
 */
package com.talratra.guang.pack.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.web.CommonWebViewFragment;

/**
 * SDK 的网页页（WebLaunchHandler 打开）：跳转数据带来的参数交给通用网页页，返回键先在网页内后退。
 */
public class YGSdkWebActivity extends AppCompatActivity {
    private CommonWebViewFragment mWebFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager has already restored the fragment, so it is looked
        // up instead of adding a second one on top.
        if (savedInstanceState != null) {
            mWebFragment = (CommonWebViewFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        }
        if (mWebFragment == null) {
            mWebFragment = new CommonWebViewFragment();
            mWebFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, mWebFragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment's onBackPressed returning true means it went back inside the page; false,
        // or no fragment, leaves the activity's default behavior.
        if (mWebFragment == null || !mWebFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
