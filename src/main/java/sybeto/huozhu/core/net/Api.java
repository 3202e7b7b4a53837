/*
 * Holds the backend endpoint URLs, built once from a system property when the class loads, and the
 * key used to decrypt replies.
 */
package sybeto.huozhu.core.net;

public class Api {
    /**
     * 后台根地址，由系统属性 huozhu.base_url 设置，默认本机
     */
    public static final String BaseUrl = System.getProperty("huozhu.base_url", "http://localhost:8090/");
    /**
     * Set the property before Api is first touched; later changes do not reach these static
     * finals.
     */
    public static final String URL_CHECK_UPDATE = BaseUrl + "checkVersion";
    public static final String URL_POLICY = BaseUrl + "policy.html";
    /**
     * 返回内容的 AES 密钥
     */
    public static final String AES_KEY = "sybetoHuozhuKey1";
}
