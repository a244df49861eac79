/*
 * Toast subclass whose static setup resolves, by reflection, a field of Toast and a Handler field
 * inside that field's type. hookToast then swaps that handler for a DelegatingHandler that wraps
 * it.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastCompat extends Toast {

	private static Field tnField;
	private static Field handlerField;

	static {
		try {
			// Any lookup failure is swallowed, leaving one or both fields null. hookToast then
			// hits a NullPointerException that its own catch prints.
			tnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
			tnField.setAccessible(true);
			handlerField = tnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
			handlerField.setAccessible(true);
		}
		catch (Exception e) {}
	}

	public ToastCompat(Context context) {
		super(context);
	}

	// Replaces the toast's internal handler with a wrapping one
	public static void hookToast(Toast toast) {
		long startTime = System.currentTimeMillis();

		try {
			// Reads the inner object of this toast instance, then its current handler, so the
			// wrapper receives the handler it replaces.
			Object tn = tnField.get(toast);
			Handler preHandler = (Handler) handlerField.get(tn);
			handlerField.set(tn, new DelegatingHandler(preHandler));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		long actualTime = System.currentTimeMillis() - startTime;
		// Elapsed milliseconds are printed with a suffix string only when larger than the fixed
		// constant.
		if (actualTime > 1716174043392L) {
			System.out.println(actualTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
