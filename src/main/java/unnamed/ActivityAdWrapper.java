package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActivityAdWrapper implements Application.ActivityLifecycleCallbacks {

    private final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});


    // 已包装过的界面类名
    public HashSet<String> wrappedActivities = new HashSet<>();
    // 已匹配到界面的规则 key
    private HashSet<String> matchedKeys = new HashSet<>();
    // 规则 key 对应的界面类名片段
    private ConcurrentHashMap<String, ArrayList<String>> activityRules = new ConcurrentHashMap<>();


    private boolean clickDetected;
    private float lastX;
    private float lastY;

    /**
     * 是否同坐标点了两次
     */
    public boolean isClickDetected() {
        long startTime = System.currentTimeMillis();
        boolean z = clickDetected;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042617L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * 记录数据
     *
     * @param key  指定tag的key
     * @param data 数据
     * @return 是否记录过，新纪录返回false，否则返回true
     */
    public boolean recordOnce(String key, String data) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(data)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042617L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean contains;
        try {
            HashSet<String> set = clickRecords.get(key);
            if (set == null) {
                HashSet<String> records = new HashSet<>();
                records.add(data);
                clickRecords.put(key, records);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042617L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            contains = set.contains(data);
            if (!contains) {
                set.add(data);
            }
        } catch (Throwable th) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042617L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042617L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    // 按 key 记录已出现过的数据
    private ConcurrentHashMap<String, HashSet<String>> clickRecords = new ConcurrentHashMap<>();

    private ActivityAdWrapper() {

    }

    public static ActivityAdWrapper getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ActivityAdWrapper.class) {
                if (instance == null) {
                    instance = new ActivityAdWrapper();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042617L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private static volatile ActivityAdWrapper instance;

    public void putActivityRule(String title, ArrayList<String> rule) {
        long startTime = System.currentTimeMillis();
        try {
            matchedKeys.remove(title);
            activityRules.put(title, rule);
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042617L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 仅当规则已匹配过界面时才移除，返回是否已移除（出错时也返回true）
    public boolean clearRule(String key) {
        long startTime = System.currentTimeMillis();
        try {
            if (!matchedKeys.contains(key)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716174042617L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            matchedKeys.remove(key);
            activityRules.remove(key);
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042617L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042617L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 记录与当前界面匹配的规则 key
     */
    private void markMatchingRules(Activity activity) {
        long startTime = System.currentTimeMillis();

        for (Map.Entry<String, ArrayList<String>> entry : activityRules.entrySet()) {
            ArrayList<String> rule = entry.getValue();
            if (rule == null) {
                continue;
            }
            for (String namePart : rule) {
                boolean contains = activity.getLocalClassName().contains(namePart);
                if (contains) {
                    matchedKeys.add(entry.getKey());
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042617L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 界面销毁时移除包装记录并重置点击状态
     */
    private void untrackActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        String key = activity.getLocalClassName();
        this.clickDetected = false;
        wrappedActivities.remove(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042617L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 用代理布局封装匹配规则的界面的最外层
     */
    private void wrapActivityContent(Activity activity) {
        long startTime = System.currentTimeMillis();
        String key = activity.getLocalClassName();
        boolean isContains = false;
        for (ArrayList<String> ruleList : activityRules.values()) {
            if (ruleList == null) {
                continue;
            }
            for (String namePart : ruleList) {
                boolean contains = activity.getLocalClassName().contains(namePart);
                if (contains) {
                    isContains = true;
                    break;
                }
            }
            if (isContains) {
                break;
            }
        }
        if (!isContains) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174042617L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 当前界面尚未包装时，把 decorView 的子 View 移入代理布局；无窗口时也记为已处理

        if (!wrappedActivities.contains(key)) {
            Window window = activity.getWindow();
            if (window != null) {
                ViewGroup decorView = (ViewGroup) window.getDecorView();
                if (decorView != null) {
                    ProxyAdFrameLayout proxyAdFrameLayout = new ProxyAdFrameLayout(activity);

                    int childCount = decorView.getChildCount();
                    for (int i = childCount - 1; i >= 0; i--) {
                        View child = decorView.getChildAt(i);
                        if (child != null) {
                            decorView.removeView(child);
                            proxyAdFrameLayout.addView(child);
                        }
                    }
                    decorView.addView(proxyAdFrameLayout);
                }
            }
            wrappedActivities.add(key);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042617L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        try {
            markMatchingRules(activity);
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042617L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            untrackActivity(activity);
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042617L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042617L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            wrapActivityContent(activity);
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042617L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042617L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042617L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042617L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onTouchPosition(float x, float y) {
        long startTime = System.currentTimeMillis();
        // 记录当前坐标
        if (lastX == x && lastY == y && x != 0 && y != 0) {
            clickDetected = true;
        }
        lastX = x;
        lastY = y;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174042617L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
