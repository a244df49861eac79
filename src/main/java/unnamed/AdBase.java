/*
 * Base class for one ad platform adapter, where subclasses supply the ad code through
 * resolveAdCode and the actual loading through performLoad. The base keeps a started flag that
 * start and stop write and isStarted reads. loadAd wraps performLoad and then reports success to
 * an optional callback. Most other public methods return fixed defaults (null name, priority 0,
 * not ready, canShow true, checkCapability false), which a subclass can override.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class AdBase {

   /**
    * Written by start and stop and read by isStarted; volatile, so a value set on one thread is
    * seen by reads on another thread.
    */
   private volatile boolean started;

   public boolean enabled = true;

   /**
    * Invoked by loadAd once performLoad has returned; the message may be null.
    */
   public interface LoadCallback {
      void onLoadResult(boolean success, String message);
   }

   /**
    * Writes a warning whose text is this adapter's resolveAdCode() result followed by a decoded
    * suffix.
    */
   public void logEvent(boolean success) {
      long t0 = System.currentTimeMillis();
      DebugLog.logWarning(null, new StringBuilder().append(resolveAdCode()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());

      long t1 = System.currentTimeMillis() - t0;
      if (t1 > 1716174042627L) {
         System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public void onActivityShown(Activity activity) {
      long t0 = System.currentTimeMillis();

      long t1 = System.currentTimeMillis() - t0;
      if (t1 > 1716174042627L) {
         System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * False until start is first called; after that it reflects whichever of start or stop ran
    * last.
    */
   public boolean isStarted() {
      long t0 = System.currentTimeMillis();
      boolean tmp = started;

      long t1 = System.currentTimeMillis() - t0;
      if (t1 > 1716174042627L) {
         System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return tmp;
   }

   /**
    * Default gives no platform name; callers must handle null unless a subclass overrides this.
    */
   public String getPlatformName() {
      long t0 = System.currentTimeMillis();

      long t1 = System.currentTimeMillis() - t0;
      if (t1 > 1716174042627L) {
         System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return null;
   }

   public void updateAdCode(String adCode) {
      long t0 = System.currentTimeMillis();

      long t1 = System.currentTimeMillis() - t0;
      if (t1 > 1716174042627L) {
         System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Delegates to the abstract resolveAdCode, so the result is exactly what the concrete subclass
    * returns, including null.
    */
   public String getCurrentAdCode() {
      long t0 = System.currentTimeMillis();
      String adCode = resolveAdCode();

      long t1 = System.currentTimeMillis() - t0;
      if (t1 > 1716174042627L) {
         System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return adCode;
   }

   @Deprecated
   public boolean checkCapability(int mode) {
      long t0 = System.currentTimeMillis();

      long t1 = System.currentTimeMillis() - t0;
      if (t1 > 1716174042627L) {
         System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return false;
   }

   /**
    * Supplied by each concrete adapter and read by logEvent and getCurrentAdCode.
    */
   public abstract String resolveAdCode();

   public int getPriority() {
      long t0 = System.currentTimeMillis();

      long t1 = System.currentTimeMillis() - t0;
      if (t1 > 1716174042627L) {
         System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return 0;
   }

   /**
    * Base default reports not ready, whether or not start or loadAd has run.
    */
   public boolean isReady() {
      long t0 = System.currentTimeMillis();

      long t1 = System.currentTimeMillis() - t0;
      if (t1 > 1716174042627L) {
         System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return false;
   }

   public void start() {
      long t0 = System.currentTimeMillis();
      // Only flips the flag; no loading is started here.
      started = true;

      long t1 = System.currentTimeMillis() - t0;
      if (t1 > 1716174042627L) {
         System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public void stop() {
      long t0 = System.currentTimeMillis();
      started = false;

      long t1 = System.currentTimeMillis() - t0;
      if (t1 > 1716174042627L) {
         System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Deprecated
   public boolean canShow(int adType) {
      long t0 = System.currentTimeMillis();

      long t1 = System.currentTimeMillis() - t0;
      if (t1 > 1716174042627L) {
         System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      // Returns true for every adType value.
      return true;
   }

   /**
    * Does the platform-specific load work and runs synchronously inside loadAd on the caller's
    * thread.
    */
   public abstract void performLoad(Context context, AdConfig5 config);

   public void loadAd(Context context, AdConfig5 config, LoadCallback callback) {
      long t0 = System.currentTimeMillis();
      // If performLoad throws, the exception leaves loadAd and the callback is never called.
      performLoad(context, config);
      if (callback != null) {
         // Success is reported as soon as performLoad returns normally, with no message; a null
         // callback is skipped.
         callback.onLoadResult(true, null);
      }

      long t1 = System.currentTimeMillis() - t0;
      if (t1 > 1716174042627L) {
         System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }
}
