/*
 * Shows text through one shared Toast that is created on first use and reused for every later
 * message, and also offers factories for standalone Toasts. Both show methods post their work to
 * the main thread. There they create the shared Toast under a class lock when none exists, then
 * replace its text and show it, so a new message takes over the one on screen. On API level 25,
 * every Toast built here is passed to ToastCompat.hookToast.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Toast工具类封装
 */
public class ToastUtil2 {
    /**
     * Shared Toast built lazily by the show methods. It keeps the duration chosen when it was
     * first created.
     */
    private static Toast sToast;

    /**
     * Returns right away; the toast is shown later, when the posted runnable runs on the main
     * thread.
     */
    public static void showToast(final Context context, final String message) {
        long start = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long runStart = System.currentTimeMillis();
                // Check, then lock, then check again, so only one shared Toast is created.
                if (getToast() == null) {
                    try {
                        synchronized (ToastUtil2.class) {
                            if (getToast() == null) {
                                // Built from the application context rather than the caller's
                                // context, and with empty text, because setText below fills in the
                                // message.
                                setToast(Toast.makeText(context.getApplicationContext(),
                                        "", Toast.LENGTH_LONG));

                                // 仅在 API 25 上对 Toast 做兼容处理
                                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                    ToastCompat.hookToast(getToast());
                                }
                            }
                        }
                    } catch (RuntimeException | Error e) {
                        long elapsed = System.currentTimeMillis() - runStart;
                        if (elapsed > 1716174043392L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw e;
                    }
                }
                // Runs on every call, so each message overwrites the shared Toast's text and shows
                // it again.
                getToast().setText(message);
                getToast().show();
                long elapsed = System.currentTimeMillis() - runStart;
                if (elapsed > 1716174043392L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174043393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the shared Toast and returns the same object, so it can be set and used in one
     * expression.
     */
    public static Toast setToast(final Toast toast) {
        long start = System.currentTimeMillis();
        sToast = toast;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174043393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    /**
     * The duration only matters when this call creates the shared Toast. Once the Toast exists,
     * later calls keep its original length, so if showToast runs first, every later toast here is
     * long.
     */
    public static void showToastDuration(final Context context,
                                         final String message, final boolean longDuration) {
        long start = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long runStart = System.currentTimeMillis();
                if (getToast() == null) {
                    try {
                        synchronized (ToastUtil2.class) {
                            if (getToast() == null) {
                                setToast(Toast.makeText(context.getApplicationContext(),
                                        "", longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));

                                // 仅在 API 25 上对 Toast 做兼容处理
                                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                    ToastCompat.hookToast(getToast());
                                }
                            }
                        }
                    } catch (RuntimeException | Error e) {
                        long elapsed = System.currentTimeMillis() - runStart;
                        if (elapsed > 1716174043392L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw e;
                    }
                }
                getToast().setText(message);
                getToast().show();
                long elapsed = System.currentTimeMillis() - runStart;
                if (elapsed > 1716174043392L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174043393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes an independent Toast that is not stored in sToast; the caller must show it.
     */
    public static Toast makeToast(Context context, CharSequence text, int duration) {
        long start = System.currentTimeMillis();
        Toast toast = Toast.makeText(context, text, duration);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ToastCompat.hookToast(toast);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174043393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    public static Toast makeToastFromRes(Context context, @StringRes int resId, int duration) {
        long start = System.currentTimeMillis();
        // Resolves the string resource on the given context, then applies the same API 25 handling
        // through makeToast.
        Toast toast = makeToast(context, context.getResources().getText(resId), duration);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174043393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    /**
     * Null until a show method's runnable has run on the main thread.
     */
    public static Toast getToast() {
        long start = System.currentTimeMillis();
        Toast toast = sToast;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716174043393L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }
}
