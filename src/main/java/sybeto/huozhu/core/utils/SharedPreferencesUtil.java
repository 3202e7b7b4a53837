/*
 * Stores and reads values in one private preferences file. saveData keeps booleans as booleans and
 * stores anything else as its String.valueOf text. getData picks the getter from the type of the
 * default. So a key must be read with a default of the type it was saved with.
 */
package sybeto.huozhu.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存在同一个配置文件里，类型由值（取值时由默认值）决定
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveData(Context context, String key, Object value) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Numbers are stored as text, e.g. 1 becomes "1", and a null value becomes "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background, but the next getData sees the new value at once.
        editor.apply();
    }

    public static Object getData(Context context, String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return preferences(context).getBoolean(key, (Boolean) defaultValue);
        }
        // Any non-Boolean default is cast to String, so a default such as an Integer throws
        // ClassCastException.
        return preferences(context).getString(key, (String) defaultValue);
    }
}
