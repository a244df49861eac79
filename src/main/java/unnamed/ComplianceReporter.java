/*
 * Sends the user's compliance degree to analytics as a one-field profile JSON object, swallowing
 * any failure so callers are never interrupted.
 */
package unnamed;

import org.json.JSONObject;

public class ComplianceReporter {

    // 上报用户达标度的key
    private static final String KEY_COMPLIANCE_DEGREE = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 上报用户达标度
    public static void reportComplianceDegree(String userComplianceDegree) {
        try {
            JSONObject object = new JSONObject();
            object.put(KEY_COMPLIANCE_DEGREE, userComplianceDegree);
            Analytics.sendProfile(object, false);
        } catch (Exception ignore) {
        }
    }

}
