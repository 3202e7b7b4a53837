/*
 * Application subclass whose crash-handler setup only delegates to BaseApplication.
 */
package sybeto.huozhu.plugin_setting;

import sybeto.huozhu.core.BaseApplication;

public class SettingApp extends BaseApplication {
    @Override
    protected void initCrashHandler() {
        super.initCrashHandler();
    }
}
