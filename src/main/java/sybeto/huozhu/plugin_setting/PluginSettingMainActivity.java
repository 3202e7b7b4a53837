/*
 * Runs the settings menu. initView sets the title, the version label and the current cache size,
 * and draws the voice-read switch from the "open_read" preference; each tap on the switch flips
 * that preference and redraws it. onViewClicked routes the menu rows: password screens chosen by
 * the "isPassword" preference, login-password reset, cache clearing with a polling refresh of the
 * size label, an update dialog, About, Policy, and logout. Logout first loads the login plugin,
 * then posts a logout request. On success it clears the web cache, calls exitApp, blanks the
 * stored id, ent_id and token, and launches the plugin's entry activity.
 */
package sybeto.huozhu.plugin_setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.didi.virtualapk.internal.LoadedPlugin;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

import sybeto.huozhu.core.BaseActivity;
import sybeto.huozhu.core.BasePresenter;
import sybeto.huozhu.core.net.AesCallBack;
import sybeto.huozhu.core.utils.AppUtils;
import sybeto.huozhu.core.utils.NoDoubleClickListener;
import sybeto.huozhu.core.utils.SharedPreferencesUtil;
import sybeto.huozhu.core.utils.ToastUtils;
import sybeto.huozhu.core.utils.click.AntiShake;
import sybeto.huozhu.core.view.UpdateDialog;

public class PluginSettingMainActivity extends BaseActivity {
    @BindView(R.id.setting_play_sound)
    ImageView settingPlaySound;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_update)
    TextView tvUpdate;

    @Override
    public int getResId() {
        return R.layout.plugin_setting_activity_main;
    }

    @Override
    public void initView() {
        // If setting the title throws, the screen is closed with a toast asking for a plugin
        // update. finish does not return early, so the rest of initView still runs.
        try {
            getCenter_txt().setText("更多设置");

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(context, "插件需要更新");
            finish();
        }
        tvUpdate.setText("v1.1.8");
        try {
            // If reading the cache size fails, the exception is printed and the label keeps its
            // layout text.
            tvCache.setText(Utils.CacheUtil.getTotalCacheSize(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        checkSwitch();
        settingPlaySound.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The preference defaults to true, so with nothing stored the switch shows on and
                // the first tap stores false.
                boolean isOpen = (boolean) SharedPreferencesUtil.getData(context, "open_read", true);
                SharedPreferencesUtil.saveData(context, "open_read", !isOpen);
                checkSwitch();
            }
        });
    }

    /**
     * The image is always drawn from the stored value, so the switch matches the preference after
     * every toggle.
     */
    private void checkSwitch() {
        boolean isOpen = (boolean) SharedPreferencesUtil.getData(context, "open_read", true);
        // switch icon: on / off state
        if (isOpen) {
            settingPlaySound.setImageResource(R.drawable.plugin_setting_switch_on);
        } else {
            settingPlaySound.setImageResource(R.drawable.plugin_setting_switch_off);
        }
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.setting_setPwd, R.id.setting_setLoginPwd, R.id.rv_setting_clear, R.id.rv_setting_update, R.id.rv_setting_about, R.id.setting_exit, R.id.rv_setting_policy})
    public void onViewClicked(View view) {
        // AntiShake.check returning true marks a repeated click, which is dropped; this is in
        // addition to the debouncing done in the binding class.
        if (AntiShake.check(view.getId())) {    //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.setting_setPwd:
                Intent intent = new Intent();
                String isPwd = (String) SharedPreferencesUtil.getData(context, "isPassword", "");
                // Only the exact value "0" opens SettingPwdActivity; any other value, including
                // the default "" when nothing is stored, opens ResetPwdActivity.
                if (isPwd.equals("0")) {
                    intent.setClass(context, SettingPwdActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(context, ResetPwdActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.setting_setLoginPwd:
                startActivity(new Intent(context, PluginLoginForgetPwdActivity.class));
                break;
            case R.id.rv_setting_clear:
                try {
                    // The label is refreshed before clearing starts; the runnable below updates it
                    // once the clearing shows up in the size.
                    tvCache.setText(Utils.CacheUtil.getTotalCacheSize(context));
                    Utils.CacheUtil.clearAllCache(this);
                    Utils.CacheUtil.clearWebCache(this);
                    // The first refresh comes after 1000 ms, then the size is read every 100 ms. A
                    // size text such as "1.5MB" keeps the polling going; text beginning with "0"
                    // stops it.
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                tvCache.setText(Utils.CacheUtil.getTotalCacheSize(context));
                                if (!Utils.CacheUtil.getTotalCacheSize(context).startsWith("0")) {
                                    // this::run reposts the same runnable. Polling continues until
                                    // the text starts with "0", or until an exception is caught,
                                    // which ends it because the catch does not repost.
                                    view.postDelayed(this::run, 100);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.rv_setting_update:


                // The dialog reports back through these callbacks: update downloads from the given
                // url with the force flag, isNew shows a latest-version toast, and cancel does
                // nothing.
                UpdateDialog dialog = new UpdateDialog(context, new UpdateDialog.UpdateListener() {
                    @Override
                    public void update(String url, boolean isForce) {

                        UpdateDialog.downloadApk(context, url, isForce);

                    }

                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void isNew() {
                        ToastUtils.showShort(context, "当前是最新版本");

                    }
                });
                break;
            case R.id.rv_setting_about:
                startActivity(new Intent(context, AboutActivity.class));
                break;
            case R.id.setting_exit:
                getLoginOutData();
                break;
            case R.id.rv_setting_policy:
                startActivity(new Intent(context, PolicyWebViewActivity.class));
                break;
        }
    }

    private void getLoginOutData() {

        // The login plugin is loaded first, so that its launch intent is at hand once the logout
        // request succeeds.
        loadPlugin("plugin_login", new LoadPlugin() {
            @Override
            public void plugin(LoadedPlugin plugin) {
                OkGo.<List<String>>post(SettingApi.URL_LOGOUT)
                        .params("device", "2")
                        .execute(new AesCallBack<List<String>>(context) {

                            @Override
                            public void onStart(Request<List<String>, ? extends Request> request) {
                                super.onStart(request);
                                onProgressStart();
                            }

                            @Override
                            public void onSuccess(Response<List<String>> response) {
                                // Local session data is cleared only after the server accepts the
                                // logout; if the request fails, the stored id, ent_id and token
                                // stay as they were.
                                Utils.CacheUtil.clearWebCache(context);
                                AppUtils.exitApp(context);
                                SharedPreferencesUtil.saveData(context, "id", "");
                                SharedPreferencesUtil.saveData(context, "ent_id", "");
                                SharedPreferencesUtil.saveData(context, "token", "");
                                // Uses the plugin loaded above to open its entry activity after
                                // the session has been cleared.
                                startActivity(plugin.getLaunchIntent());

                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                onProgressEnd();
                            }
                        });
            }
        });
    }

}
