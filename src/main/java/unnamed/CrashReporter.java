/*
 * Turns an uncaught exception into a report: the app version, build fields, storage sizes, a
 * memory description, custom key/value pairs and the full stack trace go into one shared
 * Properties map, which is written to a timestamped file under an external-storage directory.
 * installHandler must run first, because it captures the previous default handler and the Context
 * that collectDeviceInfo, listReportFiles and the restart all read. uncaughtException then either
 * passes the crash on to the previous handler (SILENT) or logs the app label and restarts the
 * process through ProcessPhoenix. writeReportFile sets crashMarked and anrMarked, and
 * reportExceptionWithMode reads them to decide whether onReport runs.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.os.StatFs;

import com.syvetor.basis.crashreport.ReportingInteractionMode;
import com.syvetor.basis.utils.ProcessPhoenix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class CrashReporter implements Thread.UncaughtExceptionHandler {

	/**
	 * Holds whichever handler was installed before installHandler ran. It is assigned only there,
	 * and it is the handler that SILENT mode forwards crashes to.
	 */
	private Thread.UncaughtExceptionHandler defaultHandler;

	private Context context;
	private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
	/**
	 * One map is reused for every report. Each report overwrites the keys it sets, so a key set
	 * only once, such as sessionKey, carries into all later reports.
	 */
	private Properties reportProperties = new Properties();
	/**
	 * Filled through putCustomData and flattened into the single customDataKey property by
	 * formatCustomData on each report.
	 */
	public Map<String, String> customData = new HashMap<String, String>();
	/**
	 * Read by uncaughtException: SILENT forwards the crash to defaultHandler, and any other mode
	 * leads to a process restart.
	 */
	private ReportingInteractionMode interactionMode = ReportingInteractionMode.SILENT;
	private Bundle extras = new Bundle();
	private static final int maxRetries = 5;
	/**
	 * Built lazily by getReportDir and then cached for the life of the instance.
	 */
	private String reportDir = null;
	/**
	 * Reset before each write and set by writeReportFile from marker strings in the trace. If
	 * either is true, reportExceptionWithMode skips onReport.
	 */
	private boolean crashMarked = false, anrMarked = false;

	private static final String versionNameKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
	private static final String versionCodeKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
	private static final String placeholderKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
	private static final String packageNameKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
	private static final String filesDirKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
	private static final String modelKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
	private static final String releaseKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String boardKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
	private static final String brandKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
	private static final String deviceKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
	private static final String displayKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
	private static final String fingerprintKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String hostKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
	private static final String buildIdKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
	private static final String modelAliasKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
	private static final String productKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
	private static final String tagsKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
	private static final String timeKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
	private static final String typeKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
	private static final String userKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
	private static final String totalStorageKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
	private static final String availableStorageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String customDataKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
	private static final String stackTraceKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

	private static final String sessionMarkerOne = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String sessionMarkerTwo = StringDecoder.decode(new byte[]{},
            new byte[]{});
	private static final String sessionMarkerThree = StringDecoder.decode(new byte[]{},
            new byte[]{});

	private static final String channelKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
	private static final String densityKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
	private static final String maxHeapKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
	public static final String placeholderKeyB = StringDecoder.decode(new byte[]{},
            new byte[]{});
	public static final String sessionKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
	public static final String filePrefix = StringDecoder.decode(new byte[]{},
            new byte[]{});
	public static final String fileSuffix = StringDecoder.decode(new byte[]{},
            new byte[]{});
	public static final String unusedKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * Static, so setReportUri on any instance changes the target that postReport reads.
	 */
	private static Uri reportUri;

	private static CrashReporter instance = null;

	/**
	 * Synchronized, so threads racing on the first call still share one instance.
	 */
	public synchronized static CrashReporter getInstance() {
		if (instance == null) {
			instance = new CrashReporter();
		}
		return instance;
	}

	/**
	 * The path is reportDir, then filePrefix if a session is set, then a fixed piece, the
	 * millisecond timestamp and fileSuffix. For example, a timestamp of 12345 gives reportDir +
	 * filePrefix + piece + "12345" + fileSuffix.
	 */
	private String writeReportFile() {
		try {
			LogUtils.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
			long timestamp = System.currentTimeMillis();
			String fileName = reportProperties.getProperty(sessionKey);
			String reportDir = getReportDir();
			// sessionKey is set only by reportSilently and never removed. Before that call no file
			// carries filePrefix; after it, every file does.
			fileName = reportDir + (fileName == null ? "" : filePrefix) + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + timestamp + fileSuffix;
			var file = new File(fileName);
			// Opened in append mode, so a report whose name already exists is added to the end of
			// that file rather than replacing it.
			var fos = new FileOutputStream(file, true);
			LogUtils.infoWithTarget(logTag,fileName,this);
			// This relies on reportExceptionWithMode having stored the trace first. If the trace
			// is missing, contains throws NullPointerException, the catch logs it and the method
			// returns null.
			String stackTrace = reportProperties.getProperty(stackTraceKey);
			// The crash case needs both markers and is tested first, so a trace that holds all
			// three markers sets only crashMarked.
			if (stackTrace.contains(sessionMarkerOne) && stackTrace.contains(sessionMarkerTwo)) {
				this.crashMarked = true;
			} else if (stackTrace.contains(sessionMarkerThree)) {
				this.anrMarked = true;
			}
			// replaceAll treats its first argument as a regular expression. The rewritten trace
			// goes back into reportProperties, so it reaches both the file and any later use of
			// the map.
			stackTrace = stackTrace.replaceAll(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "\n");
			reportProperties.setProperty(stackTraceKey, stackTrace);
			// saveProperties only flushes its writer and leaves the stream open. Closing fos here
			// is what releases the file.
			this.saveProperties(fos, reportProperties);
			fos.flush();
			fos.close();
			return fileName;
		} catch (Exception e) {
			LogUtils.errorWithThrowable(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
		}
		return null;
	}

	private void processReportFile(Context context, String file) {
		FileUtils3.readFileToString(file);
		FileUtils3.getNameFromPath(file);
	}

	/**
	 * Bytes on the data partition: block size times block count in long arithmetic, for example
	 * 4096 × 1000 = 4096000.
	 */
	public static long getTotalStorage() {
		StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
		long blockSize = fs.getBlockSize();
		long totalBytes = blockSize * fs.getBlockCount();
		return totalBytes;
	}

	/**
	 * A static accessor for the private field, used by ReportThread. It returns the context it was
	 * given.
	 */
	public static Context setContext(CrashReporter crashReporter, Context context) {
		crashReporter.context = context;
		return context;
	}

	// Adds fixed request fields and sends the report properties to the configured report URI
	private static void postReport(Context context, Properties properties) throws UnsupportedEncodingException, IOException,
			KeyManagementException, NoSuchAlgorithmException {
		properties.put(StringDecoder.decode(new byte[]{},
				new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}));
		properties.put(StringDecoder.decode(new byte[]{},
				new byte[]{}), "");
		properties.put(StringDecoder.decode(new byte[]{},
				new byte[]{}),
				StringDecoder.decode(new byte[]{},
				new byte[]{}));
		// The URL is parsed from reportUri's string form. A malformed value throws
		// MalformedURLException, which reaches the caller as the declared IOException.
		URL url = new URL(reportUri.toString());
		LogUtils.debug(logTag,
				StringDecoder.decode(new byte[]{},
				new byte[]{}) + url.toString());
		ReportUploader.upload(properties, url);
	}

	/**
	 * Like getTotalStorage, but it counts only the blocks available to applications.
	 */
	public static long getAvailableStorage() {
		StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
		long blockSize = fs.getBlockSize();
		long availBytes = blockSize * fs.getAvailableBlocks();
		return availBytes;
	}

	/**
	 * Fills reportProperties in order. An exception partway through stops the filling and is
	 * logged, and the keys already put stay in the map.
	 */
	private void collectDeviceInfo(Context context) {
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			if (pi != null) {
				reportProperties.put(versionNameKey, pi.versionName == null ? 
						StringDecoder.decode(new byte[]{}, new byte[]{}) : pi.versionName);
				reportProperties.put(versionCodeKey, "" + pi.versionCode);
			} else {
				reportProperties.put(packageNameKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			// This runs on both branches above, so packageNameKey always ends up holding the real
			// package name.
			reportProperties.put(packageNameKey, context.getPackageName());

			reportProperties.put(modelKey, Build.MODEL);
			reportProperties.put(releaseKey, Build.VERSION.RELEASE);
			reportProperties.put(boardKey, Build.BOARD);
			reportProperties.put(brandKey, Build.BRAND);
			reportProperties.put(deviceKey, Build.DEVICE);
			reportProperties.put(displayKey, Build.DISPLAY);
			reportProperties.put(fingerprintKey, Build.FINGERPRINT);
			reportProperties.put(hostKey, Build.HOST);
			reportProperties.put(buildIdKey, Build.ID);
			reportProperties.put(modelAliasKey, Build.MODEL);
			int code = AppUtils4.getVersionCode(context, context.getPackageName());
			// productKey joins Build.PRODUCT, two fixed pieces and the value returned by
			// AppUtils4.getVersionCode.
			reportProperties.put(productKey, Build.PRODUCT + StringDecoder.decode(new byte[]{}, new byte[]{})
					+ StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
			reportProperties.put(tagsKey, Build.TAGS);
			reportProperties.put(timeKey, "" + Build.TIME);
			reportProperties.put(typeKey, Build.TYPE);
			reportProperties.put(userKey, Build.USER);

			reportProperties.put(totalStorageKey, "" + getTotalStorage());
			reportProperties.put(availableStorageKey, "" + getAvailableStorage());

			reportProperties.put(filesDirKey, context.getFilesDir().getAbsolutePath());

			// Built from the instance's context field, not the parameter. reportExceptionWithMode
			// passes that same field, so in that path the two are the same object. A null result
			// falls back to a fixed string.
			String channel_name = new MemoryInfoHelper(this.context).describeMemory();
			if (channel_name != null) {
				reportProperties.put(channelKey, channel_name);
			} else {
				reportProperties.put(channelKey, StringDecoder.decode(new byte[]{},
						new byte[]{}));
			}

			// The display density factor as text, for example "2.0".
			reportProperties.put(densityKey, String.valueOf(context.getResources().getDisplayMetrics().density));

			// Converts maxMemory from bytes to whole MiB, truncating any remainder, then adds a
			// suffix. For example, 268435456 bytes gives "256".
			reportProperties.put(maxHeapKey, Integer.toString((int) (Runtime.getRuntime().maxMemory() / 1024 / 1024))
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		} catch (Exception e) {
			LogUtils.errorWithThrowable(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}), e);
		}
	}

	public static Context getContext(CrashReporter crashReporter) {
        return crashReporter.context;
    }

	/**
	 * Joins the external storage root, a fixed piece, the configured app name and two more pieces.
	 * Because the result is cached, later config changes are not picked up.
	 */
	private String getReportDir() {
		if (reportDir == null) {
			reportDir = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{});
			reportDir += ApplicationHolder.getInstance().getConfig().getAppName();
			reportDir += StringDecoder.decode(new byte[]{}, new byte[]{});
			reportDir += StringDecoder.decode(new byte[]{}, new byte[]{});
			File file = new File(reportDir);
			// If mkdirs fails, the FileOutputStream in writeReportFile throws and that method
			// returns null.
			if (!file.exists()) {
				file.mkdirs();
			}
		}
		return reportDir;
	}

	public static void processReportFor(CrashReporter crashReporter, Context context, String file) {
		crashReporter.processReportFile(context, file);
	}

	/**
	 * Writes one line per entry: key, separator, value and newline. The order follows HashMap
	 * iteration, not insertion. An empty map yields an empty string.
	 */
	private String formatCustomData() {
		String message = "";
		for (Map.Entry<String, String> entry : customData.entrySet()) {
			message += entry.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{})
					+ entry.getValue() + "\n";
		}
		return message;
	}

	/**
	 * Names come from listReportFiles and are resolved against getFilesDir. With no context or
	 * files directory, nothing is deleted.
	 */
	public void deleteReportFiles() {
		String[] filesList = listReportFiles();
		if (filesList != null) {
			for (String file : filesList) {
				File reportFile = new File(context.getFilesDir(), file);
				reportFile.delete();
			}
		}
	}

	/**
	 * Writes a header piece and the current date, then raw key=value lines with no escaping. The
	 * casts assume every key and value is a String. The writer is flushed but not closed, so the
	 * caller still owns the stream.
	 */
	public synchronized void saveProperties(OutputStream out, Properties properties) throws IOException {
		if (properties == null) {
			return;
		}

		// Falls back to "\n" when the system property is absent.
		String lineSeparator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
		if (lineSeparator == null) {
			lineSeparator = "\n";
		}
		final StringBuilder linesb = new StringBuilder(200);
		OutputStreamWriter outwriter = new OutputStreamWriter(out, StringDecoder.decode(new byte[]{},
                new byte[]{}));
		outwriter.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
		outwriter.write(new Date().toString());
		outwriter.write(lineSeparator);
		for (Map.Entry<Object, Object> entry : properties.entrySet()) {
			linesb.append((String) entry.getKey());
			linesb.append('=');
			linesb.append((String) entry.getValue());
			linesb.append(lineSeparator);
			outwriter.write(linesb.toString());
			linesb.setLength(0);
		}
		outwriter.flush();
	}

	public synchronized void setReportUri(Uri uri) {
		reportUri = uri;
	}

	/**
	 * A null mode falls back to interactionMode, and a null exception is replaced by a
	 * placeholder, so a report is always written.
	 */
	public void reportExceptionWithMode(Throwable exception, ReportingInteractionMode mode) {
		if (mode == null) {
			mode = interactionMode;
		}
		if (exception == null) {
			exception = new Exception(StringDecoder.decode(new byte[]{},
					new byte[]{}));
		}
		collectDeviceInfo(context);
		reportProperties.put(customDataKey, formatCustomData());
		StringWriter strwriter = new StringWriter();
		PrintWriter printwriter = new PrintWriter(strwriter);
		// getMessage can be null, and Writer.append(null) writes the text "null".
		printwriter.append(exception.getMessage());
		exception.printStackTrace(printwriter);
		LogUtils.stackTraceOf(exception);

		// printStackTrace already includes the cause chain. This loop then appends each cause's
		// own full trace, from the outermost cause to the innermost.
		Throwable cause = exception.getCause();
		while (cause != null) {
			cause.printStackTrace(printwriter);
			cause = cause.getCause();
		}
		reportProperties.put(stackTraceKey, strwriter.toString());
		printwriter.close();
		// Resetting both flags keeps a marker left by an earlier report from suppressing onReport
		// for this one.
		crashMarked = false;
		anrMarked = false;
		String filePath = writeReportFile();
		LogUtils.infoWithTarget(logTag,filePath,this);
		if (!crashMarked && !anrMarked) {

            // onReport is reached only in SILENT or TOAST mode, and it receives null instead of
            // filePath.
            if (mode == ReportingInteractionMode.SILENT || mode == ReportingInteractionMode.TOAST)
            {
                onReport(context,null);
            } else
            {
                ReportingInteractionMode notificationMode = ReportingInteractionMode.NOTIFICATION;
            }
		}
	}

	@Override
	public void uncaughtException(Thread t, Throwable e) {
		try {
			restoreDefaultHandler();
			reportException(e);
		} catch (Exception ignored) {
		}
		if (interactionMode == ReportingInteractionMode.TOAST) {
			try {
				// Sleeps for 4000 ms on the crashing thread before the restart branch below runs.
				Thread.sleep(4000); // Let the Toast display
			} catch (InterruptedException e1) {
				LogUtils.errorWithThrowable(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}), e1);
			}
		}

		if (interactionMode == ReportingInteractionMode.SILENT) {
			defaultHandler.uncaughtException(t, e);
		} else {
			// Trying to get the application's label
			CharSequence appIcon = StringDecoder.decode(new byte[]{},
                    new byte[]{});
			try {
				appIcon = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0)
						.loadLabel(context.getPackageManager());
				LogUtils.errorWithThrowable(logTag, appIcon + StringDecoder.decode(new byte[]{}, new byte[]{})
						+ e.getMessage(), e);
			} catch (PackageManager.NameNotFoundException e1) {
				LogUtils.errorWithThrowable(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}), e1);
			} finally {
				LogUtils.infoWithTarget(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + Process.myPid(), this);
				// This is in the finally block, so the restart happens even when the label lookup
				// throws NameNotFoundException.
				ProcessPhoenix.triggerRebirth(context);
			}
		}

	}

	/**
	 * Does nothing when installHandler has not captured a handler.
	 */
	public void restoreDefaultHandler() {
		if (defaultHandler != null) {
			Thread.setDefaultUncaughtExceptionHandler(this.defaultHandler);
		}
	}

	public void setInteractionMode(ReportingInteractionMode mode) {
		this.interactionMode = mode;
	}

	public void setExtras(Bundle extras) {
		this.extras = extras;
	}

	public void startReporting() {
		// The new thread's detail is never set here, so processReportFile receives null as the
		// file.
		new ReportThread().start();
	}

	/**
	 * Returns null when there is no context or files directory. Otherwise it returns the names in
	 * the files directory that end with a fixed suffix.
	 */
	public String[] listReportFiles() {
		if (context == null)
			return null;
		File filesDir = context.getFilesDir();
		if (filesDir == null) {
			return null;
		}
		return filesDir.list(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				if (name != null) {
					return name.endsWith(StringDecoder.decode(new byte[]{},
							new byte[]{}));
				}
				return false;
			}
		});
	}

    /**
     * Returns true for an empty array and false at the first name without filePrefix.
     */
    public boolean allStartWithPrefix(String[] names) {
		for (String name : names) {
			if (!name.startsWith(filePrefix)) {
                return false;
            }
		}
		return true;
	}

	public void putCustomData(String key, String value) {
		customData.put(key, value);
	}

	public void installHandler(Context ctx) {
		// The previous handler must be captured before this instance replaces it. Otherwise
		// defaultHandler would point back at this object, and SILENT mode would call itself.
		// context is assigned only after the handler is live.
		this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler(); // 获取默认的UncaughtException处理器
		Thread.setDefaultUncaughtExceptionHandler(this); // 设置该CrashHandler为程序的默认处理器
		context = ctx;
	}

	public void reportException(Throwable exception) {
		reportExceptionWithMode(exception, interactionMode);
	}

	/**
	 * Setting sessionKey makes writeReportFile put filePrefix on this report's name and on every
	 * later one.
	 */
	public void reportSilently(Throwable exception) {
		reportProperties.put(sessionKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
		reportExceptionWithMode(exception, ReportingInteractionMode.SILENT);
	}

	/**
	 * Runs processReportFile on its own thread for the file named by detail. Any exception is
	 * logged rather than thrown.
	 */
	public final class ReportThread extends Thread {

		private String message = null;
		private String detail = null;

		@Override
		public void run() {
			try {
				CrashReporter.processReportFor(CrashReporter.this, CrashReporter.getContext(CrashReporter.this), detail);
			} catch (Exception e) {
				LogUtils.errorWithTarget(StringDecoder.decode(new byte[]{},
						new byte[]{}), "", this);
			}
		}

		/**
		 * Only fills in a missing context and never replaces one that is already set.
		 */
		public void ensureContext(Context c) {
			if (CrashReporter.getContext(CrashReporter.this) == null)
				CrashReporter.setContext(CrashReporter.this, c);
		}

		public void setMessage(String m) {
			message = m;
		}

		public void setDetail(String m) {
			detail = m;
		}

	}

	/**
	 * An empty hook that reportExceptionWithMode calls after writing an unmarked report in SILENT
	 * or TOAST mode. A subclass can override it.
	 */
	public void onReport(Context context, String filePath) {

	}
}
