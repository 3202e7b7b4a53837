/*
 * Asks the backend for the latest version as soon as it is constructed, through an AesCallBack
 * that decrypts the reply into a list of version, package URL and force flag. If that version is
 * not above the installed one, the listener's isNew is called and nothing is shown. Otherwise the
 * dialog fills in its title, message and buttons, shows itself and passes the user's choice to the
 * listener. downloadApk hands a package URL to the system download service.
 */
package sybeto.huozhu.core.view;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import sybeto.huozhu.core.net.AesCallBack;
import sybeto.huozhu.core.net.Api;
import sybeto.huozhu.core.utils.AppUtils;

/**
 * 向后台查询最新版本，有新版本时弹出更新对话框
 */
public class UpdateDialog extends AlertDialog {

    public interface UpdateListener {
        void update(String url, boolean isForce);

        void cancel();

        void isNew();
    }

    public UpdateDialog(final Context context, final UpdateListener listener) {
        super(context);
        OkGo.<List<String>>post(Api.URL_CHECK_UPDATE).execute(new AesCallBack<List<String>>(context) {
            @Override
            public void onSuccess(Response<List<String>> response) {
                // data: 最新版本号, 安装包地址, 是否强制更新("1")
                final List<String> data = response.body();
                // Because onSuccess is overridden here, the server's msg is not toasted.
                if (!isNewer(data.get(0), AppUtils.getVersionName(context))) {
                    listener.isNew();
                    return;
                }
                final boolean isForce = "1".equals(data.get(2));
                setTitle("发现新版本");
                setMessage("v" + data.get(0));
                // A forced update cannot be dismissed with back and gets no negative button, so
                // update is the only choice.
                setCancelable(!isForce);
                setButton(BUTTON_POSITIVE, "立即更新", (dialog, which) -> listener.update(data.get(1), isForce));
                if (!isForce) {
                    setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> listener.cancel());
                }
                show();
            }
        });
    }

    private static boolean isNewer(String latest, String current) {
        // Parts are compared as integers, so 1.1.10 is newer than 1.1.8 even though it sorts lower
        // as text. Missing parts count as 0, so 1.1 equals 1.1.0 and gives false.
        String[] a = latest.split("\\.");
        String[] b = current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    /**
     * 交给系统的 DownloadManager 下载安装包
     */
    public static void downloadApk(Context context, String url, boolean isForce) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(AppUtils.getApplicationName(context));
        // The notification stays visible while downloading and after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
