package com.raldanex.myHero;

public final class R {
    public static final class array {
        public static final int api_types = 2130968576;
        public static final int examples = 2130968577;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int AppBackgroundColor = 2131034112;
        public static final int BgColor = 2131034118;
        public static final int TextColorBlack = 2131034113;
        public static final int TextColorBlue = 2131034115;
        public static final int TextColorGray = 2131034116;
        public static final int TextColorRed = 2131034117;
        public static final int TextColorWhite = 2131034114;
        public static final int weibosdk_dialog_title_blue = 2131034121;
        public static final int weibosdk_text_num_gray = 2131034120;
        public static final int weibosdk_transparent = 2131034119;
    }
    public static final class dimen {
        public static final int padding_large = 2131099650;
        public static final int padding_medium = 2131099649;
        public static final int padding_small = 2131099648;
        public static final int weibosdk_dialog_bottom_margin = 2131099654;
        public static final int weibosdk_dialog_left_margin = 2131099651;
        public static final int weibosdk_dialog_right_margin = 2131099653;
        public static final int weibosdk_dialog_top_margin = 2131099652;
    }
    public static final class drawable {
        public static final int bg = 2130837504;
        public static final int bg_btn = 2130837505;
        public static final int bg_content = 2130837506;
        public static final int bg_delwords = 2130837507;
        public static final int bg_delwords_nor = 2130837508;
        public static final int bg_delwords_sel = 2130837509;
        public static final int bg_title = 2130837510;
        public static final int btn_bg = 2130837511;
        public static final int close_normal = 2130837512;
        public static final int close_press = 2130837513;
        public static final int close_selector = 2130837514;
        public static final int del_pic = 2130837515;
        public static final int dialog_bg = 2130837516;
        public static final int ic_action_search = 2130837517;
        public static final int ic_launcher = 2130837518;
        public static final int icon = 2130837519;
        public static final int icon_delwords = 2130837520;
        public static final int image_background = 2130837521;
        public static final int info = 2130837522;
        public static final int infoicon = 2130837523;
        public static final int line = 2130837524;
        public static final int line3 = 2130837525;
        public static final int qq_toy = 2130837526;
        public static final int splash = 2130837527;
        public static final int title_bg = 2130837528;
        public static final int title_close = 2130837529;
        public static final int title_logo = 2130837530;
        public static final int weibosdk_bg_btn = 2130837531;
        public static final int weibosdk_bg_content = 2130837532;
        public static final int weibosdk_bg_delwords = 2130837533;
        public static final int weibosdk_bg_delwords_nor = 2130837534;
        public static final int weibosdk_bg_delwords_sel = 2130837535;
        public static final int weibosdk_bg_title = 2130837536;
        public static final int weibosdk_close_normal = 2130837537;
        public static final int weibosdk_close_press = 2130837538;
        public static final int weibosdk_close_selector = 2130837539;
        public static final int weibosdk_del_pic = 2130837540;
        public static final int weibosdk_dialog_bg = 2130837541;
        public static final int weibosdk_icon_delwords = 2130837542;
        public static final int weibosdk_image_background = 2130837543;
        public static final int weibosdk_title_logo = 2130837544;
    }
    public static final class id {
        public static final int AlipayTitle = 2131361796;
        public static final int AlipayTitleIcon = 2131361797;
        public static final int AlipayTitleItemName = 2131361798;
        public static final int DetailInfoItemCanvas = 2131361814;
        public static final int ProductListView = 2131361819;
        public static final int apiCancel = 2131361795;
        public static final int auth = 2131361792;
        public static final int body = 2131361818;
        public static final int btn_integrate_browser = 2131361805;
        public static final int btn_integrate_sdk = 2131361806;
        public static final int btn_integrate_webview = 2131361807;
        public static final int button1 = 2131361811;
        public static final int buy_btn = 2131361803;
        public static final int game_gl_surfaceview = 2131361800;
        public static final int get_token_btn = 2131361802;
        public static final int icon = 2131361815;
        public static final int lay_btn = 2131361810;
        public static final int linearLayout1 = 2131361809;
        public static final int linearlayout01 = 2131361812;
        public static final int menu_settings = 2131361821;
        public static final int payment_webview = 2131361808;
        public static final int price = 2131361817;
        public static final int show = 2131361794;
        public static final int sso = 2131361793;
        public static final int subject = 2131361816;
        public static final int switch_panel = 2131361804;
        public static final int textField = 2131361799;
        public static final int token_id = 2131361801;
        public static final int update_progress = 2131361820;
        public static final int webview1 = 2131361813;
    }
    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int alipay_title_320_480 = 2130903041;
        public static final int game_demo = 2130903042;
        public static final int main = 2130903043;
        public static final int main_act = 2130903044;
        public static final int notice = 2130903045;
        public static final int product_item = 2130903046;
        public static final int remote_service_binding = 2130903047;
        public static final int softupdate_progress = 2130903048;
        public static final int splashscreen = 2130903049;
    }
    public static final class menu {
        public static final int activity_main = 2131296256;
    }
    public static final class string {
        public static final int Cancel = 2131165199;
        public static final int Ensure = 2131165198;
        public static final int activity_remote_service_binding = 2131165185;
        public static final int app_name = 2131165184;
        public static final int bodyHint = 2131165191;
        public static final int btn_integrate_browser = 2131165211;
        public static final int btn_integrate_browser_desc = 2131165212;
        public static final int btn_integrate_sdk = 2131165207;
        public static final int btn_integrate_sdk_desc = 2131165208;
        public static final int btn_integrate_webview = 2131165209;
        public static final int btn_integrate_webview_desc = 2131165210;
        public static final int buy = 2131165205;
        public static final int charsetHint = 2131165194;
        public static final int check_sign_failed = 2131165200;
        public static final int confirm_install = 2131165197;
        public static final int confirm_install_hint = 2131165196;
        public static final int get_token_id = 2131165203;
        public static final int loading = 2131165206;
        public static final int menu_settings = 2131165213;
        public static final int new_token = 2131165204;
        public static final int no_token_id = 2131165202;
        public static final int notify_urlHint = 2131165193;
        public static final int out_trade_noHint = 2131165189;
        public static final int partnerHint = 2131165187;
        public static final int product = 2131165201;
        public static final int remote_call_failed = 2131165186;
        public static final int sellerHint = 2131165188;
        public static final int signTypeHint = 2131165195;
        public static final int soft_update_cancel = 2131165239;
        public static final int soft_update_info = 2131165235;
        public static final int soft_update_later = 2131165237;
        public static final int soft_update_no = 2131165233;
        public static final int soft_update_title = 2131165234;
        public static final int soft_update_updatebtn = 2131165236;
        public static final int soft_update_wrong_url = 2131165232;
        public static final int soft_updating = 2131165238;
        public static final int subjectHint = 2131165190;
        public static final int testcontent = 2131165231;
        public static final int title_activity_main = 2131165214;
        public static final int total_feeHint = 2131165192;
        public static final int update_url = 2131165240;
        public static final int weibosdk_app_name = 2131165219;
        public static final int weibosdk_attention = 2131165215;
        public static final int weibosdk_cancel = 2131165218;
        public static final int weibosdk_close = 2131165222;
        public static final int weibosdk_comment = 2131165228;
        public static final int weibosdk_del_pic = 2131165227;
        public static final int weibosdk_delete_all = 2131165216;
        public static final int weibosdk_fav = 2131165230;
        public static final int weibosdk_forward = 2131165229;
        public static final int weibosdk_ok = 2131165217;
        public static final int weibosdk_photo = 2131165221;
        public static final int weibosdk_please_login = 2131165224;
        public static final int weibosdk_send = 2131165220;
        public static final int weibosdk_send_failed = 2131165226;
        public static final int weibosdk_send_sucess = 2131165225;
        public static final int weibosdk_share_dialog_title = 2131165223;
    }
    public static final class style {
        public static final int AlipayBGCanvas320x480 = 2131230720;
        public static final int AlipayDealQueryContentText320x480 = 2131230727;
        public static final int AlipayEditText320x480 = 2131230735;
        public static final int AlipayInfoText320x480 = 2131230739;
        public static final int AlipayInputCanvas320x480 = 2131230721;
        public static final int AlipayInputContentText320x480 = 2131230726;
        public static final int AlipayInputEditText320x480 = 2131230733;
        public static final int AlipayInputLongNameText320x480 = 2131230724;
        public static final int AlipayListInfoCenterText320x480 = 2131230730;
        public static final int AlipayListInfoLineText320x480 = 2131230731;
        public static final int AlipayListInfoMoneyText320x480 = 2131230729;
        public static final int AlipayLoginPasswordInputEditText320x480 = 2131230734;
        public static final int AlipayMoneyInputEditText320x480 = 2131230736;
        public static final int AlipayMoneyUnit320x480 = 2131230732;
        public static final int AlipayNormalButtonStyle320x480 = 2131230737;
        public static final int AlipayNormalText320x480 = 2131230728;
        public static final int AlipayRadioButtonStyle320x480 = 2131230738;
        public static final int InfoText320x480 = 2131230723;
        public static final int InputLongNameBeforeEditText320x480 = 2131230725;
        public static final int InputLongNameTextBeforeEdit320x480 = 2131230722;
    }
}
