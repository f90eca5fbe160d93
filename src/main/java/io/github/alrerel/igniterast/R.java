package io.github.alrerel.igniterast;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int slide_down = 0x7f01002c;
        public static final int slide_up = 0x7f01002f;

        private anim() {
        }
    }

    public static final class array {
        public static final int allowinsecures = 0x7f030000;
        public static final int bypass_private_ip_address = 0x7f030001;
        public static final int core_loglevel = 0x7f030002;
        public static final int flows = 0x7f030003;
        public static final int header_type_kcp_and_quic = 0x7f030004;
        public static final int header_type_tcp = 0x7f030005;
        public static final int language_select = 0x7f030006;
        public static final int language_select_value = 0x7f030007;
        public static final int mode_entries = 0x7f030008;
        public static final int mode_type_grpc = 0x7f030009;
        public static final int mode_value = 0x7f03000a;
        public static final int networks = 0x7f03000b;
        public static final int routing_domain_strategy = 0x7f03000c;
        public static final int routing_mode = 0x7f03000d;
        public static final int routing_mode_value = 0x7f03000e;
        public static final int routing_tag = 0x7f03000f;
        public static final int securitys = 0x7f030010;
        public static final int share_method = 0x7f030011;
        public static final int ss_securitys = 0x7f030012;
        public static final int streamsecurity_alpn = 0x7f030013;
        public static final int streamsecurity_utls = 0x7f030014;
        public static final int streamsecuritys = 0x7f030015;
        public static final int streamsecurityxs = 0x7f030016;

        private array() {
        }
    }

    public static final class color {
        public static final int blue01 = 0x7f06002a;
        public static final int chargeMess = 0x7f06003c;
        public static final int colorAccent = 0x7f06003d;
        public static final int colorConfirm = 0x7f06003e;
        public static final int colorPrimary = 0x7f06003f;
        public static final int colorPrimaryDark = 0x7f060040;
        public static final int gray = 0x7f06007f;
        public static final int ic_launcher_background = 0x7f060082;
        public static final int indigo = 0x7f060083;
        public static final int item_selected_text_foreground = 0x7f060086;
        public static final int mainUserData = 0x7f0601d6;
        public static final int pink = 0x7f060293;
        public static final int shapeCircleCenter = 0x7f0602ae;
        public static final int shapeCircleW = 0x7f0602af;
        public static final int switch_btn_colors = 0x7f0602b0;
        public static final int white = 0x7f0602c3;

        private color() {
        }
    }

    public static final class dimen {
        public static final int common_corner_radius = 0x7f070057;
        public static final int dialog_margin = 0x7f070090;
        public static final int main_btn_height = 0x7f0701cc;
        public static final int main_btn_margin = 0x7f0701cd;
        public static final int main_horizontal_margin = 0x7f0701ce;
        public static final int main_switch_horizontal_margin = 0x7f0701cf;
        public static final int main_vertical_margin = 0x7f0701d0;
        public static final int main_vertical_margin_small = 0x7f0701d1;
        public static final int text_size = 0x7f0702da;
        public static final int text_size_extra_small = 0x7f0702db;
        public static final int text_size_small = 0x7f0702dc;
        public static final int top_bar_height = 0x7f0702e5;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int activity_1 = 0x7f080078;
        public static final int activity_2 = 0x7f080079;
        public static final int activity_3 = 0x7f08007a;
        public static final int activity_close = 0x7f08007b;
        public static final int activity_cn_1 = 0x7f08007c;
        public static final int activity_cn_2 = 0x7f08007d;
        public static final int activity_cn_3 = 0x7f08007e;
        public static final int charge_1 = 0x7f080097;
        public static final int charge_2 = 0x7f080098;
        public static final int charge_3 = 0x7f080099;
        public static final int charge_4 = 0x7f08009a;
        public static final int charge_5 = 0x7f08009b;
        public static final int charge_logo = 0x7f08009c;
        public static final int check_selector = 0x7f0800a1;
        public static final int common_round_rect_white_bg = 0x7f0800b5;
        public static final int con_button_style = 0x7f0800b6;
        public static final int con_button_style_1 = 0x7f0800b7;
        public static final int con_item_style = 0x7f0800b8;
        public static final int custom_progress = 0x7f0800ba;
        public static final int discon_button_style = 0x7f0800c0;
        public static final int divider = 0x7f0800c1;
        public static final int ic_action_link = 0x7f0800c7;
        public static final int ic_action_name = 0x7f0800c8;
        public static final int ic_alipay_2x = 0x7f0800c9;
        public static final int ic_close_grey_800_24dp = 0x7f0800d4;
        public static final int ic_launcher_foreground = 0x7f0800dc;
        public static final int ic_save = 0x7f0800e6;
        public static final int ic_search = 0x7f0800e8;
        public static final int ic_stat_name = 0x7f0800ec;
        public static final int ic_tile = 0x7f0800ee;
        public static final int install_logo = 0x7f0800f1;
        public static final int link_logo2 = 0x7f0800f2;
        public static final int link_norm = 0x7f0800f3;
        public static final int link_vip = 0x7f0800f4;
        public static final int login_bg = 0x7f0800f6;
        public static final int login_logo = 0x7f0800f7;
        public static final int main_user = 0x7f080104;
        public static final int menu_ico1 = 0x7f08010f;
        public static final int menu_ico2 = 0x7f080110;
        public static final int menu_ico3 = 0x7f080111;
        public static final int menu_ico4 = 0x7f080112;
        public static final int menu_ico5 = 0x7f080113;
        public static final int message_dialog = 0x7f080114;
        public static final int next_show = 0x7f08013e;
        public static final int pm_epinpaymentsystem = 0x7f08014d;
        public static final int qr_code = 0x7f08014f;
        public static final int setbar_bg = 0x7f080165;
        public static final int shape_center_circle = 0x7f080166;
        public static final int shape_circle_w = 0x7f080167;
        public static final int textarea_style = 0x7f080169;
        public static final int user_out = 0x7f08016c;

        private drawable() {
        }
    }

    public static final class id {
        public static final int account_email_key = 0x7f090030;
        public static final int account_email_value = 0x7f090031;
        public static final int account_home__value = 0x7f090032;
        public static final int account_home_key = 0x7f090033;
        public static final int account_kefu_key = 0x7f090034;
        public static final int account_kefu_value = 0x7f090035;
        public static final int account_out_key = 0x7f090036;
        public static final int account_out_value = 0x7f090037;
        public static final int account_reward_get = 0x7f090038;
        public static final int account_reward_time_key = 0x7f090039;
        public static final int account_reward_time_value = 0x7f09003a;
        public static final int account_time_key = 0x7f09003b;
        public static final int account_time_value = 0x7f09003c;
        public static final int account_version_key = 0x7f09003d;
        public static final int account_version_value = 0x7f09003e;
        public static final int action_save_exempt_apps = 0x7f090053;
        public static final int action_search_app = 0x7f090054;
        public static final int action_test_all_proxy_server = 0x7f090055;
        public static final int activityCharge = 0x7f090058;
        public static final int activityChargeClose = 0x7f090059;
        public static final int activityConfig = 0x7f09005a;
        public static final int activity_config_img = 0x7f09005c;
        public static final int allowLanSwitch = 0x7f090064;
        public static final int alsaListHeader = 0x7f090065;
        public static final int appExemptSwitch = 0x7f09006c;
        public static final int appNameTv = 0x7f09006d;
        public static final int btn_charge_1 = 0x7f090085;
        public static final int btn_charge_2 = 0x7f090086;
        public static final int btn_charge_3 = 0x7f090087;
        public static final int btn_login = 0x7f090088;
        public static final int btn_ok = 0x7f090089;
        public static final int btn_register = 0x7f09008a;
        public static final int cbDisplayPassword = 0x7f090092;
        public static final int chargeImageView = 0x7f09009b;
        public static final int chargeTitle1 = 0x7f09009c;
        public static final int chargeTitle2 = 0x7f09009d;
        public static final int charge_1 = 0x7f09009e;
        public static final int charge_2 = 0x7f09009f;
        public static final int charge_3 = 0x7f0900a0;
        public static final int charge_4 = 0x7f0900a1;
        public static final int charge_5 = 0x7f0900a2;
        public static final int charge_act_mess = 0x7f0900a3;
        public static final int chrage = 0x7f0900a6;
        public static final int chrageMes = 0x7f0900a7;
        public static final int chrageMessContent = 0x7f0900a8;
        public static final int clashSwitch = 0x7f0900ac;
        public static final int currentLineClick = 0x7f0900c3;
        public static final int details = 0x7f0900d5;
        public static final int dialogLoadingMsgTv = 0x7f0900d6;
        public static final int dialogLoadingPb = 0x7f0900d7;
        public static final int directions = 0x7f0900db;
        public static final int display_title = 0x7f0900e1;
        public static final int dnsRadioGroup = 0x7f0900e2;
        public static final int er_psw = 0x7f0900f8;
        public static final int er_psw_r = 0x7f0900f9;
        public static final int er_referrer_code = 0x7f0900fa;
        public static final int er_user_name = 0x7f0900fb;
        public static final int et_psw = 0x7f090108;
        public static final int et_user_name = 0x7f090109;
        public static final int exemptAppAllowModeTi = 0x7f09010a;
        public static final int exemptAppBlockModeTi = 0x7f09010b;
        public static final int exemptAppRv = 0x7f09010c;
        public static final int exemptAppTopBar = 0x7f09010d;
        public static final int exemptAppWorkModeTabLayout = 0x7f09010e;
        public static final int expand_colapse = 0x7f090111;
        public static final int feedback_submit = 0x7f090114;
        public static final int feedback_text = 0x7f090115;
        public static final int imageView = 0x7f090141;
        public static final int ipv6Switch = 0x7f09014b;
        public static final int iv = 0x7f09014f;
        public static final int iv_wave = 0x7f09015e;
        public static final int iv_wave_1 = 0x7f09015f;
        public static final int iv_wave_2 = 0x7f090160;
        public static final int langRadioGroup = 0x7f090164;
        public static final int lblListHeader = 0x7f090166;
        public static final int lblListItem = 0x7f090167;
        public static final int lineChecked = 0x7f09016e;
        public static final int lineData_img = 0x7f09016f;
        public static final int lineData_name = 0x7f090170;
        public static final int lineData_sign = 0x7f090171;
        public static final int lineData_time = 0x7f090172;
        public static final int lineListActivity = 0x7f090173;
        public static final int listItemInfo = 0x7f090175;
        public static final int list_Item_layout = 0x7f090177;
        public static final int list_view = 0x7f090179;
        public static final int list_view_empty = 0x7f09017a;
        public static final int lv = 0x7f090195;
        public static final int lvExp1 = 0x7f090196;
        public static final int main_user = 0x7f09019b;
        public static final int message_close = 0x7f0901b7;
        public static final int message_show = 0x7f0901b8;
        public static final int message_title = 0x7f0901b9;
        public static final int message_title_back = 0x7f0901ba;
        public static final int new_pass = 0x7f0901e7;
        public static final int new_pass_confirm = 0x7f0901e8;
        public static final int old_pass = 0x7f0901f2;
        public static final int oldrootScrollView = 0x7f0901f3;
        public static final int parent_fl = 0x7f0901ff;
        public static final int pass_update_submit = 0x7f090201;
        public static final int passwordConfirmationText = 0x7f090202;
        public static final int passwordText = 0x7f090203;
        public static final int previewView = 0x7f090212;
        public static final int progress = 0x7f090214;
        public static final int referral_code_key = 0x7f090222;
        public static final int referral_code_value = 0x7f090223;
        public static final int referrer_edit = 0x7f090224;
        public static final int referrer_get = 0x7f090225;
        public static final int referrer_key = 0x7f090226;
        public static final int referrer_value = 0x7f090227;
        public static final int remoteAddrText = 0x7f090228;
        public static final int remotePortText = 0x7f090229;
        public static final int remoteServerRemarkText = 0x7f09022a;
        public static final int remoteServerSNIText = 0x7f09022b;
        public static final int rootScrollView = 0x7f090235;
        public static final int routeRadioGroup = 0x7f090237;
        public static final int serverCb = 0x7f090262;
        public static final int serverListRv = 0x7f090263;
        public static final int serverRemarkTv = 0x7f090264;
        public static final int server_speed = 0x7f090265;
        public static final int settings = 0x7f090266;
        public static final int settings_add_dns_input_iv = 0x7f090267;
        public static final int settings_dns_list_ll = 0x7f090268;
        public static final int settings_parent_fl = 0x7f090269;
        public static final int settings_parent_ll = 0x7f09026a;
        public static final int settings_top_bar = 0x7f09026b;
        public static final int startStopButton = 0x7f09028b;
        public static final int sub_email = 0x7f090293;
        public static final int sub_email_submit = 0x7f090294;
        public static final int subscribeInputLayout = 0x7f090297;
        public static final int subscribeLinkUrlTiet = 0x7f090298;
        public static final int subscribeSettingCancelBtn = 0x7f090299;
        public static final int subscribeSettingConfirmBtn = 0x7f09029a;
        public static final int symbol = 0x7f09029f;
        public static final int symbolR = 0x7f0902a0;
        public static final int tagetImg = 0x7f0902af;
        public static final int testClickArea = 0x7f0902b0;
        public static final int text_view = 0x7f0902bb;
        public static final int title_name = 0x7f0902c5;
        public static final int toLogin = 0x7f0902c8;
        public static final int toRegister = 0x7f0902c9;
        public static final int toggle_layout = 0x7f0902cb;
        public static final int toolbar = 0x7f0902cc;
        public static final int tv_find_psw = 0x7f0902fb;
        public static final int tv_login = 0x7f0902fc;
        public static final int tv_register = 0x7f0902fd;
        public static final int txtStatus = 0x7f0902fe;
        public static final int type_price = 0x7f0902ff;
        public static final int type_tv_price = 0x7f090300;
        public static final int userNameText = 0x7f090306;
        public static final int user_data_lang1 = 0x7f090307;
        public static final int user_data_lang2 = 0x7f090308;
        public static final int user_data_route0 = 0x7f090309;
        public static final int user_data_route1 = 0x7f09030a;
        public static final int user_data_route2 = 0x7f09030b;
        public static final int user_data_route3 = 0x7f09030c;
        public static final int user_dns_default = 0x7f09030d;
        public static final int user_dns_default_sefldns = 0x7f09030e;
        public static final int user_dns_local = 0x7f09030f;
        public static final int user_dns_local_sefldns = 0x7f090310;
        public static final int verifySwitch = 0x7f090311;
        public static final int view = 0x7f090313;
        public static final int welComeLogin = 0x7f09031e;
        public static final int welComeLoginR = 0x7f09031f;
        public static final int welcomText = 0x7f090320;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_about = 0x7f0c001c;
        public static final int activity_astar_line = 0x7f0c001d;
        public static final int activity_astar_login = 0x7f0c001e;
        public static final int activity_astar_main = 0x7f0c001f;
        public static final int activity_astar_register = 0x7f0c0020;
        public static final int activity_astar_user = 0x7f0c0021;
        public static final int activity_charge = 0x7f0c0022;
        public static final int activity_charge_type = 0x7f0c0023;
        public static final int activity_charge_type_item = 0x7f0c0024;
        public static final int activity_config_dialog = 0x7f0c0025;
        public static final int activity_exempt_app = 0x7f0c0026;
        public static final int activity_login_main = 0x7f0c0027;
        public static final int activity_main = 0x7f0c0028;
        public static final int activity_main_720 = 0x7f0c0029;
        public static final int activity_register_main = 0x7f0c002a;
        public static final int activity_scan_qrcode = 0x7f0c002b;
        public static final int activity_server_list = 0x7f0c002c;
        public static final int activity_settings = 0x7f0c002d;
        public static final int astar_line_item = 0x7f0c002e;
        public static final int dialog_loading = 0x7f0c0041;
        public static final int dialog_subscribe_setting = 0x7f0c0042;
        public static final int fragment_exempt_app = 0x7f0c0044;
        public static final int fragment_scan_qr_code = 0x7f0c0045;
        public static final int fragment_server_list = 0x7f0c0046;
        public static final int fragment_settings = 0x7f0c0047;
        public static final int item_app_info = 0x7f0c0049;
        public static final int item_server = 0x7f0c004a;
        public static final int line_title_layout = 0x7f0c0055;
        public static final int list_group = 0x7f0c0056;
        public static final int list_item = 0x7f0c0057;
        public static final int list_item_aboutus = 0x7f0c0058;
        public static final int list_item_account = 0x7f0c0059;
        public static final int list_item_dns = 0x7f0c005a;
        public static final int list_item_feedback = 0x7f0c005b;
        public static final int list_item_lang = 0x7f0c005c;
        public static final int list_item_pass = 0x7f0c005d;
        public static final int list_item_route = 0x7f0c005e;
        public static final int list_item_subemail = 0x7f0c005f;
        public static final int list_view_empty = 0x7f0c0060;
        public static final int message_dialog = 0x7f0c0074;
        public static final int progress = 0x7f0c00b4;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu_exempt_app = 0x7f0e0000;
        public static final int menu_main = 0x7f0e0001;
        public static final int menu_server_list = 0x7f0e0002;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0f0000;
        public static final int ic_launcher_foreground = 0x7f0f0001;
        public static final int ic_launcher_round = 0x7f0f0002;
        public static final int login_pass_hide = 0x7f0f0003;
        public static final int login_pass_show = 0x7f0f0004;
        public static final int menu_ico1 = 0x7f0f0005;
        public static final int menu_ico2 = 0x7f0f0006;
        public static final int menu_ico3 = 0x7f0f0007;
        public static final int menu_ico4 = 0x7f0f0008;
        public static final int menu_ico5 = 0x7f0f0009;
        public static final int next_show = 0x7f0f000a;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int cacert = 0x7f110000;
        public static final int clash_config = 0x7f110001;
        public static final int country = 0x7f110002;

        private raw() {
        }
    }

    public static final class string {
        public static final int about_header = 0x7f12001c;
        public static final int account_reward_time_get = 0x7f12001d;
        public static final int account_reward_time_get_text = 0x7f12001e;
        public static final int account_reward_time_key = 0x7f12001f;
        public static final int action_about = 0x7f120020;
        public static final int action_main_user = 0x7f120021;
        public static final int action_save_profile = 0x7f120022;
        public static final int action_server_list_deselect_all = 0x7f120023;
        public static final int action_server_list_enter_batch_mode = 0x7f120024;
        public static final int action_server_list_select_all = 0x7f120025;
        public static final int action_sharelink = 0x7f120026;
        public static final int action_show_develop_info_logcat = 0x7f120027;
        public static final int action_subscribe_server_list = 0x7f120028;
        public static final int action_subscribe_settings = 0x7f120029;
        public static final int action_test_connection = 0x7f12002a;
        public static final int action_test_connection_mes = 0x7f12002b;
        public static final int app_name = 0x7f12002e;
        public static final int app_tile_first_use = 0x7f12002f;
        public static final int app_tile_name = 0x7f120030;
        public static final int app_widget_name = 0x7f120031;
        public static final int author_title = 0x7f120033;
        public static final int batch_delete_server_list_success = 0x7f120037;
        public static final int bind_service = 0x7f120038;
        public static final int button_service__start = 0x7f120040;
        public static final int button_service__starting = 0x7f120041;
        public static final int button_service__stop = 0x7f120042;
        public static final int button_service__stopping = 0x7f120043;
        public static final int charge_cancel = 0x7f12004a;
        public static final int charge_error = 0x7f12004b;
        public static final int charge_fail = 0x7f12004c;
        public static final int charge_mess1 = 0x7f12004d;
        public static final int charge_mess2 = 0x7f12004e;
        public static final int charge_product_error = 0x7f12004f;
        public static final int charge_product_title = 0x7f120050;
        public static final int charge_return_msg = 0x7f120051;
        public static final int charge_success = 0x7f120052;
        public static final int charge_title1 = 0x7f120053;
        public static final int charge_title2 = 0x7f120054;
        public static final int charge_title3 = 0x7f120055;
        public static final int charge_title4 = 0x7f120056;
        public static final int charge_title5 = 0x7f120057;
        public static final int charge_title6 = 0x7f120058;
        public static final int charge_title7 = 0x7f120059;
        public static final int charge_type = 0x7f12005a;
        public static final int charge_type_data = 0x7f12005b;
        public static final int charge_type_return = 0x7f12005c;
        public static final int charge_youhui_1 = 0x7f12005d;
        public static final int charge_youhui_2 = 0x7f12005e;
        public static final int clipboard_import_tip = 0x7f120064;
        public static final int common_alert = 0x7f120066;
        public static final int common_cancel = 0x7f120067;
        public static final int common_confirm = 0x7f120068;
        public static final int common_delete = 0x7f120069;
        public static final int common_exit = 0x7f12006a;
        public static final int common_never = 0x7f12007a;
        public static final int common_save_success = 0x7f12007c;
        public static final int common_update = 0x7f12007f;
        public static final int connected_to__in__ms = 0x7f120083;
        public static final int connection_connected = 0x7f120084;
        public static final int connection_not_connected = 0x7f120085;
        public static final int connection_test_available = 0x7f120086;
        public static final int connection_test_error = 0x7f120087;
        public static final int connection_test_error_status_code = 0x7f120088;
        public static final int connection_test_fail = 0x7f120089;
        public static final int connection_test_pending = 0x7f12008a;
        public static final int connection_test_testing = 0x7f12008b;
        public static final int credit_item1_title = 0x7f12008d;
        public static final int credit_item2_title = 0x7f12008e;
        public static final int credit_item3_title = 0x7f12008f;
        public static final int credits_header = 0x7f120090;
        public static final int default_port = 0x7f120092;
        public static final int del_config_comfirm = 0x7f120093;
        public static final int enable_ipv6 = 0x7f120098;
        public static final int exempt_app_exit = 0x7f1200a6;
        public static final int exempt_app_exit_without_saving_confirm = 0x7f1200a7;
        public static final int exempt_app_loading_tip = 0x7f1200a8;
        public static final int exempt_app_migrate_external_exempted_app_list_msg = 0x7f1200a9;
        public static final int exempt_app_mode_allow = 0x7f1200aa;
        public static final int exempt_app_mode_block = 0x7f1200ab;
        public static final int exempt_app_search_title = 0x7f1200ac;
        public static final int export_server_list_error = 0x7f1200af;
        public static final int export_server_list_success = 0x7f1200b0;
        public static final int failed_to_connect_to__ = 0x7f1200b4;
        public static final int filter_config_all = 0x7f1200b5;
        public static final int invalid_configuration = 0x7f1200bc;
        public static final int invalid_line = 0x7f1200bd;
        public static final int label_allowLan = 0x7f1200c0;
        public static final int label_clash = 0x7f1200c1;
        public static final int line_list = 0x7f1200c2;
        public static final int line_no_load = 0x7f1200c3;
        public static final int logcat_clear = 0x7f1200c4;
        public static final int logcat_copy = 0x7f1200c5;
        public static final int login_button = 0x7f1200c6;
        public static final int login_email = 0x7f1200c7;
        public static final int login_password = 0x7f1200c8;
        public static final int login_register = 0x7f1200c9;
        public static final int login_reset_pass = 0x7f1200ca;
        public static final int login_welcone = 0x7f1200cb;
        public static final int main_exempt_feature_permission_requirement = 0x7f1200d7;
        public static final int main_menu_server_list = 0x7f1200d8;
        public static final int main_restart_proxy_service_tip = 0x7f1200d9;
        public static final int main_save_failed = 0x7f1200da;
        public static final int main_save_success = 0x7f1200db;
        public static final int main_write_external_storage_permission_requirement = 0x7f1200dc;
        public static final int menu_action_exempt_app = 0x7f1200f4;
        public static final int menu_action_exempt_app_save = 0x7f1200f5;
        public static final int menu_item_add_config = 0x7f1200f6;
        public static final int menu_item_add_file = 0x7f1200f7;
        public static final int menu_item_del_config = 0x7f1200f8;
        public static final int menu_item_download_file = 0x7f1200f9;
        public static final int menu_item_export_proxy_app = 0x7f1200fa;
        public static final int menu_item_import_config_clipboard = 0x7f1200fb;
        public static final int menu_item_import_config_custom = 0x7f1200fc;
        public static final int menu_item_import_config_custom_clipboard = 0x7f1200fd;
        public static final int menu_item_import_config_custom_local = 0x7f1200fe;
        public static final int menu_item_import_config_custom_url = 0x7f1200ff;
        public static final int menu_item_import_config_custom_url_scan = 0x7f120100;
        public static final int menu_item_import_config_manually_socks = 0x7f120101;
        public static final int menu_item_import_config_manually_ss = 0x7f120102;
        public static final int menu_item_import_config_manually_trojan = 0x7f120103;
        public static final int menu_item_import_config_manually_vless = 0x7f120104;
        public static final int menu_item_import_config_manually_vmess = 0x7f120105;
        public static final int menu_item_import_config_qrcode = 0x7f120106;
        public static final int menu_item_import_proxy_app = 0x7f120107;
        public static final int menu_item_save_config = 0x7f120108;
        public static final int menu_item_search = 0x7f120109;
        public static final int menu_item_select_all = 0x7f12010a;
        public static final int menu_item_select_proxy_app = 0x7f12010b;
        public static final int message_close = 0x7f12010c;
        public static final int message_close_no_show = 0x7f12010d;
        public static final int migration_fail = 0x7f12010e;
        public static final int migration_success = 0x7f12010f;
        public static final int msg_dialog_progress = 0x7f120128;
        public static final int msg_downloading_content = 0x7f120129;
        public static final int msg_enter_keywords = 0x7f12012a;
        public static final int navigation_drawer_close = 0x7f12016a;
        public static final int navigation_drawer_open = 0x7f12016b;
        public static final int network_exception = 0x7f12016d;
        public static final int no_member = 0x7f12016f;
        public static final int notification_action_more = 0x7f120171;
        public static final int notification_action_stop_v2ray = 0x7f120172;
        public static final int notification_channel_id = 0x7f120173;
        public static final int notification_channel_name = 0x7f120174;
        public static final int notification_listen_port = 0x7f120175;
        public static final int notification_starting_service = 0x7f120176;
        public static final int password = 0x7f120177;
        public static final int project_license = 0x7f120188;
        public static final int project_page = 0x7f120189;
        public static final int proxy_restar = 0x7f12018a;
        public static final int proxy_service_not_connected = 0x7f12018b;
        public static final int referrer_code = 0x7f12018f;
        public static final int referrer_code_bind = 0x7f120190;
        public static final int referrer_code_validate = 0x7f120191;
        public static final int referrer_key = 0x7f120192;
        public static final int register_button = 0x7f120193;
        public static final int register_join = 0x7f120194;
        public static final int register_pass_no_same = 0x7f120195;
        public static final int register_second_password = 0x7f120196;
        public static final int remote_addr = 0x7f120197;
        public static final int remote_port = 0x7f120198;
        public static final int remote_server_remark = 0x7f120199;
        public static final int remote_server_sni = 0x7f12019a;
        public static final int routing_settings_default_rules = 0x7f12019b;
        public static final int routing_settings_delete = 0x7f12019c;
        public static final int routing_settings_save = 0x7f12019d;
        public static final int routing_settings_scan_append = 0x7f12019e;
        public static final int routing_settings_scan_replace = 0x7f12019f;
        public static final int routing_settings_tips = 0x7f1201a0;
        public static final int routing_settings_title = 0x7f1201a1;
        public static final int rp_login_format_error = 0x7f1201a2;
        public static final int rp_login_no_error = 0x7f1201a3;
        public static final int rp_login_pass_error = 0x7f1201a4;
        public static final int rp_send_success = 0x7f1201a5;
        public static final int scan_qr_code = 0x7f1201a7;
        public static final int scan_qr_code_camera_error = 0x7f1201a8;
        public static final int scan_qr_code_failed = 0x7f1201a9;
        public static final int scan_qr_code_failed_to_pick_photo = 0x7f1201aa;
        public static final int scan_qr_code_from_camera = 0x7f1201ab;
        public static final int scan_qr_code_from_gallery = 0x7f1201ac;
        public static final int scan_qr_code_success = 0x7f1201ad;
        public static final int server_customize_config = 0x7f1201b3;
        public static final int server_lab_address = 0x7f1201b4;
        public static final int server_lab_address3 = 0x7f1201b5;
        public static final int server_lab_allow_insecure = 0x7f1201b6;
        public static final int server_lab_alterid = 0x7f1201b7;
        public static final int server_lab_content = 0x7f1201b8;
        public static final int server_lab_encryption = 0x7f1201b9;
        public static final int server_lab_flow = 0x7f1201ba;
        public static final int server_lab_head_type = 0x7f1201bb;
        public static final int server_lab_id = 0x7f1201bc;
        public static final int server_lab_id3 = 0x7f1201bd;
        public static final int server_lab_id4 = 0x7f1201be;
        public static final int server_lab_mode_type = 0x7f1201bf;
        public static final int server_lab_more_function = 0x7f1201c0;
        public static final int server_lab_need_inbound = 0x7f1201c1;
        public static final int server_lab_network = 0x7f1201c2;
        public static final int server_lab_path = 0x7f1201c3;
        public static final int server_lab_port = 0x7f1201c4;
        public static final int server_lab_port3 = 0x7f1201c5;
        public static final int server_lab_remarks = 0x7f1201c6;
        public static final int server_lab_request_host = 0x7f1201c7;
        public static final int server_lab_request_host6 = 0x7f1201c8;
        public static final int server_lab_security = 0x7f1201c9;
        public static final int server_lab_security3 = 0x7f1201ca;
        public static final int server_lab_security4 = 0x7f1201cb;
        public static final int server_lab_sni = 0x7f1201cc;
        public static final int server_lab_stream_alpn = 0x7f1201cd;
        public static final int server_lab_stream_fingerprint = 0x7f1201ce;
        public static final int server_lab_stream_security = 0x7f1201cf;
        public static final int server_list_delete_btn = 0x7f1201d0;
        public static final int server_list_file_chooser_msg = 0x7f1201d1;
        public static final int server_list_import_file_desc = 0x7f1201d2;
        public static final int server_list_lack_of_camera_permission = 0x7f1201d3;
        public static final int server_list_lack_of_read_permission = 0x7f1201d4;
        public static final int server_list_menu_export_to_file = 0x7f1201d5;
        public static final int server_list_menu_import_from_file = 0x7f1201d6;
        public static final int server_list_menu_test_all_proxy_server = 0x7f1201d7;
        public static final int server_list_subscribe_hint = 0x7f1201d8;
        public static final int settings_dns_format_error = 0x7f1201da;
        public static final int settings_exit_confirm = 0x7f1201db;
        public static final int settings_extra_dns_desc = 0x7f1201dc;
        public static final int settings_save_success = 0x7f1201dd;
        public static final int settings_title = 0x7f1201de;
        public static final int stop_service = 0x7f1201e3;
        public static final int sub_setting_enable = 0x7f1201e7;
        public static final int sub_setting_remarks = 0x7f1201e8;
        public static final int sub_setting_url = 0x7f1201e9;
        public static final int subscribe_servers_failed = 0x7f1201eb;
        public static final int subscribe_servers_success = 0x7f1201ec;
        public static final int summary_pref_allow_insecure = 0x7f1201ee;
        public static final int summary_pref_confirm_remove = 0x7f1201ef;
        public static final int summary_pref_domestic_dns = 0x7f1201f0;
        public static final int summary_pref_fake_dns_enabled = 0x7f1201f1;
        public static final int summary_pref_feedback = 0x7f1201f2;
        public static final int summary_pref_http_port = 0x7f1201f3;
        public static final int summary_pref_local_dns_enabled = 0x7f1201f4;
        public static final int summary_pref_local_dns_port = 0x7f1201f5;
        public static final int summary_pref_mux_enabled = 0x7f1201f6;
        public static final int summary_pref_per_app_proxy = 0x7f1201f7;
        public static final int summary_pref_prefer_ipv6 = 0x7f1201f8;
        public static final int summary_pref_promotion = 0x7f1201f9;
        public static final int summary_pref_proxy_sharing_enabled = 0x7f1201fa;
        public static final int summary_pref_remote_dns = 0x7f1201fb;
        public static final int summary_pref_sniffing_enabled = 0x7f1201fc;
        public static final int summary_pref_socks_port = 0x7f1201fd;
        public static final int summary_pref_speed_enabled = 0x7f1201fe;
        public static final int summary_pref_tg_group = 0x7f1201ff;
        public static final int switch_bypass_apps_mode = 0x7f120200;
        public static final int sys_message = 0x7f120201;
        public static final int tasker_setting_confirm = 0x7f120202;
        public static final int tasker_start_service = 0x7f120203;
        public static final int title_activity_about = 0x7f120209;
        public static final int title_advanced = 0x7f12020a;
        public static final int title_core_loglevel = 0x7f12020c;
        public static final int title_del_all_config = 0x7f12020d;
        public static final int title_del_invalid_config = 0x7f12020e;
        public static final int title_export_all = 0x7f12020f;
        public static final int title_file_chooser = 0x7f120210;
        public static final int title_filter_config = 0x7f120211;
        public static final int title_language = 0x7f120212;
        public static final int title_logcat = 0x7f120214;
        public static final int title_mode = 0x7f120217;
        public static final int title_mode_help = 0x7f120218;
        public static final int title_ping_all_server = 0x7f120219;
        public static final int title_pref_allow_insecure = 0x7f12021a;
        public static final int title_pref_confirm_remove = 0x7f12021b;
        public static final int title_pref_domestic_dns = 0x7f12021c;
        public static final int title_pref_fake_dns_enabled = 0x7f12021d;
        public static final int title_pref_feedback = 0x7f12021e;
        public static final int title_pref_http_port = 0x7f12021f;
        public static final int title_pref_local_dns_enabled = 0x7f120220;
        public static final int title_pref_local_dns_port = 0x7f120221;
        public static final int title_pref_mux_enabled = 0x7f120222;
        public static final int title_pref_per_app_proxy = 0x7f120223;
        public static final int title_pref_prefer_ipv6 = 0x7f120224;
        public static final int title_pref_promotion = 0x7f120225;
        public static final int title_pref_proxy_sharing_enabled = 0x7f120226;
        public static final int title_pref_remote_dns = 0x7f120227;
        public static final int title_pref_routing = 0x7f120228;
        public static final int title_pref_routing_custom = 0x7f120229;
        public static final int title_pref_routing_domain_strategy = 0x7f12022a;
        public static final int title_pref_routing_mode = 0x7f12022b;
        public static final int title_pref_sniffing_enabled = 0x7f12022c;
        public static final int title_pref_socks_port = 0x7f12022d;
        public static final int title_pref_speed_enabled = 0x7f12022e;
        public static final int title_pref_vpn_dns = 0x7f12022f;
        public static final int title_real_ping_all_server = 0x7f120231;
        public static final int title_server = 0x7f120232;
        public static final int title_service_restart = 0x7f120233;
        public static final int title_settings = 0x7f120234;
        public static final int title_sort_by_test_results = 0x7f120235;
        public static final int title_sub_setting = 0x7f120236;
        public static final int title_sub_update = 0x7f120237;
        public static final int title_user_asset_setting = 0x7f120238;
        public static final int title_vpn_settings = 0x7f120239;
        public static final int toast_asset_copy_failed = 0x7f12023a;
        public static final int toast_config_file_invalid = 0x7f12023b;
        public static final int toast_decoding_failed = 0x7f12023c;
        public static final int toast_failure = 0x7f12023d;
        public static final int toast_incorrect_protocol = 0x7f12023e;
        public static final int toast_invalid_url = 0x7f12023f;
        public static final int toast_malformed_josn = 0x7f120240;
        public static final int toast_none_data = 0x7f120241;
        public static final int toast_none_data_clipboard = 0x7f120242;
        public static final int toast_permission_denied = 0x7f120243;
        public static final int toast_permission_denied_notify = 0x7f120244;
        public static final int toast_require_file_manager = 0x7f120245;
        public static final int toast_services_failure = 0x7f120246;
        public static final int toast_services_start = 0x7f120247;
        public static final int toast_services_stop = 0x7f120248;
        public static final int toast_services_success = 0x7f120249;
        public static final int toast_success = 0x7f12024a;
        public static final int toast_tg_app_not_found = 0x7f12024b;
        public static final int toast_warning_pref_proxysharing_short = 0x7f12024c;
        public static final int trojan_service_error = 0x7f12024e;
        public static final int trojan_service_not_available = 0x7f12024f;
        public static final int user_center = 0x7f120252;
        public static final int user_data_Feedback = 0x7f120253;
        public static final int user_data_Feedback_msg = 0x7f120254;
        public static final int user_data_Feedback_msg_err = 0x7f120255;
        public static final int user_data_about_us = 0x7f120256;
        public static final int user_data_details = 0x7f120257;
        public static final int user_data_dns = 0x7f120258;
        public static final int user_data_dns_button = 0x7f120259;
        public static final int user_data_dns_clear_success = 0x7f12025a;
        public static final int user_data_dns_mod_err = 0x7f12025b;
        public static final int user_data_dns_msg = 0x7f12025c;
        public static final int user_data_dns_msg_err = 0x7f12025d;
        public static final int user_data_dns_no = 0x7f12025e;
        public static final int user_data_dns_pat_err = 0x7f12025f;
        public static final int user_data_dns_success = 0x7f120260;
        public static final int user_data_dns_yes = 0x7f120261;
        public static final int user_data_lang = 0x7f120262;
        public static final int user_data_new_pass = 0x7f120263;
        public static final int user_data_new_pass_error = 0x7f120264;
        public static final int user_data_old_pass = 0x7f120265;
        public static final int user_data_old_pass_error = 0x7f120266;
        public static final int user_data_out = 0x7f120267;
        public static final int user_data_pass_update = 0x7f120268;
        public static final int user_data_pass_update_Submit = 0x7f120269;
        public static final int user_data_pass_update_button = 0x7f12026a;
        public static final int user_data_pass_update_confirm = 0x7f12026b;
        public static final int user_data_pass_update_confirm_error = 0x7f12026c;
        public static final int user_data_pass_update_success = 0x7f12026d;
        public static final int user_data_route = 0x7f12026e;
        public static final int user_data_route0 = 0x7f12026f;
        public static final int user_data_route1 = 0x7f120270;
        public static final int user_data_route2 = 0x7f120271;
        public static final int user_data_route3 = 0x7f120272;
        public static final int user_data_sub_email = 0x7f120273;
        public static final int user_data_sub_email_no = 0x7f120274;
        public static final int user_data_version = 0x7f120275;
        public static final int user_dns_default = 0x7f120276;
        public static final int user_dns_default_sefldns = 0x7f120277;
        public static final int user_dns_local = 0x7f120278;
        public static final int user_dns_local_sefldns = 0x7f120279;
        public static final int user_home_version = 0x7f12027a;
        public static final int user_kefu_version = 0x7f12027b;
        public static final int user_message = 0x7f12027c;
        public static final int user_norm_msg = 0x7f12027d;
        public static final int user_vip_msg = 0x7f12027e;
        public static final int valid_user_error = 0x7f120281;
        public static final int verify_certificate = 0x7f120282;
        public static final int version_refresh_cancel = 0x7f120283;
        public static final int version_refresh_canceln = 0x7f120284;
        public static final int version_refresh_download = 0x7f120285;
        public static final int version_refresh_download_f = 0x7f120286;
        public static final int version_refresh_fail = 0x7f120287;
        public static final int version_refresh_state = 0x7f120288;
        public static final int version_refresh_title = 0x7f120289;
        public static final int version_title = 0x7f12028a;

        private string() {
        }
    }

    public static final class style {
        public static final int ActionBarTitleStyle = 0x7f130000;
        public static final int AppTheme = 0x7f13000a;
        public static final int AppThemeNoTitle = 0x7f13000b;
        public static final int CommonListItemLayout = 0x7f130120;
        public static final int CommonToolBar = 0x7f130121;
        public static final int CustomActionBarStyle = 0x7f130122;
        public static final int LineCheckBox = 0x7f130123;
        public static final int LoginEditText = 0x7f130124;
        public static final int MainEditTextStyle = 0x7f130125;
        public static final int MainEditTextStyleSmall = 0x7f130126;
        public static final int MainSwitchStyle = 0x7f130127;
        public static final int MainSwitchStyleSmall = 0x7f130128;
        public static final int MyEditText = 0x7f13013d;
        public static final int PrimaryFlatButton = 0x7f13016c;
        public static final int RadioSelect = 0x7f13016f;
        public static final int Theme_PayssionTrans = 0x7f13029a;
        public static final int ToolBarTheme = 0x7f13030a;
        public static final int edit_AlertDialog_style = 0x7f130480;

        private style() {
        }
    }

    public static final class xml {
        public static final int file_paths = 0x7f150000;
        public static final int network_security_config = 0x7f150001;

        private xml() {
        }
    }
}
