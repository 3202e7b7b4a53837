package sybeto.huozhu.plugin_setting;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import backend.BackendServer;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import sybeto.huozhu.core.utils.SharedPreferencesUtil;

/** The backend replacement, started once for the run, and the waits the tests share. */
final class TestBackend {
    static final String MOBILE = "13800138000";
    static final String TOKEN = "token-13800138000";
    private static BackendServer server;

    /** Signs the user in again, as the login plug-in would have. */
    static BackendServer signIn(Context context) throws IOException {
        if (server == null) {
            server = new BackendServer(0, MOBILE, TOKEN, "1.1.8", "");
            server.apkUrl = "http://localhost:" + server.port() + "/app-latest.apk";
            System.setProperty("huozhu.base_url", "http://localhost:" + server.port() + "/");
        }
        server.sessions.put(TOKEN, MOBILE);
        SharedPreferencesUtil.saveData(context, "token", TOKEN);
        SharedPreferencesUtil.saveData(context, "mobile", MOBILE);
        return server;
    }

    /** Taps a view, then lets the main looper run (ButterKnife's debouncing waits for it). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the answer from the backend has arrived. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
        }
        fail("no answer in time");
    }
}
