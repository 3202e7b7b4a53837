/*
 * Measures and clears the app's internal and external cache folders, and clears the WebView cache
 * and cookies. Sizes are summed recursively over files and shown with one decimal in the largest
 * fitting unit, up to TB.
 */
package sybeto.huozhu.plugin_setting;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebView;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class Utils {

    /**
     * 应用缓存：内部和外部缓存目录，以及 WebView 的缓存
     */
    public static class CacheUtil {
        private static final String[] UNITS = {"KB", "MB", "GB", "TB"};

        public static String getTotalCacheSize(Context context) {
            // Either folder may be null or absent and then counts as 0.
            double size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
            if (size < 1024) {
                // Below 1024 the double is printed as it is, e.g. 0 gives "0.0B".
                return size + "B";
            }
            int unit = -1;
            // Example: 4096 plus 1048576 bytes is 1052672. The first division gives 1028.0 KB,
            // still at least 1024. The second gives about 1.0039 MB, printed as 1.0MB. The unit
            // cap keeps very large sizes in TB.
            while (size >= 1024 && unit < UNITS.length - 1) {
                size /= 1024;
                unit++;
            }
            // new BigDecimal(double) keeps the exact binary value; HALF_UP then rounds it to one
            // decimal.
            return new BigDecimal(size).setScale(1, RoundingMode.HALF_UP).toPlainString() + UNITS[unit];
        }

        public static void clearAllCache(Context context) {
            // The cache folders themselves stay; only their contents are removed.
            deleteContents(context.getCacheDir());
            deleteContents(context.getExternalCacheDir());
        }

        public static void clearWebCache(Context context) {
            new WebView(context).clearCache(true);
            CookieManager.getInstance().removeAllCookies(null);
        }

        private static long getFolderSize(File file) {
            if (file == null || !file.exists()) {
                return 0;
            }
            if (file.isFile()) {
                return file.length();
            }
            long size = 0;
            File[] children = file.listFiles();
            for (int i = 0; children != null && i < children.length; i++) {
                size += getFolderSize(children[i]);
            }
            return size;
        }

        private static void deleteContents(File dir) {
            File[] children = dir == null ? null : dir.listFiles();
            for (int i = 0; children != null && i < children.length; i++) {
                // Children are removed first because File.delete fails on a non-empty folder;
                // failed deletes are not reported.
                deleteContents(children[i]);
                children[i].delete();
            }
        }
    }
}
