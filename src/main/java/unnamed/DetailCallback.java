/*
 * Takes the report toggle handler's decision for one ApiResponse3, writes it into that report, and
 * hands a DetailTask carrying the same value to HandlerUtils.runOnMainThreadNow.
 */
package unnamed;

public class DetailCallback implements ToggleListener {
    public final ResponseHandler handler;
    public final ApiResponse3 report;

    public DetailCallback(ResponseHandler responseHandler, ApiResponse3 reportData2) {
        this.handler = responseHandler;
        this.report = reportData2;
    }

    @Override
    public void onToggle(boolean enabled) {
        long srartTime = System.currentTimeMillis();
        this.report.enabled = enabled;
        HandlerUtils.runOnMainThreadNow(new DetailTask(this, enabled));
        long endTime = System.currentTimeMillis()-srartTime;
        if (endTime > 1716174042732L){
            System.out.println(endTime+IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
