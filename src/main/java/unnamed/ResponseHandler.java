package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public class ResponseHandler implements RequestCallbacks.SuccessListener {

    public final UserManager manager;

    public ResponseHandler(UserManager userManager) {
        this.manager = userManager;
    }

    private void onLoaded(ApiResponse3 reportData2, String result) {
        long srartTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(result)) {
            reportData2.hasValue = true;
        }
        if (AppSdk.getAppConfig().getReportToggleHandler() != null) {
            AppSdk.getAppConfig().getReportToggleHandler().handleReport(reportData2, new DetailCallback(this, reportData2));
        } else {
            UserManager.runApplyUserInfo(this.manager, reportData2, null);
        }
        long endTime = System.currentTimeMillis()-srartTime;
        if (endTime > 1716174042733L){
            System.out.println(endTime+IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    public void handleResponse(JSONObject json) {
        long srartTime = System.currentTimeMillis();
        DebugLog.logDebugChunked(IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + json);
        ApiResponse3 reportData2 = ConfigParser.parseExtendedConfig(json); // 这里拿到返回的config
        reportData2.statusCode = 200;
        String value = reportData2.value;
        boolean hasValue = reportData2.hasValue;
        UserManager.runReportStats(this.manager, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                value, hasValue, reportData2.errorCode, reportData2.cached);
        ConfigLoader.getInstance().loadConfig(AppSdk.getApplication().getApplicationContext(), result -> onLoaded(reportData2, result));
        long endTime = System.currentTimeMillis()-srartTime;
        if (endTime > 1716174042732L){
            System.out.println(endTime+IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void onSuccess(Object obj) {
        long srartTime = System.currentTimeMillis();
        handleResponse((JSONObject) obj);
        long endTime = System.currentTimeMillis()-srartTime;
        if (endTime > 1716174042733L){
            System.out.println(endTime+IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
