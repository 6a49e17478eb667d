/*
 * Reads this app's version name from the package manager, turning both a missing package and a
 * null version name into an empty string.
 */
package net.velridex.learningtools.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public class AppUtils {

    /**
     * 本应用的版本名（versionName），取不到时返回 ""
     */
    public static String getAppVersionName(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
