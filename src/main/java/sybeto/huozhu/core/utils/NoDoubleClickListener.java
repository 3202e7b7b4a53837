/*
 * Click listener that forwards a click only if at least a second has passed since the last
 * forwarded one.
 */
package sybeto.huozhu.core.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * 间隔太短的第二次点击不处理
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    public static final long MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starting one interval in the past lets the first click through even when elapsedRealtime is
     * still small.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    public abstract void onNoDoubleClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Ignored clicks do not move lastClickTime, so the hold-off is measured from the last
        // accepted click.
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }
}
