/*
 * The task that DetailCallback passes to HandlerUtils.runOnMainThreadNow: it calls
 * UserManager.runApplyUserInfo with the handler's UserManager, the report and the enabled value
 * captured at construction.
 */
package unnamed;

public class DetailTask implements Runnable {
    public final DetailCallback callback;
    public final boolean enabled;

    public DetailTask(DetailCallback detailCallback, boolean enabled) {
        this.callback = detailCallback;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        long srartTime = System.currentTimeMillis();
        DetailCallback detailCallback = this.callback;
        UserManager.runApplyUserInfo(detailCallback.handler.manager, detailCallback.report, this.enabled);
        long endTime = System.currentTimeMillis()-srartTime;
        if (endTime > 1716174042732L){
            System.out.println(endTime+IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
