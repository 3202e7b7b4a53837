package sybeto.huozhu.plugin_setting;

public final class R {
    public static final class style {
        public static final int plugin_setting_settingTextStyle = 0x76040000;
    }

    public static final class styleable {
    }

    public static final class string {
        public static final int plugin_setting_about_us = 0x76030000;
    }

    public static final class layout {
        public static final int plugin_setting_activity_about = 0x76020000;
        public static final int plugin_setting_activity_forget_pwd = 0x76020001;
        public static final int plugin_setting_activity_main = 0x76020002;
        public static final int plugin_setting_activity_policy = 0x76020003;
        public static final int plugin_setting_activity_reset_pwd = 0x76020004;
        public static final int plugin_setting_activity_setting_pwd = 0x76020005;
    }

    public static final class id {
        public static final int app_name = 0x76010000;
        public static final int btn_reset_comfirm = 0x76010001;
        public static final int c = 0x76010002;
        public static final int code = 0x76010003;
        public static final int divider_1 = 0x76010004;
        public static final int divider_2 = 0x76010005;
        public static final int divider_3 = 0x76010006;
        public static final int divider_4 = 0x76010007;
        public static final int divider_5 = 0x76010008;
        public static final int et_again_pwd_reset_pwd = 0x76010009;
        public static final int et_again_pwd_setting = 0x7601000a;
        public static final int et_code_reset_pwd = 0x7601000b;
        public static final int et_mobile_setting = 0x7601000c;
        public static final int et_pwd_reset_pwd = 0x7601000d;
        public static final int et_pwd_setting = 0x7601000e;
        public static final int ev_reset_pwd_code = 0x7601000f;
        public static final int ev_reset_pwd_confirm = 0x76010010;
        public static final int ev_reset_pwd_phone = 0x76010011;
        public static final int ev_reset_pwd_set = 0x76010012;
        public static final int iv_cache = 0x76010013;
        public static final int iv_update = 0x76010014;
        public static final int phone = 0x76010015;
        public static final int pwd1 = 0x76010016;
        public static final int pwd2 = 0x76010017;
        public static final int reset_core_title = 0x76010018;
        public static final int reset_pwd_submit = 0x76010019;
        public static final int reset_title = 0x7601001a;
        public static final int rv_setting_about = 0x7601001b;
        public static final int rv_setting_clear = 0x7601001c;
        public static final int rv_setting_policy = 0x7601001d;
        public static final int rv_setting_update = 0x7601001e;
        public static final int set_pwd_submit = 0x7601001f;
        public static final int setting_exit = 0x76010020;
        public static final int setting_play_sound = 0x76010021;
        public static final int setting_setLoginPwd = 0x76010022;
        public static final int setting_setPwd = 0x76010023;
        public static final int title_include = 0x76010024;
        public static final int tv_cache = 0x76010025;
        public static final int tv_getCode_reset_pwd = 0x76010026;
        public static final int tv_reset_pwd_code_title = 0x76010027;
        public static final int tv_reset_pwd_confirm_title = 0x76010028;
        public static final int tv_reset_pwd_getcode = 0x76010029;
        public static final int tv_reset_pwd_phone_title = 0x7601002a;
        public static final int tv_reset_pwd_set_title = 0x7601002b;
        public static final int tv_update = 0x7601002c;
    }
}
