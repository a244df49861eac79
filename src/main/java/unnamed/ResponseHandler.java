/*
 * Turns a successful request's JSON body into an ApiResponse3, reports statistics on it, then
 * waits for ConfigLoader before applying it to the UserManager. onSuccess casts to JSONObject and
 * calls handleResponse, which parses, reports and passes onLoaded as the loader's callback.
 * onLoaded applies the response directly, or lets the app config's report toggle handler decide
 * and apply it through DetailCallback.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public class ResponseHandler implements RequestCallbacks.SuccessListener {

    public final UserManager manager;

    public ResponseHandler(UserManager userManager) {
        this.manager = userManager;
    }

    /**
     * A non-empty loader result only sets hasValue to true and never resets it. Without a toggle
     * handler the response is applied with null in place of an enabled decision.
     */
    private void onLoaded(ApiResponse3 response, String result) {
        long srartTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(result)) {
            response.hasValue = true;
        }
        if (AppSdk.getAppConfig().getReportToggleHandler() != null) {
            AppSdk.getAppConfig().getReportToggleHandler().handleReport(response, new DetailCallback(this, response));
        } else {
            UserManager.runApplyUserInfo(this.manager, response, null);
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
        ApiResponse3 response = ConfigParser.parseExtendedConfig(json); // 这里拿到返回的config
        response.statusCode = 200;
        String value = response.value;
        // value and hasValue are read before the config load, so the statistics reflect the parsed
        // response, not any later change made in onLoaded.
        boolean hasValue = response.hasValue;
        UserManager.runReportStats(this.manager, IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}),
                value, hasValue, response.errorCode, response.cached);
        ConfigLoader.getInstance().loadConfig(AppSdk.getApplication().getApplicationContext(), result -> onLoaded(response, result));
        long endTime = System.currentTimeMillis()-srartTime;
        if (endTime > 1716174042732L){
            System.out.println(endTime+IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void onSuccess(Object response) {
        long srartTime = System.currentTimeMillis();
        handleResponse((JSONObject) response);
        long endTime = System.currentTimeMillis()-srartTime;
        if (endTime > 1716174042733L){
            System.out.println(endTime+IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}
