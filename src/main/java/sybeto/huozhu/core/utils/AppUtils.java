/*
 * Reads this app's label and version name from the package manager, and closes open screens
 * through BaseActivity.
 */
package sybeto.huozhu.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import sybeto.huozhu.core.BaseActivity;

public class AppUtils {

    public static String getApplicationName(Context context) {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns "" instead of failing when the package lookup throws.
            return "";
        }
    }

    /**
     * 关闭应用打开的所有页面，进程保留
     */
    public static void exitApp(Context context) {
        // Only screens derived from BaseActivity are in the list that gets finished.
        BaseActivity.finishAll();
    }
}
