/*
 * Builds the main screen around the main business service. It asks the service for the main
 * fragment and falls back to building it through ARouter, and it forwards each life-cycle step to
 * that service. Back presses go first to the service, then to the fragment, and only then to the
 * default handling.
 */
package com.syvetor.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calvaza.mycx.R;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;

import unnamed.MainReturnListener;
import unnamed.RouteInfo;

/**
 * The main screen: hosts the main fragment that the main business service creates in
 * {@code R.id.fra_container}, hands it the back presses and tells the service of its life cycle.
 */
public class MainActivity extends AppCompatActivity {

    /** The main fragment's route, as DramaMainFragment's @Route declares it. */
    private static final String MAIN_FRAGMENT_PATH = "/Drama/DramaMainFragment";

    private IMainBusinessService service;
    private Fragment mainFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched once here; every later callback uses this reference.
        service = ComponentManager.Companion.getInstance().getProvider();
        // Window setup comes before setContentView, and the created callbacks come after it, so
        // the service already sees the content view.
        service.setupMainWindow(this);
        setContentView(R.layout.activity_main);
        service.onMainActivityCreated(this);
        service.onMainCreated(this, savedInstanceState);
        try {
            service.createMainFragment(this, new RouteInfo(MAIN_FRAGMENT_PATH, MAIN_FRAGMENT_PATH), this::showFragment);
        } catch (HandlerException e) {
            // the service builds its routes from hidden strings, which ARouter refuses
        }
        // Still null when the service did not hand back a fragment during createMainFragment,
        // including when it threw; the route is then built directly.
        if (mainFragment == null) {
            Object fragment = ARouter.getInstance().build(MAIN_FRAGMENT_PATH).navigation();
            // Any result other than a Fragment, including null, leaves the container empty.
            if (fragment instanceof Fragment) {
                showFragment((Fragment) fragment);
            }
        }
    }

    private void showFragment(Fragment fragment) {
        mainFragment = fragment;
        // replace drops any fragment already in the container. The commit runs at once and is
        // allowed even after the state is saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fra_container, fragment).commitNowAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        service.onMainResumed(this);
        MainReturnListener listener = service.getMainReturnListener();
        if (listener != null) {
            listener.onReturnToMain();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        service.onMainActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // True means the service took the press.
        if (service.interceptBack()) {
            return;
        }
        // Only a LayoutBaseFragment is asked; any other fragment falls through to the default
        // handling.
        if (mainFragment instanceof LayoutBaseFragment && ((LayoutBaseFragment) mainFragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The service is told before super.onDestroy runs.
        service.onMainDestroyed(this);
        super.onDestroy();
    }
}
