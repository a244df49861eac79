/*
 * Reports screen dimensions in px and dp, converts between the two units, switches an activity to
 * full screen, resizes or detaches views, and decides whether the display has a cutout. Sizes come
 * either from the resources' DisplayMetrics or, for the real-size methods, from the default
 * Display of a WindowManager looked up by a decoded service name. hasCutout combines five
 * independent checks: platform WindowInsets, a reflected integer lookup, two reflected boolean
 * methods and a PackageManager feature query. getScreenHeightDp chains setFullScreen,
 * getRealScreenHeightPx, hasCutout, getStatusBarHeight and pxToDp. Every method is static, no
 * mutable state is shared, and each one wraps its work in the same elapsed-time check against a
 * fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 屏幕尺寸相关工具类：单位转换、屏幕宽高、刘海屏判断
 */

public class ScreenUtils2 {
    /**
     * Passed to setSystemUiVisibility by setFullScreen, but only on API levels 12 through 18.
     */
    public static final int LEGACY_UI_VISIBILITY_FLAG = 8;
    /**
     * The single int argument handed to the reflected method in hasVendorCutoutFeature.
     */
    public static final int REFLECT_ARG_VALUE = 32;


    /**
     * 通过PackageManager检查系统是否具备某项特性
     * @param context
     * @return
     */
    public static boolean hasNavBarFeature(Context context) {
        // Asks PackageManager whether the system declares a feature. The name is a decoded string
        // passed through normalizeValue, so it is that text with its first matching fragment
        // replaced, or the empty string when neither fragment occurs.
        long startTime=System.currentTimeMillis();

        String featureName = ScreenUtils2.normalizeValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // hasSystemFeature is true only when the device declares this exact name.
        boolean hasNav = context.getPackageManager().hasSystemFeature(featureName);

        long endTime=System.currentTimeMillis();
        // Prints the elapsed milliseconds and a decoded suffix only when the duration exceeds the
        // fixed threshold. The same check closes every method below.
        if(endTime-startTime>1716174042287L){System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasNav;
    }

    /**
     * 获取屏幕高度加状态栏高度
     * @param context
     * @return
     */
    public static int getWindowHeightPx(Context context){
        // Adds the status bar height to the height from the application resources' DisplayMetrics.
        // The int cast truncates the float sum, so 2260 px plus 84.0 px gives 2344.
        long startTime=System.currentTimeMillis();

        int temp = (int)(getScreenHeightPx(context) + getStatusBarHeight(context));
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1716174042287L){System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * 获取屏幕宽度Pxs
     *
     * @param context 上下文
     * @return 屏幕宽度px
     */
    public static int getScreenWidthPx(Context context) {
        long startTime=System.currentTimeMillis();

        // Taken from the application resources' DisplayMetrics, not from the Display, so it can be
        // smaller than the width in getRealScreenSize.
        int temp = context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1716174042287L){System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * 获取屏幕的高
     * @param context
     * @return
     */
    public static int getScreenHeightPx(Context context){
        long startTime=System.currentTimeMillis();

        // Same source as getScreenWidthPx, so it can be smaller than getRealScreenHeightPx.
        int temp = context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1716174042287L){System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * 设置全屏后获取屏幕高度dp，有刘海时减去状态栏高度
     * @param activity
     * @return
     */
    public static float getScreenHeightDp(Activity activity){
        // Side effect: the activity's window is switched to full screen before measuring, so
        // callers change the UI and do not just read a number.
        long startTime=System.currentTimeMillis();

        setFullScreen(activity);
        float heightPx = ScreenUtils2.getRealScreenHeightPx(activity);
        float temp;
        // When any cutout check succeeds, the status bar height is subtracted before conversion.
        // For example, a real height of 2400 px, a 96 px status bar and density 3.0 give 2304 /
        // 3.0 + 0.5 = 768.5, which truncates to 768. The int from pxToDp is widened to float, so
        // the result has no fraction.
        if(ScreenUtils2.hasCutout(activity)){
            temp = ScreenUtils2.pxToDp(activity, heightPx-ScreenUtils2.getStatusBarHeight(activity));
        }else{
            temp = ScreenUtils2.pxToDp(activity, heightPx);
        }
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1716174042286L){System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * 获取真实屏幕高
     * @param context
     * @return
     */
    public static int getRealScreenHeightPx(Context context){
        long startTime=System.currentTimeMillis();
        // The decoded name must resolve to a WindowManager service, or the cast fails.
        WindowManager mWindowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display display = mWindowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics exists from API 17. Below that, getMetrics is used instead.
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(metrics);
        } else {
            display.getMetrics(metrics);
        }
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1716174042286L){System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return metrics.heightPixels;
    }

    /**
     * 屏幕宽度，单位dp
     *
     * @param context 上下文
     * @return 屏幕宽度dp
     */
    public static float getScreenWidthDp(Context context) {
        long startTime=System.currentTimeMillis();
        // A non-positive density is treated as 1, so the division never divides by zero.
        float scale = context.getResources().getDisplayMetrics().density;
        // The result is the float quotient plus 0.5 with no truncation, so 1080 px at density 3.0
        // returns 360.5.
        float temp = context.getResources().getDisplayMetrics().widthPixels / (scale <= 0 ? 1f : scale) + 0.5f;
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1716174042286L){System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * px转dp
     *
     * @param context 上下文
     * @param pxValue px值
     * @return
     */
    public static int pxToDp(Context context, float pxValue) {
        long startTime=System.currentTimeMillis();
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds by adding 0.5 before the int cast. For example, 100 px at density 3.0 is 33.33 +
        // 0.5 = 33.83, which truncates to 33. A non-positive density counts as 1.
        int temp = (int) (pxValue / (scale <= 0 ? 1f : scale) + 0.5f);
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1716174042287L){System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * dp转px
     *
     * @param context 上下文
     * @param dpValue dp值
     * @return
     */
    public static int dpToPx(Context context, float dpValue) {
        long startTime=System.currentTimeMillis();
        float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in the other direction: 10 dp at density 2.75 is 27.5 + 0.5 = 28.0, giving
        // 28.
        int temp = (int) (dpValue * scale + 0.5f);
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1716174042287L){System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * 获取系统状态栏高度
     *
     * @param context 上下文
     * @return
     */
    public static float getStatusBarHeight(Context context) {
        long startTime=System.currentTimeMillis();

        // Stays 0 when the lookup fails, because getIdentifier returns 0 for an unknown resource.
        float statusBarHeight = 0;
        // The resource name, type and package are decoded strings, and the lookup uses the
        // application context's resources.
        int resourceId = context.getApplicationContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (resourceId > 0) {
            // 根据资源ID获取对应的尺寸值
            statusBarHeight = context.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        }


        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1716174042287L){System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statusBarHeight;
    }

    /**
     * 通过反射调用无参静态方法判定，失败返回false
     * @param ctx
     * @return
     */
    public static boolean hasNotchFeature(Context ctx) {
        // Loads a class by decoded name through the context's class loader and invokes its public
        // no-argument method, which must return a Boolean.
        long startTime=System.currentTimeMillis();

        boolean ret = false;
        try {
            ClassLoader cl = ctx.getClassLoader();
            Class<?> utilClass = cl.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method get = utilClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The class object is passed as the receiver, which reflection ignores for a static
            // method. A null return fails on unboxing and ends up in the Exception handler.
            ret = (Boolean) get.invoke(utilClass);

        }  catch (ClassNotFoundException e) {
            long endTime=System.currentTimeMillis();
            if(endTime-startTime>1716174042287L){System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return false;
        } catch (NoSuchMethodException e) {
            long endTime=System.currentTimeMillis();
            if(endTime-startTime>1716174042287L){System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return false;
        } catch (Exception e) {
            long endTime=System.currentTimeMillis();
            if(endTime-startTime>1716174042287L){System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return false;
        } catch (Throwable e) {
            long endTime=System.currentTimeMillis();
            if(endTime-startTime>1716174042287L){System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return false;
        }
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1716174042287L){System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return ret;
    }

    /**
     * 是否存在刘海屏，任一判定成立即返回true
     * @param activity
     * @return
     */
    public static boolean hasCutout(Activity activity){
        long startTime=System.currentTimeMillis();
        // Short-circuit OR: the platform check runs first, and the later reflective checks are
        // skipped as soon as one returns true. The integer lookup counts only when it returns
        // exactly 1.
        boolean ret = hasDisplayCutout(activity)||
                (getSystemPropertyInt(StringDecoder.decode(new byte[]{}, new byte[]{}),activity)==1)||hasNotchFeature(activity)||hasNavBarFeature(activity)||hasVendorCutoutFeature(activity);
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1716174042287L){System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return ret;
    }

    /**
     * Android P及以上通过WindowInsets判断是否有DisplayCutout
     * @param activity
     * @return
     */
    public static boolean hasDisplayCutout(Activity activity){
        // DisplayCutout is only checked from API 28. On earlier versions this returns false.
        long startTime=System.currentTimeMillis();
        boolean ret = false;
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                // getRootWindowInsets returns null until the decor view is attached to a window,
                // so calling this before then yields false.
                WindowInsets windowInsets = activity.getWindow()
                        .getDecorView()
                        .getRootWindowInsets();
                // Any non-null cutout counts, whatever its size or position.
                ret = windowInsets != null && windowInsets.getDisplayCutout() != null;
            } catch (Exception e) {
                // An exception here is printed and leaves ret false.
                e.printStackTrace();
            }
        }
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1716174042287L){System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return ret;
    }

    /**
     * 将view从其父布局中移除
     * @param view
     */
    public static void removeFromParent(View view) {
        long startTime=System.currentTimeMillis();
        // A null view is a no-op.
        if (view== null) {
            long endTime=System.currentTimeMillis();
            if(endTime-startTime>1716174042287L){System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return ;
        }
        ViewParent parent = view.getParent();
        // Only a ViewGroup parent can remove children. A view with no parent, or with a parent of
        // another type, is left where it is.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1716174042287L){System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * 设置全屏
     */
    public static void setFullScreen(Activity activity){
        long startTime=System.currentTimeMillis();
        // A null activity is ignored and nothing is changed.
        if (activity == null) {
            long endTime=System.currentTimeMillis();
            if(endTime-startTime>1716174042286L){System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return ;
        }try{
            // API 12 to 18 get only LEGACY_UI_VISIBILITY_FLAG. API 11 and below match neither
            // branch, so the window is left unchanged.
            if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19){
                View v = activity.getWindow().getDecorView();
                v.setSystemUiVisibility(LEGACY_UI_VISIBILITY_FLAG);
            }else if (Build.VERSION.SDK_INT >= 19){
                View decorView = activity.getWindow().getDecorView();
                // The LAYOUT flags let content extend under the hidden bars. IMMERSIVE keeps the
                // navigation bar hidden until the user swipes, instead of bringing it back on the
                // first touch.
                int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE;
                decorView.setSystemUiVisibility(uiOptions);
                // Translucent navigation is added on top of the visibility flags.
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        } catch (Exception e){
            // Any failure while changing flags is printed and the method still returns normally.
            e.printStackTrace();
        }
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1716174042286L){System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * 检查某个类是否存在
     * @return
     */
    public static boolean hasVendorClass(){
        // Class.forName with one argument uses the caller's class loader and initializes the
        // class, so its static initializer runs here. Only Exception is caught, so Errors still
        // propagate.
        long startTime=System.currentTimeMillis();
        try {
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception ex) {
            long endTime=System.currentTimeMillis();
            if(endTime-startTime>1716174042287L){System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return false;
        }
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1716174042287L){System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return true;
    }

    /**
     * 通过反射调用静态方法(String, int)取int值，默认值为0，失败返回0
     * @param key
     * @param activity
     * @return
     */
    public static int getSystemPropertyInt(String key, Activity activity){
        long startTime=System.currentTimeMillis();
        int result = 0;
        // Returns 0 early unless hasVendorClass succeeds, so the reflective lookup runs only when
        // that class resolves.
        if (!hasVendorClass()) {
            long endTime=System.currentTimeMillis();
            if(endTime-startTime>1716174042287L){System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return result;
        }
        try {
            ClassLoader cl = activity.getClassLoader();
            // Loaded again, this time through the activity's class loader, which need not be the
            // loader that hasVendorClass used.
            Class<?> vendor = cl.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // getMethod matches parameter types exactly, so the target must take (String, int). A
            // method declared with Integer would not be found.
            Class[] arr = new Class[2];
            arr[0] = String.class;
            arr[1] = int.class;
            Method method = vendor.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),arr);
            Object[] arrObj = new Object[2];
            arrObj[0] = new String(key);
            arrObj[1] = new Integer(0);
            result = (Integer) method.invoke(vendor, arrObj);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1716174042287L){System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return result;
    }

    /**
     * 替换字符串中的已知片段；空串或没有匹配时返回空串
     * @param value
     * @return
     */
    public static String normalizeValue(String value){
        long startTime=System.currentTimeMillis();
        // TextUtils.isEmpty treats both null and "" as empty.
        boolean empty = TextUtils.isEmpty(value);
        String result = "";
        if (empty) {
            long endTime=System.currentTimeMillis();
            if(endTime-startTime>1716174042287L){System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String firstReplacement = StringDecoder.decode(new byte[]{}, new byte[]{});
        String secondReplacement = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Only the first fragment found is replaced, and String.replace substitutes every
        // occurrence of it. When both fragments occur, the second is left as it is.
        if (value.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            result = value.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), firstReplacement);
        } else if (value.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            result = value.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), secondReplacement);
        }
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1716174042287L){System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Still "" when neither fragment occurs, so hasNavBarFeature then queries an empty feature
        // name.
        return result;
    }

    /**
     * 通过反射调用静态方法(int)判定，失败返回false
     * @param context
     * @return
     */
    public static boolean hasVendorCutoutFeature(Context context){
        // Same reflective pattern as hasNotchFeature, except the method takes one int and receives
        // REFLECT_ARG_VALUE.
        long startTime=System.currentTimeMillis();
        boolean result = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class<?> vendor = cl.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method ctm = vendor.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),int.class);
            // A non-Boolean or null return fails inside the try and is caught below, giving false.
            result = (Boolean) ctm.invoke(vendor, REFLECT_ARG_VALUE);
        }catch (ClassNotFoundException e){
            long endTime=System.currentTimeMillis();
            if(endTime-startTime>1716174042287L){System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return false;
        }catch (NoSuchMethodException e) {
            long endTime=System.currentTimeMillis();
            if(endTime-startTime>1716174042287L){System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return false;
        } catch (Exception e){
            long endTime=System.currentTimeMillis();
            if(endTime-startTime>1716174042287L){System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return false;
        }catch (Throwable e){
            long endTime=System.currentTimeMillis();
            if(endTime-startTime>1716174042287L){System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return false;
        }
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1716174042287L){System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return result;
    }

    /**
     * 设置单个view的size（width 和 height）
     * @param targetView
     * @param w
     * @param h
     */
    public static void setViewSize(View targetView, int w, int h){
        // Precondition: targetView is non-null and its parent is a FrameLayout, RelativeLayout or
        // LinearLayout whose matching LayoutParams it holds. With any other parent nothing
        // changes. With mismatched or missing params, the cast or the field write throws.
        long startTime=System.currentTimeMillis();
        ViewGroup.LayoutParams lp = null;
        // The checks run in this order, so a parent that subclasses FrameLayout always takes the
        // first branch.
        if(targetView.getParent() instanceof FrameLayout){
            lp = (FrameLayout.LayoutParams)targetView.getLayoutParams();
            lp.width = w;
            lp.height = h;
            // setLayoutParams already schedules a layout pass, and requestLayout asks for one
            // again.
            targetView.setLayoutParams(lp);
            targetView.requestLayout();
        }else if(targetView.getParent() instanceof RelativeLayout){
            lp = (RelativeLayout.LayoutParams)targetView.getLayoutParams();
            lp.width = w;
            lp.height = h;
            targetView.setLayoutParams(lp);
            targetView.requestLayout();
        }else if(targetView.getParent() instanceof LinearLayout){
            lp = (LinearLayout.LayoutParams)targetView.getLayoutParams();
            lp.width = w;
            lp.height = h;
            targetView.setLayoutParams(lp);
            targetView.requestLayout();
        }
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1716174042287L){System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

    }

    /**
     * 获取真实屏幕宽高px，context为空时返回{0,0}
     * @param context
     * @return
     */
    public static int[] getRealScreenSize(Context context) {
        // Returns the full physical display size in px as {width, height}, using the same Display
        // lookup as getRealScreenHeightPx.
        long startTime=System.currentTimeMillis();
        int[] size = new int[]{0,0};
        // A null context returns {0,0} without touching any service.
        if (context == null) {
            long endTime=System.currentTimeMillis();
            if(endTime-startTime>1716174042287L){System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return size;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(displayMetrics);
        } else {
            display.getMetrics(displayMetrics);
        }
        // Index 0 holds the width and index 1 the height.
        size[0] = displayMetrics.widthPixels;
        size[1] = displayMetrics.heightPixels;
        long endTime=System.currentTimeMillis();
        if(endTime-startTime>1716174042287L){System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return size;
    }
}
