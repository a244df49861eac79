/*
 * Subclasses Toast and, through reflection, swaps the Handler held by a toast's internal object
 * for a HandlerProxy built around it. The two reflected fields are looked up once in the static
 * block and reused by every hookHandler call.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class CompatToast extends Toast {

    private static Field toastInnerField;
    private static Field innerHandlerField;

    static {
        // If either lookup throws, the exception is swallowed and the field stays null; a later
        // hookHandler call then fails inside its own try and only prints the stack trace.
        try {
            // 通过反射获取 Toast 的内部对象字段
            toastInnerField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            toastInnerField.setAccessible(true);

            // 获取该内部对象类型中的 Handler 字段
            innerHandlerField = toastInnerField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            innerHandlerField.setAccessible(true);
        } catch (Exception ignored) {}
    }

    public CompatToast(Context context) {
        super(context);
    }

    public static void hookHandler(Toast toast) {
        try {
            // 获取 Toast 的内部对象
            Object toastInner = toastInnerField.get(toast);
            // 取出其中的 Handler 并替换为 HandlerProxy
            Handler handlerSdk = (Handler) innerHandlerField.get(toastInner);
            // The original Handler is passed to the HandlerProxy constructor before the proxy
            // replaces it in the internal object.
            innerHandlerField.set(toastInner, new HandlerProxy(handlerSdk));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
