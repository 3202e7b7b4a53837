/*
 * Shared 60-second countdown for the verification-code label. getInstance lazily makes one
 * instance, and the counters are static, so every screen sees the same countdown. postSingle ticks
 * once a second on the Handler, reporting "NS" text until the count reaches 0, then resets to 60
 * and reports the idle label. isCountDowningSingle is true whenever singleTime is not 60.
 */
package sybeto.huozhu.plugin_setting;

import android.os.Handler;

public class TimeCountDownUtil {
    public static final int Time = 60;
    private static TimeCountDownUtil timeCountDownUtil;
    public static int currentTime = Time;
    public static int singleTime = Time;
    /**
     * new Handler() binds to the looper of the thread that first calls getInstance, and each tick
     * runs on that thread.
     */
    private Handler handler = new Handler();

    public interface CountDown {
        void setText(String str);
    }

    public static TimeCountDownUtil getInstance() {
        return timeCountDownUtil == null ? (timeCountDownUtil = new TimeCountDownUtil()) : timeCountDownUtil;
    }

    public String getCountStyle() {
        return currentTime + "S";
    }

    /**
     * A value of 60 means idle, because postSingle restores 60 when the count finishes.
     */
    public boolean isCountDowningSingle() {
        return singleTime != Time;
    }

    public void postSingle(final CountDown countDown) {
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Tracing from 60: the first tick gives 59 and shows "59S". The tick at 1 gives 0,
                // resets to 60, shows the idle label and stops, so 59 numbers appear over 60
                // seconds.
                TimeCountDownUtil.singleTime--;
                if (TimeCountDownUtil.singleTime == 0) {
                    TimeCountDownUtil.singleTime = Time;
                    countDown.setText("获取验证码");
                    return;
                }
                countDown.setText(TimeCountDownUtil.singleTime + "S");
                // Each tick schedules the next, so one chain runs per postSingle call. Callers
                // check isCountDowningSingle first so that a second chain does not decrement the
                // same counter twice as fast.
                TimeCountDownUtil.this.postSingle(countDown);
            }
        }, 1000);
    }
}
