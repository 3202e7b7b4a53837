/*
 * Validation helpers for text input.
 */
package sybeto.huozhu.core.utils;

import android.text.TextUtils;

public class StringUtils {

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * 11 位大陆手机号
     */
    public static boolean isMobileNumber(String mobile) {
        // matches needs the whole string to fit: a 1, then 3 to 9, then nine digits. So
        // 13800138000 passes and 12800138000 fails.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * 密码由6-20字母和数字组成
     */
    public static boolean isPassword(String password) {
        return password != null && password.matches("[A-Za-z0-9]{6,20}");
    }
}
