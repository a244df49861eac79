/*
 * Routes server-config results and platform responses to lists of AdConfig2 listeners, with the
 * implementation chosen by scene number. Each implementation first checks the result. When
 * isRetriesDisabled() is true and isEnabled() is false, it passes the result to
 * UserService.loginWith and dispatches later, from the success or failure callback. Otherwise it
 * dispatches at once, and a null input is replaced with a result whose retries is -1. Every
 * onResult dispatch clears the listener list afterwards, while onResp never does. The login-aware
 * variant also notifies a primary listener before the list.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

/**
 * 回调分发器。
 * 1. 普通监听器（PlainListener）：把结果分发给监听器列表。
 * 2. 带主监听器的监听器（LoginAwareListener）：先通知主监听器，再分发给监听器列表。
 * 两者在结果需要时先请求用户信息，再分发结果。
 */
public class CallbackDispatcher {

    // 普通监听器
    private final AdConfig2 plainListener;
    // 带主监听器的监听器
    private final AdConfig2 loginListener;

    /**
     * Both dispatchers keep the passed lists themselves rather than copies, so the clearing after
     * each dispatch also empties the caller's lists.
     */
    public CallbackDispatcher(List<AdConfig2> loginListeners,
                              List<AdConfig2> plainListeners,
                              AdConfig2 primaryListener) {
        // 普通监听器分发事件
        plainListener = new PlainListener(plainListeners);
        // 带主监听器的监听器
        loginListener = new LoginAwareListener(primaryListener, loginListeners);
    }

    /**
     * 根据 scene 获取对应的监听器
     */
    public AdConfig2 getListener(int scene) {
        // Only scene 2 selects the login-aware dispatcher; scene 1 and any other value, e.g.
        // getListener(7), return the plain one.
        if (scene == 1) {
            return plainListener;
        }
        if (scene == 2) {
            return loginListener;
        }
        // 默认返回普通监听器
        return plainListener;
    }


    /**
     * 普通监听器
     */
    public static final class PlainListener implements AdConfig2 {
        /**
         * Emptied after each onResult dispatch, so it holds only listeners still waiting for a
         * result.
         */
        private final List<AdConfig2> listeners;

        public PlainListener(List<AdConfig2> listeners) {
            this.listeners = listeners;
        }

        @Override
        public void onResult(ServerConfig result) {
            // 1. 检查结果是否需要先请求用户信息
            if (result != null && result.isRetriesDisabled()) {
                // Only this combination defers dispatch: success dispatches the held result, while
                // failure dispatches an error result built by onError instead.
                if (!result.isEnabled()) {
                    // A separate local is needed because result is reassigned further down, which
                    // keeps it from being captured by the lambdas.
                    ServerConfig pending = result;
                    // 2. 请求用户信息
                    ModuleManager.getModule(UserService.class)
                            .loginWith(result,
                                    // 请求成功回调
                                    (UserInfo info) -> onLoginSuccess(pending, info),
                                    // 请求失败回调
                                    (VolleyError error) -> onError(error)
                            );
                } else {
                    dispatchToListeners(result);
                }
            } else {
                // A null result becomes a fresh ServerConfig with retries -1, the same code
                // onError uses for non-server failures, so listeners never receive null.
                if (result == null) {
                    result = new ServerConfig();
                    result.setRetries(-1);
                    result.setUserName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // 直接分发结果
                dispatchToListeners(result);
            }
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {
            // 普通监听器不处理用户信息
        }

        /**
         * Responses go to every non-null listener, and the list is not cleared, unlike in
         * onResult.
         */
        @Override
        public void onResp(com.tencent.mm.opensdk.modelbase.BaseResp resp) {
            for (AdConfig2 listener : listeners) {
                if (listener != null) {
                    listener.onResp(resp);
                }
            }
        }

        private void onLoginSuccess(ServerConfig result, UserInfo info) {
            // 记录用户信息后分发结果
            DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + info);
            dispatchToListeners(result);


        }

        /**
         * A YGServerError puts its own code into retries, e.g. code 401 gives retries 401; any
         * other VolleyError gives -1. The error message is stored in the user name field.
         */
        private void onError(VolleyError error) {
            // 构造错误信息，组装到 ServerConfig
            ServerConfig result = new ServerConfig();

            if (error instanceof YGServerError) {
                result.setRetries(((YGServerError) error).getErrorCode());
            } else {
                result.setRetries(-1);
            }
            result.setUserName(error.getMessage());
            dispatchToListeners(result);
        }

        /**
         * Null entries are skipped. Clearing after the loop stops a later result from reaching the
         * same listeners again.
         */
        private void dispatchToListeners(ServerConfig result) {
            for (AdConfig2 listener : listeners) {
                if (listener != null) {
                    listener.onResult(result);
                }
            }
            // 清空 listeners，防止重复回调
            listeners.clear();
        }
    }


    /**
     * 带主监听器的监听器
     */
    public static final class LoginAwareListener implements AdConfig2 {
        /**
         * Never cleared, so unlike the list entries it receives every dispatched result and
         * response.
         */
        private AdConfig2 primaryListener;
        private final List<AdConfig2> listeners;

        public LoginAwareListener(AdConfig2 primaryListener, List<AdConfig2> listeners) {
            this.listeners = listeners;
            this.primaryListener = primaryListener;
        }

        @Override
        public void onResult(ServerConfig result) {
            // 1. 检查结果是否需要先请求用户信息
            if (result != null && result.isRetriesDisabled()) {
                // Same deferral rule as the plain dispatcher; the primary listener is also
                // notified only after the login call reports back.
                if (!result.isEnabled()) {
                    ServerConfig pending = result;
                    // 2. 请求用户信息
                    ModuleManager.getModule(UserService.class)
                            .loginWith(result,
                                    // 请求成功回调
                                    (UserInfo info) -> onLoginSuccess(pending, info),
                                    // 请求失败回调
                                    (VolleyError error) -> onError(error)
                            );
                } else {
                    dispatchToListeners(result);
                }
            } else {
                if (result == null) {
                    result = new ServerConfig();
                    result.setRetries(-1);
                    result.setUserName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // 直接分发结果
                dispatchToListeners(result);
            }
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {
            // 不处理用户信息
        }


        /**
         * The primary listener hears each response first, then the list entries in order.
         */
        @Override
        public void onResp(com.tencent.mm.opensdk.modelbase.BaseResp resp) {
            // 先通知主监听器
            if (primaryListener != null) {
                primaryListener.onResp(resp);
            }
            // 再通知所有监听器 onResp
            for (AdConfig2 listener : listeners) {
                if (listener != null) {
                    listener.onResp(resp);
                }
            }
        }


        private void onLoginSuccess(ServerConfig result, UserInfo info) {
            // 记录用户信息后分发结果
            DebugLog.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + info);
            dispatchToListeners(result);

        }

        /**
         * Builds the same error result as the plain dispatcher, so the primary listener sees the
         * server code or -1 too.
         */
        private void onError(VolleyError error) {
            // 构造错误信息，组装到 ServerConfig
            ServerConfig result = new ServerConfig();

            if (error instanceof YGServerError) {
                result.setRetries(((YGServerError) error).getErrorCode());
            } else {
                result.setRetries(-1);
            }
            result.setUserName(error.getMessage());
            dispatchToListeners(result);
        }


        /**
         * Order matters to callers: primary first, then non-null list entries; only the list is
         * cleared afterwards.
         */
        private void dispatchToListeners(ServerConfig result) {
            // 先回调主监听器
            if (primaryListener != null) {
                primaryListener.onResult(result);
            }
            // 再回调其他监听器
            for (AdConfig2 listener : listeners) {
                if (listener != null) {
                    listener.onResult(result);
                }
            }
            // 清空 listeners，防止重复回调
            listeners.clear();
        }
    }
}
