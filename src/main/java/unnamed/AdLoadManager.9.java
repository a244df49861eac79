package unnamed;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager {

    private static final int FLAG_ERROR = 1;
    private static final int FLAG_2 = 1 << 1;
    private static final int FLAG_FAILED2 = 1 << 2;
    private static final int FLAG_LOADER_SET = 1 << 3;
    private static final int FLAG_CLOSED = 1 << 5;
    private static final int BUFFER_SIZE_MAX = 256;

   public String positionKey;

    private final String positionKey2;
    private final String configKey;
    private String tag;
    private long lastLogTime;
    private AdState callback;
    private int adPositionType;
    private String adPosId;
    private TextHolder adParams;
    private Context context;                    // 上下文
    private final AtomicBoolean isLoading;
    private List<AdListener3> adCallbacks =new CopyOnWriteArrayList<>();
    private final Handler handler;              // 主线程 Handler
    private final AdLoadController adReporter;
    private StringBuilder logBuffer;    // 暂存日志
    public volatile boolean destroyed;

    @Deprecated
    public static final String legacyKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private CompositeAdListener adListener;


    public String getRequestCountText() {
       long cur = System.currentTimeMillis();
        String res =  adPositionType+"";
        long curEnd = System.currentTimeMillis();
         if(curEnd-cur>1716174042658L) {
             System.out.println(curEnd-cur+ StringDecoder.decode(new byte[]{}, new byte[]{}));
             return res;
         }

        return  res;
    }


    public String getPosName() {
       long cur = System.currentTimeMillis();
        String res =  positionKey;
        long curEnd = System.currentTimeMillis();
         if(curEnd-cur>1716174042658L) {
             System.out.println(curEnd-cur+ StringDecoder.decode(new byte[]{}, new byte[]{}));
             return res;
         }

        return  res;
    }

    public boolean hasReadyFlag() {
       long cur = System.currentTimeMillis();
        boolean res =  hasFlag(FLAG_2);
        long curEnd = System.currentTimeMillis();
         if(curEnd-cur>1716174042658L) {
             System.out.println(curEnd-cur+ StringDecoder.decode(new byte[]{}, new byte[]{}));
             return res;
         }

        return  res;
    }


    public String appendLog(String str) {
       long cur = System.currentTimeMillis();
        if (!LogConfig.isLogEnabled()) {
            String res =  StringDecoder.decode(new byte[]{}, new byte[]{});
            long curEnd = System.currentTimeMillis();
             if(curEnd-cur>1716174042658L) {
                 System.out.println(curEnd-cur+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                 return res;
             }

            return  res;
        }
        if (logBuffer == null) {
            logBuffer = new StringBuilder("");
        }
        logBuffer.append(str);
        logBuffer.append("\n");
        String res =  logBuffer.toString();
        long curEnd = System.currentTimeMillis();
         if(curEnd-cur>1716174042658L) {
             System.out.println(curEnd-cur+ StringDecoder.decode(new byte[]{}, new byte[]{}));
             return res;
         }

        return  res;
    }

    public boolean hasErrorFlag() {
       long cur = System.currentTimeMillis();
        boolean res =  hasFlag(FLAG_CLOSED);
        long curEnd = System.currentTimeMillis();
         if(curEnd-cur>1716174042658L) {
             System.out.println(curEnd-cur+ StringDecoder.decode(new byte[]{}, new byte[]{}));
             return res;
         }

        return  res;
    }

    public AdLoadManager(Context context, @NonNull TextHolder textHolder, AdState callback) {
        this(context, textHolder, callback, null);
    }

    public AdLoadManager(Context context, @NonNull TextHolder textHolder, AdState callback, AdListener3 adListener3) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
        if (AdConfigManager2.getInstance().hasProductPos(textHolder.getText())) {
            configKey = textHolder.getText();
            positionKey2 = AdConfigManager2.getInstance().getPositionId(configKey);
        } else {
            configKey = null;
            positionKey2 = textHolder.getText();
        }

        this.callback = callback;
        startLoading(adListener3);
        this.adParams = textHolder;
        tag  = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey2;
        isLoading = new AtomicBoolean(false);
        adReporter = new AdLoadController(positionKey2);
        destroyed = false;
    }



    /* 广告加载失败的回调 */
    public static class AdFailureHandler implements AdCallback5 {

        private final String positionName;
        private final AdLoadManager owner;

        public AdFailureHandler(AdLoadManager owner, String positionName) {
            this.positionName = positionName;
            this.owner = owner;
        }


        private void reportBeanFailure(PositionConfigBean bean) {
           long cur = System.currentTimeMillis();
            String error = bean.getAdPosName();
            owner.appendLog(error);
            if (getListener(owner) != null) {
                getListener(owner).onAdFailed(bean.getAdPosName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long curEnd = System.currentTimeMillis();
             if(curEnd-cur>1716174042656L) {
                 System.out.println(curEnd-cur+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                return ;
             }

        }

        private void reportFailure(String message) {
           long cur = System.currentTimeMillis();
            owner.appendLog(message);
            if (getListener(owner) != null) {
                getListener(owner).onAdFailed(message);
            }
            long curEnd = System.currentTimeMillis();
             if(curEnd-cur>1716174042656L) {
                 System.out.println(curEnd-cur+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                return ;
             }

        }

        private void reportFailureWithDetails() {
           long cur = System.currentTimeMillis();
            if (owner.isFlag4Set()) {
                DebugLog.logInfo(getTag(owner), StringDecoder.decode(new byte[]{}, new byte[]{}));
                owner.requestAd(positionName);
            }
            if (getListener(owner) != null) {
                getListener(owner).onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        getAdId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        getAdPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long curEnd = System.currentTimeMillis();
             if(curEnd-cur>1716174042656L) {
                 System.out.println(curEnd-cur+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                return ;
             }

        }
    }

    /* 广告回调控制器 */
    public static final class AdCallbackController {

        private final AdLoadManager owner;

        public AdCallbackController(AdLoadManager owner) {
            this.owner = owner;
        }


        public void updatePrice(double currencyPrice,
                                String currencyType,
                                String actionSource) {
           long cur = System.currentTimeMillis();
            RunState state = owner.getOrCreateState(actionSource);
            ReportData bean = state.getHandler();
            if (bean != null) {
                bean.setRatio(currencyPrice);
                bean.setWeight(currencyPrice);
                bean.setTheme(currencyType);
                bean.setAuthor(currencyType);
            }
             long curEnd = System.currentTimeMillis();
             if(curEnd-cur>1716174042655L) {
                 System.out.println(curEnd-cur+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                return ;
             }

        }

        public void addListener(AdLookup.AdSlot2 listener) {
           long cur = System.currentTimeMillis();
            getAdReporter(owner).addListener(listener);
            long curEnd = System.currentTimeMillis();
             if(curEnd-cur>1716174042655L) {
                 System.out.println(curEnd-cur+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                return ;
             }

        }

        public void clearListeners() {
           long cur = System.currentTimeMillis();
            getAdReporter(owner).setModeDefault();
            long curEnd = System.currentTimeMillis();
             if(curEnd-cur>1716174042655L) {
                 System.out.println(curEnd-cur+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                return ;
             }

        }

        public void refresh() {
           long cur = System.currentTimeMillis();
            getAdReporter(owner).setModeSingle();
            long curEnd = System.currentTimeMillis();
             if(curEnd-cur>1716174042655L) {
                 System.out.println(curEnd-cur+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                return ;
             }

        }

        public boolean isReady() {
           long cur = System.currentTimeMillis();
            boolean res =  checkReady(owner);
            long curEnd = System.currentTimeMillis();
             if(curEnd-cur>1716174042655L) {
                 System.out.println(curEnd-cur+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                 return res;
             }

            return  res;
        }
    }

}
