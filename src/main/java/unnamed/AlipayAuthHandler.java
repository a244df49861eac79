/*
 * Connects the app to the Alipay SDK for two flows: account authorization, which yields a
 * BidToken, and order payment, which yields a success or an error code. Authorization starts at
 * authenticate. A user who is already logged in is answered at once. Otherwise requestAuthInfo
 * fetches encrypted auth info through authClient, handleServerResponse decrypts and completes it,
 * and scheduleAuth runs the blocking SDK call through TaskExecutor2. The SDK result is then
 * handled on the main thread, where a successful result is posted back to the server before the
 * callback fires. Payment follows a parallel path from pay to runPayV2, and failed payments
 * forward an SDK result field to processResponse. Each step reports analytics events through
 * AppSdk.reportEvent, and setApplication must run first because it creates the shared authClient.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance holds the network client and the throttle timestamp, so every authenticate call on
 * it shares the one-second request limit.
 */
public class AlipayAuthHandler extends AppContextHolder implements AliasSourceOne {
   private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
   /**
    * Built in setApplication from the application context; it stays null until then, and every
    * network step here goes through it.
    */
   private JsonApiClient authClient;
   /**
    * Time in epoch milliseconds of the last auth-info fetch that was actually sent; 0 means none
    * has been sent yet.
    */
   private long lastRequestTime;

   /**
    * Network failure of the auth-info fetch: it becomes a callback error plus an event 3 through
    * failWithMessage, so the caller always hears back.
    */
   private void onRequestError(AuthCallback callback, VolleyError error) {
      long functionStartTime = System.currentTimeMillis();
      failWithMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
      long functionEndTime = System.currentTimeMillis();
      long currentTime = functionEndTime - functionStartTime;
      if (currentTime > 1716174043151L) {
         System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Relays a failed payment result to the server through authClient.sendPair, together with the
    * order tag. A null or empty response sends nothing. Missing keys or bad JSON throw
    * JSONException, which is only printed, so nothing is sent then either.
    */
   private void processResponse(String response, String tag) {
      long functionStartTime = System.currentTimeMillis();
      if (!TextUtils.isEmpty(response)) {
         try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject alipayResponse = jsonObject.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String code = alipayResponse.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The raw response is forwarded only when the nested code differs from the fixed
            // value; a matching code is dropped silently.
            if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
               this.authClient.sendPair(response, tag);
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

      long functionEndTime = System.currentTimeMillis();
      long currentTime = functionEndTime - functionStartTime;
      if (currentTime > 1716174043151L) {
         System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Runs on the task TaskExecutor2 was given by pay, and the SDK call blocks until the payment
    * flow ends. The callback is then invoked inside runOnMainThreadNow, except when the SDK is
    * missing, where onFailure(501, …) is called directly on the current thread.
    */
   private void runPayV2(final Activity activity, final String orderInfo, final PayResultCallback callback, final String tag) {
      long functionStartTime = System.currentTimeMillis();

      try {
         // make sure the Alipay SDK is available
         Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
         PayTask alipay = new PayTask(activity);
         // The second argument, true, is passed through to the SDK unchanged; the returned map may
         // be null, which the main-thread branch answers with code 502.
         final Map<String, String> result = alipay.payV2(orderInfo, true);
         HandlerUtils.runOnMainThreadNow(new Runnable() {
            @Override
            public void run() {
               long functionStartTime = System.currentTimeMillis();
               if (result != null) {
                  String resultStatus = (String)result.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                  String resultInfo = (String)result.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                  // Only the fixed status value counts as success. Any other status is parsed as
                  // the error code, for example "4000" gives onFailure(4000, info). A non-numeric
                  // or null status throws NumberFormatException and falls back to code 500.
                  if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resultStatus)) {
                     callback.onSuccess();
                  } else {
                     try {
                        int code = Integer.parseInt(resultStatus);
                        callback.onFailure(code, resultInfo);
                     } catch (Exception e) {
                        callback.onFailure(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                     }

                     // Runs after the failure callback, so the caller is never delayed by it. Any
                     // exception here is swallowed so the forwarding cannot change the reported
                     // result.
                     try {
                        AlipayAuthHandler.forwardResponse(AlipayAuthHandler.this, (String)result.get(StringDecoder.decode(new byte[]{}, new byte[]{})), tag);
                     } catch (Exception ex) {
                     }
                  }
               } else {
                  callback.onFailure(502, StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               long functionEndTime = System.currentTimeMillis();
               long currentTime = functionEndTime - functionStartTime;
               if (currentTime > 1716174043150L) {
                  System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

            }
         });
      } catch (ClassNotFoundException e) {
         callback.onFailure(501, StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      long functionEndTime = System.currentTimeMillis();
      long currentTime = functionEndTime - functionStartTime;
      if (currentTime > 1716174043151L) {
         System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Does the blocking SDK authorization off the calling flow (scheduled by scheduleAuth) and
    * moves all result handling onto the main thread. Event ids follow the flow: 1 before the SDK
    * call, 2 once the SDK reports success, and 3 for any failure.
    */
   private void startAuthTask(final Activity activity, final String authInfo, final AuthCallback callback) {
      long functionStartTime = System.currentTimeMillis();

      try {
         // make sure the Alipay SDK is available
         Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
         // Both branches report event 1 and differ only in the provider string, which records
         // whether EnvChecker.isEnabled was true for this app context.
         if (EnvChecker.isEnabled(activity.getApplicationContext())) {
            this.reportEvent(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
         } else {
            this.reportEvent(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
         }

         AuthTask auth = new AuthTask(activity);
         // Blocks until the user finishes or leaves the authorization screen; the map is captured
         // final so the Runnable below can read it on the main thread.
         final Map<String, String> authResponse = auth.authV2(authInfo, true);
         HandlerUtils.runOnMainThreadNow(new Runnable() {
            // Server-side failure after the SDK already succeeded. The message is the fixed prefix
            // plus error.toString(), which is logged, passed to onError and reported as a failed
            // auth event that still carries both ids.
            private void onAuthError(AuthCallback authCallback, String accessToken, String userIdentity, VolleyError error) {
               long functionStartTime = System.currentTimeMillis();
               String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + error.toString();
               DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
               authCallback.onError(msg);
               AlipayAuthHandler.forwardAuthEvent(AlipayAuthHandler.this, false, msg, accessToken, userIdentity);
               long functionEndTime = System.currentTimeMillis();
               long currentTime = functionEndTime - functionStartTime;
               if (currentTime > 1716174043150L) {
                  System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

            }

            // Server accepted the SDK result. The access token is stored as the Ali user id before
            // the callback fires, so authenticate can later short-circuit with that same value
            // through getAliUserId. After that the token is wrapped in a BidToken and a successful
            // auth event is reported.
            private void onAuthSuccess(String accessToken, AuthCallback authCallback, String userIdentity, JSONObject response) {
               long functionStartTime = System.currentTimeMillis();
               ModuleManager.getModule(UserService.class).setAliUserId(accessToken);
               BidToken bidToken = new BidToken();
               bidToken.setToken(accessToken);
               authCallback.onSuccess(bidToken);
               String info = StringDecoder.decode(new byte[]{}, new byte[]{});
               DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
               AlipayAuthHandler.forwardAuthEvent(AlipayAuthHandler.this, true, info, accessToken, userIdentity);
               long functionEndTime = System.currentTimeMillis();
               long currentTime = functionEndTime - functionStartTime;
               if (currentTime > 1716174043150L) {
                  System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

            }

            @Override
            public void run() {
               long functionStartTime = System.currentTimeMillis();
               // SessionParams parses the raw SDK map; its getters are used as they stand:
               // getAppId as the result code, getEndpoint as user identity, getRegion as access
               // token and getToken in the failure reason.
               SessionParams params = new SessionParams(authResponse, true);
               String resultCode = params.getAppId();
               DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCode);
               // Only the fixed success code proceeds to the server round trip; every other code,
               // including null, ends in onError and an event 3 whose reason embeds the code and
               // getToken.
               if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resultCode)) {
                  final String userIdentity = params.getEndpoint();
                  final String accessToken = params.getRegion();
                  AlipayAuthHandler.forwardEvent(AlipayAuthHandler.this, 2, StringDecoder.decode(new byte[]{}, new byte[]{}), accessToken, userIdentity);
                  JsonApiClient client = AlipayAuthHandler.getAuthClient(AlipayAuthHandler.this);
                  final AuthCallback authCallback = callback;
                  // The callback is not invoked here; it fires later from onAuthSuccess or
                  // onAuthError once postJson answers.
                  client.postJson(userIdentity, accessToken, response -> onAuthSuccess(accessToken, authCallback, userIdentity, response), error -> onAuthError(authCallback, accessToken, userIdentity, error));
               } else {
                  String reason = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), resultCode, params.getToken());
                  callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCode);
                  AlipayAuthHandler.forwardEvent(AlipayAuthHandler.this, 3, reason, null, null);
               }

               long functionEndTime = System.currentTimeMillis();
               long currentTime = functionEndTime - functionStartTime;
               if (currentTime > 1716174043150L) {
                  System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

            }
         });
      } catch (ClassNotFoundException e) {
         // Unlike the payment path, a missing SDK is reported on the main thread, so auth
         // callbacks are always delivered there.
         HandlerUtils.runOnMainThreadNow(new Runnable() {
            @Override
            public void run() {
               long functionStartTime = System.currentTimeMillis();
               String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
               callback.onError(errMsg);
               AlipayAuthHandler.forwardEvent(AlipayAuthHandler.this, 3, errMsg, null, null);
               long functionEndTime = System.currentTimeMillis();
               long currentTime = functionEndTime - functionStartTime;
               if (currentTime > 1716174043150L) {
                  System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

            }
         });
      }

      long functionEndTime = System.currentTimeMillis();
      long currentTime = functionEndTime - functionStartTime;
      if (currentTime > 1716174043151L) {
         System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Builds the payload for one analytics event. Null or empty token and endpoint are left out
    * rather than written as blank fields. A JSONException is only printed, and the event is still
    * sent with whatever fields were put before it.
    */
   private void reportEvent(int evtId, String authProvider, String accessToken, String endpoint) {
      long functionStartTime = System.currentTimeMillis();
      JSONObject evtData = new JSONObject();

      try {
         evtData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), evtId);
         evtData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authProvider);
         evtData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
         if (!TextUtils.isEmpty(accessToken)) {
            evtData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), accessToken);
         }

         if (!TextUtils.isEmpty(endpoint)) {
            evtData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), endpoint);
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

      AppSdk.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), evtData);
      long functionEndTime = System.currentTimeMillis();
      long currentTime = functionEndTime - functionStartTime;
      if (currentTime > 1716174043151L) {
         System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Same shape as reportEvent but carries a success flag instead of an event id and has no fixed
    * third field. authenticate uses it for the logged-in case and the inner handlers use it for
    * the final server outcome.
    */
   private void reportAuthEvent(boolean isSuccess, String authProvider, String accessToken, String endpoint) {
      long functionStartTime = System.currentTimeMillis();
      JSONObject evtData = new JSONObject();

      try {
         evtData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isSuccess);
         evtData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authProvider);
         if (!TextUtils.isEmpty(accessToken)) {
            evtData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), accessToken);
         }

         if (!TextUtils.isEmpty(endpoint)) {
            evtData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), endpoint);
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

      AppSdk.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), evtData);
      long functionEndTime = System.currentTimeMillis();
      long currentTime = functionEndTime - functionStartTime;
      if (currentTime > 1716174043151L) {
         System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Only queues startAuthTask and returns at once, so the blocking authV2 call does not run on
    * the caller's thread.
    */
   private void scheduleAuth(final Activity activity, final String authInfo, final AuthCallback callback) {
      long functionStartTime = System.currentTimeMillis();
      TaskExecutor2.post(() -> {
         this.startAuthTask(activity, authInfo, callback);
      });
      long functionEndTime = System.currentTimeMillis();
      long currentTime = functionEndTime - functionStartTime;
      if (currentTime > 1716174043151L) {
         System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Turns the server's reply into the auth string for the SDK. A null reply or a missing key
    * fails through failWithMessage. The value is decrypted with CipherUtils.decryptString, and a
    * suffix is added only when the decrypted text lacks the fixed marker.
    */
   private void handleServerResponse(boolean isRSA2, Activity activity, AuthCallback callback, JSONObject response) {
      long functionStartTime = System.currentTimeMillis();

      try {
         if (response != null && response.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String cipherText = response.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String authInfo = CipherUtils.decryptString(cipherText);
            if (!authInfo.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
               // The suffix is chosen by the isRSA2 flag passed from authenticate; text that
               // already contains the marker is used unchanged whatever the flag.
               if (isRSA2) {
                  authInfo = authInfo + StringDecoder.decode(new byte[]{}, new byte[]{});
               } else {
                  authInfo = authInfo + StringDecoder.decode(new byte[]{}, new byte[]{});
               }
            }

            this.scheduleAuth(activity, authInfo, callback);
         } else {
            this.failWithMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
         }
      } catch (JSONException e) {
         e.printStackTrace();
         this.failWithMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
      }

      long functionEndTime = System.currentTimeMillis();
      long currentTime = functionEndTime - functionStartTime;
      if (currentTime > 1716174043151L) {
         System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Throttles auth-info fetches to one per second per instance. A dropped call only logs and
    * never invokes the callback. Dropped calls also leave lastRequestTime unchanged: with a send
    * at 5000 ms, a call at 5600 ms is dropped and one at 6200 ms is sent, since 1200 ≥ 1000.
    */
   private void requestAuthInfo(Activity activity, boolean isRSA2, AuthCallback callback) {
      long functionStartTime = System.currentTimeMillis();
      // ignore requests repeated within one second
      if (this.lastRequestTime != 0L && System.currentTimeMillis() - this.lastRequestTime < 1000L) {
         DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
         long functionEndTime = System.currentTimeMillis();
         long currentTime = functionEndTime - functionStartTime;
         if (currentTime > 1716174043151L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      } else {
         // Stamped before the fetch, so a second call arriving while the first request is still in
         // flight is also throttled.
         this.lastRequestTime = System.currentTimeMillis();
         this.authClient.fetchJson(response -> this.handleServerResponse(isRSA2, activity, callback, response), error -> this.onRequestError(callback, error));
         long functionEndTime = System.currentTimeMillis();
         long currentTime = functionEndTime - functionStartTime;
         if (currentTime > 1716174043151L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      }
   }

   /**
    * Common failure exit: the caller gets onError first, and then an event 3 records the same
    * message in its provider field.
    */
   private void failWithMessage(String message, AuthCallback callback) {
      long functionStartTime = System.currentTimeMillis();
      callback.onError(message);
      this.reportEvent(3, message, null, null);
      long functionEndTime = System.currentTimeMillis();
      long currentTime = functionEndTime - functionStartTime;
      if (currentTime > 1716174043151L) {
         System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Entry point for authorization. A logged-in user is answered synchronously with the stored Ali
    * user id and no network call. Otherwise the throttled server request starts the full SDK flow,
    * and the callback fires later, possibly never if the call is throttled.
    */
   @Override
   public void authenticate(Activity activity, boolean isRSA2, AuthCallback callback) {
      long functionStartTime = System.currentTimeMillis();
      UserService userService = ModuleManager.getModule(UserService.class);
      if (userService.isLoggedIn()) {
         this.reportAuthEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}), userService.getUserInfo().getAliUserId(), null);
         BidToken bidToken = new BidToken();
         bidToken.setToken(userService.getUserInfo().getAliUserId());
         callback.onSuccess(bidToken);
         long functionEndTime = System.currentTimeMillis();
         long currentTime = functionEndTime - functionStartTime;
         if (currentTime > 1716174043150L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      } else {
         this.requestAuthInfo(activity, isRSA2, callback);
         long functionEndTime = System.currentTimeMillis();
         long currentTime = functionEndTime - functionStartTime;
         if (currentTime > 1716174043150L) {
            System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      }
   }

   /**
    * FLAG_ACTIVITY_NEW_TASK is needed because the context may be the application rather than an
    * Activity, and Android rejects startActivity from a non-Activity context without it.
    */
   @Override
   public void openUrl(Context context, String link) {
      long functionStartTime = System.currentTimeMillis();
      Uri uri = Uri.parse(link);
      Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
      long functionEndTime = System.currentTimeMillis();
      long currentTime = functionEndTime - functionStartTime;
      if (currentTime > 1716174043151L) {
         System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void setApplication(Application application) {
      long functionStartTime = System.currentTimeMillis();
      // The superclass call must come first because it sets this.application, which the client
      // constructor below reads.
      super.setApplication(application);
      this.authClient = new JsonApiClient(this.application);
      long functionEndTime = System.currentTimeMillis();
      long currentTime = functionEndTime - functionStartTime;
      if (currentTime > 1716174043150L) {
         System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Only queues runPayV2 and returns at once; note that pay takes tag before callback while
    * runPayV2 takes them in the opposite order.
    */
   @Override
   public void pay(final Activity activity, final String orderInfo, final String tag, final PayResultCallback callback) {
      long functionStartTime = System.currentTimeMillis();
      TaskExecutor2.post(() -> {
         this.runPayV2(activity, orderInfo, callback, tag);
      });
      long functionEndTime = System.currentTimeMillis();
      long currentTime = functionEndTime - functionStartTime;
      if (currentTime > 1716174043151L) {
         System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Static accessor used from the anonymous Runnable in startAuthTask; it returns null if
    * setApplication has not run yet.
    */
   public static JsonApiClient getAuthClient(AlipayAuthHandler alipayAuthHandler) {
      long functionStartTime = System.currentTimeMillis();
      JsonApiClient client = alipayAuthHandler.authClient;
      long functionEndTime = System.currentTimeMillis();
      long currentTime = functionEndTime - functionStartTime;
      if (currentTime > 1716174043151L) {
         System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return client;
   }

   /**
    * Static bridge that lets the inner Runnables in startAuthTask call the private reportEvent on
    * this handler.
    */
   public static void forwardEvent(AlipayAuthHandler alipayAuthHandler, int evtId, String authProvider, String accessToken, String endpoint) {
      long functionStartTime = System.currentTimeMillis();
      alipayAuthHandler.reportEvent(evtId, authProvider, accessToken, endpoint);
      long functionEndTime = System.currentTimeMillis();
      long currentTime = functionEndTime - functionStartTime;
      if (currentTime > 1716174043151L) {
         System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Static bridge that lets the auth success and error handlers call the private reportAuthEvent.
    */
   public static void forwardAuthEvent(AlipayAuthHandler alipayAuthHandler, boolean isSuccess, String authProvider, String accessToken, String endpoint) {
      long functionStartTime = System.currentTimeMillis();
      alipayAuthHandler.reportAuthEvent(isSuccess, authProvider, accessToken, endpoint);
      long functionEndTime = System.currentTimeMillis();
      long currentTime = functionEndTime - functionStartTime;
      if (currentTime > 1716174043151L) {
         System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Static bridge used by the payment Runnable in runPayV2 to reach the private processResponse
    * with the order tag.
    */
   public static void forwardResponse(AlipayAuthHandler alipayAuthHandler, String response, String tag) {
      long functionStartTime = System.currentTimeMillis();
      alipayAuthHandler.processResponse(response, tag);
      long functionEndTime = System.currentTimeMillis();
      long currentTime = functionEndTime - functionStartTime;
      if (currentTime > 1716174043151L) {
         System.out.println(currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }
}
