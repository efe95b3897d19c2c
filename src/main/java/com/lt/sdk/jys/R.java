package com.lt.sdk.jys;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int btn_accountcenter = 0x7f070001;

        public static final int btn_findpwd = 0x7f070002;

        public static final int btn_login = 0x7f070003;

        public static final int btn_login_verify = 0x7f070004;

        public static final int btn_logout = 0x7f070005;

        public static final int btn_modifypwd = 0x7f070006;

        public static final int btn_pay = 0x7f070007;

        public static final int btn_quit = 0x7f070008;

        public static final int btn_reg = 0x7f070009;

        public static final int btn_security = 0x7f07000a;

        public static final int contact_gm = 0x7f07000b;

        public static final int lt_10001 = 0x7f07000d;

        public static final int lt_10002 = 0x7f07000e;

        public static final int lt_10003 = 0x7f07000f;

        public static final int lt_10004 = 0x7f070010;

        public static final int lt_10005 = 0x7f070011;

        public static final int lt_10006 = 0x7f070012;

        public static final int lt_10009 = 0x7f070013;

        public static final int lt_10010 = 0x7f070014;

        public static final int lt_10011 = 0x7f070015;

        public static final int lt_10012 = 0x7f070016;

        public static final int lt_10016 = 0x7f070017;

        public static final int lt_30001 = 0x7f070018;

        public static final int lt_30002 = 0x7f070019;

        public static final int lt_30003 = 0x7f07001a;

        public static final int lt_30004 = 0x7f07001b;

        public static final int lt_30005 = 0x7f07001c;

        public static final int lt_30006 = 0x7f07001d;

        public static final int lt_30007 = 0x7f07001e;

        public static final int lt_30008 = 0x7f07001f;

        public static final int lt_50001 = 0x7f070020;

        public static final int lt_50002 = 0x7f070021;

        public static final int lt_50003 = 0x7f070022;

        public static final int lt_70001 = 0x7f070023;

        public static final int lt_70002 = 0x7f070024;

        public static final int lt_70003 = 0x7f070025;

        public static final int lt_70004 = 0x7f070026;

        public static final int lt_70005 = 0x7f070027;

        public static final int lt_70006 = 0x7f070028;

        public static final int lt_70007 = 0x7f070029;

        public static final int lt_account_switch_msg = 0x7f07002a;

        public static final int lt_agree_privacy_policy_text = 0x7f07002b;

        public static final int lt_alipay_qr_close_tip = 0x7f07002c;

        public static final int lt_alipay_qr_scan_close_tip = 0x7f07002d;

        public static final int lt_alipay_qr_scan_msg = 0x7f07002e;

        public static final int lt_alipay_qr_tip_title = 0x7f07002f;

        public static final int lt_alipay_time_out_msg = 0x7f070030;

        public static final int lt_analyze_page_fail_msg = 0x7f070031;

        public static final int lt_ask_help_fail_msg = 0x7f070032;

        public static final int lt_ask_pay_try_again_msg = 0x7f070033;

        public static final int lt_ask_pay_try_again_msg2 = 0x7f070034;

        public static final int lt_back_text = 0x7f070035;

        public static final int lt_bind_remind_msg = 0x7f070036;

        public static final int lt_bind_success_msg = 0x7f070037;

        public static final int lt_bind_text = 0x7f070038;

        public static final int lt_cancel_privacy_policy_msg = 0x7f070039;

        public static final int lt_cancel_privacy_policy_text = 0x7f07003a;

        public static final int lt_cancel_text = 0x7f07003b;

        public static final int lt_cancel_user_license_msg = 0x7f07003c;

        public static final int lt_channel_cancel_account_tip = 0x7f07003d;

        public static final int lt_close_text = 0x7f07003e;

        public static final int lt_confirm_pay_text = 0x7f07003f;

        public static final int lt_confirm_text = 0x7f070040;

        public static final int lt_continue_switch_text = 0x7f070041;

        public static final int lt_continue_text = 0x7f070042;

        public static final int lt_data_format_msg = 0x7f070043;

        public static final int lt_decrypt_fail_msg = 0x7f070044;

        public static final int lt_delete_msg = 0x7f070045;

        public static final int lt_delete_text = 0x7f070046;

        public static final int lt_encrypt_fail_msg = 0x7f070047;

        public static final int lt_fail_text = 0x7f070048;

        public static final int lt_fast_login_button1_text = 0x7f070049;

        public static final int lt_fast_login_button2_text = 0x7f07004a;

        public static final int lt_fast_login_pay_toast_msg = 0x7f07004b;

        public static final int lt_fast_login_title = 0x7f07004c;

        public static final int lt_fast_login_toast_msg1 = 0x7f07004d;

        public static final int lt_fast_login_toast_msg2 = 0x7f07004e;

        public static final int lt_go_realname_auth_text = 0x7f07004f;

        public static final int lt_guest_pay_login = 0x7f070050;

        public static final int lt_guest_pay_login_tip = 0x7f070051;

        public static final int lt_hint_text = 0x7f070052;

        public static final int lt_home_choice_text = 0x7f070053;

        public static final int lt_home_forget_password_text = 0x7f070054;

        public static final int lt_home_guest_login_text = 0x7f070055;

        public static final int lt_home_login_text = 0x7f070056;

        public static final int lt_home_register_text = 0x7f070057;

        public static final int lt_id_card_number_hint_text = 0x7f070058;

        public static final int lt_id_card_number_illegal_tip = 0x7f070059;

        public static final int lt_id_card_number_input_tip_text = 0x7f07005a;

        public static final int lt_input_activate_msg = 0x7f07005b;

        public static final int lt_input_activate_title = 0x7f07005c;

        public static final int lt_input_password_msg = 0x7f07005d;

        public static final int lt_input_username_msg = 0x7f07005e;

        public static final int lt_load_page_fail_msg = 0x7f07005f;

        public static final int lt_login_activate_text = 0x7f070060;

        public static final int lt_login_auth_fail_msg = 0x7f070061;

        public static final int lt_login_error_msg = 0x7f070062;

        public static final int lt_login_fail_msg = 0x7f070063;

        public static final int lt_login_forget_password_text = 0x7f070064;

        public static final int lt_login_help_text = 0x7f070065;

        public static final int lt_login_hidden_text = 0x7f070066;

        public static final int lt_login_login_text = 0x7f070067;

        public static final int lt_login_register_text = 0x7f070068;

        public static final int lt_login_show_text = 0x7f070069;

        public static final int lt_login_success_msg = 0x7f07006a;

        public static final int lt_login_text = 0x7f07006b;

        public static final int lt_login_verify_text = 0x7f07006c;

        public static final int lt_logout_msg = 0x7f07006d;

        public static final int lt_logout_success_msg = 0x7f07006e;

        public static final int lt_logout_text = 0x7f07006f;

        public static final int lt_need_activate_msg = 0x7f070070;

        public static final int lt_network_abnormal_msg = 0x7f070071;

        public static final int lt_never_remind_text = 0x7f070072;

        public static final int lt_next_time_text = 0x7f070073;

        public static final int lt_no_install_app_msg = 0x7f070074;

        public static final int lt_no_login_msg = 0x7f070075;

        public static final int lt_no_space_msg = 0x7f070076;

        public static final int lt_order_fail_msg = 0x7f070077;

        public static final int lt_order_info_null_msg = 0x7f070078;

        public static final int lt_package_abnormal_msg = 0x7f070079;

        public static final int lt_package_abnormal_text = 0x7f07007a;

        public static final int lt_param_is_empty = 0x7f07007b;

        public static final int lt_pay_account_text = 0x7f07007c;

        public static final int lt_pay_amount_text = 0x7f07007d;

        public static final int lt_pay_cancel_msg = 0x7f07007e;

        public static final int lt_pay_center_text = 0x7f07007f;

        public static final int lt_pay_check_msg = 0x7f070080;

        public static final int lt_pay_error_msg = 0x7f070081;

        public static final int lt_pay_fail_msg = 0x7f070082;

        public static final int lt_pay_game_text = 0x7f070083;

        public static final int lt_pay_gamezone_text = 0x7f070084;

        public static final int lt_pay_inavailable_msg = 0x7f070085;

        public static final int lt_pay_login = 0x7f070086;

        public static final int lt_pay_login_fail = 0x7f070087;

        public static final int lt_pay_login_tip = 0x7f070088;

        public static final int lt_pay_order_text = 0x7f070089;

        public static final int lt_pay_query_fail_msg = 0x7f07008a;

        public static final int lt_pay_result_text = 0x7f07008b;

        public static final int lt_pay_service_abnormal_msg = 0x7f07008c;

        public static final int lt_pay_success_msg = 0x7f07008d;

        public static final int lt_pay_text = 0x7f07008e;

        public static final int lt_payway_alipay = 0x7f07008f;

        public static final int lt_payway_alipayqr = 0x7f070090;

        public static final int lt_payway_error_msg = 0x7f070091;

        public static final int lt_payway_huabei = 0x7f070092;

        public static final int lt_payway_select_text = 0x7f070093;

        public static final int lt_payway_unionpay = 0x7f070094;

        public static final int lt_payway_wechatpay = 0x7f070095;

        public static final int lt_platform_jys = 0x7f070096;

        public static final int lt_platform_pritatix = 0x7f070097;

        public static final int lt_platform_ltoversea = 0x7f070098;

        public static final int lt_policy_tip_content = 0x7f070099;

        public static final int lt_privacy_policy_negative = 0x7f07009a;

        public static final int lt_privacy_policy_positive = 0x7f07009b;

        public static final int lt_privacy_policy_text = 0x7f07009c;

        public static final int lt_quit_msg = 0x7f07009d;

        public static final int lt_quit_success_msg = 0x7f07009e;

        public static final int lt_quit_text = 0x7f07009f;

        public static final int lt_real_name_authority_cancel_button_text = 0x7f0700a0;

        public static final int lt_real_name_authority_submit_button_text = 0x7f0700a1;

        public static final int lt_real_name_authority_tip_text = 0x7f0700a2;

        public static final int lt_real_name_authority_title_text = 0x7f0700a3;

        public static final int lt_real_name_can_not_be_empty_tip = 0x7f0700a4;

        public static final int lt_real_name_hint_text = 0x7f0700a5;

        public static final int lt_real_name_input_tip_text = 0x7f0700a6;

        public static final int lt_realname_auth_toast_msg1 = 0x7f0700a7;

        public static final int lt_realname_auth_toast_msg2 = 0x7f0700a8;

        public static final int lt_refuse_privacy_policy_text = 0x7f0700a9;

        public static final int lt_register_bind_msg = 0x7f0700aa;

        public static final int lt_remind_text = 0x7f0700ab;

        public static final int lt_request_permission_msg = 0x7f0700ac;

        public static final int lt_request_permission_msg1 = 0x7f0700ad;

        public static final int lt_request_permission_msg2 = 0x7f0700ae;

        public static final int lt_request_permission_remind_msg = 0x7f0700af;

        public static final int lt_set_permission_msg = 0x7f0700b0;

        public static final int lt_setting_text = 0x7f0700b1;

        public static final int lt_share_way_invalid_msg = 0x7f0700b2;

        public static final int lt_skip_text = 0x7f0700b3;

        public static final int lt_state_permission_name = 0x7f0700b4;

        public static final int lt_storage_permission_name = 0x7f0700b5;

        public static final int lt_success_text = 0x7f0700b6;

        public static final int lt_switch_account_text = 0x7f0700b7;

        public static final int lt_switch_remind_msg = 0x7f0700b8;

        public static final int lt_upgrade_account_text = 0x7f0700b9;

        public static final int lt_user_cancel_login_msg = 0x7f0700ba;

        public static final int lt_user_cancel_real_name_msg = 0x7f0700bb;

        public static final int lt_wait_consume_product_msg = 0x7f0700bc;

        public static final int lt_wait_data_load_msg = 0x7f0700bd;

        public static final int lt_wait_login_msg = 0x7f0700be;

        public static final int lt_wait_no_finish_order_msg = 0x7f0700bf;

        public static final int lt_wait_order_msg = 0x7f0700c0;

        public static final int lt_wait_page_load_msg = 0x7f0700c1;

        public static final int lt_wait_pay_result_msg = 0x7f0700c2;

        public static final int lt_wait_query_balance_msg = 0x7f0700c3;

        public static final int lt_wait_start_pay_service_msg = 0x7f0700c4;

        public static final int lt_wait_verify_msg = 0x7f0700c5;

        public static final int lt_warn_text = 0x7f0700c6;

        public static final int lt_welcome_msg = 0x7f0700c7;

        public static final int purchased_string = 0x7f0700c8;

        public static final int welcome = 0x7f0700c9;

        private string() {}
    }

    public static final class layout {
        public static final int alipay_qr_dialog = 0x7f050000;

        public static final int gm_contact_landscape = 0x7f050001;

        public static final int gm_contact_portrait = 0x7f050002;

        public static final int home_landscape = 0x7f050003;

        public static final int home_landscape_v2 = 0x7f050004;

        public static final int home_portrait = 0x7f050005;

        public static final int home_portrait_v2 = 0x7f050006;

        public static final int home_v2_landscape = 0x7f050007;

        public static final int home_v2_portrait = 0x7f050008;

        public static final int image_item = 0x7f050009;

        public static final int jys_custom_alert_dialog = 0x7f05000a;

        public static final int jys_privacy_policy_landscape = 0x7f05000b;

        public static final int jys_privacy_policy_portrait = 0x7f05000c;

        public static final int jys_privacy_policy_tip_dialog_landscape = 0x7f05000d;

        public static final int jys_privacy_policy_tip_dialog_portrait = 0x7f05000e;

        public static final int login_landscape = 0x7f05000f;

        public static final int login_portrait = 0x7f050010;

        public static final int lt_activate_dialog = 0x7f050011;

        public static final int lt_custom_alert_dialog = 0x7f050012;

        public static final int lt_custom_webview = 0x7f050013;

        public static final int lt_dialog_custom_progress = 0x7f050014;

        public static final int lt_image_text = 0x7f050015;

        public static final int lt_layout_real_name_authority = 0x7f050016;

        public static final int lt_permission_confirm_dialog = 0x7f050017;

        public static final int lt_permission_remind_dialog = 0x7f050018;

        public static final int lt_privacy_permission_adapter = 0x7f050019;

        public static final int lt_privacy_permission_adapter_landscape = 0x7f05001a;

        public static final int lt_privacy_policy_landscape = 0x7f05001b;

        public static final int lt_privacy_policy_portrait = 0x7f05001c;

        public static final int lt_privacy_policy_tip_dialog_landscape = 0x7f05001d;

        public static final int lt_privacy_policy_tip_dialog_portrait = 0x7f05001e;

        public static final int lt_protocol_txt_layout = 0x7f05001f;

        public static final int lt_query_idcard_dialog = 0x7f050020;

        public static final int pay_dialog = 0x7f050021;

        public static final int pay_result = 0x7f050022;

        public static final int pay_way = 0x7f050023;

        public static final int pay_way_landscape = 0x7f050024;

        public static final int pay_web = 0x7f050025;

        public static final int popupwindow = 0x7f050026;

        public static final int showmsg = 0x7f050027;

        public static final int user_list = 0x7f050028;

        public static final int welcomebar = 0x7f050029;

        private layout() {}
    }

    public static final class id {
        public static final int account_text = 0x7f040000;

        public static final int activate_edit = 0x7f040001;

        public static final int activate_edit_img = 0x7f040002;

        public static final int activate_edit_ly = 0x7f040003;

        public static final int activate_title = 0x7f040004;

        public static final int activate_title_text = 0x7f040005;

        public static final int alertdialog_message = 0x7f040006;

        public static final int alertdialog_title = 0x7f040007;

        public static final int alertdialog_title_text = 0x7f040008;

        public static final int alipay_qr_cancel = 0x7f040009;

        public static final int alipay_qr_code = 0x7f04000a;

        public static final int alipay_qr_img = 0x7f04000b;

        public static final int alipay_qr_message = 0x7f04000c;

        public static final int alipay_qr_money = 0x7f04000d;

        public static final int alipay_qr_rl = 0x7f04000e;

        public static final int alipay_qr_title = 0x7f04000f;

        public static final int alipay_welfare_link = 0x7f040010;

        public static final int amount_text = 0x7f040011;

        public static final int back_btn = 0x7f040012;

        public static final int back_image = 0x7f040013;

        public static final int btn_cancle = 0x7f040014;

        public static final int btn_ly = 0x7f040015;

        public static final int btn_negative = 0x7f040016;

        public static final int btn_next = 0x7f040017;

        public static final int btn_positive = 0x7f040018;

        public static final int btn_single = 0x7f040019;

        public static final int btn_submit = 0x7f04001a;

        public static final int btn_two = 0x7f04001b;

        public static final int button_panel = 0x7f04001c;

        public static final int common_close = 0x7f04001d;

        public static final int common_submit = 0x7f04001e;

        public static final int confirm_pay = 0x7f04001f;

        public static final int confirm_result = 0x7f040020;

        public static final int content_panel = 0x7f040021;

        public static final int custom_web_back_img = 0x7f040022;

        public static final int custom_web_bottom_bar = 0x7f040023;

        public static final int custom_web_close_img = 0x7f040024;

        public static final int custom_web_go_img = 0x7f040025;

        public static final int custom_web_refresh_img = 0x7f040026;

        public static final int custom_web_title_bar = 0x7f040027;

        public static final int custom_web_title_text = 0x7f040028;

        public static final int custom_webview_rl = 0x7f040029;

        public static final int findGM = 0x7f04002a;

        public static final int findGm_line = 0x7f04002b;

        public static final int findGm_ly = 0x7f04002c;

        public static final int find_pwd = 0x7f04002d;

        public static final int forget_pwd = 0x7f04002e;

        public static final int game_area = 0x7f04002f;

        public static final int game_area_text = 0x7f040030;

        public static final int game_text = 0x7f040031;

        public static final int grid_view = 0x7f040032;

        public static final int id_card = 0x7f040033;

        public static final int id_card_content = 0x7f040034;

        public static final int id_card_number_input_tip_view = 0x7f040035;

        public static final int id_card_number_input_view = 0x7f040036;

        public static final int image_person = 0x7f040037;

        public static final int item_icon = 0x7f040038;

        public static final int item_name = 0x7f040039;

        public static final int iv_icon = 0x7f04003a;

        public static final int iv_per = 0x7f04003b;

        public static final int left = 0x7f04003c;

        public static final int left_gm = 0x7f04003d;

        public static final int pritatix_gm_text = 0x7f04003e;

        public static final int pritatix_logo = 0x7f04003f;

        public static final int pritatix_logo_gm = 0x7f040040;

        public static final int listView1 = 0x7f040041;

        public static final int ll_p = 0x7f040042;

        public static final int loading_tip = 0x7f040043;

        public static final int login_submit_text = 0x7f040044;

        public static final int logo = 0x7f040045;

        public static final int lt_common_title = 0x7f040046;

        public static final int lt_common_title_ly = 0x7f040047;

        public static final int lt_iv_dialog_close = 0x7f040048;

        public static final int ltclose = 0x7f040049;

        public static final int password = 0x7f04004a;

        public static final int pay_content = 0x7f04004b;

        public static final int pay_ways = 0x7f04004c;

        public static final int privacy_policy_test_panel = 0x7f04004d;

        public static final int privacy_text = 0x7f04004e;

        public static final int protocol_text = 0x7f04004f;

        public static final int protocol_txt = 0x7f040050;

        public static final int push = 0x7f040051;

        public static final int radio_btn = 0x7f040052;

        public static final int real_name = 0x7f040053;

        public static final int real_name_authority_cancel_button = 0x7f040054;

        public static final int real_name_authority_reason_view = 0x7f040055;

        public static final int real_name_authority_submit_button = 0x7f040056;

        public static final int real_name_authority_title_view = 0x7f040057;

        public static final int real_name_content = 0x7f040058;

        public static final int real_name_input_tip_view = 0x7f040059;

        public static final int real_name_input_view = 0x7f04005a;

        public static final int recommend_img = 0x7f04005b;

        public static final int regiser = 0x7f04005c;

        public static final int registered_login = 0x7f04005d;

        public static final int registers = 0x7f04005e;

        public static final int remind_msg = 0x7f04005f;

        public static final int result_icon = 0x7f040060;

        public static final int result_text = 0x7f040061;

        public static final int rl_button = 0x7f040062;

        public static final int rl_layout = 0x7f040063;

        public static final int rl_per = 0x7f040064;

        public static final int shape = 0x7f040065;

        public static final int showmsg = 0x7f040066;

        public static final int telNum = 0x7f040067;

        public static final int telView = 0x7f040068;

        public static final int title_img = 0x7f040069;

        public static final int title_panel = 0x7f04006a;

        public static final int title_text = 0x7f04006b;

        public static final int title_view_divide_line_view = 0x7f04006c;

        public static final int tv_content = 0x7f04006d;

        public static final int tv_ji = 0x7f04006e;

        public static final int tv_message = 0x7f04006f;

        public static final int tv_per_desc = 0x7f040070;

        public static final int tv_per_flag = 0x7f040071;

        public static final int tv_per_name = 0x7f040072;

        public static final int user_del = 0x7f040074;

        public static final int user_name = 0x7f040075;

        public static final int username = 0x7f040076;

        public static final int view_line = 0x7f040077;

        public static final int visitor = 0x7f040078;

        public static final int webview = 0x7f040079;

        public static final int welcome_logo = 0x7f04007a;

        public static final int welcome_text = 0x7f04007b;

        private id() {}
    }

    public static final class drawable {
        public static final int alipay_qr_img = 0x7f030000;

        public static final int alipay_qr_logo = 0x7f030001;

        public static final int bg_btn_gray = 0x7f030003;

        public static final int bg_btn_stoken = 0x7f030004;

        public static final int bg_edit = 0x7f030005;

        public static final int bg_loading = 0x7f030006;

        public static final int bg_pop = 0x7f030007;

        public static final int button_04_23 = 0x7f030008;

        public static final int close = 0x7f030009;

        public static final int close_22_52 = 0x7f03000a;

        public static final int exclamatory_19_47 = 0x7f03000b;

        public static final int fail_icon = 0x7f03000c;

        public static final int forget_pwd_bg = 0x7f03000d;

        public static final int hook_03_10 = 0x7f03000e;

        public static final int hook_06_25 = 0x7f03000f;

        public static final int ic_launcher = 0x7f030010;

        public static final int icon = 0x7f030011;

        public static final int icon_35 = 0x7f030012;

        public static final int icon_38 = 0x7f030013;

        public static final int icon_alipay = 0x7f030014;

        public static final int icon_alipayqr = 0x7f030015;

        public static final int icon_huabei = 0x7f030016;

        public static final int icon_unionpay = 0x7f030017;

        public static final int icon_wechatpay = 0x7f030018;

        public static final int jys_left_back = 0x7f030019;

        public static final int jys_logo_mini = 0x7f03001a;

        public static final int left = 0x7f03001b;

        public static final int left_back = 0x7f03001c;

        public static final int lightning14_58 = 0x7f03001d;

        public static final int list_20_50 = 0x7f03001e;

        public static final int lock = 0x7f03001f;

        public static final int lock15_15 = 0x7f030020;

        public static final int lock_13 = 0x7f030021;

        public static final int lock_open = 0x7f030022;

        public static final int logo = 0x7f030023;

        public static final int logo3 = 0x7f030024;

        public static final int logo4 = 0x7f030025;

        public static final int logo_mini = 0x7f030026;

        public static final int lt_bg_btn = 0x7f030027;

        public static final int lt_bg_btn_red = 0x7f030028;

        public static final int lt_btn_bg_blue_shape = 0x7f030029;

        public static final int lt_btn_bg_gray_shape_c9c9c9 = 0x7f03002a;

        public static final int lt_btn_bg_green_shape = 0x7f03002b;

        public static final int lt_btn_bg_red_shape = 0x7f03002c;

        public static final int lt_btn_bg_white_shape = 0x7f03002d;

        public static final int lt_common_bg_edit = 0x7f03002e;

        public static final int lt_common_dialog_bg = 0x7f03002f;

        public static final int lt_custom_progress_dialog_bg = 0x7f030030;

        public static final int lt_help_tel = 0x7f030031;

        public static final int lt_ic_back_black = 0x7f030032;

        public static final int lt_ic_close_black = 0x7f030033;

        public static final int lt_ic_code_black = 0x7f030034;

        public static final int lt_ic_id_black = 0x7f030035;

        public static final int lt_ic_ltlogo = 0x7f030036;

        public static final int lt_ic_name_black = 0x7f030037;

        public static final int lt_ic_permission_album = 0x7f030038;

        public static final int lt_ic_permission_bluetooth = 0x7f030039;

        public static final int lt_ic_permission_calendar = 0x7f03003a;

        public static final int lt_ic_permission_camera = 0x7f03003b;

        public static final int lt_ic_permission_contacts = 0x7f03003c;

        public static final int lt_ic_permission_location = 0x7f03003d;

        public static final int lt_ic_permission_microphone = 0x7f03003e;

        public static final int lt_ic_permission_notification = 0x7f03003f;

        public static final int lt_ic_permission_phone = 0x7f030040;

        public static final int lt_ic_permission_photos = 0x7f030041;

        public static final int lt_ic_permission_push = 0x7f030042;

        public static final int lt_ic_permission_sensor = 0x7f030043;

        public static final int lt_ic_permission_sms = 0x7f030044;

        public static final int lt_ic_permission_storage = 0x7f030045;

        public static final int lt_ic_tips = 0x7f030046;

        public static final int lt_icon_equipment = 0x7f030047;

        public static final int lt_icon_storage = 0x7f030048;

        public static final int lt_layout_real_name_authority_background = 0x7f030049;

        public static final int lt_loading = 0x7f03004a;

        public static final int lt_logo_mini = 0x7f03004b;

        public static final int lt_privacy_permission_cancle = 0x7f03004c;

        public static final int lt_privacy_permission_choose = 0x7f03004d;

        public static final int lt_progress_anim = 0x7f03004e;

        public static final int lt_qr_close = 0x7f03004f;

        public static final int lt_real_name_authority_edit_view_background = 0x7f030050;

        public static final int lt_success_icon = 0x7f030051;

        public static final int lt_web_back = 0x7f030052;

        public static final int lt_web_close = 0x7f030053;

        public static final int lt_web_go = 0x7f030054;

        public static final int lt_web_refresh = 0x7f030055;

        public static final int lt_welcome_dialog_bg = 0x7f030056;

        public static final int oneside_round_rectangle = 0x7f030057;

        public static final int pay_loading = 0x7f030058;

        public static final int pay_selector = 0x7f030059;

        public static final int person_05 = 0x7f03005a;

        public static final int person_15 = 0x7f03005b;

        public static final int person_15_59 = 0x7f03005c;

        public static final int phone_16_60 = 0x7f03005d;

        public static final int phone_18 = 0x7f03005e;

        public static final int recommend = 0x7f03005f;

        public static final int register_bg = 0x7f030060;

        public static final int register_ed_bg = 0x7f030061;

        public static final int right_black = 0x7f030062;

        public static final int right_blue = 0x7f030063;

        public static final int right_white = 0x7f030064;

        public static final int round_rectangle = 0x7f030065;

        public static final int service_06 = 0x7f030066;

        public static final int success_icon = 0x7f030067;

        public static final int tel = 0x7f030068;

        public static final int visitor_bg = 0x7f030069;

        private drawable() {}
    }

    public static final class dimen {
        public static final int gm_title_size = 0x7f020000;

        public static final int icon_size = 0x7f020001;

        public static final int icon_size_login = 0x7f020002;

        public static final int icon_size_login_bg = 0x7f020003;

        public static final int icon_size_login_bg_portrait = 0x7f020004;

        public static final int icon_size_login_portrait = 0x7f020005;

        public static final int icon_size_login_press = 0x7f020006;

        public static final int icon_size_login_small = 0x7f020007;

        public static final int icon_size_login_small_portrait = 0x7f020008;

        public static final int item_height = 0x7f020009;

        public static final int login_link_icon_size = 0x7f02000a;

        public static final int login_link_text_size = 0x7f02000b;

        public static final int login_link_text_size_portrait = 0x7f02000c;

        public static final int logo_height = 0x7f02000d;

        public static final int logo_width = 0x7f02000e;

        public static final int lt_button_size = 0x7f02000f;

        public static final int lt_content_size = 0x7f020010;

        public static final int lt_real_name_authority_layout_padding = 0x7f020011;

        public static final int lt_real_name_authority_title_text_size = 0x7f020012;

        public static final int lt_title_size = 0x7f020013;

        public static final int margin_left_text = 0x7f020014;

        public static final int margin_line = 0x7f020015;

        public static final int margin_top_text_login = 0x7f020016;

        public static final int text_size_login = 0x7f020017;

        private dimen() {}
    }

    public static final class color {
        public static final int alpha_80_black = 0x7f010000;

        public static final int black = 0x7f010001;

        public static final int blue_008CE2 = 0x7f010002;

        public static final int blue_0968F7 = 0x7f010003;

        public static final int bt_text_cancle_color = 0x7f010004;

        public static final int login_link_text_color = 0x7f010005;

        public static final int lt_cancel_button_background = 0x7f010006;

        public static final int lt_light_gray = 0x7f010007;

        public static final int lt_real_name_authority_text_color = 0x7f010008;

        public static final int lt_submit_button_background = 0x7f010009;

        public static final int red = 0x7f01000a;

        public static final int text_color = 0x7f01000b;

        public static final int tip_info_bg = 0x7f01000c;

        public static final int transparent_background = 0x7f01000d;

        public static final int white = 0x7f01000e;

        private color() {}
    }

    public static final class style {
        public static final int AlertDialog = 0x7f080000;

        public static final int AppBasePritatix = 0x7f080001;

        public static final int CommonCloseBtn = 0x7f080003;

        public static final int CommonDivideView = 0x7f080004;

        public static final int CommonEditText = 0x7f080005;

        public static final int CommonGoBackBtn = 0x7f080006;

        public static final int CommonSubmitBtn = 0x7f080007;

        public static final int CustomDialog = 0x7f080008;

        public static final int CustomProgressDialog = 0x7f080009;

        public static final int LtCommonDialog = 0x7f08000a;

        public static final int NotFullPritatix = 0x7f08000b;

        public static final int TransparentPritatix = 0x7f08000c;

        private style() {}
    }

}
