/*
 * Keeps a capped set of ad loaders, starting each loader's load on the main thread before it is
 * admitted and logging admissions and rejections under a channel name. The set is a HashSet
 * guarded by a read-write lock that size, the insert in add, and remove take, while count reads it
 * without locking. Removal tries object equality first and falls back to matching ad tag and
 * loader key. Each method times itself and prints only past a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class BaseAdLoaderCache implements LoadStrategy {
   /**
    * Filled lazily by logEvent from the source of the first logged loader when empty, and used as
    * the log tag from then on.
    */
   public String channelName;
   /**
    * Defaults to 0, so until setLimit is called every add is rejected, because any count is at
    * least 0.
    */
   public int limit;
   public Set<AdLoader> loaders = new HashSet<>();
   public final ReadWriteLock lock = new ReentrantReadWriteLock();

   @Override
   public void setLimit(int limit) {
      long currentTimeMillis = System.currentTimeMillis();
      this.limit = limit;
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1716174042622L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   @Override
   public int size() {
      long currentTimeMillis = System.currentTimeMillis();
      this.lock.readLock().lock();
      try {
         return this.loaders.size();
      } finally {
         this.lock.readLock().unlock();
         long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
         if (currentTimeMillis2 > 1716174042622L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }
   }

   @Override
   public boolean add(AdLoader adLoader) {
      long currentTimeMillis = System.currentTimeMillis();
      // The count is read without the lock before anything loads. Example: with limit 3, a count
      // of 3 logs a rejection and returns false, while a count of 2 loads, inserts, and logs 2 as
      // the prior count.
      int count = count();
      if (count >= this.limit) {
         logEvent(adLoader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.limit + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
         long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
         if (currentTimeMillis2 > 1716174042622L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
         }
         return false;
      }
      // Loading starts before the loader is in the set, so it has begun even if the insert below
      // throws.
      HandlerUtils.runOnMainThreadNow(adLoader::load);
      this.lock.writeLock().lock();
      try {
         this.loaders.add(adLoader);
      } catch (Throwable th) {
         this.lock.writeLock().unlock();
         long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
         if (currentTimeMillis2 > 1716174042622L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         throw th;
      }
      this.lock.writeLock().unlock();
      // count is still the size from before this loader was added.
      logEvent(adLoader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.limit + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
      long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis22 > 1716174042622L) {
         System.out.println(currentTimeMillis22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return true;
   }

   /**
    * remote is not used; both removal attempts run under one write lock.
    */
   @Override
   public void remove(AdLoader adLoader, boolean remote) {
      long currentTimeMillis = System.currentTimeMillis();
      this.lock.writeLock().lock();
      try {
         // Falls back to a field match when this exact object is absent, such as a separate
         // instance with the same ad tag and loader key.
         if (!this.loaders.remove(adLoader)) {
            removeMatching(adLoader);
         }
      } finally {
         this.lock.writeLock().unlock();
         long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
         if (currentTimeMillis2 > 1716174042622L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
      }
   }

   /**
    * Unlike size, reads the set without taking the read lock.
    */
   public int count() {
      long currentTimeMillis = System.currentTimeMillis();
      int size = this.loaders.size();
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1716174042622L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return size;
   }

   // removes the first loader with the same ad tag and loader key
   private void removeMatching(AdLoader adLoader) {
      // Must run with the write lock held, as remove does, because it deletes through the set's
      // iterator.
      long currentTimeMillis = System.currentTimeMillis();
      Iterator<AdLoader> it = this.loaders.iterator();
      while (true) {
         if (it.hasNext()) {
            AdLoader candidate = it.next();
            if (candidate.getAdTag().equals(adLoader.getAdTag()) && candidate.getLoaderKey().equals(adLoader.getLoaderKey())) {
               it.remove();
               break;
            }
         } else {
            break;
         }
      }
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1716174042622L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public void logEvent(AdLoader adLoader, String message) {
      long currentTimeMillis = System.currentTimeMillis();
      // Sets the channel name only once, from this loader's source, so loaders from other sources
      // keep logging under the first name.
      if (TextUtils.isEmpty(this.channelName)) {
         this.channelName = StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource();
      }
      DebugLog.logDebugChunked(this.channelName, message);
      long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
      if (currentTimeMillis2 > 1716174042622L) {
         System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }
}
