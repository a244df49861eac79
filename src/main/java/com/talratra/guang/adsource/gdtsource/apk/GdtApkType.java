/*
 * Holder for the Type enum naming three states of a downloaded app: none waiting, awaiting
 * install, or installed.
 */
package com.talratra.guang.adsource.gdtsource.apk;

/** What the GDT SDK's install-or-open dialog offered for a downloaded app (AppOpenReporter). */
public class GdtApkType {

    public enum Type {
        /** No downloaded app waits. */
        NO_APP,
        /** The app is downloaded, not installed. */
        INSTALL,
        /** The app is installed. */
        OPEN
    }
}
