package com.telrivik.castscreenv2;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int slide_in_bottom = 0x7f010026;

    public static final int slide_out_bottom = 0x7f010027;

    public static final int sounding_fb = 0x7f010028;
  }

  public static final class color {
    private color() {}

    public static final int backgroud_main = 0x7f06003f;

    public static final int bg_dialog = 0x7f060044;

    public static final int black = 0x7f060045;

    public static final int bottom_nav_item_color = 0x7f060047;

    public static final int color = 0x7f060072;

    public static final int colorPrimary = 0x7f060073;

    public static final int colorPrimaryDark = 0x7f060074;

    public static final int colorRed = 0x7f060077;

    public static final int color_002884 = 0x7f060078;

    public static final int color_1A002884 = 0x7f060079;

    public static final int color_1D1D1D = 0x7f06007a;

    public static final int color_222222 = 0x7f06007b;

    public static final int color_8E8E8E = 0x7f06007c;

    public static final int color_CCFFFFFF = 0x7f06007d;

    public static final int color_end = 0x7f06007e;

    public static final int color_gray = 0x7f06007f;

    public static final int color_intro = 0x7f060080;

    public static final int color_start = 0x7f060081;

    public static final int color_text_title = 0x7f060082;

    public static final int color_text_yellow = 0x7f060083;

    public static final int coloric = 0x7f060085;

    public static final int gray = 0x7f0600d3;

    public static final int my_background_color = 0x7f060319;

    public static final int neutral_03 = 0x7f06031a;

    public static final int purple_200 = 0x7f060328;

    public static final int purple_500 = 0x7f060329;

    public static final int purple_700 = 0x7f06032a;

    public static final int secondary_02 = 0x7f06032d;

    public static final int teal_200 = 0x7f060338;

    public static final int teal_700 = 0x7f060339;

    public static final int transparent = 0x7f06033c;

    public static final int white = 0x7f060374;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bg_btn = 0x7f0801f1;

    public static final int bg_btn_ss = 0x7f0801f4;

    public static final int bg_btn_ss_111 = 0x7f0801f5;

    public static final int bg_button_remote = 0x7f0801f6;

    public static final int bg_cancel_disconnect = 0x7f0801f7;

    public static final int bg_connect_wel = 0x7f0801f9;

    public static final int bg_control_cast = 0x7f0801fa;

    public static final int bg_detail_image = 0x7f0801fb;

    public static final int bg_detail_video = 0x7f0801fc;

    public static final int bg_dialog_loading = 0x7f0801fd;

    public static final int bg_duration = 0x7f0801fe;

    public static final int bg_editext = 0x7f0801ff;

    public static final int bg_editext1 = 0x7f080200;

    public static final int bg_editext_feedback = 0x7f080201;

    public static final int bg_google_driver = 0x7f080202;

    public static final int bg_item_connectable_device = 0x7f080206;

    public static final int bg_item_home = 0x7f080207;

    public static final int bg_mirroring = 0x7f080208;

    public static final int bg_nav = 0x7f08020a;

    public static final int bg_rate = 0x7f08020b;

    public static final int bg_rate_stroke = 0x7f08020c;

    public static final int bg_remote = 0x7f08020d;

    public static final int bg_remote_up_dow = 0x7f08020e;

    public static final int bg_remote_up_dow1 = 0x7f08020f;

    public static final int bg_remote_up_dow1_lg = 0x7f080210;

    public static final int bg_remote_up_dow_lg = 0x7f080211;

    public static final int bg_touch = 0x7f080213;

    public static final int bg_trackpad_view = 0x7f080214;

    public static final int bg_transparent = 0x7f080215;

    public static final int bg_view_all_item_home = 0x7f080216;

    public static final int bg_view_item_home = 0x7f080217;

    public static final int click_show_cast = 0x7f08025a;

    public static final int custom_progressbar_bg = 0x7f080285;

    public static final int dialog_feedback = 0x7f08028b;

    public static final int fire = 0x7f08028d;

    public static final int fore = 0x7f08028e;

    public static final int ic_app = 0x7f0802aa;

    public static final int ic_back = 0x7f0802ad;

    public static final int ic_back_lg = 0x7f0802ae;

    public static final int ic_back_yt = 0x7f0802af;

    public static final int ic_back_yt_1 = 0x7f0802b0;

    public static final int ic_backward_15_seconds = 0x7f0802b1;

    public static final int ic_bg_cast = 0x7f0802b2;

    public static final int ic_cast = 0x7f0802b3;

    public static final int ic_cast_connect_279216__22 = 0x7f0802b4;

    public static final int ic_cast_how_to = 0x7f0802b5;

    public static final int ic_cast_intro_1 = 0x7f0802b6;

    public static final int ic_cast_intro_2 = 0x7f0802b7;

    public static final int ic_cast_intro_3 = 0x7f0802b8;

    public static final int ic_cast_one = 0x7f0802b9;

    public static final int ic_cast_stop = 0x7f0802ba;

    public static final int ic_ch = 0x7f0802bb;

    public static final int ic_channel = 0x7f0802bc;

    public static final int ic_checkmark = 0x7f0802be;

    public static final int ic_close = 0x7f0802c0;

    public static final int ic_close_editext = 0x7f0802c1;

    public static final int ic_connect_279215 = 0x7f0802c2;

    public static final int ic_connect_cast_279216 = 0x7f0802c3;

    public static final int ic_connect_tv = 0x7f0802c4;

    public static final int ic_device_control = 0x7f0802c5;

    public static final int ic_device_control1 = 0x7f0802c6;

    public static final int ic_disconnect = 0x7f0802c9;

    public static final int ic_dow_lg = 0x7f0802ca;

    public static final int ic_down_arrow = 0x7f0802cb;

    public static final int ic_ellipse_84 = 0x7f0802cc;

    public static final int ic_ellipse_84_1 = 0x7f0802cd;

    public static final int ic_exclude = 0x7f0802ce;

    public static final int ic_facebook = 0x7f0802cf;

    public static final int ic_feedback = 0x7f0802d0;

    public static final int ic_flag_brazil = 0x7f0802d1;

    public static final int ic_flag_english = 0x7f0802d2;

    public static final int ic_flag_france = 0x7f0802d3;

    public static final int ic_flag_germany = 0x7f0802d4;

    public static final int ic_flag_india = 0x7f0802d5;

    public static final int ic_flag_indonesia = 0x7f0802d6;

    public static final int ic_flag_italy = 0x7f0802d7;

    public static final int ic_flag_japan = 0x7f0802d8;

    public static final int ic_flag_south_korea = 0x7f0802d9;

    public static final int ic_flag_spain = 0x7f0802da;

    public static final int ic_flag_turkey = 0x7f0802db;

    public static final int ic_flag_vietnam = 0x7f0802dc;

    public static final int ic_flash = 0x7f0802dd;

    public static final int ic_folder = 0x7f0802de;

    public static final int ic_frame_279428 = 0x7f0802df;

    public static final int ic_frame_279429 = 0x7f0802e0;

    public static final int ic_frame_279608 = 0x7f0802e1;

    public static final int ic_frame_no_image = 0x7f0802e2;

    public static final int ic_frame_off = 0x7f0802e3;

    public static final int ic_frame_stop = 0x7f0802e4;

    public static final int ic_group_1 = 0x7f0802e5;

    public static final int ic_guide = 0x7f080306;

    public static final int ic_hand = 0x7f080307;

    public static final int ic_heart = 0x7f080308;

    public static final int ic_home_lg = 0x7f080309;

    public static final int ic_home_yt = 0x7f08030a;

    public static final int ic_home_yt_1 = 0x7f08030b;

    public static final int ic_icon_4 = 0x7f08030c;

    public static final int ic_icon_5 = 0x7f08030d;

    public static final int ic_icon_lg = 0x7f08030e;

    public static final int ic_image = 0x7f08030f;

    public static final int ic_image_online = 0x7f080310;

    public static final int ic_intro_2144 = 0x7f080311;

    public static final int ic_intro_2145 = 0x7f080312;

    public static final int ic_iteam_0 = 0x7f080313;

    public static final int ic_iteam_1 = 0x7f080314;

    public static final int ic_iteam_2 = 0x7f080315;

    public static final int ic_iteam_3 = 0x7f080316;

    public static final int ic_iteam_4 = 0x7f080317;

    public static final int ic_iteam_5 = 0x7f080318;

    public static final int ic_iteam_6 = 0x7f080319;

    public static final int ic_iteam_7 = 0x7f08031a;

    public static final int ic_iteam_8 = 0x7f08031b;

    public static final int ic_iteam_9 = 0x7f08031c;

    public static final int ic_iteam_dash = 0x7f08031d;

    public static final int ic_iteam_enter = 0x7f08031e;

    public static final int ic_keyboard_lg = 0x7f080320;

    public static final int ic_language = 0x7f080321;

    public static final int ic_launcher_background = 0x7f080322;

    public static final int ic_launcher_foreground = 0x7f080323;

    public static final int ic_left_lg = 0x7f080324;

    public static final int ic_left_remote = 0x7f080325;

    public static final int ic_logo_3 = 0x7f080326;

    public static final int ic_logo_app_new_background = 0x7f080327;

    public static final int ic_more = 0x7f080331;

    public static final int ic_more_circle = 0x7f080332;

    public static final int ic_more_dow = 0x7f080333;

    public static final int ic_more_lg = 0x7f080334;

    public static final int ic_music = 0x7f0803ba;

    public static final int ic_mute = 0x7f0803bb;

    public static final int ic_mute_llg = 0x7f0803bc;

    public static final int ic_netflix = 0x7f0803bd;

    public static final int ic_next_yt = 0x7f0803be;

    public static final int ic_next_yt_1 = 0x7f0803bf;

    public static final int ic_nextward_15_seconds = 0x7f0803c0;

    public static final int ic_note = 0x7f0803c1;

    public static final int ic_noti_1 = 0x7f0803c2;

    public static final int ic_noti_2 = 0x7f0803c3;

    public static final int ic_noti_3 = 0x7f0803c4;

    public static final int ic_number = 0x7f0803c5;

    public static final int ic_number1 = 0x7f0803c6;

    public static final int ic_one = 0x7f0803c7;

    public static final int ic_pause_play = 0x7f0803c8;

    public static final int ic_pause_show_ig = 0x7f0803c9;

    public static final int ic_pc_mirror = 0x7f0803ca;

    public static final int ic_play = 0x7f0803cb;

    public static final int ic_play_show_ig = 0x7f0803cc;

    public static final int ic_play_video = 0x7f0803cd;

    public static final int ic_play_video_device = 0x7f0803ce;

    public static final int ic_quere_2 = 0x7f0803cf;

    public static final int ic_queue = 0x7f0803d0;

    public static final int ic_radio_three = 0x7f0803d1;

    public static final int ic_random = 0x7f0803d2;

    public static final int ic_rate_5_star = 0x7f0803d3;

    public static final int ic_rate_icon1 = 0x7f0803d4;

    public static final int ic_rate_icon_2 = 0x7f0803d5;

    public static final int ic_rate_icon_3 = 0x7f0803d6;

    public static final int ic_rate_icon_4 = 0x7f0803d7;

    public static final int ic_rate_icon_5 = 0x7f0803d8;

    public static final int ic_rate_icon_6 = 0x7f0803d9;

    public static final int ic_remote_279217 = 0x7f0803da;

    public static final int ic_remote_control = 0x7f0803db;

    public static final int ic_remote_control1 = 0x7f0803dc;

    public static final int ic_remote_how_to = 0x7f0803dd;

    public static final int ic_remote_main = 0x7f0803de;

    public static final int ic_repeat_1 = 0x7f0803df;

    public static final int ic_repeat_all = 0x7f0803e0;

    public static final int ic_repeat_mode = 0x7f0803e1;

    public static final int ic_right = 0x7f0803e2;

    public static final int ic_right_arrow = 0x7f0803e3;

    public static final int ic_right_lg = 0x7f0803e4;

    public static final int ic_screen_mirror = 0x7f0803e5;

    public static final int ic_search_online = 0x7f0803e6;

    public static final int ic_security = 0x7f0803e7;

    public static final int ic_seekbar_controller = 0x7f0803e8;

    public static final int ic_send_feedback = 0x7f0803e9;

    public static final int ic_setting = 0x7f0803ea;

    public static final int ic_share = 0x7f0803eb;

    public static final int ic_smart_tv = 0x7f0803ec;

    public static final int ic_source = 0x7f0803ed;

    public static final int ic_stroke = 0x7f0803ee;

    public static final int ic_subtitle = 0x7f0803ef;

    public static final int ic_subtitle_1 = 0x7f0803f0;

    public static final int ic_thump_music_1 = 0x7f0803f1;

    public static final int ic_tiktok = 0x7f0803f2;

    public static final int ic_turn_back = 0x7f0803f3;

    public static final int ic_tv = 0x7f0803f4;

    public static final int ic_two = 0x7f0803f5;

    public static final int ic_up_lg = 0x7f0803f7;

    public static final int ic_up_remote = 0x7f0803f8;

    public static final int ic_vector_1 = 0x7f0803f9;

    public static final int ic_vector_91 = 0x7f0803fa;

    public static final int ic_vector_info = 0x7f0803fb;

    public static final int ic_vector_start = 0x7f0803fc;

    public static final int ic_version = 0x7f0803fd;

    public static final int ic_video = 0x7f0803fe;

    public static final int ic_video_fb = 0x7f0803ff;

    public static final int ic_video_yt = 0x7f080400;

    public static final int ic_video_yt_1 = 0x7f080401;

    public static final int ic_view_down = 0x7f080402;

    public static final int ic_view_down_up = 0x7f080403;

    public static final int ic_vimeo = 0x7f080404;

    public static final int ic_voice = 0x7f080405;

    public static final int ic_voice_1 = 0x7f080406;

    public static final int ic_vol = 0x7f080407;

    public static final int ic_volumehigh = 0x7f080410;

    public static final int ic_webbrowser = 0x7f080411;

    public static final int ic_wifi_cannot = 0x7f080412;

    public static final int ic_wifi_connected = 0x7f080413;

    public static final int ic_youtube = 0x7f080414;

    public static final int ic_youtube_home = 0x7f080415;

    public static final int ig_webcast = 0x7f080416;

    public static final int information_error = 0x7f080422;

    public static final int lgcast_noti_icon = 0x7f080423;

    public static final int lgcast_noti_icon_thinq = 0x7f080424;

    public static final int no_bg_detail_video = 0x7f080521;

    public static final int nophotos = 0x7f080522;

    public static final int one = 0x7f080531;

    public static final int radius_dialog_10 = 0x7f08055e;

    public static final int ripple_button_function = 0x7f08055f;

    public static final int screen_2 = 0x7f080560;

    public static final int screen_3 = 0x7f080561;

    public static final int screen_4 = 0x7f080562;

    public static final int screnn_1 = 0x7f080563;

    public static final int seekbar_drawable_progress = 0x7f080564;

    public static final int three = 0x7f080566;

    public static final int three_2 = 0x7f080567;

    public static final int three_3 = 0x7f080568;

    public static final int three_4 = 0x7f080569;

    public static final int two = 0x7f08062d;

    public static final int two_2 = 0x7f08062e;

    public static final int two_3 = 0x7f08062f;

    public static final int two_4 = 0x7f080630;

    public static final int two_5 = 0x7f080631;
  }

  public static final class font {
    private font() {}

    public static final int svn_gilroy_bold = 0x7f090002;

    public static final int svn_gilroy_light = 0x7f090003;

    public static final int svn_gilroy_regular = 0x7f090004;

    public static final int svn_silroy_medium = 0x7f090005;
  }

  public static final class id {
    private id() {}

    public static final int aboutus = 0x7f0a000e;

    public static final int action = 0x7f0a0031;

    public static final int anmation = 0x7f0a0095;

    public static final int anmation_1 = 0x7f0a0096;

    public static final int appCompatImageView = 0x7f0a0099;

    public static final int appCompatImageView10 = 0x7f0a009a;

    public static final int appCompatImageView11 = 0x7f0a009b;

    public static final int appCompatImageView12 = 0x7f0a009c;

    public static final int appCompatImageView13 = 0x7f0a009d;

    public static final int appCompatImageView14 = 0x7f0a009e;

    public static final int appCompatImageView15 = 0x7f0a009f;

    public static final int appCompatImageView16 = 0x7f0a00a0;

    public static final int appCompatImageView17 = 0x7f0a00a1;

    public static final int appCompatImageView2 = 0x7f0a00a2;

    public static final int appCompatImageView22 = 0x7f0a00a3;

    public static final int appCompatImageView4 = 0x7f0a00a4;

    public static final int appCompatImageView7 = 0x7f0a00a5;

    public static final int appCompatImageView8 = 0x7f0a00a6;

    public static final int appCompatImageView9 = 0x7f0a00a7;

    public static final int back = 0x7f0a00c5;

    public static final int back_lg = 0x7f0a00c6;

    public static final int back_yt = 0x7f0a00c7;

    public static final int backmain = 0x7f0a00ca;

    public static final int bg_selected = 0x7f0a00d4;

    public static final int bottomNavigationView = 0x7f0a00d9;

    public static final int bottom_sheet1 = 0x7f0a00da;

    public static final int btOK = 0x7f0a00e6;

    public static final int btOK_lg = 0x7f0a00e7;

    public static final int bt_allow = 0x7f0a00e8;

    public static final int bt_cancel = 0x7f0a00e9;

    public static final int bt_dow = 0x7f0a00ea;

    public static final int bt_dow_lg = 0x7f0a00eb;

    public static final int bt_left = 0x7f0a00ec;

    public static final int bt_left_lg = 0x7f0a00ed;

    public static final int bt_more = 0x7f0a00ee;

    public static final int bt_right = 0x7f0a00ef;

    public static final int bt_right_lg = 0x7f0a00f0;

    public static final int bt_start = 0x7f0a00f1;

    public static final int bt_up = 0x7f0a00f2;

    public static final int bt_up_lg = 0x7f0a00f3;

    public static final int btn_fast = 0x7f0a00f4;

    public static final int btn_maybe = 0x7f0a00f5;

    public static final int btn_no = 0x7f0a00f6;

    public static final int btn_rate_us = 0x7f0a00f7;

    public static final int btn_rewin = 0x7f0a00f8;

    public static final int btn_showimage = 0x7f0a00f9;

    public static final int btn_stop = 0x7f0a00fa;

    public static final int btn_yes = 0x7f0a00fb;

    public static final int card_view = 0x7f0a0107;

    public static final int cbNotifiForApp = 0x7f0a011f;

    public static final int channal_dow_lg = 0x7f0a0128;

    public static final int channel_main = 0x7f0a0129;

    public static final int channel_up_lg = 0x7f0a012a;

    public static final int cleareditext = 0x7f0a0130;

    public static final int close = 0x7f0a0134;

    public static final int closed = 0x7f0a0137;

    public static final int connect_sucess = 0x7f0a0147;

    public static final int connection_wifi = 0x7f0a0148;

    public static final int constrainLayout_ytb = 0x7f0a0149;

    public static final int constraintLayout = 0x7f0a014b;

    public static final int constraintLayout10 = 0x7f0a014c;

    public static final int constraintLayout11 = 0x7f0a014d;

    public static final int constraintLayout12 = 0x7f0a014e;

    public static final int constraintLayout13 = 0x7f0a014f;

    public static final int constraintLayout14 = 0x7f0a0150;

    public static final int constraintLayout15 = 0x7f0a0151;

    public static final int constraintLayout2 = 0x7f0a0152;

    public static final int constraintLayout3 = 0x7f0a0153;

    public static final int constraintLayout4 = 0x7f0a0154;

    public static final int constraintLayout41 = 0x7f0a0155;

    public static final int constraintLayout42 = 0x7f0a0156;

    public static final int constraintLayout5 = 0x7f0a0157;

    public static final int constraintLayout7 = 0x7f0a0158;

    public static final int constraintLayout8 = 0x7f0a0159;

    public static final int constraintLayout9 = 0x7f0a015a;

    public static final int contrainteditext = 0x7f0a0163;

    public static final int control_requere = 0x7f0a0164;

    public static final int ct4 = 0x7f0a016a;

    public static final int ct5 = 0x7f0a016b;

    public static final int ct6 = 0x7f0a016c;

    public static final int ct6lg = 0x7f0a016d;

    public static final int ct6lgmain = 0x7f0a016e;

    public static final int ctAds = 0x7f0a016f;

    public static final int ct_intro = 0x7f0a0170;

    public static final int ct_layout = 0x7f0a0171;

    public static final int ct_number_lg = 0x7f0a0172;

    public static final int ct_qeree = 0x7f0a0173;

    public static final int ct_quere = 0x7f0a0174;

    public static final int ctads = 0x7f0a0175;

    public static final int ctn = 0x7f0a0176;

    public static final int ctn_no_image = 0x7f0a0177;

    public static final int dash_lg = 0x7f0a017d;

    public static final int dialog = 0x7f0a018c;

    public static final int et_search_photo_online = 0x7f0a01b2;

    public static final int feedback = 0x7f0a01bf;

    public static final int fire = 0x7f0a01c4;

    public static final int firt = 0x7f0a01c5;

    public static final int fore = 0x7f0a01d1;

    public static final int format = 0x7f0a01d3;

    public static final int format_audio = 0x7f0a01d4;

    public static final int format_video = 0x7f0a01d5;

    public static final int frameBanner = 0x7f0a01d8;

    public static final int frame_layout = 0x7f0a01da;

    public static final int home_lg = 0x7f0a01f3;

    public static final int home_yt = 0x7f0a01f4;

    public static final int i1 = 0x7f0a01f7;

    public static final int i2 = 0x7f0a01f8;

    public static final int i3 = 0x7f0a01f9;

    public static final int i4 = 0x7f0a01fa;

    public static final int ic_anim = 0x7f0a0219;

    public static final int ic_back = 0x7f0a021a;

    public static final int ic_backward_15_seconds = 0x7f0a021b;

    public static final int ic_casting = 0x7f0a021c;

    public static final int ic_image = 0x7f0a021d;

    public static final int ic_line = 0x7f0a021e;

    public static final int ic_mode = 0x7f0a021f;

    public static final int ic_mute = 0x7f0a0220;

    public static final int ic_next = 0x7f0a0221;

    public static final int ic_nextward_15_seconds = 0x7f0a0222;

    public static final int ic_play = 0x7f0a0223;

    public static final int ic_previous = 0x7f0a0224;

    public static final int ic_queue = 0x7f0a0225;

    public static final int ic_save_language = 0x7f0a0226;

    public static final int ic_stop = 0x7f0a0227;

    public static final int ic_volume = 0x7f0a0228;

    public static final int icon_iamge_quere = 0x7f0a022b;

    public static final int icon_language = 0x7f0a022c;

    public static final int ig_rate = 0x7f0a0230;

    public static final int imDetailImage = 0x7f0a0233;

    public static final int im_cast = 0x7f0a0234;

    public static final int imageButton = 0x7f0a0236;

    public static final int imageButton2 = 0x7f0a0237;

    public static final int imageFilterView = 0x7f0a0238;

    public static final int imageFilterView2 = 0x7f0a0239;

    public static final int imageFilterView3 = 0x7f0a023a;

    public static final int imageView2 = 0x7f0a023c;

    public static final int imageView3 = 0x7f0a023d;

    public static final int imageView4 = 0x7f0a023e;

    public static final int imageView5 = 0x7f0a023f;

    public static final int imageViewMain = 0x7f0a0240;

    public static final int image_gif = 0x7f0a0241;

    public static final int imageview = 0x7f0a0243;

    public static final int imageweb = 0x7f0a0244;

    public static final int imv_Cast = 0x7f0a0246;

    public static final int imv_album = 0x7f0a0247;

    public static final int imv_back = 0x7f0a0248;

    public static final int imv_cast = 0x7f0a0249;

    public static final int imv_detail_album_photo = 0x7f0a024a;

    public static final int imv_guild = 0x7f0a024b;

    public static final int imv_one = 0x7f0a024c;

    public static final int imv_right = 0x7f0a024d;

    public static final int imv_setting = 0x7f0a024e;

    public static final int imv_three = 0x7f0a024f;

    public static final int imv_thumb_video = 0x7f0a0250;

    public static final int imv_tv = 0x7f0a0251;

    public static final int imv_two = 0x7f0a0252;

    public static final int item360 = 0x7f0a0268;

    public static final int item720 = 0x7f0a0269;

    public static final int itemAudio = 0x7f0a026a;

    public static final int item_icon = 0x7f0a026b;

    public static final int item_icon_audio = 0x7f0a026c;

    public static final int item_icon_video = 0x7f0a026d;

    public static final int item_name_audio = 0x7f0a026e;

    public static final int item_name_video = 0x7f0a026f;

    public static final int keyButton_lg = 0x7f0a0274;

    public static final int keyButton_lgmain = 0x7f0a0275;

    public static final int language = 0x7f0a0277;

    public static final int language_home = 0x7f0a0278;

    public static final int layout = 0x7f0a027a;

    public static final int layout_app_more = 0x7f0a027b;

    public static final int layout_chorme = 0x7f0a027c;

    public static final int layout_container = 0x7f0a027d;

    public static final int layout_control = 0x7f0a027e;

    public static final int layout_control_lg = 0x7f0a027f;

    public static final int layout_end = 0x7f0a0280;

    public static final int layout_how_to_use = 0x7f0a0281;

    public static final int layout_image = 0x7f0a0282;

    public static final int layout_insta = 0x7f0a0283;

    public static final int layout_lg = 0x7f0a0284;

    public static final int layout_main = 0x7f0a0285;

    public static final int layout_mode = 0x7f0a0286;

    public static final int layout_more = 0x7f0a0287;

    public static final int layout_music = 0x7f0a0288;

    public static final int layout_mute = 0x7f0a0289;

    public static final int layout_number_lg = 0x7f0a028a;

    public static final int layout_one = 0x7f0a028b;

    public static final int layout_option = 0x7f0a028c;

    public static final int layout_photo = 0x7f0a028d;

    public static final int layout_photo_online = 0x7f0a028e;

    public static final int layout_queue = 0x7f0a028f;

    public static final int layout_remote_control = 0x7f0a0290;

    public static final int layout_screen_mirror = 0x7f0a0291;

    public static final int layout_stop = 0x7f0a0292;

    public static final int layout_test = 0x7f0a0293;

    public static final int layout_three = 0x7f0a0294;

    public static final int layout_title = 0x7f0a0295;

    public static final int layout_top = 0x7f0a0296;

    public static final int layout_two = 0x7f0a0297;

    public static final int layout_vdyt = 0x7f0a0298;

    public static final int layout_video = 0x7f0a0299;

    public static final int layout_vimeo = 0x7f0a029a;

    public static final int layout_volume = 0x7f0a029b;

    public static final int layout_web_cast = 0x7f0a029c;

    public static final int layout_youtube = 0x7f0a029d;

    public static final int layoutweb = 0x7f0a029e;

    public static final int linearLayoutCompat = 0x7f0a02a8;

    public static final int linearLayoutCompat2 = 0x7f0a02a9;

    public static final int linearLayoutCompat3 = 0x7f0a02aa;

    public static final int linearLayoutCompat4 = 0x7f0a02ab;

    public static final int linearLayoutCompat5 = 0x7f0a02ac;

    public static final int linearLayoutCompat6 = 0x7f0a02ad;

    public static final int lnigoit = 0x7f0a02b4;

    public static final int loadingView = 0x7f0a02b5;

    public static final int mediaInfoImageView = 0x7f0a0385;

    public static final int mediaInfo_textView = 0x7f0a0386;

    public static final int mute_lg = 0x7f0a03e5;

    public static final int name = 0x7f0a03e6;

    public static final int name_music = 0x7f0a03e7;

    public static final int name_quere = 0x7f0a03e8;

    public static final int nativeAdMediumView = 0x7f0a03e9;

    public static final int nativeAdMediumViewMax = 0x7f0a03ea;

    public static final int nativeAdSmallView = 0x7f0a03eb;

    public static final int nativeAdSmallViewMax = 0x7f0a03ec;

    public static final int nested = 0x7f0a03f9;

    public static final int netflix = 0x7f0a03fa;

    public static final int netscoll = 0x7f0a03fb;

    public static final int next_yt = 0x7f0a0400;

    public static final int not_connect = 0x7f0a0411;

    public static final int number_lg = 0x7f0a0415;

    public static final int number_lg_0 = 0x7f0a0416;

    public static final int number_lg_2 = 0x7f0a0417;

    public static final int number_lg_3 = 0x7f0a0418;

    public static final int number_lg_4 = 0x7f0a0419;

    public static final int number_lg_5 = 0x7f0a041a;

    public static final int number_lg_6 = 0x7f0a041b;

    public static final int number_lg_7 = 0x7f0a041c;

    public static final int number_lg_8 = 0x7f0a041d;

    public static final int number_lg_9 = 0x7f0a041e;

    public static final int number_lg_enter = 0x7f0a041f;

    public static final int number_lg_one = 0x7f0a0420;

    public static final int number_lgmain = 0x7f0a0421;

    public static final int number_quere = 0x7f0a0422;

    public static final int one = 0x7f0a042b;

    public static final int openKeyboardButton = 0x7f0a042c;

    public static final int power_off_lg = 0x7f0a0440;

    public static final int power_off_lgmain = 0x7f0a0441;

    public static final int privacy = 0x7f0a0443;

    public static final int progress = 0x7f0a0444;

    public static final int progressbar = 0x7f0a0449;

    public static final int rate = 0x7f0a044c;

    public static final int rate_1 = 0x7f0a044d;

    public static final int rate_2 = 0x7f0a044e;

    public static final int rate_3 = 0x7f0a044f;

    public static final int rate_4 = 0x7f0a0450;

    public static final int rate_5 = 0x7f0a0451;

    public static final int rate_51 = 0x7f0a0452;

    public static final int rc_list_photo_online = 0x7f0a0454;

    public static final int rc_quere = 0x7f0a0455;

    public static final int rc_vimeo = 0x7f0a0456;

    public static final int rc_youtube = 0x7f0a0457;

    public static final int rcl_channel = 0x7f0a0458;

    public static final int rcl_queue_image = 0x7f0a0459;

    public static final int rcv_album_image = 0x7f0a045a;

    public static final int rcv_album_video = 0x7f0a045b;

    public static final int rcv_all_photo = 0x7f0a045c;

    public static final int rcv_all_video = 0x7f0a045d;

    public static final int rcv_detail_album = 0x7f0a045e;

    public static final int rcv_language = 0x7f0a045f;

    public static final int remote_control = 0x7f0a0461;

    public static final int remote_main = 0x7f0a0462;

    public static final int remove = 0x7f0a0463;

    public static final int rotate = 0x7f0a0473;

    public static final int rvc_list_device = 0x7f0a0476;

    public static final int seekBar = 0x7f0a048b;

    public static final int seekbar_controller = 0x7f0a048e;

    public static final int send = 0x7f0a0492;

    public static final int send_feedback = 0x7f0a0493;

    public static final int share = 0x7f0a0494;

    public static final int solution_audio = 0x7f0a04ac;

    public static final int solution_video = 0x7f0a04ad;

    public static final int sp1 = 0x7f0a04af;

    public static final int sp2 = 0x7f0a04b0;

    public static final int sp_history = 0x7f0a04b1;

    public static final int speach = 0x7f0a04b3;

    public static final int stream_duration = 0x7f0a04cc;

    public static final int stream_position = 0x7f0a04cd;

    public static final int tab_layout_mirroring = 0x7f0a04d6;

    public static final int tab_layout_photo = 0x7f0a04d7;

    public static final int tab_layout_video = 0x7f0a04d8;

    public static final int textView = 0x7f0a04ee;

    public static final int textView10 = 0x7f0a04ef;

    public static final int textView11 = 0x7f0a04f0;

    public static final int textView12 = 0x7f0a04f1;

    public static final int textView13 = 0x7f0a04f2;

    public static final int textView14 = 0x7f0a04f3;

    public static final int textView15 = 0x7f0a04f4;

    public static final int textView157 = 0x7f0a04f5;

    public static final int textView16 = 0x7f0a04f6;

    public static final int textView17 = 0x7f0a04f7;

    public static final int textView18 = 0x7f0a04f8;

    public static final int textView19 = 0x7f0a04f9;

    public static final int textView2 = 0x7f0a04fa;

    public static final int textView20 = 0x7f0a04fb;

    public static final int textView21 = 0x7f0a04fc;

    public static final int textView22 = 0x7f0a04fd;

    public static final int textView23 = 0x7f0a04fe;

    public static final int textView24 = 0x7f0a04ff;

    public static final int textView25 = 0x7f0a0500;

    public static final int textView26 = 0x7f0a0501;

    public static final int textView29 = 0x7f0a0502;

    public static final int textView3 = 0x7f0a0503;

    public static final int textView30 = 0x7f0a0504;

    public static final int textView31 = 0x7f0a0505;

    public static final int textView32 = 0x7f0a0506;

    public static final int textView33 = 0x7f0a0507;

    public static final int textView34 = 0x7f0a0508;

    public static final int textView35 = 0x7f0a0509;

    public static final int textView36 = 0x7f0a050a;

    public static final int textView37 = 0x7f0a050b;

    public static final int textView38 = 0x7f0a050c;

    public static final int textView39 = 0x7f0a050d;

    public static final int textView4 = 0x7f0a050e;

    public static final int textView40 = 0x7f0a050f;

    public static final int textView41 = 0x7f0a0510;

    public static final int textView42 = 0x7f0a0511;

    public static final int textView43 = 0x7f0a0512;

    public static final int textView44 = 0x7f0a0513;

    public static final int textView45 = 0x7f0a0514;

    public static final int textView46 = 0x7f0a0515;

    public static final int textView47 = 0x7f0a0516;

    public static final int textView51 = 0x7f0a0517;

    public static final int textView53 = 0x7f0a0518;

    public static final int textView54 = 0x7f0a0519;

    public static final int textView55 = 0x7f0a051a;

    public static final int textView56 = 0x7f0a051b;

    public static final int textView57 = 0x7f0a051c;

    public static final int textView58 = 0x7f0a051d;

    public static final int textView59 = 0x7f0a051e;

    public static final int textView6 = 0x7f0a051f;

    public static final int textView60 = 0x7f0a0520;

    public static final int textView61 = 0x7f0a0521;

    public static final int textView62 = 0x7f0a0522;

    public static final int textView63 = 0x7f0a0523;

    public static final int textView64 = 0x7f0a0524;

    public static final int textView65 = 0x7f0a0525;

    public static final int textView66 = 0x7f0a0526;

    public static final int textView67 = 0x7f0a0527;

    public static final int textView68 = 0x7f0a0528;

    public static final int textView69 = 0x7f0a0529;

    public static final int textView7 = 0x7f0a052a;

    public static final int textView70 = 0x7f0a052b;

    public static final int textView71 = 0x7f0a052c;

    public static final int textView72 = 0x7f0a052d;

    public static final int textView73 = 0x7f0a052e;

    public static final int textView74 = 0x7f0a052f;

    public static final int textView75 = 0x7f0a0530;

    public static final int textView76 = 0x7f0a0531;

    public static final int textView77 = 0x7f0a0532;

    public static final int textView78 = 0x7f0a0533;

    public static final int textView8 = 0x7f0a0534;

    public static final int textView80 = 0x7f0a0535;

    public static final int textView81 = 0x7f0a0536;

    public static final int textView82 = 0x7f0a0537;

    public static final int textView83 = 0x7f0a0538;

    public static final int textView84 = 0x7f0a0539;

    public static final int textView85 = 0x7f0a053a;

    public static final int textView86 = 0x7f0a053b;

    public static final int textView87 = 0x7f0a053c;

    public static final int textView88 = 0x7f0a053d;

    public static final int textView89 = 0x7f0a053e;

    public static final int textView9 = 0x7f0a053f;

    public static final int textView90 = 0x7f0a0540;

    public static final int textView91 = 0x7f0a0541;

    public static final int textView92 = 0x7f0a0542;

    public static final int textView93 = 0x7f0a0543;

    public static final int textView94 = 0x7f0a0544;

    public static final int textView95 = 0x7f0a0545;

    public static final int textView97 = 0x7f0a0546;

    public static final int textView98 = 0x7f0a0547;

    public static final int text_feedback = 0x7f0a0549;

    public static final int text_screen = 0x7f0a054e;

    public static final int three = 0x7f0a0556;

    public static final int time_music = 0x7f0a0558;

    public static final int title = 0x7f0a0559;

    public static final int toolbar_detail_album = 0x7f0a055f;

    public static final int toolbar_find_device = 0x7f0a0560;

    public static final int toolbar_main = 0x7f0a0561;

    public static final int toolbar_photo = 0x7f0a0562;

    public static final int toolbar_web_cast = 0x7f0a0563;

    public static final int trackpadView_lg = 0x7f0a056a;

    public static final int trackpad_lg = 0x7f0a056b;

    public static final int trackpad_lgmain = 0x7f0a056c;

    public static final int turn_back_yt = 0x7f0a0577;

    public static final int tv = 0x7f0a0578;

    public static final int tvLoadingAds = 0x7f0a0579;

    public static final int tvStart = 0x7f0a057a;

    public static final int tv_channel = 0x7f0a057c;

    public static final int tv_check_detail = 0x7f0a057d;

    public static final int tv_duration = 0x7f0a057e;

    public static final int tv_facebook_watch = 0x7f0a057f;

    public static final int tv_format = 0x7f0a0580;

    public static final int tv_ip = 0x7f0a0581;

    public static final int tv_language = 0x7f0a0582;

    public static final int tv_loading = 0x7f0a0583;

    public static final int tv_mode = 0x7f0a0584;

    public static final int tv_name_channel = 0x7f0a0585;

    public static final int tv_name_device = 0x7f0a0586;

    public static final int tv_name_folder = 0x7f0a0587;

    public static final int tv_no_image = 0x7f0a0588;

    public static final int tv_number_file = 0x7f0a0589;

    public static final int tv_ok = 0x7f0a058a;

    public static final int tv_one = 0x7f0a058b;

    public static final int tv_photo_online = 0x7f0a058c;

    public static final int tv_protocol_device = 0x7f0a058d;

    public static final int tv_random = 0x7f0a058e;

    public static final int tv_rate_1 = 0x7f0a058f;

    public static final int tv_rate_2 = 0x7f0a0590;

    public static final int tv_repeat = 0x7f0a0591;

    public static final int tv_resolution = 0x7f0a0592;

    public static final int tv_search = 0x7f0a0593;

    public static final int tv_title = 0x7f0a0594;

    public static final int tv_title_detail_album = 0x7f0a0595;

    public static final int tv_title_home = 0x7f0a0596;

    public static final int tv_title_language = 0x7f0a0597;

    public static final int tv_two = 0x7f0a0598;

    public static final int tvtheip = 0x7f0a0599;

    public static final int two = 0x7f0a059a;

    public static final int txt_content = 0x7f0a059b;

    public static final int txt_mute = 0x7f0a059c;

    public static final int txt_screen = 0x7f0a059d;

    public static final int txt_title = 0x7f0a059e;

    public static final int txt_value_volume = 0x7f0a059f;

    public static final int txt_volume = 0x7f0a05a0;

    public static final int video_yt = 0x7f0a05a9;

    public static final int video_yt_1 = 0x7f0a05aa;

    public static final int view_page_mirror = 0x7f0a05ac;

    public static final int view_page_photo = 0x7f0a05ad;

    public static final int view_page_video = 0x7f0a05ae;

    public static final int view_selected = 0x7f0a05af;

    public static final int viewpager = 0x7f0a05b5;

    public static final int viewpager_intro = 0x7f0a05b6;

    public static final int viewpager_screen = 0x7f0a05b7;

    public static final int voice_lg = 0x7f0a05ba;

    public static final int voice_lgmain = 0x7f0a05bb;

    public static final int vol_dow = 0x7f0a05bc;

    public static final int vol_dow2 = 0x7f0a05bd;

    public static final int vol_dow_lg = 0x7f0a05be;

    public static final int vol_up = 0x7f0a05bf;

    public static final int vol_up2 = 0x7f0a05c0;

    public static final int vol_up_lg = 0x7f0a05c1;

    public static final int volumeDow = 0x7f0a05c2;

    public static final int volumeUp = 0x7f0a05c3;

    public static final int webview = 0x7f0a05c5;

    public static final int wi_fi = 0x7f0a05c8;

    public static final int youtube = 0x7f0a05d2;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_about_us = 0x7f0d001c;

    public static final int activity_beach_summer_online = 0x7f0d001d;

    public static final int activity_cast_photo = 0x7f0d001e;

    public static final int activity_cast_video = 0x7f0d001f;

    public static final int activity_connect = 0x7f0d0020;

    public static final int activity_detail_albums = 0x7f0d0021;

    public static final int activity_detail_video = 0x7f0d0022;

    public static final int activity_facebook = 0x7f0d0023;

    public static final int activity_find_device = 0x7f0d0024;

    public static final int activity_flash_screen = 0x7f0d0025;

    public static final int activity_how_to_main = 0x7f0d0026;

    public static final int activity_how_to_use_one = 0x7f0d0027;

    public static final int activity_how_to_use_three = 0x7f0d0028;

    public static final int activity_how_to_use_two = 0x7f0d0029;

    public static final int activity_intro_main = 0x7f0d002b;

    public static final int activity_main = 0x7f0d002c;

    public static final int activity_main_mirroring = 0x7f0d002d;

    public static final int activity_more_web_cast = 0x7f0d002e;

    public static final int activity_music = 0x7f0d002f;

    public static final int activity_photo = 0x7f0d0030;

    public static final int activity_photo_online = 0x7f0d0031;

    public static final int activity_remote_main = 0x7f0d0032;

    public static final int activity_settings = 0x7f0d0033;

    public static final int activity_video = 0x7f0d0034;

    public static final int activity_vimeo = 0x7f0d0035;

    public static final int activity_web_browser_cast = 0x7f0d0036;

    public static final int activity_youtube = 0x7f0d0037;

    public static final int bottom_dialog_quere_video = 0x7f0d0046;

    public static final int dialog_closed_app = 0x7f0d006a;

    public static final int dialog_disconnect = 0x7f0d006b;

    public static final int dialog_feedback = 0x7f0d006c;

    public static final int dialog_keyboard = 0x7f0d006d;

    public static final int dialog_language = 0x7f0d006e;

    public static final int dialog_loading = 0x7f0d006f;

    public static final int dialog_loading_open_ads = 0x7f0d0071;

    public static final int dialog_loading_wb = 0x7f0d0072;

    public static final int dialog_note = 0x7f0d0073;

    public static final int dialog_note1 = 0x7f0d0074;

    public static final int dialog_note2 = 0x7f0d0075;

    public static final int dialog_permission = 0x7f0d0076;

    public static final int dialog_rate = 0x7f0d0077;

    public static final int dialog_vimeo = 0x7f0d0078;

    public static final int dialog_youtube = 0x7f0d0079;

    public static final int fragment_album = 0x7f0d007b;

    public static final int fragment_album_video = 0x7f0d007c;

    public static final int fragment_all_photo = 0x7f0d007d;

    public static final int fragment_all_video = 0x7f0d007e;

    public static final int fragment_intro_one = 0x7f0d007f;

    public static final int fragment_layout_channel = 0x7f0d0080;

    public static final int fragment_layout_smarttv_mirroring = 0x7f0d0081;

    public static final int fragment_layout_web_mirroring = 0x7f0d0082;

    public static final int item_ads_small = 0x7f0d008c;

    public static final int item_ads_small_language = 0x7f0d008d;

    public static final int item_album_photo = 0x7f0d008e;

    public static final int item_channel = 0x7f0d008f;

    public static final int item_connectable_device = 0x7f0d0090;

    public static final int item_detail_album_photo = 0x7f0d0091;

    public static final int item_detail_album_video = 0x7f0d0092;

    public static final int item_detail_image = 0x7f0d0093;

    public static final int item_detail_music = 0x7f0d0094;

    public static final int item_dialog_fb = 0x7f0d0095;

    public static final int item_dialog_vimeo = 0x7f0d0096;

    public static final int item_dialog_youtube = 0x7f0d0097;

    public static final int item_image = 0x7f0d0098;

    public static final int item_language = 0x7f0d0099;

    public static final int item_quere = 0x7f0d009a;

    public static final int item_quere_music = 0x7f0d009b;

    public static final int layout_dialog_loading = 0x7f0d009c;

    public static final int layout_item_queue_images = 0x7f0d009d;

    public static final int layout_noti_expand_1 = 0x7f0d009e;

    public static final int layout_noti_expand_2 = 0x7f0d009f;

    public static final int layout_noti_expand_3 = 0x7f0d00a0;

    public static final int layout_noti_small_1 = 0x7f0d00a1;

    public static final int layout_noti_small_2 = 0x7f0d00a2;

    public static final int layout_noti_small_3 = 0x7f0d00a3;

    public static final int layout_remote_lg = 0x7f0d00a4;

    public static final int notification_layout = 0x7f0d0141;

    public static final int notification_layout_expend = 0x7f0d0142;

    public static final int notification_layout_tv = 0x7f0d0143;

    public static final int popup_wifi_connect = 0x7f0d0152;
  }

  public static final class menu {
    private menu() {}

    public static final int bottom_navigation = 0x7f0f0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f100000;

    public static final int ic_launcher_round = 0x7f100001;

    public static final int ic_logo_app_new = 0x7f100002;

    public static final int ic_logo_app_new_foreground = 0x7f100003;

    public static final int ic_logo_app_new_round = 0x7f100004;
  }

  public static final class raw {
    private raw() {}

    public static final int animation_loading_lg = 0x7f120000;

    public static final int animation_screenmirr = 0x7f120001;

    public static final int lgcast_version = 0x7f120006;

    public static final int loading_2 = 0x7f120008;

    public static final int loading_ads = 0x7f120009;

    public static final int wifi_loading = 0x7f12000b;
  }

  public static final class string {
    private string() {}

    public static final int about_us = 0x7f13001b;

    public static final int access_all_file = 0x7f13001c;

    public static final int accessibility_service_description = 0x7f13001d;

    public static final int accessibility_service_label = 0x7f13001e;

    public static final int accessibility_user_popup = 0x7f13001f;

    public static final int add_file = 0x7f130021;

    public static final int add_folder = 0x7f130022;

    public static final int ads_app_id = 0x7f130024;

    public static final int ads_text = 0x7f130025;

    public static final int album = 0x7f13005c;

    public static final int all_music = 0x7f13005d;

    public static final int all_photos = 0x7f13005e;

    public static final int all_videos = 0x7f13005f;

    public static final int allow = 0x7f130060;

    public static final int app_is_running = 0x7f130062;

    public static final int app_name = 0x7f130063;

    public static final int audio = 0x7f130071;

    public static final int beach_summer = 0x7f130072;

    public static final int brazil = 0x7f130079;

    public static final int buffering = 0x7f13007a;

    public static final int button_drawing_board = 0x7f13007b;

    public static final int button_screenmirroring_start = 0x7f13007c;

    public static final int button_start_mirroring = 0x7f13007d;

    public static final int button_stop_mirroring = 0x7f13007e;

    public static final int cancel = 0x7f130082;

    public static final int cast_to_tv = 0x7f1300aa;

    public static final int change_folder_error = 0x7f1300b5;

    public static final int channel = 0x7f1300b6;

    public static final int click_start = 0x7f1300bb;

    public static final int close = 0x7f1300bc;

    public static final int closed_app = 0x7f1300bd;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f1300be;

    public static final int confirm = 0x7f1300e8;

    public static final int connect_device_later = 0x7f1300e9;

    public static final int connect_fail = 0x7f1300ea;

    public static final int connect_sdk_connection_failed = 0x7f1300eb;

    public static final int connect_sdk_pairing_pin_prompt_tv = 0x7f1300ec;

    public static final int connect_sdk_pairing_simple_prompt_tv = 0x7f1300ed;

    public static final int connect_sdk_pairing_simple_title_tv = 0x7f1300ee;

    public static final int connect_sdk_picker_select_device = 0x7f1300ef;

    public static final int connect_success = 0x7f1300f0;

    public static final int connect_to_device = 0x7f1300f1;

    public static final int connecting_to = 0x7f1300f2;

    public static final int connection = 0x7f1300f3;

    public static final int contact = 0x7f1300f4;

    public static final int content_for_web_cast = 0x7f1300f5;

    public static final int content_intro_1 = 0x7f1300f6;

    public static final int content_intro_2 = 0x7f1300f7;

    public static final int content_intro_3 = 0x7f1300f8;

    public static final int content_one_web_cast = 0x7f1300f9;

    public static final int content_three_web_cast = 0x7f1300fa;

    public static final int content_two_web_cast = 0x7f1300fb;

    public static final int current_folder_label = 0x7f1300fd;

    public static final int current_ver = 0x7f1300fe;

    public static final int dialog_allow_pairing = 0x7f130101;

    public static final int dialog_close = 0x7f130102;

    public static final int dialog_close_on_mirroring = 0x7f130103;

    public static final int dialog_connecting_tv = 0x7f130104;

    public static final int dialog_disconnecting_tv = 0x7f130105;

    public static final int dialog_select_tv = 0x7f130106;

    public static final int dialog_start = 0x7f130107;

    public static final int dialog_start_remote = 0x7f130108;

    public static final int dialog_title_notice = 0x7f130109;

    public static final int disconnect = 0x7f13010a;

    public static final int do_you_still = 0x7f13010b;

    public static final int driver_login = 0x7f13010c;

    public static final int empty_message = 0x7f13011e;

    public static final int english = 0x7f13011f;

    public static final int enjoy_unlimited = 0x7f130120;

    public static final int enter_pairing = 0x7f130121;

    public static final int error_photo = 0x7f130124;

    public static final int facebook = 0x7f130128;

    public static final int fb = 0x7f13012e;

    public static final int feed_back_1 = 0x7f13012f;

    public static final int feed_back_2 = 0x7f130130;

    public static final int feed_back_3 = 0x7f130131;

    public static final int feedback = 0x7f130132;

    public static final int file_folder_icon = 0x7f130133;

    public static final int follow1 = 0x7f130134;

    public static final int follow2 = 0x7f130135;

    public static final int france = 0x7f130136;

    public static final int gcm_defaultSenderId = 0x7f130137;

    public static final int genenal = 0x7f130138;

    public static final int germany = 0x7f130139;

    public static final int get_started = 0x7f13013a;

    public static final int google_api_key = 0x7f13013b;

    public static final int google_app_id = 0x7f13013c;

    public static final int google_crash_reporting_api_key = 0x7f13013d;

    public static final int google_drive = 0x7f13013e;

    public static final int google_storage_bucket = 0x7f13013f;

    public static final int grant_permission = 0x7f130140;

    public static final int hapic_feedback = 0x7f130141;

    public static final int hiding = 0x7f130143;

    public static final int how_to_fire = 0x7f130144;

    public static final int how_to_for = 0x7f130145;

    public static final int how_to_one = 0x7f130146;

    public static final int how_to_three = 0x7f130147;

    public static final int how_to_three_3 = 0x7f130148;

    public static final int how_to_three_4 = 0x7f130149;

    public static final int how_to_three_5 = 0x7f13014a;

    public static final int how_to_two = 0x7f13014b;

    public static final int how_to_two_fire = 0x7f13014c;

    public static final int how_to_two_fore = 0x7f13014d;

    public static final int how_to_two_three = 0x7f13014e;

    public static final int how_to_two_two = 0x7f13014f;

    public static final int how_to_use = 0x7f130150;

    public static final int how_to_you = 0x7f130151;

    public static final int i_go_it = 0x7f130152;

    public static final int image_generator_on_device = 0x7f13015a;

    public static final int image_generator_press = 0x7f13015b;

    public static final int india = 0x7f13015c;

    public static final int indonesia = 0x7f13015d;

    public static final int instructions = 0x7f13015e;

    public static final int instructions_for_remote = 0x7f13015f;

    public static final int instructionss = 0x7f130160;

    public static final int italy = 0x7f130162;

    public static final int japan = 0x7f130164;

    public static final int keyborad_input = 0x7f130165;

    public static final int korea = 0x7f130166;

    public static final int language = 0x7f130167;

    public static final int large = 0x7f130168;

    public static final int largeaudio = 0x7f130169;

    public static final int loading = 0x7f130174;

    public static final int local_cast = 0x7f130176;

    public static final int main_activity_start_stream = 0x7f130188;

    public static final int max_banner = 0x7f13019d;

    public static final int max_inter = 0x7f13019e;

    public static final int max_native = 0x7f13019f;

    public static final int max_openads = 0x7f1301a0;

    public static final int max_reward = 0x7f1301a1;

    public static final int maybe_later = 0x7f1301a2;

    public static final int medium = 0x7f1301be;

    public static final int mediumaudio = 0x7f1301bf;

    public static final int message = 0x7f1301c0;

    public static final int minaudio = 0x7f1301c2;

    public static final int mode = 0x7f1301c3;

    public static final int more = 0x7f1301c4;

    public static final int mp4 = 0x7f1301c5;

    public static final int music = 0x7f130217;

    public static final int mute = 0x7f130218;

    public static final int my_drive = 0x7f130219;

    public static final int need_network = 0x7f13021d;

    public static final int next = 0x7f13021e;

    public static final int no_connect_wifi = 0x7f13022a;

    public static final int no_image = 0x7f13022b;

    public static final int no_internet = 0x7f13022c;

    public static final int no_more = 0x7f13022d;

    public static final int no_result = 0x7f13022e;

    public static final int no_speech = 0x7f13022f;

    public static final int no_ti_1 = 0x7f130230;

    public static final int no_ti_12 = 0x7f130231;

    public static final int no_ti_2 = 0x7f130232;

    public static final int no_ti_21 = 0x7f130233;

    public static final int no_ti_3 = 0x7f130234;

    public static final int no_ti_31 = 0x7f130235;

    public static final int no_video = 0x7f130236;

    public static final int no_videos = 0x7f130237;

    public static final int not_channel = 0x7f130238;

    public static final int not_mute = 0x7f130239;

    public static final int not_trashed_status = 0x7f13023a;

    public static final int notification_disconnect_action = 0x7f13023b;

    public static final int notification_remote_camera_desc = 0x7f13023c;

    public static final int notification_remote_camera_title = 0x7f13023d;

    public static final int notification_screen_sharing_desc = 0x7f13023e;

    public static final int notification_screen_sharing_title = 0x7f13023f;

    public static final int ok = 0x7f13024b;

    public static final int pairing = 0x7f13024c;

    public static final int permission = 0x7f130252;

    public static final int pho_to_online = 0x7f130253;

    public static final int photo = 0x7f130254;

    public static final int photo_online = 0x7f130255;

    public static final int playing_only_video = 0x7f130256;

    public static final int please_make_connect = 0x7f130257;

    public static final int port = 0x7f130258;

    public static final int pref_key_client_con_timeout = 0x7f130259;

    public static final int pref_key_jpeg_quality = 0x7f13025a;

    public static final int pref_key_server_port = 0x7f13025b;

    public static final int premium = 0x7f13025c;

    public static final int premium_upgrade = 0x7f13025d;

    public static final int previous = 0x7f13025e;

    public static final int privac_policy = 0x7f13025f;

    public static final int project_id = 0x7f130260;

    public static final int quere = 0x7f130261;

    public static final int queue = 0x7f130262;

    public static final int rate = 0x7f130263;

    public static final int rate_1 = 0x7f130264;

    public static final int rate_2 = 0x7f130265;

    public static final int rate_3 = 0x7f130266;

    public static final int rate_4 = 0x7f130267;

    public static final int rate_51 = 0x7f130268;

    public static final int rate_52 = 0x7f130269;

    public static final int rate_61 = 0x7f13026a;

    public static final int rate_62 = 0x7f13026b;

    public static final int rate_oh_no = 0x7f13026c;

    public static final int rate_the_best = 0x7f13026d;

    public static final int rate_us = 0x7f13026e;

    public static final int rated1 = 0x7f13026f;

    public static final int rated2 = 0x7f130270;

    public static final int rated3 = 0x7f130271;

    public static final int rated4 = 0x7f130272;

    public static final int rated5 = 0x7f130273;

    public static final int remind = 0x7f130274;

    public static final int remote = 0x7f130275;

    public static final int remote_1 = 0x7f130276;

    public static final int remote_2 = 0x7f130277;

    public static final int remote_control = 0x7f130278;

    public static final int remove_all_ads = 0x7f130279;

    public static final int reorganize = 0x7f13027a;

    public static final int repeat_all = 0x7f13027b;

    public static final int repeat_once = 0x7f13027c;

    public static final int resolution = 0x7f13027d;

    public static final int resource_name = 0x7f13027e;

    public static final int routing_mode = 0x7f13027f;

    public static final int screen_miro_to_pc = 0x7f130287;

    public static final int screen_mirroring = 0x7f130288;

    public static final int search_here = 0x7f130289;

    public static final int searching_for_device = 0x7f13028b;

    public static final int seekbar = 0x7f13028c;

    public static final int select_language = 0x7f13028d;

    public static final int select_resolution_mode = 0x7f13028e;

    public static final int send = 0x7f13028f;

    public static final int settings = 0x7f130290;

    public static final int share = 0x7f130291;

    public static final int small = 0x7f130296;

    public static final int smallaudio = 0x7f130297;

    public static final int smart_tv = 0x7f130298;

    public static final int spain = 0x7f130299;

    public static final int start = 0x7f13029a;

    public static final int step_intro_1 = 0x7f13029c;

    public static final int step_intro_2 = 0x7f13029d;

    public static final int step_intro_3 = 0x7f13029e;

    public static final int stop = 0x7f13029f;

    public static final int subtitle = 0x7f1302a0;

    public static final int support_device = 0x7f1302a1;

    public static final int t1 = 0x7f1302a2;

    public static final int t2 = 0x7f1302a3;

    public static final int t3 = 0x7f1302a4;

    public static final int t4 = 0x7f1302a5;

    public static final int this_app_1 = 0x7f1302a7;

    public static final int this_app_2 = 0x7f1302a8;

    public static final int tiktok = 0x7f1302a9;

    public static final int title_home_screen = 0x7f1302aa;

    public static final int to_connect_to_tv = 0x7f1302ab;

    public static final int toast_allow_capture = 0x7f1302ac;

    public static final int toast_allow_permission = 0x7f1302ad;

    public static final int toast_already_started = 0x7f1302ae;

    public static final int toast_error = 0x7f1302af;

    public static final int toast_not_started = 0x7f1302b0;

    public static final int toast_not_support_device = 0x7f1302b1;

    public static final int toast_running_error = 0x7f1302b2;

    public static final int toast_start_completed = 0x7f1302b3;

    public static final int toast_start_failed = 0x7f1302b4;

    public static final int toast_stopped = 0x7f1302b5;

    public static final int toast_unsupported_os_version = 0x7f1302b6;

    public static final int trash_status = 0x7f1302b7;

    public static final int trashable_error = 0x7f1302b8;

    public static final int trashed_status = 0x7f1302b9;

    public static final int turkey = 0x7f130351;

    public static final int tutorial = 0x7f130352;

    public static final int tv_connection = 0x7f130353;

    public static final int unable_to_create_folder = 0x7f130354;

    public static final int unable_to_trash_error = 0x7f130355;

    public static final int unexpected_error = 0x7f130356;

    public static final int unknown = 0x7f130357;

    public static final int unlock_all = 0x7f130358;

    public static final int upgrade_to_premium = 0x7f130359;

    public static final int video = 0x7f13035a;

    public static final int vietNam = 0x7f13035b;

    public static final int vimeo = 0x7f13035c;

    public static final int volume = 0x7f13035d;

    public static final int web_browser = 0x7f13035f;

    public static final int web_browser_cast = 0x7f130360;

    public static final int web_cast = 0x7f130361;

    public static final int wel_come_back = 0x7f130362;

    public static final int welcome_to = 0x7f130363;

    public static final int wi_fi_cannot = 0x7f130364;

    public static final int wi_fi_connected = 0x7f130365;

    public static final int wifi_is_connect = 0x7f130366;

    public static final int yes_connect = 0x7f130367;

    public static final int youtube = 0x7f130368;
  }

  public static final class style {
    private style() {}

    public static final int BottomNavigationViewStyle = 0x7f140130;

    public static final int DialogAnimation = 0x7f140139;

    public static final int FullScreenTheme = 0x7f14013a;

    public static final int MyTabLayout = 0x7f14015f;

    public static final int MyTabTextAppearance = 0x7f140160;

    public static final int Shape_10dp = 0x7f1401b0;

    public static final int Shape_6dp = 0x7f1401b1;

    public static final int TabLayoutTextStyle = 0x7f1401b3;

    public static final int Theme_CastScreenV2 = 0x7f140255;

    public static final int Transparent = 0x7f140315;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f160000;

    public static final int data_extraction_rules = 0x7f160001;

    public static final int remote_config_defaults = 0x7f160005;
  }
}
