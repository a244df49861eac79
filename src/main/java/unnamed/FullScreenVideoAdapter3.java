/*
 * Adapts the SDK's full-screen video ad to the BaseBiddingAdLoader contract. onStartLoad requests
 * an ad for the slot from buildAdSlot; the SDK's load callback stores the returned ad, passes its
 * extra info to handleExtras, attaches a download listener and an interaction listener, and then
 * reports onAdLoaded. showAd later shows the stored ad in a given Activity, and the interaction
 * listener relays show, click, skip, completion and close events to the AdListener3 held by the
 * base class. For bidding, getBidToken asks the SDK for a token, and getBiddingInfo reads a JSON
 * object out of the loaded ad by reflection, so it only works after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Reads the listener, slotId, tag, application and adState fields without declaring them, so they
 * come from the superclass chain. The public static helpers near the end of the class each take
 * the adapter as an explicit argument. The anonymous SDK callbacks reach the adapter's fields
 * through them, always passing FullScreenVideoAdapter3.this.
 */
public class FullScreenVideoAdapter3 extends BaseBiddingAdLoader {

  /**
   * Holds the SDK ad handed to onFullScreenVideoAdLoad, written only through setFullScreenAd. It
   * is null until the first successful load and is never cleared here, so a later successful load
   * simply replaces it.
   */
  private TTFullScreenVideoAd fullScreenAd;
  /**
   * Built and stored during the load callback, so it stays null until an ad has loaded. showAd
   * re-attaches this same object to the ad before showing it.
   */
  private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

  /**
   * Adds no state of its own; every argument goes straight to the base loader, which owns the
   * listener, slot and ad-state fields read below.
   */
  public FullScreenVideoAdapter3(Context context, AdBase adConfig, PositionConfigBean.PositionConfigItem positionConfigItem,
      AdListener3 listener, AdState adInfo, String adVersion) {
    super(context, adConfig, positionConfigItem, listener, adInfo, adVersion);

  }

  /**
   * Tells the bidding framework that this adapter supports bidding; the method's only return value
   * is true.
   */
  @Override
  public boolean isBiddingSupported() {
    long start = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042317L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return true;
  }

  /**
   * Hands the bidding framework the JSON from getMediaExtraInfo3 as a plain Object. Any reflection
   * failure from that call propagates unchanged to the caller, because this method declares
   * Throwable.
   */
  @Override
  public Object getBiddingInfo() throws Throwable {
    long start = System.currentTimeMillis();
    JSONObject mediaExtra = getMediaExtraInfo3();
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042318L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return mediaExtra;
  }

  // Reads a JSON object out of the loaded ad's internal fields via reflection.
  public JSONObject getMediaExtraInfo3() throws Throwable {
    long start = System.currentTimeMillis();
    // Walks three levels with ReflectUtils. It reads a named field from fullScreenAd, then a named
    // field from that value, then invokes a no-argument method on the result, and casts what comes
    // back to JSONObject. If the ad has not loaded, a field or method is not found, or the result
    // is not a JSONObject, the method throws instead of returning null.
    JSONObject mediaExtra = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenAd)
            .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
        .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
        .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042317L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return mediaExtra;
  }

  @Override
  public String getBidToken() {
    long start = System.currentTimeMillis();
    // Asks the SDK's ad manager for a bidding token built from a fresh slot from buildAdSlot, so
    // the token reflects the current slot settings. The returned string goes back to the caller as
    // is, with no null or empty check.
    String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042317L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return biddingToken;
  }

  @Override
  public void onStartLoad() {
    long start = System.currentTimeMillis();
    // Starts an asynchronous load. Nothing is stored when this call returns; the results arrive
    // only through the anonymous listener, which either reports a failure or sets up the loaded
    // ad.
    getTtAdNative().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
      @Override
      public void onError(int code, String message) {
        long start = System.currentTimeMillis();
        // Logs the listener, slot id, tag, SDK error code and message joined with decoded
        // separators, so a failed slot can be traced in the logs.
        DebugLog.logError(getTag(FullScreenVideoAdapter3.this), this.toString()
            + StringDecoder.decode(new byte[]{}, new byte[]{})
            + getSlotIdForLog(FullScreenVideoAdapter3.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
            + getSdkTagForError(FullScreenVideoAdapter3.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
            + code + StringDecoder.decode(new byte[]{}, new byte[]{})
            + message);
        // Cancels the loader's ad timer before the failure is reported, so the timer is already
        // stopped when onLoadFailed runs.
        release(FullScreenVideoAdapter3.this);
        // Builds the failure text from the error code and the message. The int code is turned into
        // decimal text by string concatenation, so code 20001 becomes "20001" followed by a
        // separator and the SDK message.
        FullScreenVideoAdapter3.notifyError(FullScreenVideoAdapter3.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042317L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      @Override
      public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        long loadStart = System.currentTimeMillis();
        DebugLog.logInfo(getTagForLoad(FullScreenVideoAdapter3.this),
            this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getSlotIdForCached(FullScreenVideoAdapter3.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getSdkTagForLoad(FullScreenVideoAdapter3.this));
        // The ad must be stored first, because every call below reads it back through
        // getFullScreenAd rather than through the parameter.
        setFullScreenAd(FullScreenVideoAdapter3.this, ad);
        // Passes the SDK's own media extra map to the base class's handleExtras; this is separate
        // from the reflected JSON that getMediaExtraInfo3 returns for bidding.
        handleExtras(getFullScreenAd(FullScreenVideoAdapter3.this).getMediaExtraInfo());
        // Gives the ad a download listener bound to this adapter, so downloads started from the ad
        // report back to it.
        getFullScreenAd(FullScreenVideoAdapter3.this).setDownloadListener(
            new AdDownloadListener(FullScreenVideoAdapter3.this));
        // Stores the listener in the field as well as attaching it below, so showAd can attach the
        // same instance again later.
        setInteractionListener(FullScreenVideoAdapter3.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
          @Override
          public void onAdClose() {
            long start = System.currentTimeMillis();
            DebugLog.logInfo(getTagForClose(FullScreenVideoAdapter3.this),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getCloseCheckListener and getCloseListener both return the same listener field, so
            // this null check also covers the two calls inside. A close is first tracked and then
            // reported as onAdClosed.
            if (getCloseCheckListener(FullScreenVideoAdapter3.this) != null) {
              getCloseListener(FullScreenVideoAdapter3.this).trackClose();
              getCloseCallback(FullScreenVideoAdapter3.this).onAdClosed();
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174042317L) {
              System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }

          @Override
          public void onAdShow() {
            long start = System.currentTimeMillis();
            // Logs the decoded message with the slot id and tag when the SDK reports that the ad
            // is visible.
            DebugLog.logInfo(getTagForShow(FullScreenVideoAdapter3.this),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getSlotId(FullScreenVideoAdapter3.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getSdkTag(FullScreenVideoAdapter3.this));
            // The show callback fires only when a listener exists; the tracking call after it runs
            // either way.
            if (getShowListener(FullScreenVideoAdapter3.this) != null) {
              getShowCallback(FullScreenVideoAdapter3.this).onAdShowed();
            }
            // Records the show with the singleton obtained for the application, keyed by the
            // request id from adState. When adState is null, an empty string is passed instead, so
            // tracking still happens without an id.
            ThreadSafeSingleton.getInstance(getApplication(FullScreenVideoAdapter3.this))
                .track(getAdInfoForCheck(FullScreenVideoAdapter3.this) != null ?
                    getAdInfo(FullScreenVideoAdapter3.this).getRequestId() :
                    "");
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174042317L) {
              System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }

          @Override
          public void onAdVideoBarClick() {
            long start = System.currentTimeMillis();
            DebugLog.logInfo(getTagForClick(FullScreenVideoAdapter3.this),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Bar clicks reach the listener as onAdClicked only when a listener is set; otherwise
            // the click is only logged.
            if (getClickListener(FullScreenVideoAdapter3.this) != null) {
              getClickCallback(FullScreenVideoAdapter3.this).onAdClicked();
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174042317L) {
              System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }

          @Override
          public void onSkippedVideo() {
            long start = System.currentTimeMillis();
            DebugLog.logInfo(getTagForSkip(FullScreenVideoAdapter3.this),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Skips are forwarded as onSkippedVideo under the same null check. This callback does
            // not touch the tracking singleton.
            if (getSkipListener(FullScreenVideoAdapter3.this) != null) {
              getSkipCallback(FullScreenVideoAdapter3.this).onSkippedVideo();
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174042317L) {
              System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }

          @Override
          public void onVideoComplete() {
            long start = System.currentTimeMillis();
            DebugLog.logInfo(getTagForComplete(FullScreenVideoAdapter3.this),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A finished video is reported as onVideoFinish, and then release is called on the
            // singleton obtained for the application. That release does not depend on whether a
            // listener is set.
            if (getCompleteListener(FullScreenVideoAdapter3.this) != null) {
              getCompleteCallback(FullScreenVideoAdapter3.this).onVideoFinish();
            }
            ThreadSafeSingleton.getInstance(getApplicationOnComplete(FullScreenVideoAdapter3.this)).release();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716174042317L) {
              System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }
        });
        // Attaches the stored interaction listener to the ad, so show, click, skip and close
        // events flow through the callbacks above.
        getFullScreenAd(FullScreenVideoAdapter3.this).setFullScreenVideoAdInteractionListener(getInteractionListener(FullScreenVideoAdapter3.this));
        // onAdLoaded is sent only after the ad, the download listener and the interaction listener
        // are all in place. A caller that shows the ad from this callback therefore finds
        // everything ready. If no listener is set, the load succeeds silently.
        if (getLoadCallback(FullScreenVideoAdapter3.this) != null) {
          getLoadListener(FullScreenVideoAdapter3.this).onAdLoaded();
        }
        long loadElapsed = System.currentTimeMillis() - loadStart;
        if (loadElapsed > 1716174042317L) {
          System.out.println(loadElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      @Override
      public void onFullScreenVideoCached() {
        long start = System.currentTimeMillis();
        // Only logs that the video is cached; neither cached overload changes any state or calls
        // the listener.
        DebugLog.logInfo(getTagForCached(FullScreenVideoAdapter3.this),
            this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042317L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      // This overload receives the cached ad but ignores it; the stored ad is still the one from
      // onFullScreenVideoAdLoad.
      @Override
      public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174042317L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
    });
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042317L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void showAd(Activity activity) {
    long start = System.currentTimeMillis();
    // Does nothing if no ad has loaded yet, or if activity is null. No error is reported, so a
    // caller cannot tell a skipped show from a real one.
    if (fullScreenAd != null && activity != null) {
      // Re-attaches the listener built at load time right before showing, so the ad's events reach
      // this adapter's callbacks during display.
      fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
      fullScreenAd.showFullScreenVideoAd(activity);
    }
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042317L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Called from the load error path to stop the base loader's ad timer; the adapter is needed as
   * an argument because this method is static.
   */
  public static void release(FullScreenVideoAdapter3 full) {
    long start = System.currentTimeMillis();
    full.cancelAdTimer();
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042318L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Like the other listener getters below, it returns the same inherited listener field; the names
   * differ only by the callback that uses them.
   */
  public static AdListener3 getShowListener(FullScreenVideoAdapter3 full) {
    long start = System.currentTimeMillis();
    AdListener3 listener = full.listener;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042318L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  /**
   * Returns the inherited slot id; getSlotIdForLog and getSlotIdForCached return the same field.
   */
  public static String getSlotId(FullScreenVideoAdapter3 full) {
    long start = System.currentTimeMillis();
    String slotId = full.slotId;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042318L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return slotId;
  }

  public static AdListener3 getCloseListener(FullScreenVideoAdapter3 full) {
    long start = System.currentTimeMillis();
    AdListener3 listener = full.listener;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042318L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  /**
   * Returns the stored interaction listener, which is null until a load has succeeded.
   */
  public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
  getInteractionListener(FullScreenVideoAdapter3 full) {
    long start = System.currentTimeMillis();
    TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener =
        full.interactionListener;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042318L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return fullScreenVideoAdInteractionListener;
  }

  /**
   * Every tag getter in this class returns the same inherited tag field, whatever its name.
   */
  public static String getTag(FullScreenVideoAdapter3 full) {
    long start = System.currentTimeMillis();
    String tag = full.tag;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042318L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return tag;
  }

  public static String getSlotIdForLog(FullScreenVideoAdapter3 full) {
    long start = System.currentTimeMillis();
    String slotId = full.slotId;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042318L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return slotId;
  }

  public static String getSdkTagForError(FullScreenVideoAdapter3 full) {
    long start = System.currentTimeMillis();
    String tag = full.tag;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042318L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return tag;
  }

  /**
   * Forwards the built failure text to the base loader's onLoadFailed, which gives the anonymous
   * error callback a way to report failures.
   */
  public static void notifyError(FullScreenVideoAdapter3 full, String message) {
    long start = System.currentTimeMillis();
    full.onLoadFailed(message);
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042318L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Writes the field and returns the same listener, so a caller could chain the call; the load
   * callback ignores the return value.
   */
  public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
  setInteractionListener(FullScreenVideoAdapter3 full,
      TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener) {
    long start = System.currentTimeMillis();
    full.interactionListener = interactionListener;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042318L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return interactionListener;
  }

  public static String getSdkTag(FullScreenVideoAdapter3 full) {
    long start = System.currentTimeMillis();
    String tag = full.tag;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042318L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return tag;
  }

  /**
   * The only writer of fullScreenAd; it returns the ad it was given.
   */
  public static TTFullScreenVideoAd setFullScreenAd(FullScreenVideoAdapter3 full,
      TTFullScreenVideoAd ad) {
    long start = System.currentTimeMillis();
    full.fullScreenAd = ad;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042318L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return ad;
  }

  /**
   * Casts the inherited application field to Application. The cast fails with ClassCastException
   * if that field holds some other context type; getApplicationOnComplete repeats the same read
   * for the completion path.
   */
  public static Application getApplication(FullScreenVideoAdapter3 full) {
    long start = System.currentTimeMillis();
    Application application = (Application) full.application;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042318L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return application;
  }

  /**
   * Returns adState for the null check in onAdShow; getAdInfo returns the same field for reading
   * the request id.
   */
  public static AdState
  getAdInfoForCheck(FullScreenVideoAdapter3 full) {
    long start = System.currentTimeMillis();
    AdState adState = full.adState;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042318L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adState;
  }

  public static String getTagForClose(FullScreenVideoAdapter3 full) {
    long start = System.currentTimeMillis();
    String tag = full.tag;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042318L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return tag;
  }

  public static AdListener3 getCloseCallback(FullScreenVideoAdapter3 full) {
    long start = System.currentTimeMillis();
    AdListener3 listener = full.listener;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042318L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  public static String getTagForShow(FullScreenVideoAdapter3 full) {
    long start = System.currentTimeMillis();
    String tag = full.tag;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042318L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return tag;
  }

  public static AdListener3 getShowCallback(FullScreenVideoAdapter3 full) {
    long start = System.currentTimeMillis();
    AdListener3 listener = full.listener;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042318L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  public static String getTagForCached(FullScreenVideoAdapter3 full) {
    long start = System.currentTimeMillis();
    String tag = full.tag;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042318L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return tag;
  }

  public static String getSdkTagForLoad(FullScreenVideoAdapter3 full) {
    long start = System.currentTimeMillis();
    String tag = full.tag;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042318L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return tag;
  }

  public static String getTagForComplete(FullScreenVideoAdapter3 full) {
    long start = System.currentTimeMillis();
    String tag = full.tag;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042318L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return tag;
  }

  public static AdListener3 getClickListener(FullScreenVideoAdapter3 full) {
    long start = System.currentTimeMillis();
    AdListener3 listener = full.listener;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042318L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  public static String getTagForLoad(FullScreenVideoAdapter3 full) {
    long start = System.currentTimeMillis();
    String tag = full.tag;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042318L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return tag;
  }

  public static String getTagForClick(FullScreenVideoAdapter3 full) {
    long start = System.currentTimeMillis();
    String tag = full.tag;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042318L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return tag;
  }

  public static String getTagForSkip(FullScreenVideoAdapter3 full) {
    long start = System.currentTimeMillis();
    String tag = full.tag;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042318L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return tag;
  }

  public static AdListener3 getClickCallback(FullScreenVideoAdapter3 full) {
    long start = System.currentTimeMillis();
    AdListener3 listener = full.listener;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042318L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  public static Application getApplicationOnComplete(FullScreenVideoAdapter3 full) {
    long start = System.currentTimeMillis();
    Application application = (Application) full.application;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042318L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return application;
  }

  public static AdListener3 getSkipListener(FullScreenVideoAdapter3 full) {
    long start = System.currentTimeMillis();
    AdListener3 listener = full.listener;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042318L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  public static AdListener3 getSkipCallback(FullScreenVideoAdapter3 full) {
    long start = System.currentTimeMillis();
    AdListener3 listener = full.listener;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042318L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  public static AdListener3 getCompleteListener(FullScreenVideoAdapter3 full) {
    long start = System.currentTimeMillis();
    AdListener3 listener = full.listener;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042318L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  /**
   * Used only after getAdInfoForCheck has returned non-null, so the request id is never read from
   * a null adState.
   */
  public static AdState getAdInfo(FullScreenVideoAdapter3 full) {
    long start = System.currentTimeMillis();
    AdState adState = full.adState;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042318L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adState;
  }

  public static AdListener3 getCompleteCallback(FullScreenVideoAdapter3 full) {
    long start = System.currentTimeMillis();
    AdListener3 listener = full.listener;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042318L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  public static AdListener3 getLoadListener(FullScreenVideoAdapter3 full) {
    long start = System.currentTimeMillis();
    AdListener3 listener = full.listener;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042318L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  public static AdListener3 getLoadCallback(FullScreenVideoAdapter3 full) {
    long start = System.currentTimeMillis();
    AdListener3 listener = full.listener;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042318L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  /**
   * Returns the stored ad, null before a successful load. The load callback calls this only after
   * setFullScreenAd, so there it always sees the new ad.
   */
  public static TTFullScreenVideoAd getFullScreenAd(FullScreenVideoAdapter3 full) {
    long start = System.currentTimeMillis();
    TTFullScreenVideoAd ad = full.fullScreenAd;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042318L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return ad;
  }

  /**
   * Supplies the null check for the close path; getCloseListener and getCloseCallback, used after
   * it, return the same field.
   */
  public static AdListener3 getCloseCheckListener(FullScreenVideoAdapter3 full) {
    long start = System.currentTimeMillis();
    AdListener3 listener = full.listener;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042318L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return listener;
  }

  /**
   * Supplies the slot id for the load log; it returns the same slotId field as getSlotId.
   */
  public static String getSlotIdForCached(FullScreenVideoAdapter3 full) {
    long start = System.currentTimeMillis();
    String slotId = full.slotId;
    long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1716174042318L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return slotId;
  }
}
