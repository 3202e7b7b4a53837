/*
 * An OkGo callback that adds the stored login token to each request as it starts, then turns the
 * reply into a list of strings. The body is Base64 text, which is AES-decrypted with Api.AES_KEY
 * into JSON. An HTTP failure or a non-200 code is thrown as an exception, so OkGo routes it to
 * onError, which toasts its message. The reply's msg is stored by convertResponse, and onSuccess
 * later toasts it.
 */
package sybeto.huozhu.core.net;

import android.content.Context;
import android.util.Base64;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import sybeto.huozhu.core.utils.SharedPreferencesUtil;
import sybeto.huozhu.core.utils.ToastUtils;

/**
 * 带上登录 token，解密后台返回的 {code, msg, data}，code 为 200 时把 data 交给 onSuccess
 */
public class AesCallBack<T> extends AbsCallback<T> {
    private static final int CODE_SUCCESS = 200;
    protected Context context;
    private String msg;

    public AesCallBack(Context context) {
        this.context = context;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        // An empty token is sent when none is saved; the "" default makes getData read a string.
        request.params("token", (String) SharedPreferencesUtil.getData(context, "token", ""));
    }

    @Override
    @SuppressWarnings("unchecked")
    public T convertResponse(okhttp3.Response response) throws Throwable {
        if (!response.isSuccessful()) {
            throw new IOException("服务器错误 " + response.code());
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Api.AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        // Base64.DEFAULT accepts line breaks in the body. doFinal throws on a wrong key or bad
        // padding, and that ends up in onError.
        byte[] plain = cipher.doFinal(Base64.decode(response.body().string(), Base64.DEFAULT));
        JSONObject json = new JSONObject(new String(plain, StandardCharsets.UTF_8));
        msg = json.optString("msg");
        if (json.optInt("code") != CODE_SUCCESS) {
            throw new Exception(msg);
        }
        List<String> data = new ArrayList<>();
        JSONArray array = json.optJSONArray("data");
        // A missing data array gives an empty list, not null; each entry is read as a string, e.g.
        // ["1.1.10", url, "1"].
        for (int i = 0; array != null && i < array.length(); i++) {
            data.add(array.getString(i));
        }
        // The cast is unchecked, so T matches only when callers ask for List<String>.
        return (T) data;
    }

    @Override
    public void onSuccess(Response<T> response) {
        // Subclasses override this to use the data; the default only shows the server's msg.
        ToastUtils.showShort(context, msg);
    }

    @Override
    public void onError(Response<T> response) {
        ToastUtils.showShort(context, response.getException().getMessage());
    }
}
