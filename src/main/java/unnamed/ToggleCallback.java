/*
 * Takes the toggle handler's decision for one AdConfig, stores it in enabledOverride, and hands a
 * ToggleTask carrying the same value to HandlerUtils.runOnMainThreadNow.
 */
package unnamed;

public class ToggleCallback implements ToggleListener {

    public final UserManager manager;
    public final AdConfig config;

    public ToggleCallback(UserManager userManager, AdConfig adConfig) {
        this.manager = userManager;
        this.config = adConfig;
    }

    @Override
    public void onToggle(boolean enabled) {
        long srartTime = System.currentTimeMillis();
        this.config.enabledOverride = enabled;
        HandlerUtils.runOnMainThreadNow(new ToggleTask(this, enabled));
        long endTime = System.currentTimeMillis()-srartTime;
        if (endTime > 1716174042732L){
            System.out.println(endTime+IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
