/*
 * Follows an inner-buy purchase from its ARouter route to the fragment's confirm handler, and then
 * the membership poll the presenter runs after paying. The first test reaches the private
 * onConfirmClick and isPaying by reflection, because the fragment's view is never built. It counts
 * toasts to know when the Alipay order's failure has come back. The second test fakes DataCenter's
 * index and balance by reflection, so each poll sees the given member type, and it restores the
 * index time and the switched user at the end.
 */
package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.datacenter.DataCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import unnamed.AdSourceConfigManager;
import unnamed.DramaInnerBuyView;
import unnamed.DramaItem;
import unnamed.StringDecoder;
import unnamed.UserInfo2;

@RunWith(RobolectricTestRunner.class)
public class DramaInnerBuyTest {

    /**
     * The purchase route opens the activity, which gets its page entry injected and stops at its fragment's route (hidden); the
     * fragment, made by its @Route path, gets the entry from its arguments; a good paid by Alipay goes to the inner-buy module, whose order request
     * (hidden address) fails, and the screen takes the failure path; a second tap while paying starts nothing; WeChat without its check shows the toast.
     * (The fragment's view is not built: its onViewCreated navigates by a hidden path, which ARouter refuses.)
     */
    @Test
    public void payingAGoodEndsUnpaid() throws Exception {
        AdSourceConfigManager.reinit(); // the ad SDK's start (AdService.init -> AdConfigManager2.init) does this first; signed requests read it
        String entryKey = StringDecoder.decode(new byte[]{}, new byte[]{}); // the page entry's extra name (hidden)
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Navigating from a plain Activity only records the start Intent, which carries the entry
        // under that extra name.
        ARouter.getInstance().build("/Drama/DramaInnerBuyActivity").withString(entryKey, "mine").navigation(host);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(DramaInnerBuyActivity.class.getName(), next.getComponent().getClassName());
        // The controller is built but not created, so create can run inside assertThrows.
        ActivityController<DramaInnerBuyActivity> page = Robolectric.buildActivity(DramaInnerBuyActivity.class, next);
        assertThrows(HandlerException.class, page::create); // its fragment's route is hidden
        // The entry is injected before the fragment lookup throws, so activityPageEntry is already
        // set.
        assertEquals("mine", page.get().activityPageEntry);

        // navigation() with no context returns an instance of the fragment the route names, with
        // the extras as its arguments.
        DramaInnerBuyFragment fragment = (DramaInnerBuyFragment) ARouter.getInstance().build("/Drama/DramaInnerBuyFragment")
                .withString(entryKey, "mine").navigation();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A headless add capped at CREATED: onCreate runs, but onCreateView and onViewCreated
        // never do.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null)
                .setMaxLifecycle(fragment, Lifecycle.State.CREATED).commitNow();
        assertEquals("mine", fragment.activityPageEntry);
        // Only commodityId is filled; the rest of the good keeps its defaults.
        UserInfo2.MemberInfo.MemberGoods goods = new UserInfo2.MemberInfo.MemberGoods();
        goods.commodityId = "c1";
        // The private handler is looked up by its exact parameter types, so a signature change
        // breaks the test at this line.
        Method confirm = DramaInnerBuyFragment.class.getDeclaredMethod("onConfirmClick", int.class, UserInfo2.MemberInfo.MemberGoods.class);
        confirm.setAccessible(true);
        // isPaying is an AtomicBoolean that blocks a second order while one is in flight.
        Field paying = DramaInnerBuyFragment.class.getDeclaredField("isPaying");
        paying.setAccessible(true);

        confirm.invoke(fragment, UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_TWO, goods);
        // The second call comes while the first order is still pending, so it starts nothing and
        // adds no toast.
        confirm.invoke(fragment, UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_TWO, goods);
        // Up to 100 rounds of 20 ms sleep plus a looper drain, about 2 s, until the first toast
        // shows.
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A further 200 ms and a drain let any late second toast appear before the count is
        // checked.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one toast, from the one order that the two taps produced.
        assertEquals(1, ShadowToast.shownToastCount());
        // The flag is cleared again after the failure, so a later tap can pay.
        assertFalse(((java.util.concurrent.atomic.AtomicBoolean) paying.get(fragment)).get());

        // PAY_TYPE_ONE shows its toast synchronously, since the count is read without idling, and
        // it never sets the flag.
        confirm.invoke(fragment, UserInfo2.MemberInfo.MemberGoods.PAY_TYPE_ONE, goods);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(((java.util.concurrent.atomic.AtomicBoolean) paying.get(fragment)).get());
    }

    /** After the pay page, the presenter polls the membership the server sent: member type 20 is paid, 0 is not. */
    @Test
    public void membershipPollDecidesPaid() throws Exception {
        // Member type 20 polls to true and 0 to false; each run sets up and resets its own state.
        assertEquals(Boolean.TRUE, pollWithMemberType(20));
        assertEquals(Boolean.FALSE, pollWithMemberType(0));
    }

    private Boolean pollWithMemberType(int memberType) throws Exception {
        // A switched user, a config, the given membership as balanceInfo and a current
        // lastRequestTime together let DataCenter answer the poll from a fresh index without a
        // request.
        ComponentManager.Companion.getInstance().configService().switchUser(1, null, null);
        DataCenter center = DataCenter.Companion.getInstance();
        UserInfo2.MemberInfo member = new UserInfo2.MemberInfo();
        member.userMemberInfo = new UserInfo2.MemberInfo.UserMemberInfo();
        member.userMemberInfo.memberType = memberType;
        set(center, "config", new UserInfo2.ConfigInfo());
        set(center, "balanceInfo", member);
        set(center, "lastRequestTime", SystemClock.elapsedRealtime());
        // Stays null until orderWithCommodityCallback runs, so the loop below can tell no answer
        // from false.
        Boolean[] result = {null};
        // Only the order callback matters; the goods and carousel callbacks are left empty.
        DramaInnerBuyPresenter presenter = new DramaInnerBuyPresenter(new DramaInnerBuyView() {
            public void goodsListCallback(List<? extends UserInfo2.MemberInfo.MemberGoods> goodsList) {
            }

            public void carouselDramasCallback(List<? extends DramaItem> dramaItemList, int centerPosition) {
            }

            public void orderWithCommodityCallback(boolean success, String value) {
                result[0] = success;
            }
        });
        // The order id is passed through to the poll as given.
        presenter.startRefreshMemberUserTimber("order-1");
        // At most 200 rounds of 20 ms, about 4 s; if the poll never answers, the method returns
        // null and the caller's assertEquals fails.
        for (int i = 0; i < 200 && result[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        presenter.destroy();
        // no index and no switched user for the next test (the main screen would ask for its tabs)
        set(center, "lastRequestTime", -1L);
        set(ComponentManager.Companion.getInstance().configService(), "switchedUser", null);
        return result[0];
    }

    /**
     * The same reflective write as in the other tests: the field must be declared on the target's
     * own runtime class, not on a superclass.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
