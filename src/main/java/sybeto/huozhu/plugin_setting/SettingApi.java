package sybeto.huozhu.plugin_setting;

import sybeto.huozhu.core.net.Api;

interface SettingApi {
    public static final String URL_FORGET_PWD = (Api.BaseUrl + "forgetPassword");
    public static final String URL_GET_IDENTIFY = (Api.BaseUrl + "getIdentify");
    public static final String URL_LOGOUT = (Api.BaseUrl + "loginOut");
    public static final String URL_RESET_PWD = (Api.BaseUrl + "payPasswordEdit");
    public static final String URL_SET_ORDER_PWD = (Api.BaseUrl + "orderPassword");
}
