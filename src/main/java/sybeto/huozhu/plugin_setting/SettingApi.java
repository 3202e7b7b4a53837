/*
 * Endpoint URLs for the settings screens, each built by appending a path to Api.BaseUrl and used
 * as OkGo post targets.
 */
package sybeto.huozhu.plugin_setting;

import sybeto.huozhu.core.net.Api;

interface SettingApi {
    String URL_FORGET_PWD = Api.BaseUrl + "forgetPassword";
    String URL_GET_IDENTIFY = Api.BaseUrl + "getIdentify";
    String URL_LOGOUT = Api.BaseUrl + "loginOut";
    String URL_RESET_PWD = Api.BaseUrl + "payPasswordEdit";
    String URL_SET_ORDER_PWD = Api.BaseUrl + "orderPassword";
}
