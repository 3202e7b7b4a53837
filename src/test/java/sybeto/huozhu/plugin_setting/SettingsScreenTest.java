/*
 * Robolectric tests of the settings main screen against the local backend prepared by TestBackend.
 * On open they check the title, version, cache size and voice switch. They then cover flipping the
 * open_read preference and choosing the set or reset trade-password screen from isPassword. They
 * also cover clearing caches, the update check in its latest, optional and forced forms, the about
 * and policy screens, and logging out. Taps on the same control are spaced a second apart, the
 * interval both core click helpers use.
 */
package sybeto.huozhu.plugin_setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sybeto.huozhu.plugin_setting.TestBackend.await;
import static sybeto.huozhu.plugin_setting.TestBackend.click;
import static sybeto.huozhu.plugin_setting.TestBackend.idleFor;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import backend.BackendServer;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import sybeto.huozhu.core.net.Api;
import sybeto.huozhu.core.utils.SharedPreferencesUtil;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private BackendServer backend;
    private PluginSettingMainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.signIn(RuntimeEnvironment.getApplication());
        // setup runs create, start and resume, so initView has run and the fields are bound.
        activity = Robolectric.buildActivity(PluginSettingMainActivity.class).setup().get();
    }

    private int switchIcon() {
        // Reads which drawable resource the switch image was made from, to tell on from off.
        return shadowOf(activity.settingPlaySound.getDrawable()).getCreatedFromResId();
    }

    private Intent nextStarted() {
        // Takes the next intent the screen started, without launching it.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensWithTitleVersionCacheSizeAndSwitch() {
        assertEquals("更多设置", activity.getCenter_txt().getText().toString());
        assertEquals("v1.1.8", activity.tvUpdate.getText().toString());
        // An empty cache reads 0.0B because sizes below 1024 print the raw double.
        assertEquals("0.0B", activity.tvCache.getText().toString());
        assertEquals(R.drawable.plugin_setting_switch_on, switchIcon());
    }

    @Test
    public void voiceSwitchFlipsOpenReadAndIcon() {
        click(activity.settingPlaySound);
        // The switch stores false under open_read and shows the off icon; the true default means
        // on when nothing was saved.
        assertEquals(false, SharedPreferencesUtil.getData(activity, "open_read", true));
        assertEquals(R.drawable.plugin_setting_switch_off, switchIcon());
        idleFor(1000);
        click(activity.settingPlaySound);
        assertEquals(true, SharedPreferencesUtil.getData(activity, "open_read", true));
        assertEquals(R.drawable.plugin_setting_switch_on, switchIcon());
    }

    @Test
    public void tradePasswordEntryFollowsIsPassword() {
        // "0" means no trade password yet, so the set screen opens; "1" opens the reset screen.
        SharedPreferencesUtil.saveData(activity, "isPassword", "0");
        click(activity.findViewById(R.id.setting_setPwd));
        assertEquals(SettingPwdActivity.class.getName(), nextStarted().getComponent().getClassName());
        idleFor(1000);
        SharedPreferencesUtil.saveData(activity, "isPassword", "1");
        click(activity.findViewById(R.id.setting_setPwd));
        assertEquals(ResetPwdActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void clearCacheEmptiesTheCacheFolders() throws Exception {
        Files.write(new File(activity.getCacheDir(), "a.bin").toPath(), new byte[4096]);
        File external = new File(activity.getExternalCacheDir(), "img");
        assertTrue(external.mkdirs());
        // 4 KB go in the internal cache and 1 MB in a subfolder of the external cache.
        Files.write(new File(external, "b.bin").toPath(), new byte[1024 * 1024]);
        click(activity.findViewById(R.id.rv_setting_clear));
        // Right after the tap the label still shows the old total: 4096 + 1048576 bytes, rounded
        // to 1.0MB. After a second of looper time it reads 0.0B.
        assertEquals("1.0MB", activity.tvCache.getText().toString());
        idleFor(1000);
        assertEquals("0.0B", activity.tvCache.getText().toString());
        assertEquals(0, activity.getCacheDir().list().length);
        // The subfolder itself is gone as well as its file, while the cache folder remains.
        assertFalse(external.exists());
    }

    @Test
    public void updateCheckTellsLatestOrOffersTheDownload() throws Exception {
        View update = activity.findViewById(R.id.rv_setting_update);
        // Equal versions make isNewer false, so only a toast appears and no dialog is shown.
        backend.latestVersion = "1.1.8";
        click(update);
        await(() -> "当前是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // 1.1.10 beats 1.1.8 because the parts compare as numbers.
        backend.latestVersion = "1.1.10";
        backend.force = false;
        idleFor(1000);
        click(update);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("v1.1.10", shadowOf(dialog).getMessage().toString());
        // The optional dialog has a cancel button that closes it.
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());

        backend.force = true;
        idleFor(1000);
        click(update);
        // Waits until a dialog other than the first one is the latest.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
        AlertDialog forced = ShadowAlertDialog.getLatestAlertDialog();
        // The forced dialog never has a negative button set, so AlertDialog hides that slot.
        assertEquals(View.GONE, forced.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(forced).isCancelable());
        click(forced.getButton(AlertDialog.BUTTON_POSITIVE));
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The positive tap enqueues exactly one request, for the package URL the backend sent.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(backend.apkUrl, shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void aboutShowsAppNameAndVersion() {
        click(activity.findViewById(R.id.rv_setting_about));
        // The about screen is built from the started intent, as the system would launch it.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, nextStarted()).setup().get();
        assertEquals("关于", about.getCenter_txt().getText().toString());
        // The label is the application name followed by v and the version name.
        assertEquals("货主设置v1.1.8", about.appName.getText().toString());
    }

    @Test
    public void policyLoadsTheBackendsPolicyPage() throws Exception {
        click(activity.findViewById(R.id.rv_setting_policy));
        PolicyWebViewActivity policy = Robolectric.buildActivity(PolicyWebViewActivity.class, nextStarted()).setup().get();
        assertEquals(Api.URL_POLICY, shadowOf(policy.policyWebView).getLastLoadedUrl());
        // Also fetches the page directly, to check that the backend serves it.
        HttpURLConnection page = (HttpURLConnection) new URL(Api.URL_POLICY).openConnection();
        try (InputStream in = page.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("隐私政策"));
        }
    }

    @Test
    public void logOutEndsTheSessionAndStartsTheLoginPlugin() throws Exception {
        click(activity.findViewById(R.id.setting_exit));
        await(activity::isFinishing);
        // Logging out removes the session token on the backend and blanks id, ent_id and token.
        // Reading them with a "-" default proves they were saved as empty strings rather than
        // removed.
        assertFalse(backend.sessions.containsKey(TestBackend.TOKEN));
        for (String key : new String[]{"id", "ent_id", "token"}) {
            assertEquals("", SharedPreferencesUtil.getData(activity, key, "-"));
        }
        Intent login = nextStarted();
        // The login plug-in is started by a MAIN intent aimed at its package.
        assertEquals(Intent.ACTION_MAIN, login.getAction());
        assertEquals("sybeto.huozhu.plugin_login", login.getPackage());
    }
}
