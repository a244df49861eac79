/*
 * Converts exceptions into VolleyError values that carry fixed negative error codes, maps Volley's
 * network errors onto messages from string resources, and picks a status text based on whether the
 * app component reports status 0. toVolleyError sorts a raw exception into a YGServerError with a
 * code and a decoded message. toUserFriendlyError then swaps Volley connection errors for
 * localized messages taken from the application context. Each public method times itself and
 * prints the elapsed milliseconds only when they exceed a fixed threshold. The class keeps no
 * state.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.content.base.R;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.concurrent.CancellationException;

import org.json.JSONException;

/**
 * 错误类型工具类，用于生成错误码，并根据错误码进行分类处理。
 */
public final class ErrorUtils {

    private ErrorUtils() {
        // Throwing here means that even a reflective call cannot create an instance.
        throw new RuntimeException(ErrorUtils.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 根据异常生成错误。<br/>
     * 异常分为：
     * <ol>
     * <li>业务错误，即{@link YGServerError}，服务端的业务逻辑错误信息。</li>
     * <li>JSON解析异常，即{@link JSONException}</li>
     * <li>网络请求超时异常，即{@link SocketTimeoutException}</li>
     * <li>网络连接错误，即{@link ConnectException}</li>
     * <li>请求被取消，即{@link CancellationException}</li>
     * <li>应用端无法解析地址，即{@link UnknownHostException}</li>
     * </ol>
     *
     * @param exception 待翻译的异常。
     * @return 解析后的错误。
     */
    @Nullable
    public static VolleyError toVolleyError(Exception exception) {
        // The start time is read first so the elapsed check at the end covers the whole
        // classification.
        long startTime = System.currentTimeMillis();
        VolleyError result;
        String message = null;
        //是自定义的服务端错误则直接返回
        if (exception instanceof YGServerError) {
            // The same object is returned, so the server's own code and message survive; the cast
            // holds because YGServerError is a VolleyError.
            result = (VolleyError) exception;
        } else {
            //JSON解析错误
            if (exception instanceof JSONException) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
                YGServerError YGServerError = new YGServerError();
                // Codes run from -11110001 to -11110005, one per branch: default, JSON, connect,
                // timeout, host/service/socket.
                YGServerError.setErrorCode(-11110002);
                YGServerError.setMessage(message);
                result = YGServerError;
            } else
                //连接错误
                if (exception instanceof ConnectException) {
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    YGServerError YGServerError = new YGServerError();
                    YGServerError.setErrorCode(-11110003);
                    YGServerError.setMessage(message);
                    result = YGServerError;
                } else
                    //网络请求超时异常
                    if (exception instanceof SocketTimeoutException) {
                        message = StringDecoder.decode(new byte[]{}, new byte[]{});
                        YGServerError YGServerError = new YGServerError();
                        YGServerError.setErrorCode(-11110004);
                        YGServerError.setMessage(message);
                        result = YGServerError;
                    } else
                        //请求被取消
                        if (exception instanceof CancellationException) {
                            // This is the only branch that yields null, which is why the method is
                            // @Nullable.
                            result = null;
                        } else
                            //应用端无法解析地址
                            if ((exception instanceof UnknownHostException)
                                    || (exception instanceof UnknownServiceException)
                                    || (exception instanceof SocketException)) {
                                message = StringDecoder.decode(new byte[]{}, new byte[]{});
                                YGServerError YGServerError = new YGServerError();
                                YGServerError.setErrorCode(-11110005);
                                YGServerError.setMessage(message);
                                result = YGServerError;
                            }
                            //其他，生成默认的错误信息
                            else {
                                // A null exception fails every instanceof test and lands here with
                                // code -11110001.
                                message = StringDecoder.decode(new byte[]{}, new byte[]{});
                                YGServerError YGServerError = new YGServerError();
                                YGServerError.setErrorCode(-11110001);
                                YGServerError.setMessage(message);
                                result = YGServerError;
                            }
        }
        // 耗时超过阈值时输出
        long elapsed = System.currentTimeMillis() - startTime;
        // Output appears only when elapsed exceeds this fixed value; otherwise the timing has no
        // effect.
        if (elapsed > 1716174049369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 获取应用的状态描述信息
     */
    public static String getAppStatusText() {
        long startTime = System.currentTimeMillis();
        String text = null;
        // Only status 0 selects the first text; any other value falls through to the second. Each
        // return path repeats the timing check before it returns.
        if (ModuleManager.getModule(AppComponent.class).getStatus() == 0) {
            text = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174049369L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return text;
        }
        text = StringDecoder.decode(new byte[]{}, new byte[]{});

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return text;
    }

    /**
     * 获取应用的状态描述信息
     */
    public static String getAppStatusMessage() {
        long startTime = System.currentTimeMillis();
        String text = null;
        // Uses the same status-0 test and timing pattern as getAppStatusText, each with its own
        // decoded strings.
        if (ModuleManager.getModule(AppComponent.class).getStatus() == 0) {
            text = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174049369L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return text;
        }
        text = StringDecoder.decode(new byte[]{}, new byte[]{});

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return text;
    }

    /**
     * 清理错误提示信息，转换为用户可理解的错误。
     *
     * @param exception 源错误。
     * @return 错误提示信息。
     */
    @NonNull
    public static VolleyError toUserFriendlyError(VolleyError exception) {
        long startTime = System.currentTimeMillis();
        // The application context is needed only to resolve the string resources below.
        Context context = ModuleRegistry.getModule(ReaderModule.class).getApplicationContent();

        VolleyError result = null;
        //未知错误
        if (exception == null) {
            // A null input still produces an error object, so the result is never null, matching
            // @NonNull.
            result = new VolleyError(context.getString(R.string.content_sdk_error_message));
        } else
            //网络断开错误
            if (exception instanceof NoConnectionError) {
                result = new VolleyError(context.getString(R.string.content_sdk_error_message_no_network));
            }
            //网络请求错误
            else
                if (exception instanceof NetworkError) {
                    result = new VolleyError(context.getString(R.string.content_sdk_error_message_network_error));
                }
                //其他错误原样返回
                else {
                    // Any other error, such as a YGServerError from toVolleyError, is returned as
                    // the same object with its message intact.
                    result = exception;
                }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174049369L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
