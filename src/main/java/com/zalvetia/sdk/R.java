package com.zalvetia.sdk;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int layout_shanyan_dialog_privacy = 2131493105;
        public static final int layout_shanyan_dialog_privacy_land = 2131493106;
        public static final int layout_shanyan_loading_item = 2131493107;
        public static final int layout_shanyan_login = 2131493108;
        public static final int layout_shanyan_navigationbar_item = 2131493109;
        public static final int layout_shanyan_privacy = 2131493110;
        public static final int layout_shanyan_privacy_item = 2131493111;

        private layout() {
        }
    }

    public static final class id {
        public static final int shanyan_view_authority_finish = 2131297184;
        public static final int shanyan_view_baseweb_webview = 2131297185;
        public static final int shanyan_view_bt_one_key_login = 2131297186;
        public static final int shanyan_view_identify_tv = 2131297187;
        public static final int shanyan_view_loading = 2131297188;
        public static final int shanyan_view_loading_parent = 2131297189;
        public static final int shanyan_view_log_image = 2131297190;
        public static final int shanyan_view_login_boby = 2131297191;
        public static final int shanyan_view_login_layout = 2131297192;
        public static final int shanyan_view_navigationbar_back = 2131297193;
        public static final int shanyan_view_navigationbar_back_root = 2131297194;
        public static final int shanyan_view_navigationbar_include = 2131297195;
        public static final int shanyan_view_navigationbar_title = 2131297196;
        public static final int shanyan_view_onkeylogin_loading = 2131297197;
        public static final int shanyan_view_privace_cancel = 2131297198;
        public static final int shanyan_view_privacy_checkbox = 2131297199;
        public static final int shanyan_view_privacy_checkbox_rootlayout = 2131297200;
        public static final int shanyan_view_privacy_ensure = 2131297201;
        public static final int shanyan_view_privacy_include = 2131297202;
        public static final int shanyan_view_privacy_layout = 2131297203;
        public static final int shanyan_view_privacy_text = 2131297204;
        public static final int shanyan_view_shanyan_navigationbar_root = 2131297205;
        public static final int shanyan_view_shanyan_privacy_rootlayout = 2131297206;
        public static final int shanyan_view_slogan = 2131297207;
        public static final int shanyan_view_tv_per_code = 2131297208;

        private id() {
        }
    }

    public static final class drawable {
        public static final int umcsdk_check_image = 2131231683;
        public static final int umcsdk_load_dot_white = 2131231684;
        public static final int umcsdk_login_btn_bg = 2131231685;
        public static final int umcsdk_mobile_logo = 2131231686;
        public static final int umcsdk_return_bg = 2131231687;
        public static final int umcsdk_shanyan_authbackground = 2131231688;
        public static final int umcsdk_shanyan_btn_normal = 2131231689;
        public static final int umcsdk_shanyan_btn_press = 2131231690;
        public static final int umcsdk_shanyan_loading_bg = 2131231691;
        public static final int umcsdk_shanyan_progress_anim = 2131231692;
        public static final int umcsdk_shanyan_progress_bar_states = 2131231693;
        public static final int umcsdk_uncheck_image = 2131231694;

        private drawable() {
        }
    }

    public static final class anim {
        public static final int umcsdk_anim_loading = 2130772010;

        private anim() {
        }
    }
}
