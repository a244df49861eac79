/*
 * Reaches classes that are named only at runtime through StringCipher.decrypt, using reflection so
 * that no compile-time link to them is needed. reflectiveCall looks up a class, calls a
 * no-argument static method to get an instance, then invokes a two-String method on it; getVersion
 * and readConfig go through it, while attachActivity, getLogConfigs and initApplication do their
 * own lookups. Failures in the reflective steps are caught and printed, then reported as null, -1
 * or a plain return, so callers see sentinel values instead of exceptions.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.log.LogConfigE;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class ReflectionBridge {

    // 反射取得单例后调用其 (String, String) 方法，失败时返回 null
    private static String reflectiveCall(String methodName, String defaultValue) {
		long start = System.currentTimeMillis();
        try {
            Class<?> clzz = Class.forName(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            Method method = clzz.getDeclaredMethod(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            // A null receiver works only because the looked-up method is static; if it were not,
            // invoke throws and the catch below turns that into a null result.
            Object instance = method.invoke(null);
            Method callMethod = clzz.getDeclaredMethod(StringCipher.decrypt(new byte[]{}, new byte[]{}), String.class, String.class);
            // getDeclaredMethod finds only methods declared on this class itself, not inherited
            // ones, and setAccessible lets a non-public one be invoked.
            callMethod.setAccessible(true);
            Object result = callMethod.invoke(instance, methodName, defaultValue);
            // A non-String result throws ClassCastException, which is caught and gives null, so
            // null means either failure or a real null from the target.
            String ret = (String) result;
			long time = System.currentTimeMillis() - start;
			if (time > 1716174042722L) {
				System.out.println("" + time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return ret;

        } catch (Exception e) {
            e.printStackTrace();
			long time = System.currentTimeMillis() - start;
			if (time > 1716174042722L) {
				System.out.println("" + time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return null;
        }
    }

    public static int getVersion() {
		long start = System.currentTimeMillis();
        try {
            // A null from reflectiveCall means the lookup or call failed, and it is mapped to -1
            // below.
            String ret = reflectiveCall(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                    StringCipher.decrypt(new byte[]{}, new byte[]{}));
            if (ret == null) {
				long time = System.currentTimeMillis() - start;
				if (time > 1716174042722L) {
					System.out.println("" + time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
				}
				return -1;
            }
            // Non-numeric text such as "12a" throws NumberFormatException, caught below to give
            // -1, while "42" gives 42; a stored "-1" cannot be told apart from failure.
            int version = Integer.parseInt(ret);
			long time = System.currentTimeMillis() - start;
			if (time > 1716174042722L) {
				System.out.println("" + time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return version;
        } catch (Exception e) {
            e.printStackTrace();
        }
		long time = System.currentTimeMillis() - start;
		if (time > 1716174042722L) {
			System.out.println("" + time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return -1;
    }

    public static void attachActivity(Activity context) {
		long start = System.currentTimeMillis();
        try {
            Class<?> clzz = Class.forName(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            // The class must declare a constructor taking exactly an Activity, and a new instance
            // is built on every call rather than reused.
            Constructor<?> constructor = clzz.getDeclaredConstructor(Activity.class);
            Object instance = constructor.newInstance(context);
            Method method = clzz.getDeclaredMethod(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            // The return value is discarded; only the side effects of the call matter here.
            Object rst = method.invoke(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
		long time = System.currentTimeMillis() - start;
		if (time > 1716174042722L) {
			System.out.println("" + time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
    }

    public static String readConfig() {
		long start = System.currentTimeMillis();
        // null is forwarded as the second String argument, and a null result is passed straight
        // back to the caller.
        String ret = reflectiveCall(StringCipher.decrypt(new byte[]{}, new byte[]{}), null);
		long time = System.currentTimeMillis() - start;
		if (time > 1716174042722L) {
			System.out.println("" + time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return ret;
    }

    /**
     * 读取日志配置，失败时返回 null
     */
    public static LogConfigE[] getLogConfigs() {
		long start = System.currentTimeMillis();
        try {
            Class<?> clzz = Class.forName(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            Method method = clzz.getDeclaredMethod(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            // The static method must return a LogConfigE array; any other type throws
            // ClassCastException and ends in the null return below.
            LogConfigE[] ret = (LogConfigE[]) method.invoke(null);
			long time = System.currentTimeMillis() - start;
			if (time > 1716174042722L) {
				System.out.println("" + time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
			}
			return ret;
        } catch (Exception e) {
            e.printStackTrace();
        }
		long time = System.currentTimeMillis() - start;
		if (time > 1716174042722L) {
			System.out.println("" + time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
		return null;
    }

    public static void initApplication(Application application) {
		long start = System.currentTimeMillis();
        try {
            Class<?> clzz = Class.forName(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            Method method1 = clzz.getDeclaredMethod(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            method1.setAccessible(true);
            // The instance comes from a static no-argument method, then the Application is handed
            // to it; the lookup is repeated on each call.
            Object instance = method1.invoke(null);
            Method method = clzz.getDeclaredMethod(StringCipher.decrypt(new byte[]{}, new byte[]{}), Application.class);
            method.setAccessible(true);
            method.invoke(instance, application);
        } catch (Exception e) {
            e.printStackTrace();
        }
		long time = System.currentTimeMillis() - start;
		if (time > 1716174042722L) {
			System.out.println("" + time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
		}
    }
}
