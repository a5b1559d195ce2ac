package com.netease.my.uc;

public final class R {
    public static final class attr {
    }
    public static final class bool {
        public static final int unisdk_common_isTablet=0x7f0a0000;
    }
    public static final class color {
        public static final int netease_mpay__login_codescan_possible_result_points=0x7f060005;
        public static final int netease_mpay__login_codescan_result_points=0x7f060006;
        public static final int netease_mpay__login_codescan_result_view=0x7f060007;
        public static final int netease_mpay__login_codescan_viewfinder_laser=0x7f060008;
        public static final int netease_mpay__login_codescan_viewfinder_mask=0x7f060009;
        public static final int netease_mpay_ps_codescanner__action_bar_background_color=0x7f060023;
        public static final int netease_mpay_ps_codescanner__action_bar_title_color=0x7f060024;
        public static final int netease_mpay_ps_codescanner__alert_background_color=0x7f06001f;
        public static final int netease_mpay_ps_codescanner__alert_button_font_color=0x7f060021;
        public static final int netease_mpay_ps_codescanner__alert_divider_color=0x7f060022;
        public static final int netease_mpay_ps_codescanner__alert_message_color=0x7f060020;
        public static final int netease_mpay_ps_codescanner__background_color_black_transparent=0x7f060017;
        public static final int netease_mpay_ps_codescanner__background_color_black_transparent_09=0x7f060018;
        public static final int netease_mpay_ps_codescanner__background_color_blue_transparent=0x7f060019;
        public static final int netease_mpay_ps_codescanner__background_color_gray=0x7f060016;
        public static final int netease_mpay_ps_codescanner__background_color_normal=0x7f060015;
        public static final int netease_mpay_ps_codescanner__button_white_background_pressed_color=0x7f06001e;
        public static final int netease_mpay_ps_codescanner__color_black=0x7f06000b;
        public static final int netease_mpay_ps_codescanner__color_black_transparent_09=0x7f06000d;
        public static final int netease_mpay_ps_codescanner__color_black_transparent_70=0x7f06000c;
        public static final int netease_mpay_ps_codescanner__color_blue_transparent_10=0x7f060014;
        public static final int netease_mpay_ps_codescanner__color_gray_66=0x7f060011;
        public static final int netease_mpay_ps_codescanner__color_gray_cc=0x7f060010;
        public static final int netease_mpay_ps_codescanner__color_gray_f8=0x7f06000f;
        public static final int netease_mpay_ps_codescanner__color_green=0x7f060013;
        public static final int netease_mpay_ps_codescanner__color_red_hightlight=0x7f060012;
        public static final int netease_mpay_ps_codescanner__color_transparent=0x7f06000a;
        public static final int netease_mpay_ps_codescanner__color_white=0x7f06000e;
        public static final int netease_mpay_ps_codescanner__font_backgroud_color_red=0x7f06001a;
        public static final int netease_mpay_ps_codescanner__font_color_gray=0x7f06001d;
        public static final int netease_mpay_ps_codescanner__font_color_normal=0x7f06001b;
        public static final int netease_mpay_ps_codescanner__font_color_white=0x7f06001c;
        public static final int unisdk_protocol_color_dark_green=0x7f060002;
        public static final int unisdk_protocol_color_dark_red=0x7f060004;
        public static final int unisdk_protocol_color_light_green=0x7f060001;
        public static final int unisdk_protocol_color_light_red=0x7f060003;
        public static final int unisdk_protocol_color_white=0x7f060000;
    }
    public static final class drawable {
        public static final int dotline=0x7f020001;
        public static final int icon=0x7f020000;
        public static final int netease_codescanner__line=0x7f020016;
        public static final int netease_mpay_ps_codescanner__actionbar_background=0x7f02000b;
        public static final int netease_mpay_ps_codescanner__alert_dialog_background=0x7f02000c;
        public static final int netease_mpay_ps_codescanner__alert_dialog_left_button=0x7f02000d;
        public static final int netease_mpay_ps_codescanner__alert_dialog_left_button_state_pressed=0x7f02000e;
        public static final int netease_mpay_ps_codescanner__alert_dialog_right_button=0x7f02000f;
        public static final int netease_mpay_ps_codescanner__alert_dialog_right_button_state_pressed=0x7f020010;
        public static final int netease_mpay_ps_codescanner__alert_dialog_single_button=0x7f020011;
        public static final int netease_mpay_ps_codescanner__alert_dialog_single_button_state_pressed=0x7f020012;
        public static final int netease_mpay_ps_codescanner__login_codescanner_phone=0x7f020017;
        public static final int netease_mpay_ps_codescanner__mask_transparent=0x7f020013;
        public static final int netease_mpay_ps_codescanner__mask_transparent_state_normal=0x7f020014;
        public static final int netease_mpay_ps_codescanner__mask_transparent_state_pressed=0x7f020015;
        public static final int netease_mpay_ps_codescanner__menu_back=0x7f020018;
        public static final int uc=0x7f020002;
        public static final int unisdk_protocol_green_btn_selector=0x7f020003;
        public static final int unisdk_protocol_left=0x7f020005;
        public static final int unisdk_protocol_left_white=0x7f020006;
        public static final int unisdk_protocol_line=0x7f020007;
        public static final int unisdk_protocol_logo=0x7f020008;
        public static final int unisdk_protocol_red_btn_selector=0x7f020004;
        public static final int unisdk_protocol_right=0x7f020009;
        public static final int unisdk_protocol_right_white=0x7f02000a;
    }
    public static final class dimen {
        public static final int netease_mpay_ps_codescanner__actionbar_app_icon_padding_horizontal=0x7f070008;
        public static final int netease_mpay_ps_codescanner__actionbar_app_icon_size=0x7f070007;
        public static final int netease_mpay_ps_codescanner__actionbar_height=0x7f070003;
        public static final int netease_mpay_ps_codescanner__actionbar_home_icon_size=0x7f070006;
        public static final int netease_mpay_ps_codescanner__actionbar_space=0x7f070005;
        public static final int netease_mpay_ps_codescanner__actionbar_title_text=0x7f070004;
        public static final int netease_mpay_ps_codescanner__alert_dialog_button_height=0x7f07000a;
        public static final int netease_mpay_ps_codescanner__fake_actionbar_background_stroke=0x7f070009;
        public static final int netease_mpay_ps_codescanner__login_alert_dialog_button_margin_top=0x7f070010;
        public static final int netease_mpay_ps_codescanner__login_alert_dialog_corner=0x7f070011;
        public static final int netease_mpay_ps_codescanner__login_alert_dialog_message_margin_top=0x7f07000f;
        public static final int netease_mpay_ps_codescanner__login_alert_dialog_message_text=0x7f070013;
        public static final int netease_mpay_ps_codescanner__login_alert_dialog_paddding_left=0x7f07000d;
        public static final int netease_mpay_ps_codescanner__login_alert_dialog_paddding_right=0x7f07000e;
        public static final int netease_mpay_ps_codescanner__login_alert_dialog_paddding_top=0x7f07000c;
        public static final int netease_mpay_ps_codescanner__login_alert_dialog_title_text=0x7f070012;
        public static final int netease_mpay_ps_codescanner__login_alert_dialog_width=0x7f07000b;
        public static final int netease_mpay_ps_codescanner__login_panel_padding_horizontal=0x7f070014;
        public static final int netease_mpay_ps_codescanner__login_panel_padding_vertical=0x7f070015;
        public static final int netease_mpay_ps_codescanner__login_scancode_err_dialog_width=0x7f07001f;
        public static final int netease_mpay_ps_codescanner__login_scancode_msg_icon_height=0x7f07001d;
        public static final int netease_mpay_ps_codescanner__login_scancode_msg_icon_width=0x7f07001e;
        public static final int netease_mpay_ps_codescanner__login_scancode_msg_layout_paddingBottom=0x7f070019;
        public static final int netease_mpay_ps_codescanner__login_scancode_msg_layout_paddingLeft=0x7f07001c;
        public static final int netease_mpay_ps_codescanner__login_scancode_msg_layout_paddingRight=0x7f07001b;
        public static final int netease_mpay_ps_codescanner__login_scancode_msg_layout_paddingTop=0x7f07001a;
        public static final int netease_mpay_ps_codescanner__login_scancode_status_msg_height=0x7f070018;
        public static final int netease_mpay_ps_codescanner__login_scancode_viewfinder_height=0x7f070017;
        public static final int netease_mpay_ps_codescanner__login_text_normal=0x7f070016;
        public static final int unisdk_protocol_view_bottom_height=0x7f070001;
        public static final int unisdk_protocol_view_btn_width=0x7f070002;
        public static final int unisdk_protocol_view_top_height=0x7f070000;
    }
    public static final class id {
        public static final int back=0x7f090013;
        public static final int backgame=0x7f090002;
        public static final int btnAbout=0x7f090009;
        public static final int btnEnterPay=0x7f090004;
        public static final int btnEnterUserCenter=0x7f090006;
        public static final int btnExitSDK=0x7f090008;
        public static final int btnLogout=0x7f090007;
        public static final int btnwaEnterPay=0x7f090005;
        public static final int gameLoginBtn=0x7f09000a;
        public static final int layoutGameContainer=0x7f090003;
        public static final int netease_mpay__codescanner_decode=0x7f09001f;
        public static final int netease_mpay__codescanner_decode_failed=0x7f090020;
        public static final int netease_mpay__codescanner_decode_succeeded=0x7f090021;
        public static final int netease_mpay__codescanner_launch_product_query=0x7f090022;
        public static final int netease_mpay__codescanner_quit=0x7f090023;
        public static final int netease_mpay__codescanner_restart_preview=0x7f090024;
        public static final int netease_mpay__codescanner_return_scan_result=0x7f090025;
        public static final int netease_mpay_ps_codescanner__action_home=0x7f090027;
        public static final int netease_mpay_ps_codescanner__action_icon=0x7f090028;
        public static final int netease_mpay_ps_codescanner__action_menu=0x7f09002a;
        public static final int netease_mpay_ps_codescanner__action_title=0x7f090029;
        public static final int netease_mpay_ps_codescanner__actionbar=0x7f090026;
        public static final int netease_mpay_ps_codescanner__activity_content=0x7f09002b;
        public static final int netease_mpay_ps_codescanner__alert_message=0x7f09002e;
        public static final int netease_mpay_ps_codescanner__alert_negative=0x7f09002f;
        public static final int netease_mpay_ps_codescanner__alert_positive=0x7f090031;
        public static final int netease_mpay_ps_codescanner__alert_title=0x7f09002d;
        public static final int netease_mpay_ps_codescanner__button_dividing_line=0x7f090030;
        public static final int netease_mpay_ps_codescanner__login_alert_dialog=0x7f09002c;
        public static final int netease_mpay_ps_codescanner__login_codescan_status_msg=0x7f090036;
        public static final int netease_mpay_ps_codescanner__login_codescanner_frame=0x7f090035;
        public static final int netease_mpay_ps_codescanner__login_codescanner_preview=0x7f090034;
        public static final int netease_mpay_ps_codescanner__login_codescanner_root=0x7f090033;
        public static final int netease_mpay_ps_codescanner__login_text=0x7f090032;
        public static final int progressBar1=0x7f09001e;
        public static final int protocol_center_layout=0x7f09001a;
        public static final int pwa=0x7f090012;
        public static final int radio10=0x7f09000d;
        public static final int radio100=0x7f090011;
        public static final int radio20=0x7f09000e;
        public static final int radio30=0x7f09000f;
        public static final int radio50=0x7f090010;
        public static final int radio6=0x7f09000c;
        public static final int radioGroup1=0x7f09000b;
        public static final int textView1=0x7f090000;
        public static final int textView2=0x7f090001;
        public static final int unisdk_protocol_accept_btn=0x7f090019;
        public static final int unisdk_protocol_botttom_layout=0x7f090016;
        public static final int unisdk_protocol_confirm_btn=0x7f090017;
        public static final int unisdk_protocol_left_btn=0x7f09001b;
        public static final int unisdk_protocol_page_tv=0x7f090015;
        public static final int unisdk_protocol_reject_btn=0x7f090018;
        public static final int unisdk_protocol_right_btn=0x7f09001c;
        public static final int unisdk_protocol_top_layout=0x7f090014;
        public static final int unisdk_protocol_tv=0x7f09001d;
    }
    public static final class layout {
        public static final int aboutdemo=0x7f050000;
        public static final int game=0x7f050001;
        public static final int login=0x7f050002;
        public static final int netease_mpay_ps_codescanner__actionbar=0x7f050007;
        public static final int netease_mpay_ps_codescanner__actionbar_activity=0x7f050008;
        public static final int netease_mpay_ps_codescanner__login_alert_dialog=0x7f050009;
        public static final int netease_mpay_ps_codescanner__login_progress_dialog=0x7f05000a;
        public static final int netease_mpay_ps_codescanner__login_scancode_layout=0x7f05000b;
        public static final int paywithamount=0x7f050003;
        public static final int splashscreen=0x7f050004;
        public static final int unisdk_protocol_view=0x7f050005;
        public static final int unisdk_webview_progressdialog=0x7f050006;
    }
    public static final class raw {
        public static final int netease_mpay_ps_codescanner__login_scanner_shutter=0x7f030001;
        public static final int pushconfig=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int hello=0x7f040001;
        public static final int netease_mpay__login_scancode_msg_camera_open_error=0x7f040006;
        public static final int netease_mpay__login_scancode_msg_camera_set_mask_error=0x7f040007;
        public static final int netease_mpay_ps_codescanner__actionbar_title=0x7f040008;
        public static final int netease_mpay_ps_codescanner__attention=0x7f040009;
        public static final int netease_mpay_ps_codescanner__cancel=0x7f04000b;
        public static final int netease_mpay_ps_codescanner__confirmed=0x7f04000a;
        public static final int netease_mpay_ps_codescanner__in_login_progress=0x7f04000e;
        public static final int netease_mpay_ps_codescanner__in_progress=0x7f04000d;
        public static final int netease_mpay_ps_codescanner__login_confirms=0x7f04000f;
        public static final int netease_mpay_ps_codescanner__network_err_client_protocol=0x7f040014;
        public static final int netease_mpay_ps_codescanner__network_err_cmwap_bad_network=0x7f040019;
        public static final int netease_mpay_ps_codescanner__network_err_data_parsing=0x7f040017;
        public static final int netease_mpay_ps_codescanner__network_err_fetchurl_others=0x7f040016;
        public static final int netease_mpay_ps_codescanner__network_err_illegal_param=0x7f040010;
        public static final int netease_mpay_ps_codescanner__network_err_invalid_url_address=0x7f04001c;
        public static final int netease_mpay_ps_codescanner__network_err_no_perr_certificate=0x7f04001a;
        public static final int netease_mpay_ps_codescanner__network_err_no_perr_certificate_date_error=0x7f04001b;
        public static final int netease_mpay_ps_codescanner__network_err_param_encoding=0x7f040011;
        public static final int netease_mpay_ps_codescanner__network_err_request_method=0x7f040015;
        public static final int netease_mpay_ps_codescanner__network_err_server=0x7f040018;
        public static final int netease_mpay_ps_codescanner__network_err_server_read=0x7f040013;
        public static final int netease_mpay_ps_codescanner__network_err_server_status=0x7f040012;
        public static final int netease_mpay_ps_codescanner__scan_again=0x7f04000c;
        public static final int netease_mpay_ps_codescanner__scan_err_network=0x7f04001e;
        public static final int netease_mpay_ps_codescanner__scan_err_payment_uid=0x7f040021;
        public static final int netease_mpay_ps_codescanner__scan_err_permission=0x7f040020;
        public static final int netease_mpay_ps_codescanner__scan_err_position=0x7f04001d;
        public static final int netease_mpay_ps_codescanner__scan_err_qrcode=0x7f04001f;
        public static final int unisdk_protocol_accept=0x7f040004;
        public static final int unisdk_protocol_confirm=0x7f040003;
        public static final int unisdk_protocol_reject=0x7f040005;
        public static final int unisdk_protocol_title=0x7f040002;
    }
    public static final class style {
        public static final int NeteaseMpayCodeScanner=0x7f080002;
        public static final int NeteaseMpayCodeScanner_AlertDialog=0x7f080005;
        public static final int NeteaseMpayCodeScanner_AppBaseTheme=0x7f080003;
        public static final int NeteaseMpayCodeScanner_AppTheme=0x7f080004;
        public static final int NeteaseMpayCodeScanner_Login_ProgressDialog=0x7f080006;
        public static final int UnisdkWebViewDialogTheme=0x7f080001;
        public static final int unisdk_protocol_dialog=0x7f080000;
        public static final int unisdk_webview_dialog=0x7f080007;
    }
}
