/*
 * Compares the running app's package name with a fixed set of package constants to tell which
 * variant is installed. Each matches method checks one constant through isPackage; isMatched ORs
 * the four group checks, and checkAll also accepts the primary package. getVariantLabel takes no
 * Context and reads the launcher label from the application in ApplicationHolder, so that holder
 * must be set first.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * 按应用包名判断当前是哪一个产品变体（各变体的包名与其余字符串一样被隐藏）
 */
public class EnvironmentChecker2 {

    /**
     * These are decoded once when the class loads, so every check compares against the same
     * strings.
     */
    private static final String PRIMARY_PACKAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String GROUP_B_PACKAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String GROUP_D_PACKAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String GROUP_E_PACKAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EXTRA_GROUP_PACKAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String FALLBACK_PACKAGE = StringDecoder.decode(new byte[]{}, new byte[]{});

    private EnvironmentChecker2() {
    }

    private static boolean isPackage(Context context, String packageName) {
        // A null context always gives false; equals is called on the constant, so a null package
        // name from the context also gives false rather than throwing.
        return context != null && packageName.equals(context.getPackageName());
    }

    public static boolean isPrimaryPackage(Context context) {
        return isPackage(context, PRIMARY_PACKAGE);
    }

    public static boolean matchesGroupB(Context context) {
        return isPackage(context, GROUP_B_PACKAGE);
    }

    public static boolean matchesGroupD(Context context) {
        return isPackage(context, GROUP_D_PACKAGE);
    }

    public static boolean matchesGroupE(Context context) {
        return isPackage(context, GROUP_E_PACKAGE);
    }

    public static boolean matchesExtraGroup(Context context) {
        return isPackage(context, EXTRA_GROUP_PACKAGE);
    }

    public static boolean matchesFallback(Context context) {
        return isPackage(context, FALLBACK_PACKAGE);
    }

    /** 是否为分组变体之一 */
    public static boolean isMatched(Context context) {
        // Stops at the first match; neither the primary nor the fallback package counts here.
        return matchesGroupB(context) || matchesGroupD(context) || matchesGroupE(context) || matchesExtraGroup(context);
    }

    /** 主包或分组变体 */
    public static boolean checkAll(Context context) {
        return isPrimaryPackage(context) || isMatched(context);
    }

    public static String getVariantName(Context context) {
        // This needs a non-null context, because unlike isPackage it does no null check.
        return context.getPackageName();
    }

    public static String getVariantLabel() {
        Application app = ApplicationHolder.getApplication();
        return String.valueOf(app.getApplicationInfo().loadLabel(app.getPackageManager()));
    }
}
