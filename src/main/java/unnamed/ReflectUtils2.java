/*
 * Answers a yes/no check by reflection. It loads a class named by a decoded string, calls a
 * no-argument static method on it to get an instance, then calls a no-argument method on that
 * instance and returns the Boolean result. Any missing piece, non-Boolean result or thrown
 * Throwable yields false. Stack traces are printed only when DebugConfig reports a debug build.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public class ReflectUtils2 {

    /**
     * 通过反射获取指定类的实例，并调用其方法返回布尔结果。
     *
     * @return 调用结果，失败时为 false。
     */
    public static boolean isSupported() {
        try {
            // API 21 以下直接返回 false
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // Below API 21 the method returns false without any reflection.
                return false;
            }

            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // getDeclaredMethod sees only methods declared on this class, not inherited ones, and
            // throws NoSuchMethodException when the method is absent.
            Method staticMethod = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (staticMethod == null) {
                return false;
            }

            // Invoking with a null receiver works only for a static method.
            Object target = staticMethod.invoke(null);
            if (target == null) {
                return false;
            }

            Method checkMethod = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (checkMethod == null) {
                return false;
            }

            Object result = checkMethod.invoke(target);
            // A null or non-Boolean result falls through to the final false.
            if (result instanceof Boolean) {
                return (Boolean) result;
            }
        } catch (Throwable throwable) {
            if (DebugConfig.isDebug()) {
                throwable.printStackTrace();
            }
        }

        return false;
    }

}
