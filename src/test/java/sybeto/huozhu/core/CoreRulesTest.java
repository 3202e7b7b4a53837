/*
 * Robolectric tests for the core helpers: MD5 output format, the phone and password patterns, both
 * click-throttling helpers under Robolectric's fake clock, and SharedPreferencesUtil returning
 * values typed by the default.
 */
package sybeto.huozhu.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sybeto.huozhu.core.utils.MD5Utils;
import sybeto.huozhu.core.utils.NoDoubleClickListener;
import sybeto.huozhu.core.utils.SharedPreferencesUtil;
import sybeto.huozhu.core.utils.StringUtils;
import sybeto.huozhu.core.utils.click.AntiShake;

@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    @Test
    public void md5IsThirtyTwoLowerCaseHexDigits() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5Utils.encode("123456"));
        // This digest begins with zero bytes, so it checks that %032x pads the leading zeros.
        assertEquals("0000000018e6137ac2caab16074784a6", MD5Utils.encode("jk8ssl"));
    }

    @Test
    public void mobileAndPasswordRules() {
        assertTrue(StringUtils.isMobileNumber("13800138000"));
        // Ten digits, a second digit of 2, and twelve digits each fail the pattern.
        assertFalse(StringUtils.isMobileNumber("1380013800"));
        assertFalse(StringUtils.isMobileNumber("12800138000"));
        assertFalse(StringUtils.isMobileNumber("138001380001"));
        assertTrue(StringUtils.isPassword("abc123"));
        assertTrue(StringUtils.isPassword("abcdefghij0123456789"));
        assertFalse(StringUtils.isPassword("abc12"));
        assertFalse(StringUtils.isPassword("abcdefghij01234567890"));
        // A space is not in [A-Za-z0-9], so the password fails even at a valid length.
        assertFalse(StringUtils.isPassword("abc 123"));
        assertTrue(StringUtils.isEmpty(""));
        // TextUtils.isEmpty checks only for null or length 0, so a single space is not empty.
        assertFalse(StringUtils.isEmpty(" "));
    }

    @Test
    public void doubleTapsWithinTheIntervalAreIgnored() {
        // A one-element array lets the anonymous class change the count.
        int[] taps = {0};
        NoDoubleClickListener listener = new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                taps[0]++;
            }
        };
        listener.onClick(null);
        // The second click comes at the same clock time, so it is dropped.
        listener.onClick(null);
        assertEquals(1, taps[0]);
        assertFalse(AntiShake.check("rule-a"));
        // "rule-a" was just seen at the same time, so it counts as a repeat; a new key does not.
        assertTrue(AntiShake.check("rule-a"));
        assertFalse(AntiShake.check("rule-b"));

        // Idling the main looper for a second moves SystemClock forward, making the gap exactly
        // 1000 ms. The listener accepts that gap because it uses >=, and AntiShake does not count
        // it as a repeat because it uses <.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        listener.onClick(null);
        assertEquals(2, taps[0]);
        assertFalse(AntiShake.check("rule-a"));
    }

    @Test
    public void getDataIsTypedByItsDefault() {
        Context context = RuntimeEnvironment.getApplication();
        // Nothing is saved yet, so each default comes back with its own type.
        assertEquals(true, SharedPreferencesUtil.getData(context, "open_read", true));
        assertEquals("", SharedPreferencesUtil.getData(context, "isPassword", ""));
        SharedPreferencesUtil.saveData(context, "open_read", false);
        SharedPreferencesUtil.saveData(context, "isPassword", "0");
        assertEquals(false, SharedPreferencesUtil.getData(context, "open_read", true));
        assertEquals("0", SharedPreferencesUtil.getData(context, "isPassword", ""));
    }
}
