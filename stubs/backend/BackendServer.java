/*
 * Replacement for the app's backend (not to be had here): a small HTTP server on this machine
 * (the JDK's HttpServer) for the requests of the settings plug-in. Users, codes and sessions are
 * kept in memory and checked for real; the verification code it "texts" is printed on its console.
 * Answers are {code, msg, data} JSON, AES-encrypted with Api.AES_KEY and Base64-encoded, as
 * AesCallBack reads them; policy.html is a plain page.
 * Start: java -cp target/classes backend.BackendServer PORT MOBILE TOKEN LATEST_VERSION APK_URL [FORCE(1)]
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import sybeto.huozhu.core.net.Api;

public class BackendServer {
    private static final String POLICY = "<html><head><meta charset=\"utf-8\"><title>隐私政策</title></head>"
            + "<body><h3>隐私政策</h3><p>我们只在提供服务所需的范围内收集和使用您的信息。</p></body></html>";

    public final Set<String> mobiles = ConcurrentHashMap.newKeySet();
    /** mobile -> MD5 of the login password */
    public final Map<String, String> loginPasswords = new ConcurrentHashMap<>();
    /** mobile -> MD5 of the trade password */
    public final Map<String, String> payPasswords = new ConcurrentHashMap<>();
    /** mobile -> the last code sent */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    /** token -> mobile */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    public volatile String latestVersion;
    public volatile String apkUrl;
    public volatile boolean force;

    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;

    public BackendServer(int port, String mobile, String token, String latestVersion, String apkUrl) throws IOException {
        mobiles.add(mobile);
        sessions.put(token, mobile);
        this.latestVersion = latestVersion;
        this.apkUrl = apkUrl;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(Integer.parseInt(args[0]), args[1], args[2], args[3], args[4]);
        backend.force = args.length > 5 && "1".equals(args[5]);
        System.out.println("backend on http://localhost:" + backend.port() + "/");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        byte[] body;
        int status = 200;
        if (name.equals("policy.html")) {
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            body = POLICY.getBytes(StandardCharsets.UTF_8);
        } else {
            String json = answer(name, form);
            body = json == null ? new byte[0] : encrypt(json);
            status = json == null ? 404 : 200;
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String answer(String name, Map<String, String> p) {
        String mobile = p.get("mobile");
        String token = String.valueOf(p.get("token"));
        String session = sessions.get(token);
        switch (name) {
            case "getIdentify":
                if (mobile == null || !mobiles.contains(mobile)) {
                    return reply(400, "该手机号未注册");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(mobile, code);
                System.out.println("SMS to " + mobile + ": 验证码 " + code);
                return reply(200, "验证码已发送");
            case "forgetPassword":
                if (!useCode(mobile, p.get("identify"))) {
                    return reply(400, "验证码错误");
                }
                loginPasswords.put(mobile, p.get("password"));
                return reply(200, "密码修改成功");
            case "payPasswordEdit":
                if (p.get("password") == null || !p.get("password").equals(p.get("password_again"))) {
                    return reply(400, "两次输入密码不一致");
                }
                if (!useCode(mobile, p.get("identify"))) {
                    return reply(400, "验证码错误");
                }
                payPasswords.put(mobile, p.get("password"));
                return reply(200, "交易密码重置成功");
            case "orderPassword":
                if (session == null || p.get("orderpwd") == null) {
                    return reply(401, "登录已失效，请重新登录");
                }
                payPasswords.put(session, p.get("orderpwd"));
                return reply(200, "交易密码设置成功");
            case "loginOut":
                if (session == null) {
                    return reply(401, "登录已失效，请重新登录");
                }
                sessions.remove(token);
                return reply(200, "已退出登录");
            case "checkVersion":
                return reply(200, "", latestVersion, apkUrl, force ? "1" : "0");
            default:
                return null;
        }
    }

    /** A code is good once, for the mobile it was sent to. */
    private boolean useCode(String mobile, String code) {
        return mobile != null && code != null && codes.remove(mobile, code);
    }

    private static String reply(int code, String msg, String... data) {
        List<String> items = new ArrayList<>();
        for (String item : data) {
            items.add(quote(item));
        }
        return "{\"code\":" + code + ",\"msg\":" + quote(msg) + ",\"data\":[" + String.join(",", items) + "]}";
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static byte[] encrypt(String json) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Api.AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encode(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
