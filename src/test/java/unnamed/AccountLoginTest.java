package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calvaza.mycx.wxapi.WXEntryActivity;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.IAccountService;
import com.syvetor.drama.datacenter.UserCenter;
import com.syvetor.main.MainActivity;
import com.talratra.guang.base.beans.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

    /**
     * The WeChat sign-in (through the account service and the WeChat module) answers not signed in, as WeChat is
     * not there; WeChat's answers, denied and ok with a code, come back through the entry page to that sign-in,
     * which answers each (the code has no exchange in the program, so again not signed in).
     */
    @Test
    public void weChatLoginAndWeChatsAnswersComeBackNotSignedIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // AppBootstrap (a process singleton) registered the lifecycle callbacks on the first test's Application
        ActivityTracker.getInstance().trackResumed(main);

        ShadowSettings.setCanDrawOverlays(true);
        List<CachedInfoBean> answers = new ArrayList<>();
        UserCenter.Companion.getInstance().checkLogin(info -> {
            answers.add(info);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, answers.size());
        assertNull(answers.get(0));

        // the module's startWxLogin sets tempFrom to the login's scene when it hands the request to WeChat
        com.talratra.guang.pack.activity.WXEntryActivity.tempFrom = 2;
        try {
            WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
            SendAuth.Resp denied = new SendAuth.Resp();
            denied.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
            entry.onResp(denied);
            assertEquals(2, answers.size());
            assertNull(answers.get(1));
            SendAuth.Resp ok = new SendAuth.Resp();
            ok.errCode = BaseResp.ErrCode.ERR_OK;
            ok.code = "code-1";
            entry.onResp(ok);
            assertEquals(3, answers.size());
            assertNull(answers.get(2));
        } finally {
            com.talratra.guang.pack.activity.WXEntryActivity.tempFrom = 0;
        }
    }

    /** The module's delegating login callback hands user info on to the login request set on it, as it does results and answers. */
    @Test
    public void delegatingCallbackHandsUserInfoToTheRequest() {
        List<UserInfo> heard = new ArrayList<>();
        DelegatingAuthCallback callback = new DelegatingAuthCallback();
        callback.setDelegate(new AdConfig2() {
            @Override
            public void onResult(ServerConfig result) {
            }

            @Override
            public void onUserInfo(UserInfo userInfo) {
                heard.add(userInfo);
            }

            @Override
            public void onResp(BaseResp resp) {
            }
        });
        UserInfo info = new UserInfo();
        callback.onUserInfo(info);

        assertEquals(List.of(info), heard);
    }

    /** Signed in while the account store holds the id a sign-in stored; AccountStore.fetchUserId answers it after the account query; sign-out clears it. */
    @Test
    public void signedInWhileTheStoreHoldsTheAccountId() throws Exception {
        IAccountService account = ComponentManager.Companion.getInstance().getAccountService();
        AccountStore store = AccountStore.getInstance();
        List<Boolean> heard = new ArrayList<>();
        ResultCallback<Boolean> listener = heard::add;
        account.addLoginListener(listener);
        store.clearUserId(); // under the hidden keys other stores' records share the id's key
        try {
            assertFalse(account.isLoggedIn());
            store.setUserId("account-42"); // as a completed sign-in stores it
            assertTrue(account.isLoggedIn());

            String[] id = {null};
            store.fetchUserId(answer -> id[0] = answer);
            for (int i = 0; i < 250 && id[0] == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("account-42", id[0]);

            account.reset();
            assertFalse(account.isLoggedIn());
            assertEquals(List.of(false), heard);
        } finally {
            account.removeLoginListener(listener);
            store.clearUserId();
        }
    }
}
