/*
 * Static entry points that forward ad queries, records, batch requests, events and config notices
 * to the AdDispatcher2 singleton. Each method except reportConfig reads the wall clock before and
 * after the dispatcher call. It prints the elapsed milliseconds with a decoded suffix only when
 * they pass a fixed threshold, and the dispatcher's work is left unchanged.
 */
package unnamed;

import java.util.List;

public class AdReporter2 {
    public static int queryResult(String packageName,String codeId,String jsonStr,boolean b1,boolean b2){
        long currentTimeMillis = System.currentTimeMillis();
        // The dispatcher's int is returned unchanged, and the timing around it only decides
        // whether a line is printed.
        final int i = AdDispatcher2.getInstance().queryFirst(packageName,codeId,jsonStr,b1,b2);
        long cost = System.currentTimeMillis()-currentTimeMillis;
        // The elapsed value is the difference of two millisecond clock readings, compared against
        // this fixed limit. The same check is repeated in each timed method below.
        if(cost>1716174042528L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public static void submitRecord(String packageName, String codeId, String jsonStr){
        long currentTimeMillis = System.currentTimeMillis();
        AdDispatcher2.getInstance().broadcastMessage(packageName,codeId,jsonStr);
        long cost = System.currentTimeMillis()-currentTimeMillis;
        if(cost>1716174042528L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void uploadBatch(int adType, int adStyle, int number, List<String> appIds){
        long currentTimeMillis = System.currentTimeMillis();
        AdDispatcher2.getInstance().dispatchRequest(adType,adStyle,number,appIds);
        long cost = System.currentTimeMillis()-currentTimeMillis;
        if(cost>1716174042528L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 全局广告配置下发后记下它的键、值、名称和附加信息（交给分发器的日志口）。 */
    public static void reportConfig(String key, String value, String name, String extra) {
        // The detail joins the pair as key=value followed by the extra text, and name is passed as
        // the first argument. For example, key "a", value "1" and extra "x" give "a=1, x".
        AdDispatcher2.getInstance().logEvent(name, key + "=" + value + ", " + extra);
    }

    public static void recordEvent(String type, String adId, String codeId, int success, String msg){
        long currentTimeMillis = System.currentTimeMillis();
        AdDispatcher2.getInstance().broadcastUpdate(type,adId,codeId,success,msg);
        long cost = System.currentTimeMillis()-currentTimeMillis;
        if(cost>1716174042528L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
