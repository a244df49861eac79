/*
 * Tints the status bar and navigation bar of an activity by adding plain colored views to its
 * decor view, where translucent system bars would draw. The constructor works out which bars are
 * enabled from theme attributes and window flags, measures sizes through BarConfig, and adds one
 * hidden view for each enabled bar. Every setter acts only on bars that were enabled at
 * construction, and the visibility flags are stored even when a bar is disabled. BarConfig reads
 * dimensions from named system resources, and a value read once by reflection in the static block
 * can force the navigation bar on or off.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

public class SystemBarTint {

    // 默认的状态栏和导航栏背景颜色（使用 ARGB）
    public static final int TINT_COLOR = 0x99000000;

    /**
     * Stays null unless the reflective call in the static block succeeds on API 19 or later.
     * computeHasNavBar compares it with two strings to force the nav bar on or off.
     */
    private static String navBarOverride = null;

    static {
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // 通过反射调用一个静态方法读取配置值
                Class clazz = Class.forName(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                );
                Method getMethod = clazz.getDeclaredMethod(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        String.class
                );
                getMethod.setAccessible(true);
                // A null receiver makes invoke call the method as a static method.
                Object invoker = null;
                navBarOverride = (String) getMethod.invoke(invoker,
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                );
            } catch (Throwable ignored) {
                // Any failure, including a ClassCastException from a non-String result, leaves the
                // override null, so computeHasNavBar falls back to the resource value.
                navBarOverride = null;
            }
        }
    }

    private final BarConfig config;
    /**
     * Set only in the constructor. The bar views exist only when these flags are true, so every
     * setter checks them first; otherwise the views are null.
     */
    private boolean statusBarEnabled;
    private boolean navBarEnabled;
    private View statusBarView;
    private View navBarView;
    /**
     * These record the last requested visibility even for a disabled bar, so the getters may not
     * match what is on screen.
     */
    private boolean statusBarVisible;
    private boolean navBarVisible;

    /**
     * Below API 19 both enabled flags stay false, so no views are added and all setters do
     * nothing.
     */
    @TargetApi(19)
    public SystemBarTint(Activity activity) {
        Window win = activity.getWindow();
        ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();

        if (Build.VERSION.SDK_INT >= 19) {
            // Index 0 and index 1 in the getBoolean calls follow the order of the attributes in
            // this array.
            TypedArray a = activity.obtainStyledAttributes(new int[]{
                    android.R.attr.windowTranslucentStatus,
                    android.R.attr.windowTranslucentNavigation
            });
            try {
                statusBarEnabled = a.getBoolean(0, false);
                navBarEnabled = a.getBoolean(1, false);
            } finally {
                // Recycling in finally returns the TypedArray to the pool even if a read throws.
                a.recycle();
            }

            WindowManager.LayoutParams winParams = win.getAttributes();
            int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            // Either the theme attribute or the window flag can turn a bar on; neither can turn it
            // off.
            if ((winParams.flags & bits) != 0) {
                statusBarEnabled = true;
            }
            if ((winParams.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0) {
                navBarEnabled = true;
            }
        }

        // The original flags are passed in before the presence check, so BarConfig's
        // translucentNav can stay true even after navBarEnabled is cleared below. isNavBarPresent
        // is true only when the measured nav bar height is above zero.
        config = new BarConfig(activity, statusBarEnabled, navBarEnabled);
        if (!config.isNavBarPresent()) {
            navBarEnabled = false;
        }

        // The status bar view is added after the presence check because addStatusBarView reads
        // navBarEnabled to decide its right margin.
        if (statusBarEnabled) {
            addStatusBarView(activity, decorViewGroup);
        }
        if (navBarEnabled) {
            addNavBarView(activity, decorViewGroup);
        }
    }

    /**
     * 添加状态栏视图
     */
    private void addStatusBarView(Context context, ViewGroup decorViewGroup) {
        statusBarView = new View(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                config.getStatusBarHeight());
        params.gravity = Gravity.TOP;
        // Not large means landscape with a smallest width under 600dp, where the nav bar sits at
        // the right. The status bar view then stops short by the nav bar width; for example, with
        // a 126 px wide nav bar it ends 126 px from the right edge.
        if (navBarEnabled && !config.isLargeScreen()) {
            params.rightMargin = config.getNavBarWidth();
        }
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(TINT_COLOR);
        // Starts hidden; it appears only after setStatusBarVisible(true).
        statusBarView.setVisibility(View.GONE);
        decorViewGroup.addView(statusBarView);
    }

    /**
     * 添加导航栏视图
     */
    private void addNavBarView(Context context, ViewGroup decorViewGroup) {
        navBarView = new View(context);
        FrameLayout.LayoutParams params;
        // On a large screen, or in any portrait orientation, the view is a full-width strip at the
        // bottom. Otherwise it is a full-height strip on the right, as wide as the nav bar.
        if (config.isLargeScreen()) {
            params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    config.getNavBarHeight());
            params.gravity = Gravity.BOTTOM;
        } else {
            params = new FrameLayout.LayoutParams(
                    config.getNavBarWidth(),
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.RIGHT;
        }
        navBarView.setLayoutParams(params);
        navBarView.setBackgroundColor(TINT_COLOR);
        navBarView.setVisibility(View.GONE);
        decorViewGroup.addView(navBarView);
    }

    public static String getNavBarOverride() {
        return navBarOverride;
    }

    /**
     * When the status bar is not enabled, statusBarView is null, so the check skips the call.
     */
    public void setStatusBarBackgroundResource(int resId) {
        if (statusBarEnabled) {
            statusBarView.setBackgroundResource(resId);
        }
    }

    @TargetApi(11)
    public void setStatusBarAlpha(float alpha) {
        // View.setAlpha exists only from API 11, hence the runtime version check alongside the
        // enabled flag.
        if (statusBarEnabled && Build.VERSION.SDK_INT >= 11) {
            statusBarView.setAlpha(alpha);
        }
    }

    /**
     * Each half is skipped on its own if its bar is disabled, so one bar can be updated while the
     * other is left alone.
     */
    public void setBarsBackgroundDrawable(Drawable drawable) {
        setStatusBarBackgroundDrawable(drawable);
        setNavBarBackgroundDrawable(drawable);
    }

    public void setStatusBarBackgroundColor(int color) {
        if (statusBarEnabled) {
            statusBarView.setBackgroundColor(color);
        }
    }

    @TargetApi(11)
    public void setNavBarAlpha(float alpha) {
        if (navBarEnabled && Build.VERSION.SDK_INT >= 11) {
            navBarView.setAlpha(alpha);
        }
    }

    public void setBarsAlpha(float alpha) {
        setStatusBarAlpha(alpha);
        setNavBarAlpha(alpha);
    }

    public BarConfig getConfig() {
        return config;
    }

    public void setNavBarBackgroundColor(int color) {
        if (navBarEnabled) {
            navBarView.setBackgroundColor(color);
        }
    }

    /**
     * The flag is stored first, so getStatusBarVisible returns the requested value even when no
     * view exists.
     */
    public void setStatusBarVisible(boolean visible) {
        statusBarVisible = visible;
        if (statusBarEnabled) {
            statusBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public boolean getStatusBarVisible() {
        return statusBarVisible;
    }

    public void setStatusBarBackgroundDrawable(Drawable drawable) {
        if (statusBarEnabled) {
            statusBarView.setBackgroundDrawable(drawable);
        }
    }

    public void setNavBarBackgroundResource(int resId) {
        if (navBarEnabled) {
            navBarView.setBackgroundResource(resId);
        }
    }

    public void setBarsBackgroundColor(int color) {
        setStatusBarBackgroundColor(color);
        setNavBarBackgroundColor(color);
    }

    public boolean getNavBarVisible() {
        return navBarVisible;
    }

    /**
     * Same pattern as setStatusBarVisible: the flag is always stored, but the view changes only
     * when the nav bar is enabled.
     */
    public void setNavBarVisible(boolean visible) {
        navBarVisible = visible;
        if (navBarEnabled) {
            navBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setBarsBackgroundResource(int resId) {
        setStatusBarBackgroundResource(resId);
        setNavBarBackgroundResource(resId);
    }

    public void setNavBarBackgroundDrawable(Drawable drawable) {
        if (navBarEnabled) {
            navBarView.setBackgroundDrawable(drawable);
        }
    }

    /**
     * 配置类，存储各种屏幕尺寸计算信息
     */
    public static class BarConfig {
        // 资源名称常量，均为编码后的字符串
        private static final String RES_NAME_STATUS_BAR = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        private static final String RES_NAME_NAV_BAR_PORTRAIT = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        private static final String RES_NAME_NAV_BAR_LANDSCAPE = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        private static final String RES_NAME_NAV_BAR_WIDTH = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        private static final String RES_NAME_HAS_NAV_BAR = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        /**
         * isPortrait is set first in the constructor because computeNavBarHeight uses it to pick
         * the portrait or landscape resource name.
         */
        private final boolean isPortrait;
        /**
         * The smaller of the screen width and height in dp, from getSmallestWidthDp.
         */
        private final float smallestWidthDp;
        private final int statusBarHeight;
        private final int actionBarHeight;
        /**
         * Derived from navBarHeight being above zero, not from computeHasNavBar directly.
         */
        private final boolean navBarPresent;
        private final int navBarHeight;
        private final int navBarWidth;

        private final boolean translucentStatus;
        private final boolean translucentNav;

        private BarConfig(Activity activity, boolean TS, boolean TN) {
            Resources res = activity.getResources();
            isPortrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            smallestWidthDp = getSmallestWidthDp(activity);
            // Zero when the named resource is not found, because getDimenRes returns 0 then.
            statusBarHeight = getDimenRes(res,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
            actionBarHeight = computeActionBarHeight(activity);
            navBarHeight = computeNavBarHeight(activity);
            navBarWidth = computeNavBarWidth(activity);
            // This must follow computeNavBarHeight, since it reads the height that call stores.
            navBarPresent = navBarHeight > 0;
            translucentStatus = TS;
            translucentNav = TN;
        }

        @SuppressLint("NewApi")
        private float getSmallestWidthDp(Activity activity) {
            DisplayMetrics metrics = new DisplayMetrics();
            if (Build.VERSION.SDK_INT >= 16) {
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            } else {
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            }
            // Pixels are divided by density to get dp. For example, 1080 by 1920 px at density 3.0
            // gives 360 by 640 dp, so the smaller value is 360.
            float widthDp = metrics.widthPixels / metrics.density;
            float heightDp = metrics.heightPixels / metrics.density;
            return Math.min(widthDp, heightDp);
        }

        @TargetApi(14)
        private int computeActionBarHeight(Context context) {
            if (Build.VERSION.SDK_INT >= 14) {
                TypedValue tv = new TypedValue();
                // Resolves the theme's actionBarSize and converts it to pixels; for example, 56dp
                // at density 3.0 becomes 168 px.
                context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
                return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
            }
            return 0;
        }

        @TargetApi(14)
        private int computeNavBarHeight(Context context) {
            Resources res = context.getResources();
            // Returns 0 below API 14 or when computeHasNavBar reports no nav bar, which then makes
            // navBarPresent false.
            if (Build.VERSION.SDK_INT >= 14 && computeHasNavBar(context)) {
                return getDimenRes(res, isPortrait ? RES_NAME_NAV_BAR_PORTRAIT : RES_NAME_NAV_BAR_LANDSCAPE);
            }
            return 0;
        }

        @TargetApi(14)
        private int computeNavBarWidth(Context context) {
            Resources res = context.getResources();
            if (Build.VERSION.SDK_INT >= 14 && computeHasNavBar(context)) {
                return getDimenRes(res, RES_NAME_NAV_BAR_WIDTH);
            }
            return 0;
        }

        @TargetApi(14)
        private boolean computeHasNavBar(Context context) {
            Resources res = context.getResources();
            // getIdentifier returns 0 when no resource matches, which selects the fallback below.
            int resId = res.getIdentifier(RES_NAME_HAS_NAV_BAR,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
            if (resId != 0) {
                boolean hasNav = res.getBoolean(resId);
                String override = getNavBarOverride();
                // One decoded value forces the nav bar off and the other forces it on. Any other
                // override, including null, keeps the resource's boolean.
                if (StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ).equals(override)) {
                    hasNav = false;
                } else if (StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ).equals(override)) {
                    hasNav = true;
                }
                return hasNav;
            } else {
                // With no such resource, a nav bar is assumed exactly when the device has no
                // permanent menu key.
                return !ViewConfiguration.get(context).hasPermanentMenuKey();
            }
        }

        private int getDimenRes(Resources res, String resName) {
            int resId = res.getIdentifier(resName,
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
            // A missing resource gives 0 rather than throwing, so absent dimensions read as zero
            // size.
            return resId > 0 ? res.getDimensionPixelSize(resId) : 0;
        }

        public boolean isNavBarPresent() {
            return navBarPresent;
        }

        /**
         * For example, with translucent status, a 63 px status bar and a 168 px action bar, this
         * returns 231 with the action bar and 63 without it; without translucent status it returns
         * 168 or 0.
         */
        public int getTopInset(boolean withActionBar) {
            int top = 0;
            if (translucentStatus) {
                top += statusBarHeight;
            }
            if (withActionBar) {
                top += actionBarHeight;
            }
            return top;
        }

        public boolean isLargeScreen() {
            // True for any portrait orientation or for a smallest width of at least 600dp. Only a
            // smaller screen in landscape counts as not large, and there the nav bar is treated as
            // sitting on the right.
            return smallestWidthDp >= 600 || isPortrait;
        }

        public int getNavBarWidth() {
            return navBarWidth;
        }

        public int getNavBarHeight() {
            return navBarHeight;
        }

        public int getStatusBarHeight() {
            return statusBarHeight;
        }

        /**
         * Because isLargeScreen splits the cases, at most one of getRightInset and getBottomInset
         * is nonzero; both are 0 when the nav bar was not requested as translucent.
         */
        public int getRightInset() {
            if (translucentNav && !isLargeScreen()) {
                return navBarWidth;
            }
            return 0;
        }

        public int getBottomInset() {
            if (translucentNav && isLargeScreen()) {
                return navBarHeight;
            }
            return 0;
        }

        public int getActionBarHeight() {
            return actionBarHeight;
        }
    }
}
