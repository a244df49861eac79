/*
 * Requests one Baidu native feed ad and hands the result to the rest of the ad framework. loadAd
 * sets the app sid and starts an asynchronous feed request. Its listener keeps the first
 * NativeResponse, may report its price, wraps it in a BaiduNativeAd3 delegate and then calls
 * onAdLoaded. showAd attaches a listener to that delegate that reports a bidding win when the ad
 * starts, and reportBiddingFail reports a loss against another loader. The nativeResponse and
 * nativeAd fields are filled by the load callback and read later by showAd, loadData and
 * reportBiddingFail, so a load must finish before those calls have anything to work on. The static
 * helpers read or write instance state for the anonymous listener classes declared inside loadAd
 * and showAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduNativeAd2 extends BaseAdLoader {
   /**
    * Created once, in the constructor, with the base class's appSid. Its app sid is replaced by
    * the configured ad position on every loadAd call.
    */
   private final BaiduNativeManager nativeManager;
   /**
    * Stays null until onNativeLoad receives a non-empty list, and then holds only the first entry
    * of that list. showAd and reportBiddingFail check it for null before use.
    */
   private NativeResponse nativeResponse;

   public BaiduNativeAd2(Context mContext, AdBase mAdBase, PositionConfigBean.PositionConfigItem mPositionConfigItem, AdListener3 mAdListener3, AdState mAdState, String mTag) {
      super(mContext, mAdBase, mPositionConfigItem, mAdListener3, mAdState, mTag);
      // The true flag is passed straight to the SDK constructor. The sid given here is overwritten
      // in loadAd before any request is made.
      this.nativeManager = new BaiduNativeManager(mContext, this.appSid, true);
   }

   /**
    * Returns the loader's tag, which onLpClosed uses as its log tag. Each get*Tag helper returns
    * the same tag field and differs only in which callback calls it.
    */
   public static String getLpClosedTag(BaiduNativeAd2 ad) {
      long startTime = System.currentTimeMillis();
      String tag = ad.tag;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174043140L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }

   /**
    * Records the no-ad message as a failure through the base class. onNoAd calls this before
    * destroyAfterNoAd.
    */
   public static void notifyNoAd(BaiduNativeAd2 ad, String message) {
      long startTime = System.currentTimeMillis();
      ad.recordFailure(message);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174043140L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Returns the tag used as the log tag when the video material fails to download.
    */
   public static String getVideoFailTag(BaiduNativeAd2 ad) {
      long startTime = System.currentTimeMillis();
      String tag = ad.tag;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174043140L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }

   /**
    * Records a failure for the case where the SDK reports a load but the list is null or empty.
    */
   public static void notifyLoadFail(BaiduNativeAd2 ad, String message) {
      long startTime = System.currentTimeMillis();
      ad.recordFailure(message);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174043140L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Returns the same listener field that getListenerForCheck and getAdListenerForSaving return.
    * onNativeLoad calls onAdLoaded on it only after a non-null check.
    */
   public static AdListener3 getAdLoadedCallback(BaiduNativeAd2 ad) {
      long startTime = System.currentTimeMillis();
      AdListener3 listener = ad.listener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174043140L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   /**
    * Supplies the context that the BaiduNativeAd3 delegate is built with in onNativeLoad.
    */
   public static Context getContext(BaiduNativeAd2 ad) {
      long startTime = System.currentTimeMillis();
      Context context = ad.context;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174043140L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return context;
   }

   public static String getLoadTag(BaiduNativeAd2 ad) {
      long startTime = System.currentTimeMillis();
      String tag = ad.tag;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174043140L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }

   /**
    * Returns the app sid field, which is included in the bidding-win log line.
    */
   public static String getAppSid(BaiduNativeAd2 ad) {
      long startTime = System.currentTimeMillis();
      String appSid = ad.appSid;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174043140L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return appSid;
   }

   /**
    * Forwards to the instance handleLoadFailure. onNativeFail calls it right after recording the
    * failure message, so the message is stored before cleanup.
    */
   public static void handleLoadFailure(BaiduNativeAd2 ad) {
      long startTime = System.currentTimeMillis();
      ad.handleLoadFailure();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174043140L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public static String getBidWinTag(BaiduNativeAd2 ad) {
      long startTime = System.currentTimeMillis();
      String tag = ad.tag;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174043140L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }

   public static AdListener3 getListenerForCheck(BaiduNativeAd2 ad) {
      long startTime = System.currentTimeMillis();
      AdListener3 listener = ad.listener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174043140L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   public static String getNoAdTag(BaiduNativeAd2 ad) {
      long startTime = System.currentTimeMillis();
      String tag = ad.tag;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174043140L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }

   /**
    * Makes the same handleLoadFailure call as destroyAfterFail and handleLoadFailure. They differ
    * only in which callback uses them.
    */
   public static void destroyAfterNoAd(BaiduNativeAd2 ad) {
      long startTime = System.currentTimeMillis();
      ad.handleLoadFailure();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174043140L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public static String getFailTag(BaiduNativeAd2 ad) {
      long startTime = System.currentTimeMillis();
      String tag = ad.tag;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174043140L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }

   /**
    * Stores the delegate that showAd later reads from nativeAd, and returns it unchanged.
    */
   public static NativeAdBase setDelegate(BaiduNativeAd2 ad, NativeAdBase delegate) {
      long startTime = System.currentTimeMillis();
      ad.nativeAd = delegate;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174043140L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return delegate;
   }

   /**
    * Records the failure message built from the SDK's error code and text.
    */
   public static void notifyNativeFail(BaiduNativeAd2 ad, String message) {
      long startTime = System.currentTimeMillis();
      ad.recordFailure(message);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174043140L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public static String getVideoSuccessTag(BaiduNativeAd2 ad) {
      long startTime = System.currentTimeMillis();
      String tag = ad.tag;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174043140L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }

   /**
    * The listener returned here is passed into the BaiduNativeAd3 delegate, so the delegate and
    * this loader share one listener object.
    */
   public static AdListener3 getAdListenerForSaving(BaiduNativeAd2 ad) {
      long startTime = System.currentTimeMillis();
      AdListener3 listener = ad.listener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174043140L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   /**
    * Can return null before a successful load. In that case showAd's onStart skips the bidding
    * report.
    */
   public static NativeResponse getNativeResponse(BaiduNativeAd2 ad) {
      long startTime = System.currentTimeMillis();
      NativeResponse response = ad.nativeResponse;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174043140L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return response;
   }

   public static void destroyAfterFail(BaiduNativeAd2 ad) {
      long startTime = System.currentTimeMillis();
      ad.handleLoadFailure();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174043140L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Passes the price parsed from the response's ECPM level to the base class. onNativeLoad calls
    * this only when isReadyState is true.
    */
   public static void reportEcpm(BaiduNativeAd2 ad, Double ecpm) {
      long startTime = System.currentTimeMillis();
      ad.applyEcpm(ecpm);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174043140L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Set only from onNativeLoad, with the first element of a non-empty list.
    */
   public static NativeResponse setNativeResponse(BaiduNativeAd2 ad, NativeResponse response) {
      long startTime = System.currentTimeMillis();
      ad.nativeResponse = response;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174043140L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return response;
   }

   /**
    * Returns true whether or not a response has loaded. Readiness has to be judged from
    * isAvailable or from the loaded callback instead.
    */
   @Override
   public boolean isAdReady() {
      long startTime = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174043140L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return true;
   }

   @Override
   public boolean isAvailable() {
      long startTime = System.currentTimeMillis();
      // Availability is fully decided by the base class.
      boolean available = super.isAvailable();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174043140L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return available;
   }

   @Override
   public AdSourceType getAdSourceType() {
      long startTime = System.currentTimeMillis();
      // Always reports this loader as a feed ad source, whatever the response contains.
      AdSourceType type = AdSourceType.FEED;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174043140L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return type;
   }

   @Override
   public void loadAd() {
      long startTime = System.currentTimeMillis();
      // The height is the width divided by the 16:9 ratio and truncated by the int cast. For
      // example, a width of 1080 gives 1080 / 1.7777778 ≈ 607.5, which becomes 607.
      int screenWidth = ScreenUtils.getAppScreenWidth();
      // request a 16:9 creative spanning the screen width
      RequestParameters parameters = this.buildRequestParameters().setWidth(screenWidth).setHeight((int)(screenWidth / 1.7777778F)).build();
      // The app sid comes from the app config at request time. A changed config therefore takes
      // effect on the next load without creating a new manager.
      this.nativeManager.setAppSid(AppSdk.getAppConfig().resolveAdPosition());
      // The request is asynchronous: loadAd returns at once, and all results, errors and video
      // events come back through this listener.
      this.nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
         @Override
         public void onNativeFail(int code, String msg) {
            long startTime = System.currentTimeMillis();
            // The SDK error code and message are joined into one string. That string is both
            // logged and stored as the failure reason.
            String message = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
            DebugLog.logError(BaiduNativeAd2.getFailTag(BaiduNativeAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            // The failure is recorded before handleLoadFailure runs, so the reason is in place
            // before the loader is cleaned up.
            BaiduNativeAd2.notifyNativeFail(BaiduNativeAd2.this, message);
            BaiduNativeAd2.handleLoadFailure(BaiduNativeAd2.this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043139L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }

         @Override
         public void onNativeLoad(List<NativeResponse> list) {
            long startTime = System.currentTimeMillis();
            DebugLog.logInfo(BaiduNativeAd2.getLoadTag(BaiduNativeAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null or empty list is treated as a failure in the else branch, not as a success
            // with no ad.
            if (list != null && list.size() != 0) {
               // Only the first response is kept and the others are dropped. Later steps read it
               // back through getNativeResponse.
               BaiduNativeAd2.setNativeResponse(BaiduNativeAd2.this, list.get(0));
               if (BaiduNativeAd2.this.isReadyState()) {
                  BaiduNativeAd2 ad = BaiduNativeAd2.this;
                  // parsePrice turns the SDK's ECPM level value into a double before it is
                  // reported. Price reporting is skipped when the loader is not in the ready
                  // state.
                  double price = ad.parsePrice(BaiduNativeAd2.getNativeResponse(ad).getECPMLevel());
                  BaiduNativeAd2.reportEcpm(BaiduNativeAd2.this, price);
               }

               // The delegate is built from the stored response, after the price step. The next
               // statement casts the response to XAdNativeResponse to preload its video, and that
               // cast throws ClassCastException if the SDK returns a different NativeResponse
               // type.
               BaiduNativeAd2.setDelegate(BaiduNativeAd2.this, new BaiduNativeAd3(BaiduNativeAd2.getContext(BaiduNativeAd2.this), BaiduNativeAd2.getNativeResponse(BaiduNativeAd2.this), BaiduNativeAd2.getAdListenerForSaving(BaiduNativeAd2.this)));
               ((XAdNativeResponse)BaiduNativeAd2.getNativeResponse(BaiduNativeAd2.this)).preloadVideoMaterial();
               // onAdLoaded fires last, so a listener that reacts by calling showAd already finds
               // the response and the delegate in place.
               if (BaiduNativeAd2.getListenerForCheck(BaiduNativeAd2.this) != null) {
                  BaiduNativeAd2.getAdLoadedCallback(BaiduNativeAd2.this).onAdLoaded();
               }

               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174043139L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

            } else {
               // Without an SDK error code, only this fixed message is recorded before the same
               // cleanup used for other failures.
               String message = StringDecoder.decode(new byte[]{}, new byte[]{});
               BaiduNativeAd2.notifyLoadFail(BaiduNativeAd2.this, message);
               BaiduNativeAd2.destroyAfterFail(BaiduNativeAd2.this);
               long elapsed = System.currentTimeMillis() - startTime;
               if (elapsed > 1716174043139L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

            }
         }

         @Override
         public void onNoAd(int code, String msg) {
            // Handles a no-fill result the same way onNativeFail handles an error: it builds the
            // message, logs it, records it and cleans up.
            long startTime = System.currentTimeMillis();
            String message = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
            DebugLog.logError(BaiduNativeAd2.getNoAdTag(BaiduNativeAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            BaiduNativeAd2.notifyNoAd(BaiduNativeAd2.this, message);
            BaiduNativeAd2.destroyAfterNoAd(BaiduNativeAd2.this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043139L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }

         @Override
         public void onVideoDownloadFailed() {
            // Video download results are only logged. They change no state and call no listener.
            long startTime = System.currentTimeMillis();
            DebugLog.logInfo(BaiduNativeAd2.getVideoFailTag(BaiduNativeAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043139L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }

         @Override
         public void onVideoDownloadSuccess() {
            long startTime = System.currentTimeMillis();
            DebugLog.logInfo(BaiduNativeAd2.getVideoSuccessTag(BaiduNativeAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043139L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }

         @Override
         public void onLpClosed() {
            // A closed landing page is only logged. The loader's state is not changed.
            long startTime = System.currentTimeMillis();
            DebugLog.logInfo(BaiduNativeAd2.getLpClosedTag(BaiduNativeAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174043139L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }
      });
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174043140L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void showAd(Activity activity) {
      long startTime = System.currentTimeMillis();
      // Showing requires an ad state with a container. Without one, the else branch records a
      // failure and destroys the loader.
      AdState state = this.adState;
      if (state != null && state.getContainer() != null) {
         NativeAdBase currentDelegate = this.nativeAd;
         // If loading has not produced a delegate yet, no listener is attached, but afterShowAd
         // still runs below.
         if (currentDelegate != null) {
            // Only a BaiduNativeAd3 delegate is given the showing activity, via initContext. Other
            // delegate types keep whatever context they already have.
            if (currentDelegate instanceof BaiduNativeAd3) {
               ((BaiduNativeAd3)currentDelegate).initContext(activity);
            }

            // Wraps the loader's listener so that existing callbacks still run through super.
            // onStart adds a bidding report on top.
            this.nativeAd.setListener(new CompositeAdListener(this.listener, null) {
               @Override
               public void onStart() {
                  long startTime = System.currentTimeMillis();
                  super.onStart();
                  // report the winning bid price once the ad is shown
                  if (BaiduNativeAd2.this.isReadyState() && BaiduNativeAd2.getNativeResponse(BaiduNativeAd2.this) != null) {
                     // The log line includes the ad state's listener, the app sid and the ECPM
                     // level. The same ECPM level is then sent to the SDK as the winning price.
                     DebugLog.logDebugChunked(BaiduNativeAd2.getBidWinTag(BaiduNativeAd2.this),
                           StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduNativeAd2.this.getAdState().getListener()
                           + StringDecoder.decode(new byte[]{}, new byte[]{})
                           + BaiduNativeAd2.getAppSid(BaiduNativeAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
                           + BaiduNativeAd2.getNativeResponse(BaiduNativeAd2.this).getECPMLevel());
                     BaiduNativeAd2.getNativeResponse(BaiduNativeAd2.this).biddingSuccess(BaiduNativeAd2.getNativeResponse(BaiduNativeAd2.this).getECPMLevel());
                  }

                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1716174043139L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

               }
            });
         }

         // Runs whenever a container exists, whether or not a delegate was attached.
         this.afterShowAd();
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174043140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      } else {
         String message = StringDecoder.decode(new byte[]{}, new byte[]{});
         DebugLog.logError(this.tag, message);
         // The failure is recorded before destroy is called, so the reason is stored before
         // teardown.
         this.recordFailure(message);
         this.destroy();
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174043140L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      }
   }

   @Override
   public Object loadData() throws Throwable {
      // Reads a field of the loaded response by reflection, with the field name produced by
      // StringDecoder. It depends on an earlier load having set nativeResponse, and any reflection
      // error propagates to the caller through the throws Throwable clause.
      long startTime = System.currentTimeMillis();
      // reads an internal field of the SDK response by reflection
      Object data = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174043140L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return data;
   }

   @Override
   public void reportBiddingFail(AdLoader loader) {
      long startTime = System.currentTimeMillis();
      super.reportBiddingFail(loader);
      if (this.nativeResponse != null) {
         // The price status and the stats map built from the competing loader are logged together,
         // then passed unchanged to biddingFail, so the log shows exactly what the SDK received.
         String priceStatus = this.describePriceStatus();
         HashMap stats = this.buildStatsMap(loader);
         DebugLog.logDebugChunked(this.tag,
               StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAdState().getListener()
               + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.appSid
               + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceStatus
               + StringDecoder.decode(new byte[]{}, new byte[]{}) + stats.toString());
         this.nativeResponse.biddingFail(priceStatus, stats);
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174043140L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }
}
