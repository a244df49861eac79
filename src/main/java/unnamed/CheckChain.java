package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** AdDispatcher.dispatch 的兜底：两个反射处理器都没接手跳转数据时调用；数据是 JSON 对象才算放行 */
final class CheckChain {
    private CheckChain() {
    }

    static boolean isAllowed(Context context, String payload) {
        if (context == null || TextUtils.isEmpty(payload)) {
            return false;
        }
        try {
            new JSONObject(payload);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
