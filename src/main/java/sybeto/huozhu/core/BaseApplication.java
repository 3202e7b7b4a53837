/*
 * At app start, installs a process-wide handler that logs each uncaught exception with its thread
 * name and then passes it on to the default handler set before, so the usual crash behaviour is
 * kept.
 */
package sybeto.huozhu.core;

import android.app.Application;
import android.util.Log;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        initCrashHandler();
    }

    /**
     * 记录未捕获的异常，再交给原来的处理器
     */
    protected void initCrashHandler() {
        // Captured before it is replaced; if there was none, the exception is only logged.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                Log.e("CrashHandler", "uncaught exception in " + thread.getName(), e);
                if (previous != null) {
                    previous.uncaughtException(thread, e);
                }
            }
        });
    }
}
