/*
 * Reports memory figures for the current process. The constructor looks up, by reflection, a
 * method that takes an int[] of process ids, and stores it together with the ActivityManager and
 * an array holding only this process's pid. describeMemory calls that method, then appends
 * Java-heap and native-heap sizes from Runtime and Debug into one string. If any setup step fails,
 * memoryInfoMethod stays null and describeMemory returns null. The static releaseInputMethod is
 * independent: it calls an InputMethodManager method with the activity's window token and clears
 * one of its fields.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemoryInfoHelper {

	/**
	 * This field stays null if the lookup fails, and getMemoryInfo checks it before invoking.
	 */
	private Method memoryInfoMethod = null;
	private ActivityManager activityManager = null;
	private int[] pids = null;

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public MemoryInfoHelper(Context context) {
		try {
			activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
			// The array holds a single pid, so the result array read in getMemoryInfo has exactly
			// one entry.
			pids = new int[] { android.os.Process.myPid() };
			Class targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
			memoryInfoMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[] { int[].class });
		} catch (Exception e) {
		}
	}

	/**
	 * 释放输入法
	 */
	public static void releaseInputMethod(Activity activity) {
		if (activity == null)
			return;

		int count = 0;
		// Because count is pre-incremented, the body runs with count 1 to 4, which allows at most
		// four attempts; continue and any caught exception both move to the next attempt.
		while (++count != 5) {
			try {
				InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
				if (inputMethodManager == null)
					continue;

				Method o = InputMethodManager.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), IBinder.class);
				if (o != null)
					o.invoke(inputMethodManager, new Object[] { activity.getWindow().getDecorView().getWindowToken() });

				Field f = InputMethodManager.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
				if (f != null) {
					f.setAccessible(true);
					// The method returns only after this field on the manager instance has been
					// set to null.
					f.set(inputMethodManager, null);
					return;
				}

			} catch (Exception e) {
			}
		}
	}

	private Debug.MemoryInfo getMemoryInfo() {
		if (memoryInfoMethod != null) {
			try {
				Object invoke = memoryInfoMethod.invoke(activityManager, new Object[] { pids });
				// Index 0 matches the single pid in pids; a failed call or cast falls through to
				// null.
				return ((Debug.MemoryInfo[]) invoke)[0];
			} catch (Exception e) {
			}
		}

		return null;
	}

	public String describeMemory() {
		String description = null;
		Debug.MemoryInfo memoryInfo = getMemoryInfo();
		if (memoryInfo != null) {
			description = StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikPss
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{})
					+ memoryInfo.dalvikPrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.nativePss
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.nativeSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{})
					+ memoryInfo.nativePrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherPss
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{})
					+ memoryInfo.otherPrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{});

			long totalMem = Runtime.getRuntime().totalMemory();
			long freeMem = Runtime.getRuntime().freeMemory();

			// Dividing bytes by 1024f*1024f gives megabytes as a float: 8388608 bytes becomes 8.0.
			description += StringDecoder.decode(new byte[]{}, new byte[]{}) + (totalMem / (1024f * 1024f)) + StringDecoder.decode(new byte[]{}, new byte[]{});
			// Used heap is total minus free, in the same megabyte units.
			description += StringDecoder.decode(new byte[]{}, new byte[]{}) + ((totalMem - freeMem) / (1024f * 1024f))
					+ StringDecoder.decode(new byte[]{}, new byte[]{});
			// Free memory is divided by 1024 only, so it is in kilobytes: 8388608 becomes 8192.0.
			description += StringDecoder.decode(new byte[]{}, new byte[]{}) + (freeMem / (1024f)) + StringDecoder.decode(new byte[]{}, new byte[]{});

			// Shifting right by 10 divides by 1024, turning bytes into kilobytes: 2097152 becomes
			// 2048.
			long nhs = Debug.getNativeHeapSize() >> 10;
			long nhas = Debug.getNativeHeapAllocatedSize() >> 10;
			long nhfs = Debug.getNativeHeapFreeSize() >> 10;
			description += StringDecoder.decode(new byte[]{}, new byte[]{}) + nhs + StringDecoder.decode(new byte[]{}, new byte[]{}) + nhas
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + nhfs + StringDecoder.decode(new byte[]{}, new byte[]{});
		}

		return description;
	}

}
