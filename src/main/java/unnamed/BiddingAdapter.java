/*
 * Bid listener that reports a price only for loaders whose channel type is 6 or 4. load asks the
 * RevenueTracker singleton for a value tied to the loader's ad object. When that value arrives as
 * a BigDecimal, it logs the ad id and the value and forwards the value as text to
 * PriceCallback.onPrice. init does nothing and getSourceId reports a fixed 7.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class BiddingAdapter implements BidListener {
    
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    @Override
    public void init(final PriceCallback callback) {
        long startTime = System.currentTimeMillis();
        // 不做初始化处理
        
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042684L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 仅对渠道类型 6 和 4 查询价格，并通过回调返回
     */
    @Override
    public void load(final AdLoader loader, final PriceCallback callback) {
        long startTime = System.currentTimeMillis();
        // A null loader returns at once without calling the callback.
        if (loader == null) {
            
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716174042684L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int channelType = loader.getChannelType();
        // Other channel types also return without a price, so the callback is not called from here
        // for them.
        if (channelType == 6 || channelType == 4) {
            RevenueTracker.getInstance().deliverValue(loader.getAdObject(), bigDecimal -> {
                long startTime1 = System.currentTimeMillis();
                
                String id = loader.getAdId();
                DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
                DebugLog.logDebugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bigDecimal.toString());
                // BigDecimal.toString may use exponent form, for example 0.0000001 becomes 1E-7,
                // and the receiver gets that text as is.
                callback.onPrice(bigDecimal.toString());
                
                long elapsed = System.currentTimeMillis() - startTime1;
                if (elapsed > 1716174042684L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042684L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public int getSourceId() {
        long startTime = System.currentTimeMillis();
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716174042684L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed id 7 identifies this price source.
        return 7;
    }
}
