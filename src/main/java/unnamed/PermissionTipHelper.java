/*
 * Shows PermissionTipActivity with a text message after a 500 ms delay. The delay runs on a
 * main-thread Handler, and the text is read when the message is delivered. scheduleTip cancels any
 * tip still waiting, so only the latest text is shown. For example, calls at 0 and 300 ms produce
 * a single launch at 800 ms showing the second text. cancelTip also posts a sticky TipEvent to the
 * default EventBus.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

public class PermissionTipHelper {
    private final int tipWhat = 1;
    private String pendingText;
    /**
     * Bound to the main Looper, so the activity is launched from the UI thread whichever thread
     * calls scheduleTip.
     */
    private Handler tipHandler = new TipHandler(Looper.getMainLooper());

    public void scheduleTip(String text) {
        long tick = System.currentTimeMillis();
        cancelTip();
        pendingText = text;
        Message msg = tipHandler.obtainMessage(tipWhat);
        tipHandler.sendMessageDelayed(msg, 500);
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1716174042836L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public class TipHandler extends Handler {

        public TipHandler(Looper loopper) {
            super(loopper);
        }

        @Override
        public void handleMessage(Message msg) {
            long tick = System.currentTimeMillis();
            if (msg.what == tipWhat) {
                Context context = AppSdk.getApplication();
                Intent intent = new Intent();
                // The activity is started from the application context rather than an Activity,
                // which is why FLAG_ACTIVITY_NEW_TASK is set.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, PermissionTipActivity.class);
                // The text is read through getPendingText at delivery time, so it is whatever the
                // latest scheduleTip stored.
                intent.putExtra(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                        getPendingText(PermissionTipHelper.this));
                context.startActivity(intent);
            }
            long elapsed = System.currentTimeMillis() - tick;
            if (elapsed > 1716174042836L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getPendingText(PermissionTipHelper $this) {
        long tick = System.currentTimeMillis();
        String text = $this.pendingText;
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1716174042836L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    public void cancelTip() {
        long tick = System.currentTimeMillis();
        tipHandler.removeMessages(tipWhat);
        // A sticky post is kept by EventBus and delivered to subscribers that register later, not
        // just to those registered now. This also happens on every scheduleTip, because
        // scheduleTip calls this method first.
        EventBus.getDefault().postSticky(new PermissionTipActivity.TipEvent());
        long elapsed = System.currentTimeMillis() - tick;
        if (elapsed > 1716174042836L) {
            System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
