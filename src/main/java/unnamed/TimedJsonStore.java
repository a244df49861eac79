/*
 * Times several operations with System.currentTimeMillis and prints a duration only when it
 * exceeds the shared threshold constant. storeJsonAsync hands storeJsonInternal to TaskExecutor2.
 * storeJsonInternal calls storeJson, which passes the key and JSON to the EventManager instance
 * for the inherited mContext. loadJson builds a request with the key as its URL, executes it, and
 * logs through DebugLog on success. Each measured block reads the clock before and after its work
 * and compares the difference with the same constant.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class TimedJsonStore extends BaseApi2 {
    
    /**
     * The context goes to BaseApi2; storeJson later reads the inherited mContext field.
     */
    public TimedJsonStore(Context context) {
        super(context);
    }
    
    /**
     * 内部存储JSON数据（同步方法）
     * 
     * @param key           对象键值
     * @param json          JSON对象
     */
    private void storeJsonInternal(String key, JSONObject json) {
        // This timing wraps storeJson, so it also includes storeJson's own clock reads and any
        // printing it does.
        long jsonStoreStartTime = System.currentTimeMillis();
        storeJson(key, json);
        long jsonStoreEndTime = System.currentTimeMillis();
        
        // 记录存储JSON耗时
        long jsonStoreDuration = jsonStoreEndTime - jsonStoreStartTime;
        if (jsonStoreDuration > 1716174043014L) { // 超过阈值时才记录
            System.out.println(jsonStoreDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    @Override
    public String getFunName() {
        long funNameStartTime = System.currentTimeMillis();
        // Only the decode call is timed here, and its result is the method's return value.
        String funName = StringDecoder.decode(new byte[] {}, new byte[] {});
        long funNameEndTime = System.currentTimeMillis();
        
        // 记录获取功能名称耗时
        long funNameDuration = funNameEndTime - funNameStartTime;
        if (funNameDuration > 1716174043014L) { // 超过阈值时才记录
            System.out.println(funNameDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        
        return funName;
    }
    
    /**
     * 存储JSON数据（异步方法）
     * 
     * @param key           对象键值
     * @param json          JSON对象
     */
    public void storeJsonAsync(String key, JSONObject json) {
        long asyncStoreStartTime = System.currentTimeMillis();
        
        // post is called with a lambda, and the duration measured below covers only this call, not
        // the store. The lambda holds the same json reference, so changes the caller makes before
        // the task runs are visible to it.
        TaskExecutor2.post(() -> {
            storeJsonInternal(key, json);
        });
        
        long asyncStoreEndTime = System.currentTimeMillis();
        
        // 记录异步存储调用耗时
        long asyncStoreDuration = asyncStoreEndTime - asyncStoreStartTime;
        if (asyncStoreDuration > 1716174043014L) { // 超过阈值时才记录
            System.out.println(asyncStoreDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    /**
     * 存储JSON数据（交给事件管理器分发）
     * 
     * @param key           对象键值
     * @param json          JSON对象
     */
    public void storeJson(String key, JSONObject json) {
        long eventDispatchStartTime = System.currentTimeMillis();
        
        // The EventManager instance is fetched again on every store.
        EventManager.getInstance(mContext).recordEvent(key, json);
        
        long eventDispatchEndTime = System.currentTimeMillis();
        
        // 记录事件分发耗时
        long eventDispatchDuration = eventDispatchEndTime - eventDispatchStartTime;
        if (eventDispatchDuration > 1716174043014L) { // 超过阈值时才记录
            System.out.println(eventDispatchDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    
    /**
     * 发起加载请求，回调中输出日志
     * 
     * @param key           对象键值
     */
    public void loadJson(String key) {
        long loadJsonStartTime = System.currentTimeMillis();
        
        // The key is passed as the URL, with method 0 and null params.
        requestBuilder()
            .setUrl(key)
            .setMethod(0)
            .setParams(null)
            .setSuccessListener(response -> {
                // This measures only the log call inside the success listener.
                long responseHandleStartTime = System.currentTimeMillis();
                DebugLog.logInfo(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
                long responseHandleEndTime = System.currentTimeMillis();
                
                // 记录响应处理耗时
                long responseHandleDuration = responseHandleEndTime - responseHandleStartTime;
                if (responseHandleDuration > 1716174043014L) { // 超过阈值时才记录
                    System.out.println(responseHandleDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            })
            .build()
            .execute();
        
        // This covers building the request and the execute() call up to its return.
        long loadJsonEndTime = System.currentTimeMillis();
        
        // 记录加载JSON总耗时
        long loadJsonDuration = loadJsonEndTime - loadJsonStartTime;
        if (loadJsonDuration > 1716174043014L) { // 超过阈值时才记录
            System.out.println(loadJsonDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    

}
