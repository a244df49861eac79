/*
 * Turns a request exception or fallback text into a short toast and tells the caller whether the
 * exception was a Volley error. showObjectError and showExceptionToast both pass no fallback text
 * to showErrorToast, so a non-Volley error always ends up with the default message. On the main
 * thread the toast is shown at once; on any other thread it is handed to DelayedTaskRunner.post.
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
import com.syvetor.basis.net.StarbabaServerError;

public class ErrorToaster {
    /**
     * volley请求错误弹窗提示
     *
     * @param context 用于显示提示的上下文
     * @param error   请求异常，可为空
     * @param message 非 volley 错误时显示的文字
     * @return 是否为 volley 错误
     */
    public static boolean showErrorToast(final Context context, Exception error,
                                         String message) {
        // With no context nothing is shown and false is returned, even for a Volley error.
        if (context == null) return false;
        boolean isVolleyError = false;
        // For a Volley error the caller's message is always replaced. The checks run in order and
        // the first matching type wins, so a subtype must stay above any type it extends.
        if (null != error && error instanceof VolleyError) {
            isVolleyError = true;
            if (error instanceof StarbabaServerError) {
                // The server's own message may be null or blank; the check below then swaps in the
                // default text.
                message = ((StarbabaServerError) error).getMessage();
            } else if (error instanceof TimeoutError) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (error instanceof ServerError) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (error instanceof ParseError) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (error instanceof NetworkError) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (error instanceof AuthFailureError) {
                message = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }

        // Null, empty and whitespace-only messages all fall back to the default text, so the toast
        // never shows blank.
        if (TextUtils.isEmpty(message != null ? message.trim() : null)) {
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        Looper looper = Looper.myLooper();
        // Looper.myLooper() is null on a thread without a looper, which also fails this test and
        // takes the posting branch.
        if (looper == Looper.getMainLooper()) {
            ToastUtil.make(context, message, Toast.LENGTH_SHORT).show();
        } else {
            //post到主线程再显示Toast
            final String finalMessage = message;
            DelayedTaskRunner.post(new Runnable() {
                @Override
                public void run() {
                    if (context == null) {
                        return;
                    }
                    ToastUtil.make(context, finalMessage, Toast.LENGTH_SHORT).show();
                }
            });
        }
        return isVolleyError;
    }

    /**
     * 对象为异常时按异常弹出错误提示，否则弹出默认提示
     *
     * @param context 用于显示提示的上下文
     * @param error   可能为异常的对象
     * @return 是否为 volley 错误
     */
    public static boolean showObjectError(Context context, Object error) {
        Exception exception = null;
        // Anything that is not an Exception, null included, becomes null, so the toast shows the
        // default message and the method returns false.
        if (null != error && error instanceof Exception) {
            exception = (Exception) error;
        }

        return showErrorToast(context, exception,null);
    }

    /**
     * 按异常弹出错误提示
     *
     * @param context 用于显示提示的上下文
     * @param e       异常
     * @return 是否为 volley 错误
     */
    public static boolean showExceptionToast(Context context, Exception e) {
        return showErrorToast(context, e,null);
    }
}
