/*
 * Takes the AdService module from ModuleManager and checks its two pay paths: a WeChat pay start
 * that fails at once, and a pending listener that receives the answer the pay entry page gets.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.calvaza.mycx.wxapi.WXPayEntryActivity;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WxPayTest {

    /** WeChat pay without WeChat answers unpaid (type 2); the pay entry page hands WeChat's answer to the pay module, which passes it to the login listener. */
    @Test
    public void wechatPayAnswersUnpaidAndTheEntryHandsTheAnswerOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdService pay = ModuleManager.getModule(AdService.class);

        // The -1 start value makes a callback that never runs fail the assert; the assert follows
        // the call directly, so the failure must be reported before startWxPay returns.
        int[] failure = {-1};
        pay.startWxPay(app, "{}", new PayResultCallback() {
            @Override
            public void onSuccess() {
                throw new AssertionError("no WeChat, no payment");
            }

            @Override
            public void onFailure(int type, String message) {
                failure[0] = type;
            }
        });
        assertEquals(2, failure[0]);

        BaseResp[] received = {null};
        pay.enqueuePending(new AdConfig2() {
            @Override
            public void onResult(ServerConfig result) {
            }

            @Override
            public void onUserInfo(UserInfo userInfo) {
            }

            @Override
            public void onResp(BaseResp resp) {
                received[0] = resp;
            }
        });
        // A static field, so the 2 set here stays for any later test in the same process.
        WXEntryActivity.tempFrom = 2;
        // Only create() is run, so the page is not started or resumed before onResp.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(resp);
        // assertSame shows the very PayResp object is handed on, and that a cancel code is handed
        // on too.
        assertSame(resp, received[0]);
    }
}
