/*
 * Relays authorization callbacks to a single replaceable delegate, so the receiver of results can
 * be swapped or cleared through setDelegate without registering this object again. onResult,
 * onUserInfo and onResp each pass their argument on unchanged when a delegate is set, and do
 * nothing when it is not. The delegate field is the only state shared between calls.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public class DelegatingAuthCallback implements AdConfig2 {

    /**
     * Null until setDelegate is called; while it is null, every callback is dropped silently.
     */
    private AdConfig2 delegate;

    @Override
    public void onResult(ServerConfig errorMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        // The field is read into a local once, so the null check and the call use the same
        // reference even if setDelegate runs in between.
        AdConfig2 delegate = this.delegate;
        if (delegate != null) {
            delegate.onResult(errorMsg);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // The print runs only when the call took longer than this fixed threshold, and it has no
        // effect on forwarding.
        if (elapsed > 1716174043155L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDelegate(AdConfig2 delegate) {
        long currentTimeMillis = System.currentTimeMillis();
        this.delegate = delegate;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043155L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig2 delegate = this.delegate;
        if (delegate != null) {
            delegate.onUserInfo(userInfo);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043155L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig2 delegate = this.delegate;
        if (delegate != null) {
            delegate.onResp(resp);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716174043155L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
