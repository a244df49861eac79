package com.syvetor.drama.fuli;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.syvetor.drama.R;
import com.syvetor.drama.mine.DramaMineFragment;
import com.syvetor.drama.util.OperateModeUtil;
import com.syvetor.main.MainActivity;
import com.syvetor.web.CommonWebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebTabsTest {

    /** Stands for the main screen, whose pager holds the tabs as child fragments. */
    public static class TabHost extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            FrameLayout pages = new FrameLayout(requireContext());
            pages.setId(View.generateViewId());
            return pages;
        }
    }

    @Test
    public void welfareAndMineTabsOpenTheirWebPages() {
        OperateModeUtil.Companion.setOperateMode(OperateModeUtil.MODE_1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DramaFuliFragment welfare = new DramaFuliFragment();
        DramaMineFragment mine = new DramaMineFragment();
        TabHost host = new TabHost();
        activity.getSupportFragmentManager().beginTransaction()
                .add(com.calvaza.mycx.R.id.fra_container, host).commitNow();
        host.getChildFragmentManager().beginTransaction()
                .add(host.requireView().getId(), welfare)
                .add(host.requireView().getId(), mine).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment welfarePage = welfare.getChildFragmentManager().findFragmentById(R.id.container);
        Fragment minePage = mine.getChildFragmentManager().findFragmentById(R.id.container);
        assertTrue(welfarePage instanceof CommonWebViewFragment);
        assertTrue(minePage instanceof CommonWebViewFragment);
        assertTrue(welfarePage.isResumed() && minePage.isResumed());
    }
}
