package com.syvetor.drama.datacenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvetor.main.StartToMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import unnamed.DramaItem;
import unnamed.DramaRequest;
import unnamed.MovieTicketBalanceBean;
import unnamed.UserInfo2;

@RunWith(RobolectricTestRunner.class)
public class DataCenterTest {

    /**
     * From the app's start: DataCenter's ticket record for a drama goes through DramaNetModel, which builds the request's
     * device info first; the window service is asked for by a hidden name ("") and answers null, so the request stops there
     * with a NullPointerException to the caller and neither callback runs (a hidden-string consequence; the lists and the
     * balance wait on the index, which waits on the user config, whose request fails the same way).
     */
    @Test
    public void ticketRecordStopsWhileItsDeviceInfoIsBuilt() throws Exception {
        StartToMain.start();
        DramaItem item = new DramaItem();
        DramaRequest request = new DramaRequest();
        request.dramaId = "1";
        request.episodeNo = 1;
        List<MovieTicketBalanceBean> answers = new ArrayList<>();
        List<String> errors = new ArrayList<>();
        assertThrows(NullPointerException.class, () -> DataCenter.Companion.getInstance().loadDramaDetail(item, request,
                bean -> { answers.add(bean); return Unit.INSTANCE; },
                message -> { errors.add(message); return Unit.INSTANCE; }));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, errors.size() + answers.size());
    }

    /**
     * The add-balance answer for a balance inside a stair: the stair's rate divided by a no-ad divisor of three does not end
     * as a decimal; the callback gets the rate and the rounded quotient (it threw ArithmeticException before).
     */
    @Test
    public void addBalanceDividesTheRateByANonTerminatingDivisor() {
        UserInfo2.BalanceInfo.BalanceStairConfig.StairConfig stair = new UserInfo2.BalanceInfo.BalanceStairConfig.StairConfig();
        stair.currBalanceMin = "0";
        stair.currBalanceMax = "10";
        stair.addBalanceMin = "0.10";
        stair.addBalanceMax = "0.10";
        UserInfo2.BalanceInfo info = new UserInfo2.BalanceInfo();
        info.balance = 5;
        info.balanceStairConfig = new UserInfo2.BalanceInfo.BalanceStairConfig();
        info.balanceStairConfig.noAdDivide = "3";
        info.balanceStairConfig.stairConfigs = Collections.singletonList(stair);
        List<String> answers = new ArrayList<>();
        new AddBalanceCallback((rate, cash) -> { answers.add(rate); answers.add(cash); return Unit.INSTANCE; },
                DataCenter.Companion.getInstance()).invoke(info);
        assertEquals(List.of("0.10", "0.03333333333333333"), answers);
    }
}
