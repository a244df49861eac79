/*
 * Runs server-to-server bidding for a Kuaishou ad slot and reports the outcome to the base bid
 * loader. requestBid gets a token from the Kuaishou SDK load manager and sends it through
 * KuaishouBidder. A successful result with at least one bid is rewritten to JSON, stored in
 * bidResponse, and handed to setup with its price and notice URLs. Failures after the SDK check go
 * through dispatchReport, which marks the load failed on the main thread unless loading already
 * finished. buildScene reads bidResponse, so a scene built after a bid carries it to the SDK, and
 * the two bid-applied hooks fill placeholders in stored URL templates and send them as requests
 * whose results are only logged.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class KsBiddingAdLoader extends BaseBidLoader {

  private static final int STATE_ENABLED = 1;
  private static final int STATE_DISABLED = 2;
  /**
   * Written only by the success branch of requestBid; buildScene passes it to the scene builder
   * only when non-empty, so it stays null until a bid has been parsed.
   */
  public String bidResponse;

  public KsBiddingAdLoader(Context context, AdBase adBase, PositionConfigBean.PositionConfigItem configItem,
      AdListener3 listener3, AdState adState, String slotId) {
    super(context, adBase, configItem, listener3, adState, slotId);
  }

  /**
   * Result handler for the request sent by onHigherBidApplied; it logs a fixed message under
   * logTag and changes no state.
   */
  private void logTrackSuccess(String ecpmTrackUrl) {
    long currentTime = System.currentTimeMillis();

    DebugLog.logDebugChunked(
        this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}),
        StringCipher.decode(new byte[]{}, new byte[]{}));

    long elapsed = System.currentTimeMillis() - currentTime;
    if (elapsed > 1716174043040L) {
      System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Static entry used by the bid callback so the failure path runs against the given loader
   * instance; all the work happens in dispatchReport.
   */
  public static void reportBidFailure(KsBiddingAdLoader adLoader, String errorCode, String errorMsg) {
    long currentTime = System.currentTimeMillis();

    adLoader.dispatchReport(errorCode, errorMsg);

    long elapsed = System.currentTimeMillis() - currentTime;
    if (elapsed > 1716174043040L) {
      System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Runs on the main thread via dispatchReport, with left as the error code and right as the
   * message.
   */
  private void prepareAndLoad(String left, String right) {
    long currentTime = System.currentTimeMillis();

    // A load that has already finished must not be turned into a failure, so a late bid error is
    // ignored here.
    if (this.loadFinished) {
      long elapsed = System.currentTimeMillis() - currentTime;
      if (elapsed > 1716174043040L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }

    // Order matters: the load is marked failed and the combined code and message are reported
    // before onLowerBidApplied sends the notice built from bidToken.
    markLoadFailed();
    reportLoadError(left + StringCipher.decode(new byte[]{}, new byte[]{}) + right);
    onLowerBidApplied();

    long elapsed = System.currentTimeMillis() - currentTime;
    if (elapsed > 1716174043040L) {
      System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns null when the SDK load manager is absent; requestBid treats null and an empty token
   * alike, as code 504.
   */
  private String fetchBidToken() {
    long currentTime = System.currentTimeMillis();

    if (KsAdSDK.getLoadManager() == null) {
      long elapsed = System.currentTimeMillis() - currentTime;
      if (elapsed > 1716174043040L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }
      return null;
    } else {
      // The token is requested for a fresh scene, so it carries the slot id, reward extras and any
      // stored bidResponse.
      String token = KsAdSDK.getLoadManager()
          .getBidRequestToken(buildScene().build());

      long elapsed = System.currentTimeMillis() - currentTime;
      if (elapsed > 1716174043040L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }
      return token;
    }
  }

  /**
   * Error handler for the request sent by onHigherBidApplied; it only logs.
   */
  private void logTrackError(VolleyError volleyError) {
    long currentTime = System.currentTimeMillis();

    DebugLog.logDebugChunked(
        this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}),
        StringCipher.decode(new byte[]{}, new byte[]{}));

    long elapsed = System.currentTimeMillis() - currentTime;
    if (elapsed > 1716174043040L) {
      System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Result handler for the request sent by onLowerBidApplied; it logs a fixed message and changes
   * no state.
   */
  private void onBidSuccess(String response) {
    long currentTime = System.currentTimeMillis();

    DebugLog.logDebugChunked(
        this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}),
        StringCipher.decode(new byte[]{}, new byte[]{}));

    long elapsed = System.currentTimeMillis() - currentTime;
    if (elapsed > 1716174043040L) {
      System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Error handler for the request sent by onLowerBidApplied; it only logs.
   */
  private void onBidError(VolleyError error) {
    long currentTime = System.currentTimeMillis();

    DebugLog.logDebugChunked(
        this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}),
        StringCipher.decode(new byte[]{}, new byte[]{}));

    long elapsed = System.currentTimeMillis() - currentTime;
    if (elapsed > 1716174043040L) {
      System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * The callbacks of KuaishouBidder may arrive on another thread, so the failure handling is moved
   * onto the main thread through HandlerUtils.
   */
  private void dispatchReport(String errorCode, String errorMsg) {
    long currentTime = System.currentTimeMillis();

    HandlerUtils.runOnMainThreadNow(() -> prepareAndLoad(errorCode, errorMsg));

    long elapsed = System.currentTimeMillis() - currentTime;
    if (elapsed > 1716174043040L) {
      System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Forwards the ad markup (the JSON response), the price in yuan and the win and loss URLs to
   * setup on the given loader.
   */
  public static void reportBidWin(KsBiddingAdLoader adLoader, String adMarkup, Double price, String winUrl, String lossUrl) {
    long currentTime = System.currentTimeMillis();

    adLoader.setup(adMarkup, price, winUrl, lossUrl);

    long elapsed = System.currentTimeMillis() - currentTime;
    if (elapsed > 1716174043040L) {
      System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Sends a notice only when the base class holds a bidToken template; the price, result and
   * bidder placeholders are filled from the competing lower loader.
   */
  @Override
  public void onLowerBidApplied() {
    long currentTime = System.currentTimeMillis();

    if (this.bidToken != null) {
      AdLoader loader = this.lowerLoader;
      // With no lower loader the source name is empty, and the empty string then goes through the
      // same comparisons as any other name.
      String ecpmInfoPosition = loader != null ? loader.getSource()
          .getSourceName() : "";
      // bidResult is 1 when the lower loader's source matches one fixed name, otherwise 2; this
      // value replaces the result placeholder in the URL.
      int bidResult = ecpmInfoPosition.equals(StringCipher.decode(new byte[]{}, new byte[]{})) ? 1 : 2;

      String bidder;
      // For result 1 a fixed bidder label is used; for result 2 the source name is mapped to one
      // of three labels, with a default for any other source.
      if (bidResult != 2) {
        bidder = StringCipher.decode(new byte[]{}, new byte[]{});
      } else {
        int sourceIndex = -1;
        // The hash codes pick a case quickly and the equals check inside each case confirms the
        // name, so two names with the same hash cannot share a label.
        switch (ecpmInfoPosition.hashCode()) {
          case 67034:
            if (ecpmInfoPosition.equals(StringCipher.decode(new byte[]{}, new byte[]{}))) {
              sourceIndex = 0;
            }
            break;
          case 70423:
            if (ecpmInfoPosition.equals(StringCipher.decode(new byte[]{}, new byte[]{}))) {
              sourceIndex = 1;
            }
            break;
          case 93498907:
            if (ecpmInfoPosition.equals(StringCipher.decode(new byte[]{}, new byte[]{}))) {
              sourceIndex = 2;
            }
        }

        switch (sourceIndex) {
          case 0:
            bidder = StringCipher.decode(new byte[]{}, new byte[]{});
            break;
          case 1:
            bidder = StringCipher.decode(new byte[]{}, new byte[]{});
            break;
          case 2:
            bidder = StringCipher.decode(new byte[]{}, new byte[]{});
            break;
          default:
            bidder = StringCipher.decode(new byte[]{}, new byte[]{});
        }
      }

      // Each placeholder is replaced everywhere it occurs; for example mappedPrice 850 and
      // bidResult 2 put "850" and "2" into the URL along with the bidder label.
      String targetUrl = this.bidToken
          .replace(StringCipher.decode(new byte[]{}, new byte[]{}), String.valueOf(this.mappedPrice))
          .replace(StringCipher.decode(new byte[]{}, new byte[]{}), String.valueOf(bidResult))
          .replace(StringCipher.decode(new byte[]{}, new byte[]{}), bidder);

      DebugLog.logDebugChunked(
          this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}),
          StringCipher.decode(new byte[]{}, new byte[]{}) + this.bidToken);

      DebugLog.logDebugChunked(
          this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}),
          StringCipher.decode(new byte[]{}, new byte[]{}) + targetUrl);

      ((StringJsonRequest) StringJsonRequest.createBuilder(AppSdk.getApplication())
          .setUrl(targetUrl)
          .setCallback(result -> onBidSuccess(result))
          .setListener(error -> onBidError(error))
          .build2()).enqueue();
    }

    long elapsed = System.currentTimeMillis() - currentTime;
    if (elapsed > 1716174043040L) {
      System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Runs the action at once on the calling thread when the SDK load manager exists; otherwise it
   * marks the load failed and reports an error without running it.
   */
  public void runWhenSdkReady(Runnable action) {
    long currentTime = System.currentTimeMillis();

    if (KsAdSDK.getLoadManager() == null) {
      markLoadFailed();
      reportLoadError(StringCipher.decode(new byte[]{}, new byte[]{}));
    } else {
      action.run();
    }

    long elapsed = System.currentTimeMillis() - currentTime;
    if (elapsed > 1716174043040L) {
      System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Readiness depends only on isSdkInitialized, not on whether a bid has been received.
   */
  @Override
  public boolean isReady() {
    long currentTime = System.currentTimeMillis();

    boolean ready = isSdkInitialized();

    long elapsed = System.currentTimeMillis() - currentTime;
    if (elapsed > 1716174043040L) {
      System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
    return ready;
  }

  /**
   * Builds a new scene on each call, so changes to bidResponse or the user data are picked up by
   * the next build.
   */
  public KsScene.Builder buildScene() {
    long currentTime = System.currentTimeMillis();

    // slotId must be a decimal number; Long.parseLong throws NumberFormatException for any other
    // text, including an empty id.
    KsScene.Builder builder = new KsScene.Builder(Long.parseLong(this.slotId));
    Map<String, String> extraData = new HashMap<>();
    extraData.put(StringCipher.decode(new byte[]{}, new byte[]{}), getUserId());
    extraData.put(StringCipher.decode(new byte[]{}, new byte[]{}), getCustomData());
    builder.rewardCallbackExtraData(extraData);

    if (!TextUtils.isEmpty(this.bidResponse)) {
      builder.setBidResponse(this.bidResponse);
    }

    long elapsed = System.currentTimeMillis() - currentTime;
    if (elapsed > 1716174043040L) {
      System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
    return builder;
  }

  /**
   * Always true, so the base loader always goes through requestBid for this source.
   */
  @Override
  public boolean supportsBidding() {
    long currentTime = System.currentTimeMillis();

    long elapsed = System.currentTimeMillis() - currentTime;
    if (elapsed > 1716174043040L) {
      System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
    return true;
  }

  /**
   * Entry point of the bid: without an initialized SDK it falls back to onStartLoad and sends no
   * bid request.
   */
  @Override
  public void requestBid() {
    long currentTime = System.currentTimeMillis();

    if (!isSdkInitialized()) {
      onStartLoad();
      long elapsed = System.currentTimeMillis() - currentTime;
      if (elapsed > 1716174043040L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }

    // The token comes from the SDK and is the payload KuaishouBidder sends to the bid server.
    String bidToken = fetchBidToken();
    if (TextUtils.isEmpty(bidToken)) {
      dispatchReport(String.valueOf(504), StringCipher.decode(new byte[]{}, new byte[]{}));
      long elapsed = System.currentTimeMillis() - currentTime;
      if (elapsed > 1716174043040L) {
        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }

    // The callback runs when the bid server answers; the code 510 in onError marks a transport or
    // server failure, as opposed to 512 for a parse failure.
    KuaishouBidder.getInstance().requestBid(bidToken, this.slotId, this.extraParam, new ResultCallback3() {
      @Override
      public void onSuccess(Object response) {
        long currentTime = System.currentTimeMillis();
        // The response object is cast without a check, so KuaishouBidder must deliver a
        // KuaiShouS2SBiddingBean.Resp here.
        handleBidResponse((KuaiShouS2SBiddingBean.Resp) response);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1716174043039L) {
          System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
      }

      @Override
      public void onError(String message) {
        long currentTime = System.currentTimeMillis();
        reportBidFailure(KsBiddingAdLoader.this, String.valueOf(510), message);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1716174043039L) {
          System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
      }

      // Accepts only result 1 with a non-empty bid list and uses just the first bid; any other
      // outcome falls through to the failure report.
      public void handleBidResponse(KuaiShouS2SBiddingBean.Resp resp) {
        long currentTime = System.currentTimeMillis();

        KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = resp.getKsOriginResponse();
        // The raw result and error message are kept so that a rejected response reports the
        // server's own code and text.
        String errorCode = String.valueOf(ksOriginResponse.getResult());
        String errorMsg = ksOriginResponse.getErrorMsg();
        List<KuaiShouS2SBiddingBean.AdBids> adBidsList = ksOriginResponse.getAdBidsList();

        // A failed rewrite of the response falls through to the failure report below
        parseBid:
        {
          if (ksOriginResponse.getResult() == 1L && !adBidsList.isEmpty()) {
            KuaiShouS2SBiddingBean.AdBids adBids = adBidsList.get(0);
            if (!TextUtils.isEmpty(String.valueOf(adBids.getBidEcpm()))) {
              String winNoticeUrl = adBids.getWinNoticeUrl();
              long bidEcpm = adBids.getEcpm();
              // The price placeholder in the win URL is replaced with the bid's ecpm; an empty URL
              // is left as it is.
              if (!TextUtils.isEmpty(winNoticeUrl)) {
                winNoticeUrl = winNoticeUrl.replace(StringCipher.decode(new byte[]{}, new byte[]{}),
                    String.valueOf(bidEcpm));
              }
              try {
                // The protobuf is copied with the first bid's bidEcpm set to its ecpm and its win
                // URL replaced, so the JSON stored next matches the rewritten URL.
                KuaiShouS2SBiddingBean.KsOriginResponse newResponse = ksOriginResponse.toBuilder()
                    .setAdBids(0, ksOriginResponse.getAdBids(0).toBuilder()
                        .setBidEcpm(bidEcpm)
                        .setWinNoticeUrl(winNoticeUrl)
                        .build())
                    .build();
                KsBiddingAdLoader.this.bidResponse = new JsonFormat().printToString(newResponse);
                // ecpm is divided by 100 to get the price passed to setup; for example 1250 gives
                // 12.5.
                Double price = adBids.getEcpm() / 100.0;
                reportBidWin(KsBiddingAdLoader.this, KsBiddingAdLoader.this.bidResponse, price,
                    winNoticeUrl, adBids.getLossNoticeUrl());
              } catch (Exception e) {
                // Any exception while rebuilding or printing the response is reported as code 512
                // with a fixed message.
                errorCode = String.valueOf(512);
                errorMsg = StringCipher.decode(new byte[]{}, new byte[]{});
                break parseBid;
              }
              long elapsed = System.currentTimeMillis() - currentTime;
              if (elapsed > 1716174043039L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
              }
              return;
            }
          }
        }

        // These fallbacks ensure the failure report always gets a code and a message, even if the
        // server sent none.
        if (TextUtils.isEmpty(errorCode)) {
          errorCode = String.valueOf(512);
        }
        if (TextUtils.isEmpty(errorMsg)) {
          errorMsg = StringCipher.decode(new byte[]{}, new byte[]{});
        }

        KsBiddingAdLoader.reportBidFailure(KsBiddingAdLoader.this, errorCode, errorMsg);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1716174043039L) {
          System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
      }
    });

    long elapsed = System.currentTimeMillis() - currentTime;
    if (elapsed > 1716174043040L) {
      System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Copies descriptive fields of the loaded ad into the report data; it does nothing when
   * getAdInfo returns null or throws.
   */
  @Override
  public void reportResult() {
    long currentTime = System.currentTimeMillis();

    bind:
    {
      AdInfo adInfo;
      try {
        adInfo = (AdInfo) getAdInfo();
        if (adInfo == null) {
          break bind;
        }
      } catch (Throwable throwable) {
        throwable.printStackTrace();
        DebugLog.logError(null, StringCipher.decode(new byte[]{}, new byte[]{}));
        break bind;
      }

      if (adInfo.adBaseInfo != null) {
        // An app ad, marked by a non-empty appName, reports app name, corporation and package;
        // otherwise only the product name becomes the title.
        if (!TextUtils.isEmpty(adInfo.adBaseInfo.appName)) {
          getReportData().setTitle(adInfo.adBaseInfo.appName);
          getReportData().setAdvertiserName(adInfo.adBaseInfo.corporationName);
          getReportData().setPackageName(adInfo.adBaseInfo.appPackageName);
        } else {
          getReportData().setTitle(adInfo.adBaseInfo.productName);
        }

        // The description is set whenever adBaseInfo exists, in both branches.
        getReportData().setDescription(adInfo.adBaseInfo.adDescription);
      }
    }

    long elapsed = System.currentTimeMillis() - currentTime;
    if (elapsed > 1716174043040L) {
      System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Copies a single entry of the extras map, as its toString, into the report data; a null map or
   * a missing entry leaves the report unchanged.
   */
  public void applyExtras(Map<String, Object> extras) {
    long currentTime = System.currentTimeMillis();

    if (extras != null) {
      Object ksExtra = extras.get(StringCipher.decode(new byte[]{}, new byte[]{}));
      if (ksExtra != null) {
        getReportData().setExtra(ksExtra.toString());
      }
    }

    long elapsed = System.currentTimeMillis() - currentTime;
    if (elapsed > 1716174043040L) {
      System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Sends a notice only when the base class holds a secondaryToken template, filling in the
   * current win price and the floor price.
   */
  @Override
  public void onHigherBidApplied() {
    long currentTime = System.currentTimeMillis();

    if (this.secondaryToken != null) {
      DebugLog.logDebugChunked(
          this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}),
          StringCipher.decode(new byte[]{}, new byte[]{}) + getWinPrice());

      String winPrice = String.valueOf(getWinPrice());
      String floorPrice = String.valueOf(this.floorPrice);
      // For example a win price of 12.5 and a floor price of 8.0 replace the two placeholders with
      // "12.5" and "8.0" before the request is queued.
      String targetUrl = this.secondaryToken
          .replace(StringCipher.decode(new byte[]{}, new byte[]{}), winPrice)
          .replace(StringCipher.decode(new byte[]{}, new byte[]{}), floorPrice);

      DebugLog.logDebugChunked(
          this.logTag + StringCipher.decode(new byte[]{}, new byte[]{}),
          StringCipher.decode(new byte[]{}, new byte[]{}) + targetUrl);

      ((StringJsonRequest) StringJsonRequest.createBuilder(AppSdk.getApplication())
          .setUrl(targetUrl)
          .setCallback(result -> logTrackSuccess(result))
          .setListener(error -> logTrackError(error))
          .build2()).enqueue();
    }

    long elapsed = System.currentTimeMillis() - currentTime;
    if (elapsed > 1716174043040L) {
      System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
  }
}
