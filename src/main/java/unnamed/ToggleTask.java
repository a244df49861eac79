/*
 * The task that ToggleCallback passes to HandlerUtils.runOnMainThreadNow: it gives the callback's
 * UserManager and AdConfig, with the enabled value captured at construction, to
 * UserManager.runApplyResponse.
 */
package unnamed;

public class ToggleTask implements Runnable {

    public final ToggleCallback callback;
    public final boolean enabled;

    public ToggleTask(ToggleCallback callback, boolean enabled) {
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        long srartTime = System.currentTimeMillis();
        ToggleCallback toggleCallback = this.callback;
        UserManager.runApplyResponse(toggleCallback.manager, toggleCallback.config, this.enabled);
        long endTime = System.currentTimeMillis()-srartTime;
        if (endTime > 1716174042731L){
            System.out.println(endTime+IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
