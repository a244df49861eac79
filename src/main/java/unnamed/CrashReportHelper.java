/*
 * Turns crash reporting on or off from a boolean switch in the default SharedPreferences. init
 * stores the context and registers this object as a preference listener. If the switch is on,
 * which is the default, init configures the CrashReporter singleton with a report URI, the
 * NOTIFICATION interaction mode and an empty extras Bundle, then installs its handler and starts
 * reporting. Later changes to the switch run that setup again when it is turned on, or restore the
 * default handler when it is turned off.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

/**
 * 描述: 闪退统计工具类
 */
public class CrashReportHelper implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String APP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SERVER_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String VERSION_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PLATFORM_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TOKEN_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEVICE_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String USER_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SESSION_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PROCESS_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * 闪退统计开关的配置键
     */
    private static final String ENABLED_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Set in init and read by initCrashReport, which takes the package name from it and passes its
     * application context to the reporter.
     */
    private Context appContext = null;

    /**
     * Assigned in init. The change listener reads the switch through this field rather than
     * through its sharedPreferences argument.
     */
    public SharedPreferences preferences = null;

    /**
     * 初始化闪退统计服务
     */
    private void initCrashReport() {
        LogUtils.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                + this.appContext.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // URI, mode and extras are all set on the shared CrashReporter before installHandler and
        // startReporting are called. Because this method runs again each time the switch is turned
        // on, the same singleton may be configured and installed more than once.
        CrashReporter reporter = CrashReporter.getInstance();
        reporter.setReportUri(getReportUri());
        reporter.setInteractionMode(getInteractionMode());
        reporter.setExtras(getExtraData());
        reporter.installHandler(appContext.getApplicationContext());
        reporter.startReporting();
    }

    /**
     * 获取项目名
     *
     * @return 项目名
     */
    public String getProjectName() {
        // The project name is a constant that getReportUri places in the middle of the report
        // address.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 初始化闪退统计相关配置
     *
     * @param context 上下文环境
     */
    public void init(Context context) {
        this.appContext = context;
        // The application context's default preferences are used, so the switch is shared across
        // the whole app. Registering the listener lets later toggles take effect without calling
        // init again.
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        preferences.registerOnSharedPreferenceChangeListener(this);
        Boolean enabled = false;
        try {
            // A missing key counts as enabled. A value stored under the key with a different type
            // throws ClassCastException, which is caught and leaves enabled false, so reporting
            // stays off.
            enabled = this.preferences.getBoolean(ENABLED_KEY, true);
        } catch (Exception e) {
        }
        if (enabled) {
            initCrashReport();
        } else {
            LogUtils.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.appContext.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回闪退统计的模式
     *
     * @return 闪退统计模式
     */
    public ReportingInteractionMode getInteractionMode() {
        return ReportingInteractionMode.NOTIFICATION;
    }

    /**
     * 返回闪退统计的接口地址
     *
     * @return 闪退统计的接口地址
     */
    public Uri getReportUri() {
        // The address is a constant prefix, then getProjectName(), then a constant suffix, joined
        // and parsed into a Uri.
        return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + getProjectName() +
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }

    /**
     * 返回闪退统计的附加数据
     *
     * @return
     */
    public Bundle getExtraData() {
        // An empty Bundle, so reports carry no extra fields.
        Bundle data = new Bundle();
        return data;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only a change to the switch key is acted on, and a null key, as sent when preferences
        // are cleared, does not match. Turning the switch on reruns the full setup; turning it off
        // calls restoreDefaultHandler on the same singleton.
        if (ENABLED_KEY.equals(key)) {
            Boolean enabled = false;
            try {
                enabled = preferences.getBoolean(ENABLED_KEY, true);
            } catch (Exception e) {
            }
            if (enabled) {
                initCrashReport();
            } else {
                CrashReporter reporter = CrashReporter.getInstance();
                reporter.restoreDefaultHandler();
            }
        }
    }

}
