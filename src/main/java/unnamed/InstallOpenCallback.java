/*
 * Both outcomes carry the GdtApkType.Type of the package the dialog was shown for, so the receiver
 * can tell installs from opens.
 */
package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

/** Told what the GDT install-or-open dialog ended in (AppOpenReporter): report after a button, reportQuiet after the quiet button (code 1). */
public interface InstallOpenCallback {

    void report(GdtApkType.Type type);

    void reportQuiet(GdtApkType.Type type);
}
