package com.altaro.yerelmedya;

public final class R {
  private R() {}

  public static final class color {
    public static final int activity_login_btn_facebooklogin_bg = 0x7f06001b;

    public static final int activity_login_btn_login_bg = 0x7f06001c;

    public static final int activity_login_btn_register_bg = 0x7f06001d;

    public static final int black = 0x7f060024;

    public static final int bottom_bar_bg = 0x7f060025;

    public static final int channel_sort_drag_bg = 0x7f060036;

    public static final int colorAccent = 0x7f060037;

    public static final int colorPrimary = 0x7f060038;

    public static final int colorPrimaryDark = 0x7f060039;

    public static final int color_channel_image_bg = 0x7f06003a;

    public static final int crop_activity_bg_color = 0x7f060046;

    public static final int favourites_dialog_bg = 0x7f06007b;

    public static final int ic_launcher_background = 0x7f060080;

    public static final int icon_tint = 0x7f060081;

    public static final int main_background = 0x7f0601d1;

    public static final int my_profile_follow_button = 0x7f060292;

    public static final int nav_drawer_background = 0x7f060293;

    public static final int placeholder_iv_bg = 0x7f060297;

    public static final int playing_selected_color = 0x7f060298;

    public static final int selected_item = 0x7f0602a7;

    public static final int transparent = 0x7f0602b0;

    public static final int white = 0x7f0602b1;

    public static final int white_opacity_60 = 0x7f0602b2;

    private color() {}
  }

  public static final class dimen {
    public static final int design_bottom_navigation_active_text_size = 0x7f070063;

    public static final int design_bottom_navigation_text_size = 0x7f07006c;

    private dimen() {}
  }

  public static final class drawable {
    public static final int artidijital_banner = 0x7f08007a;

    public static final int bottom_bar_selection = 0x7f08007d;

    public static final int bottom_menu_about_us_selector = 0x7f08007e;

    public static final int bottom_menu_channels_selector = 0x7f08007f;

    public static final int bottom_menu_contact_us_selector = 0x7f080080;

    public static final int ic_bottom_menu_about_us = 0x7f0800f6;

    public static final int ic_bottom_menu_about_us_selected = 0x7f0800f7;

    public static final int ic_bottom_menu_channels = 0x7f0800f8;

    public static final int ic_bottom_menu_channels_selected = 0x7f0800f9;

    public static final int ic_bottom_menu_contact_us = 0x7f0800fa;

    public static final int ic_bottom_menu_contact_us_selected = 0x7f0800fb;

    public static final int ic_close = 0x7f0800fe;

    public static final int ic_fullscreen_expand = 0x7f0800ff;

    public static final int ic_fullscreen_skrink = 0x7f080100;

    public static final int ic_launcher_background = 0x7f080102;

    public static final int ic_launcher_foreground = 0x7f080103;

    public static final int ic_menu_close = 0x7f080107;

    public static final int ic_minimize = 0x7f080108;

    public static final int ic_player_next_track_button = 0x7f08010d;

    public static final int ic_player_pause_button = 0x7f08010e;

    public static final int ic_player_play_button = 0x7f08010f;

    public static final int ic_player_prev_track_button = 0x7f080110;

    public static final int ic_player_stop_button = 0x7f080111;

    public static final int ic_refresh = 0x7f080112;

    public static final int ic_share_main = 0x7f080114;

    public static final int icn_arrow = 0x7f080115;

    public static final int icn_next_arrow = 0x7f080116;

    public static final int logo_black = 0x7f080117;

    public static final int logo_white = 0x7f080118;

    public static final int overlay_selected_item = 0x7f08016c;

    public static final int progress_bar_white = 0x7f08016d;

    private drawable() {}
  }

  public static final class id {
    public static final int ac_main_fr_container = 0x7f0a000e;

    public static final int ac_main_progress_bar = 0x7f0a000f;

    public static final int ac_main_tv_fr_container = 0x7f0a0010;

    public static final int ac_main_tv_loader_first_time = 0x7f0a0011;

    public static final int ac_main_tv_wv = 0x7f0a0012;

    public static final int ac_video_player = 0x7f0a0013;

    public static final int ac_webview_btn_close = 0x7f0a0014;

    public static final int ac_webview_btn_go_back = 0x7f0a0015;

    public static final int ac_webview_btn_go_forward = 0x7f0a0016;

    public static final int ac_webview_btn_refresh = 0x7f0a0017;

    public static final int ac_webview_txt_subtitle = 0x7f0a0018;

    public static final int ac_webview_txt_title = 0x7f0a0019;

    public static final int ac_webview_vw = 0x7f0a001a;

    public static final int adViewContainer = 0x7f0a0054;

    public static final int bottom_nav = 0x7f0a006f;

    public static final int btn_carousel_next = 0x7f0a0079;

    public static final int btn_carousel_prev = 0x7f0a007a;

    public static final int btn_toolbar_share = 0x7f0a007b;

    public static final int channelListRv = 0x7f0a008a;

    public static final int exo_btn_back = 0x7f0a00d5;

    public static final int exo_btn_share = 0x7f0a00d6;

    public static final int exo_fullscreen_icon = 0x7f0a00e5;

    public static final int exo_next_track = 0x7f0a00eb;

    public static final int exo_pause = 0x7f0a00f0;

    public static final int exo_play = 0x7f0a00f1;

    public static final int exo_prev_track = 0x7f0a00f5;

    public static final int exo_progress_buffering = 0x7f0a00f7;

    public static final int exo_txt_channel_name = 0x7f0a0106;

    public static final int exo_txt_channel_name_spot = 0x7f0a0107;

    public static final int fr_category_and_list_root_view = 0x7f0a011c;

    public static final int fr_category_and_list_rv = 0x7f0a011d;

    public static final int fr_deep_link_wv = 0x7f0a011e;

    public static final int fr_empty_view_container = 0x7f0a011f;

    public static final int imageContainer = 0x7f0a0139;

    public static final int imageView = 0x7f0a013a;

    public static final int item_row_grid_iv = 0x7f0a0142;

    public static final int item_row_grid_name = 0x7f0a0143;

    public static final int item_row_vertical_wrapper = 0x7f0a0144;

    public static final int linearLayout = 0x7f0a0151;

    public static final int menu_about_us = 0x7f0a0181;

    public static final int menu_channels = 0x7f0a0182;

    public static final int menu_contact_us = 0x7f0a0183;

    public static final int navigationview_seperator = 0x7f0a01ad;

    public static final int playPauseContainer = 0x7f0a01cc;

    public static final int playPauseContainerInner = 0x7f0a01cd;

    public static final int progressBar = 0x7f0a01d1;

    public static final int progress_bar_generic = 0x7f0a01d2;

    public static final int rootView = 0x7f0a01dd;

    public static final int row_horizontal_item_iv_cover = 0x7f0a01df;

    public static final int row_horizontal_item_iv_multiple_cover = 0x7f0a01e0;

    public static final int row_horizontal_item_tv_name = 0x7f0a01e1;

    public static final int row_horizontal_item_tv_name_spot = 0x7f0a01e2;

    public static final int row_module_iv_arrow = 0x7f0a01e4;

    public static final int row_module_recyclerview = 0x7f0a01e5;

    public static final int row_module_seperator = 0x7f0a01e6;

    public static final int row_module_title_clickable_container = 0x7f0a01e7;

    public static final int row_module_tv_title_name = 0x7f0a01e8;

    public static final int row_vertical_item_iv_cover = 0x7f0a01e9;

    public static final int row_vertical_item_iv_dynamic_img = 0x7f0a01ea;

    public static final int row_vertical_item_tv_name = 0x7f0a01eb;

    public static final int row_vertical_item_tv_name_date = 0x7f0a01ec;

    public static final int row_vertical_item_tv_name_spot = 0x7f0a01ed;

    public static final int row_vertical_module_item_seperator = 0x7f0a01ee;

    public static final int splashContainer = 0x7f0a0226;

    public static final int toolbar = 0x7f0a0262;

    public static final int videoPlayerContainer = 0x7f0a0275;

    private id() {}
  }

  public static final class layout {
    public static final int activity_main = 0x7f0d001c;

    public static final int activity_main_tv = 0x7f0d001d;

    public static final int activity_splash = 0x7f0d001e;

    public static final int activity_video_player = 0x7f0d001f;

    public static final int activity_web_view = 0x7f0d0020;

    public static final int fragment_category_and_list_view = 0x7f0d003f;

    public static final int fragment_empty_view_controller = 0x7f0d0040;

    public static final int fragment_webview = 0x7f0d0041;

    public static final int item_row_grid = 0x7f0d0042;

    public static final int item_row_horizontal = 0x7f0d0043;

    public static final int item_row_module_container = 0x7f0d0044;

    public static final int item_row_vertical = 0x7f0d0045;

    public static final int progress_loading = 0x7f0d0091;

    public static final int video_player_custom_controls = 0x7f0d0096;

    private layout() {}
  }

  public static final class menu {
    public static final int bottom_menu = 0x7f0f0000;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f100000;

    public static final int ic_launcher_foreground = 0x7f100001;

    public static final int ic_launcher_round = 0x7f100002;

    private mipmap() {}
  }

  public static final class string {
    public static final int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 0x7f13001b;

    public static final int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f13001c;

    public static final int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 0x7f13001d;

    public static final int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f13001e;

    public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f13001f;

    public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f130020;

    public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 0x7f130021;

    public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f130022;

    public static final int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 0x7f130023;

    public static final int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 0x7f130024;

    public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f130025;

    public static final int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f130026;

    public static final int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 0x7f130027;

    public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f130028;

    public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f130029;

    public static final int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f13002a;

    public static final int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f13002b;

    public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f13002c;

    public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f13002d;

    public static final int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 0x7f13002e;

    public static final int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 0x7f13002f;

    public static final int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f130030;

    public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f130031;

    public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f130032;

    public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f130033;

    public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f130034;

    public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f130035;

    public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f130036;

    public static final int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f130037;

    public static final int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 0x7f130038;

    public static final int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 0x7f130039;

    public static final int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f13003a;

    public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f13003b;

    public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f13003c;

    public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f13003d;

    public static final int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f13003e;

    public static final int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 0x7f13003f;

    public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f130040;

    public static final int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 0x7f130041;

    public static final int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 0x7f130042;

    public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f130043;

    public static final int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 0x7f130044;

    public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f130045;

    public static final int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f130046;

    public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 0x7f130047;

    public static final int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 0x7f130048;

    public static final int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 0x7f130049;

    public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f13004a;

    public static final int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 0x7f13004b;

    public static final int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f13004c;

    public static final int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f13004d;

    public static final int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f13004e;

    public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 0x7f13004f;

    public static final int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 0x7f130050;

    public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f130051;

    public static final int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 0x7f130052;

    public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 0x7f130053;

    public static final int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 0x7f130054;

    public static final int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 0x7f130055;

    public static final int app_name = 0x7f130057;

    public static final int bottom_menu_txt_about_us = 0x7f130059;

    public static final int bottom_menu_txt_channels = 0x7f13005a;

    public static final int bottom_menu_txt_contact_us = 0x7f13005b;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f130066;

    public static final int default_web_client_id = 0x7f13007a;

    public static final int exit_app = 0x7f13007d;

    public static final int gcm_defaultSenderId = 0x7f1300bc;

    public static final int google_api_key = 0x7f1300bd;

    public static final int google_app_id = 0x7f1300be;

    public static final int google_crash_reporting_api_key = 0x7f1300bf;

    public static final int google_storage_bucket = 0x7f1300c0;

    public static final int project_id = 0x7f130132;

    public static final int txt_go_back = 0x7f130141;

    public static final int txt_no = 0x7f130142;

    public static final int txt_no_internet = 0x7f130143;

    public static final int txt_not_found = 0x7f130144;

    public static final int txt_okey = 0x7f130145;

    public static final int txt_share = 0x7f130146;

    public static final int txt_technical_problem = 0x7f130147;

    public static final int txt_try_again = 0x7f130148;

    public static final int txt_tum_kanallar = 0x7f130149;

    public static final int txt_yes = 0x7f13014a;

    private string() {}
  }

  public static final class style {
    public static final int AppTheme = 0x7f140009;

    public static final int BaseTheme = 0x7f14011a;

    public static final int BottomNavigationViewTextStyle = 0x7f14011b;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f160000;

    public static final int data_extraction_rules = 0x7f160001;

    public static final int network_security_config = 0x7f160003;

    private xml() {}
  }
}
