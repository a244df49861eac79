/*
 * Shows a short toast describing a failure and tells the caller whether it was a Volley network
 * error. showNetworkErrorToast picks the text from the exception type, falling back to the
 * caller's message and then to a generic network string, and moves the toast to the main thread
 * when needed. The other two methods pass no message, so non-Volley errors get the generic text.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

public class NetworkErrorToaster {
    public static boolean showNetworkErrorToast(final Context context, Exception e, String tipsMsg) {
        // No context means no toast and a false result.
        if (context == null) {
            return false;
        }

        String tips = tipsMsg;
        // Returned to the caller: true only for VolleyError subclasses; tipsMsg is used only when
        // this stays false.
        boolean networkError = false;

        //解析网络错误
        if (e != null && e instanceof VolleyError) {
            networkError = true;
            // Checked first, so its own message is used instead of any resource string.
            if (e instanceof YGServerError) {
                tips = e.getMessage();
            } else if (e instanceof TimeoutError) {
                //连接超时错误
                tips = context.getString(R.string.yg_sdk_network_error_timeout_tips);
            } else if (e instanceof ServerError) {
                //服务器响应错误
                tips = context.getString(R.string.yg_sdk_network_error_server_error_tips);
            } else if (e instanceof ParseError) {
                tips = context.getString(R.string.yg_sdk_network_error_parse_error_tips);
            } else if (e instanceof NetworkError) {
                tips = context.getString(R.string.yg_sdk_net_work_error);
            } else if (e instanceof AuthFailureError) {
                tips = context.getString(R.string.yg_sdk_net_work_error);
            } else {
                tips = context.getString(R.string.yg_sdk_net_work_error);
            }
        }

        // Covers a blank YGServerError message or blank tipsMsg; for example "  " trims to empty
        // and becomes the generic text.
        if (tips == null || TextUtils.isEmpty(tips.trim())) {
            tips = context.getString(R.string.yg_sdk_net_work_error);
        }
        final String toastMessage = tips;
        // Called from another thread, the toast is handed to HandlerUtils to run on the main
        // thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtil2.makeToast(context, toastMessage, Toast.LENGTH_SHORT).show();
        } else {
            HandlerUtils.runOnMainThreadNow(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        ToastUtil2.makeToast(context, toastMessage, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        return networkError;
    }

    public static boolean showErrorToastFromObject(Context context, Object error) {
        Exception e = null;
        // Any non-Exception object, such as a String, becomes null, so the generic text is shown
        // and false is returned.
        if (error != null && error instanceof Exception) {
            e = (Exception) error;
        }
        return showNetworkErrorToast(context, e, null);
    }

    public static boolean showExceptionToast(Context context, Exception e) {
        return showNetworkErrorToast(context, e, null);
    }
}
