/*
 * Tracks whether the user has accepted the privacy policy, keeping that flag, a policy URL and a
 * generated ID in a PrefsStore that the lazily created singleton reads once. checkAndShowPolicy is
 * the entry point: it either binds the activity to AccountStatusManager, finishes at once, accepts
 * silently, or calls displayPolicyDialog, whose listener gets 0 when the dialog opens, 1 on accept
 * and 2 on the other action. Accepting persists the flag and switches ads off. Revoking clears the
 * stored flag and URL, closes every activity and exits the process. fetchPolicy refreshes the URL
 * from a remote config.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

public class PrivacyPolicyManager {
   /**
    * Volatile so the double-checked locking in getInstance() never hands another thread a
    * half-built object.
    */
   private static volatile PrivacyPolicyManager instance;
   private String cachedId;
   /**
    * Held only in memory and starts false; it is not stored in prefs.
    */
   private boolean adsEnabled = false;
   private UserManager userManager = UserManager.getInstance();
   private PrefsStore prefs;
   private boolean policyAccepted;
   private String policyUrl;

   /**
    * Loads the accepted flag and policy URL from prefs, so AppSdk.getApplication() must already be
    * usable at the first getInstance() call.
    */
   private PrivacyPolicyManager() {
      Application context = AppSdk.getApplication();
      this.prefs = new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
      this.policyAccepted = this.prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
      this.policyUrl = this.prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
   }

   public static PrivacyPolicyManager getInstance() {
      if (instance == null) {
         synchronized(PrivacyPolicyManager.class) {
            // Checked again inside the lock so two threads racing past the first check still
            // create a single instance.
            if (instance == null) {
               instance = new PrivacyPolicyManager();
            }
         }
      }

      return instance;
   }

   /**
    * Acts only on a true-to-false change: prev true and enabled false flush both trackers, while
    * false to false does nothing. With flag true and readFlag() false, it also requests user info
    * and ignores the result.
    */
   public void updateAdsEnabled(boolean enabled, boolean flag) {
      boolean prev = this.adsEnabled;
      this.adsEnabled = enabled;
      // Only react when switching from enabled to disabled
      if (prev && !enabled) {
         AnalyticsManager.getInstance().flushPending(enabled);
         EventTracker3.getInstance(AppSdk.getApplication()).flushPendingEvents(enabled);
         if (flag && !UserManager.getInstance().readFlag()) {
            UserManager.getInstance().requestUserInfo(new DecryptCallback() {
               @Override
               public void onUserInfo(AdConfig config) {
               }
            }, true);
         }
      }

   }

   public boolean isAdsEnabled() {
      return this.adsEnabled;
   }

   public void fetchPolicy(Activity activity) {
      StandardCheckManager.markItemDone(1);
      // The request goes to the stored policyUrl; the error handler is empty, so the stored URL
      // stays unchanged on failure.
      RemoteApiClient.getInstance().fetchConfig(this.policyUrl, (response) -> {
         this.onConfigLoaded(activity, response);
      }, (error) -> {
      });
   }

   private void onConfigLoaded(Activity activity, JSONObject response) {
      boolean enablecontrol = response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
      String url = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
      String text = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
      // optString returns an empty string for a missing key, so a response without a URL clears
      // the stored one.
      this.policyUrl = url;
      if (enablecontrol) {
         PrivacyPolicyVChangeDialog.show(activity, text);
      }

      this.prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
   }

   /**
    * The account status callback decides the path: a true status binds the activity to
    * AccountStatusManager and shows no policy dialog.
    */
   private void displayPolicyDialog(Activity activity, AccountListener listener) {
      AccountStatusManager.getInstance().registerCallback(new LoginStateListener() {
         @Override
         public void onResult(boolean status) {
            if (status) {
               AccountStatusManager.getInstance().bindActivity(activity, listener);
            } else {
               PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
               // Result 0 is reported before the dialog appears, so listeners see it even if the
               // user never answers.
               listener.onResult(0);
               dialog.show(new Runnable() {
                  @Override
                  public void run() {
                     // Accept order: persist the flag, turn ads off, then report 1 and finish.
                     PrivacyPolicyManager.acceptPolicy(PrivacyPolicyManager.this);
                     PrivacyPolicyManager.this.updateAdsEnabled(false, true);
                     listener.onResult(1);
                     listener.onFinish();
                  }
               }, new Runnable() {
                  @Override
                  public void run() {
                     listener.onResult(2);
                  }
               });
            }

         }

         @Override
         public void onCancel() {
         }
      });
   }

   public boolean isPolicyAccepted() {
      return this.policyAccepted;
   }

   private void markPolicyAccepted() {
      this.policyAccepted = true;
      this.prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
   }

   public boolean shouldPrompt(AdConfig config) {
      // Accepted gives false; an ineligible user gives true; an eligible user follows
      // config.isEnabled(), so eligible with isEnabled() false gives false.
      return this.policyAccepted ? false : (this.isUserEligible() ? config.isEnabled() : true);
   }

   /**
    * The first dialog action does nothing; the second notifies the app's listener, if any, and
    * then logs out.
    */
   public void showRevokeDialog(Activity activity) {
      RevokePrivacyPolicyDialog.show(activity, () -> {
      }, new Runnable() {
         @Override
         public void run() {
            AdConfig5 config = AppSdk.getAppConfig();
            if (config != null && config.getListener() != null) {
               config.getListener().onComplete();
            }

            PrivacyPolicyManager.doLogout(PrivacyPolicyManager.this, activity);
         }
      });
   }

   public static void acceptPolicy(PrivacyPolicyManager manager) {
      manager.markPolicyAccepted();
   }

   public static void showPolicyDialog(PrivacyPolicyManager manager, Activity activity, AccountListener listener) {
      manager.displayPolicyDialog(activity, listener);
   }

   public static void doLogout(PrivacyPolicyManager manager, Activity activity) {
      manager.performLogout(activity);
   }

   /**
    * Only the stored flag and URL are reset; the in-memory fields are left as they are, and the
    * process exit below discards them.
    */
   private void performLogout(Activity activity) {
      this.prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
      this.prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
      LogoutTipActivity.logoutOperating(activity);
      AccountStatusManager.getInstance().setNoticeShown(false);
      AccountStatusManager.getInstance().releaseActivity(false);
      ActivityUtils.finishAllActivities();
      // Terminate the process shortly after all activities are closed
      ThreadUtil.postMainDelayed(() -> {
         System.exit(0);
      }, 100L);
   }

   /**
    * With no app config, every user counts as eligible.
    */
   public boolean isUserEligible() {
      AdConfig5 config = AppSdk.getAppConfig();
      if (config == null) {
         return true;
      }

      // Users on the blocked list are never eligible
      if (config.getBlockedList() != null && !TextUtils.isEmpty(this.userManager.getUserId())) {
         for (String blockedId : config.getBlockedList()) {
            if (this.userManager.getUserId().equals(blockedId)) {
               return false;
            }
         }
      }

      // Not blocked still needs getMaxRetries() == 0; for example, 3 makes the user ineligible.
      return config.getMaxRetries() == 0;
   }

   public String getCachedId() {
      // Reads the stored ID on each call and generates and stores a new one only when it is empty,
      // so the same ID is returned until prefs are cleared.
      if (TextUtils.isEmpty(this.cachedId = this.prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
         this.cachedId = UniqueIdUtil.generateUniqueId();
         this.prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), this.cachedId);
      }

      return this.cachedId;
   }

   public int getPolicyStatus() {
      return 0;
   }

   /**
    * Checks run in order: notice already shown, then policy already accepted, then log configs,
    * then a known user ID, and finally a user info fetch.
    */
   public void checkAndShowPolicy(Activity activity, AccountListener listener) {
      if (AccountStatusManager.getInstance().getNoticeShown()) {
         AccountStatusManager.getInstance().bindActivity(activity, listener);
      } else if (this.policyAccepted) {
         listener.onFinish();
      } else if (AppSdk.getAppConfig() != null && AppSdk.getAppConfig().hasLogConfigs()) {
         this.displayPolicyDialog(activity, listener);
         // The timer starts right after the dialog is requested, without waiting for the status
         // callback.
         PolicyTimer.start(2000L);
      } else if (!TextUtils.isEmpty(this.userManager.getUserId())) {
         if (this.isUserEligible()) {
            // An eligible but unverified user is accepted silently; verified or ineligible users
            // get the dialog.
            if (!this.userManager.checkVerified()) {
               markPolicyAccepted();
               listener.onFinish();
            } else {
               displayPolicyDialog(activity, listener);
            }
         } else {
            displayPolicyDialog(activity, listener);
         }
      } else {
         // With no user ID, user info is fetched first; eligible users then get the dialog only if
         // config.isEnabled(), otherwise they are accepted silently.
         this.userManager.requestUserInfo(new DecryptCallback() {
            @Override
            public void onUserInfo(AdConfig config) {
               if (isUserEligible()) {
                  if (config.isEnabled()) {
                     PrivacyPolicyManager.showPolicyDialog(PrivacyPolicyManager.this, activity, listener);
                  } else {
                     PrivacyPolicyManager.acceptPolicy(PrivacyPolicyManager.this);
                     listener.onFinish();
                  }
               } else {
                  PrivacyPolicyManager.showPolicyDialog(PrivacyPolicyManager.this, activity, listener);
               }

            }
         }, false);
      }

   }
}
