/*
 * Replacement for the OkGo HTTP library (not served here): only the members this project calls.
 * Requests are real form POSTs through OkHttp; callbacks come back on the main thread.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

public class OkGo {

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
