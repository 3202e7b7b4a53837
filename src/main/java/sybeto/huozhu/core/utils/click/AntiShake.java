/*
 * Reports whether the same key was seen less than a second ago, keeping the last time for each key
 * in a static map.
 */
package sybeto.huozhu.core.utils.click;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class AntiShake {
    private static final long INTERVAL = 1000;
    private static final Map<Object, Long> lastClicks = new HashMap<>();

    /**
     * 同一个 id 在间隔内再次点击时返回 true
     */
    public static boolean check(Object id) {
        long now = SystemClock.elapsedRealtime();
        // The time is recorded even for a repeat, so steady tapping keeps being reported as
        // repeats.
        Long last = lastClicks.put(id, now);
        return last != null && now - last < INTERVAL;
    }
}
