/*
 * Declares 432 public static final int constants, one per string name, and their values together
 * cover every number from 0x7f060000 through 0x7f0601af with no gap. There are no methods, no
 * mutable state and no call order to keep, so code elsewhere only reads these fields. Fields are
 * listed alphabetically, but their values come from three separate ascending runs, so the order of
 * declaration and the order of values differ. Every value has the upper half 0x7f06, which keeps
 * them apart from the single constant in R$xml, whose upper half is 0x7f05.
 */
package com.fx678.finace;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java still
 * supplies a public no-argument one, but no instance is needed because every member is static.
 * Each field is a constant variable initialized from a literal. javac therefore copies the number
 * into every class that reads it, and the field can be used as a switch case label. Changing a
 * value here does nothing for callers that are already compiled until they are compiled again.
 */
public final class R$string {
    /**
     * The listing starts in the middle of the values: a1003_list_chongyonggongju is 0x7f060053,
     * which is 0x53 = 83 above 0x7f060000, so it is the 84th value of the class. The four a1003_
     * fields take 0x53 to 0x56 in a row. This third run numbers its members in the same
     * alphabetical order the listing uses, once the fields of the other two runs are removed.
     */
    public static final int a1003_list_chongyonggongju = 0x7f060053;
    public static final int a1003_list_huilvhuansuan = 0x7f060054;
    public static final int a1003_list_touzixiaofei = 0x7f060055;
    public static final int a1003_name = 0x7f060056;
    /**
     * The abc_ fields form the lowest run: nineteen consecutive values from 0x7f060000 to
     * 0x7f060012, in name order. The next value, 0x7f060013, belongs to
     * status_bar_notification_info_overflow much further down the list. The run that starts at
     * 0x7f060014 is spread through the rest of the listing, so a numeric gap in one section is
     * filled by a field declared elsewhere.
     */
    public static final int abc_action_bar_home_description = 0x7f060000;
    public static final int abc_action_bar_home_description_format = 0x7f060001;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f060002;
    public static final int abc_action_bar_up_description = 0x7f060003;
    public static final int abc_action_menu_overflow_description = 0x7f060004;
    public static final int abc_action_mode_done = 0x7f060005;
    public static final int abc_activity_chooser_view_see_all = 0x7f060006;
    public static final int abc_activitychooserview_choose_application = 0x7f060007;
    public static final int abc_capital_off = 0x7f060008;
    public static final int abc_capital_on = 0x7f060009;
    public static final int abc_search_hint = 0x7f06000a;
    public static final int abc_searchview_description_clear = 0x7f06000b;
    public static final int abc_searchview_description_query = 0x7f06000c;
    public static final int abc_searchview_description_search = 0x7f06000d;
    public static final int abc_searchview_description_submit = 0x7f06000e;
    public static final int abc_searchview_description_voice = 0x7f06000f;
    public static final int abc_shareactionprovider_share_with = 0x7f060010;
    public static final int abc_shareactionprovider_share_with_application = 0x7f060011;
    public static final int abc_toolbar_collapse_description = 0x7f060012;
    /**
     * In the about_ group, about_updata is 0x7f060061 and abouta_title directly follows it at
     * 0x7f060062. This matches an ordering where underscore (0x5f) comes before lowercase a
     * (0x61). The same character-by-character comparison decides where every field of this run
     * falls.
     */
    public static final int about_email = 0x7f060057;
    public static final int about_givemestar = 0x7f060058;
    public static final int about_new = 0x7f060059;
    public static final int about_problem = 0x7f06005a;
    public static final int about_qq = 0x7f06005b;
    public static final int about_recommended_application = 0x7f06005c;
    public static final int about_share = 0x7f06005d;
    public static final int about_shengming = 0x7f06005e;
    public static final int about_suggest = 0x7f06005f;
    public static final int about_tophnoe = 0x7f060060;
    public static final int about_updata = 0x7f060061;
    public static final int abouta_title = 0x7f060062;
    public static final int action_settings = 0x7f060063;
    public static final int add_widget = 0x7f060064;
    public static final int app_back = 0x7f060065;
    public static final int app_cancel = 0x7f060066;
    public static final int app_continue = 0x7f060067;
    public static final int app_delete = 0x7f060068;
    public static final int app_edit = 0x7f060069;
    public static final int app_find = 0x7f06006a;
    public static final int app_finish = 0x7f06006b;
    public static final int app_name = 0x7f06006c;
    public static final int app_nextstep = 0x7f06006d;
    public static final int app_ok = 0x7f06006e;
    public static final int app_prevstep = 0x7f06006f;
    public static final int app_save = 0x7f060070;
    public static final int app_send = 0x7f060071;
    public static final int app_set = 0x7f060072;
    public static final int app_share = 0x7f060073;
    public static final int app_tip = 0x7f060074;
    public static final int appbar_scrolling_view_behavior = 0x7f060075;
    public static final int applet_seccode_fail_tip = 0x7f060076;
    public static final int applet_seccode_tip = 0x7f060077;
    public static final int applet_secimg_change = 0x7f060078;
    public static final int applet_secimg_title = 0x7f060079;
    public static final int appwidget_text = 0x7f06007a;
    public static final int bottom_sheet_behavior = 0x7f06007b;
    public static final int btn_back = 0x7f06007c;
    public static final int btn_complete = 0x7f06007d;
    public static final int btn_no = 0x7f06007e;
    public static final int btn_yes = 0x7f06007f;
    /**
     * The six cal_ fields run from 0x7f060080 to 0x7f060085. The next declared field, cancel,
     * drops back to 0x7f060014, yet character_counter_pattern resumes at 0x7f060086. The third run
     * therefore stays unbroken even though the listing interrupts it.
     */
    public static final int cal_actual = 0x7f060080;
    public static final int cal_country = 0x7f060081;
    public static final int cal_importance = 0x7f060082;
    public static final int cal_item = 0x7f060083;
    public static final int cal_lastvalue = 0x7f060084;
    public static final int cal_prediction = 0x7f060085;
    /**
     * cancel opens the second run, which holds 63 values from 0x7f060014 up to 0x7f060052 on the
     * last field of that run near the end of the listing. Its members are scattered through the
     * alphabetical order, with the next three fields after default/ values among them. Each later
     * member of the run is exactly one above the previous member in listing order.
     */
    public static final int cancel = 0x7f060014;
    public static final int character_counter_pattern = 0x7f060086;
    public static final int check_timeline_supported = 0x7f060087;
    public static final int daytype = 0x7f060088;
    public static final int default2 = 0x7f060089;
    public static final int default4 = 0x7f06008a;
    public static final int defaultpercent = 0x7f06008b;
    public static final int defaulttime = 0x7f06008c;
    public static final int defaultvalue = 0x7f06008d;
    public static final int douban = 0x7f060015;
    public static final int dropbox = 0x7f060016;
    public static final int email = 0x7f060017;
    /**
     * email is 0x7f060017 and email_to_ht is 0x7f06008e. Two neighbouring names can sit in
     * different runs, here 0x8e - 0x17 = 0x77 = 119 apart, so a field's place in the listing gives
     * no reliable hint of its value.
     */
    public static final int email_to_ht = 0x7f06008e;
    public static final int enter = 0x7f06008f;
    public static final int errcode_cancel = 0x7f060090;
    public static final int errcode_deny = 0x7f060091;
    public static final int errcode_success = 0x7f060092;
    public static final int errcode_unknown = 0x7f060093;
    public static final int etf_title_ag = 0x7f060094;
    public static final int etf_title_au = 0x7f060095;
    public static final int evernote = 0x7f060018;
    public static final int exitapp_tips = 0x7f060096;
    public static final int facebook = 0x7f060019;
    public static final int fenbi_price = 0x7f060097;
    public static final int fenbi_time = 0x7f060098;
    public static final int fenbi_time_price = 0x7f060099;
    public static final int fenbi_volume = 0x7f06009a;
    public static final int finish = 0x7f06001a;
    public static final int flickr = 0x7f06001b;
    /**
     * The fmt_ group is fourteen consecutive values, 0x7f06009b through 0x7f0600a8 (0xa8 - 0x9b =
     * 13), with no field from another run in between. Its relative order still comes from
     * character order, not meaning: fmt_in60min sits between fmt_iap_err and fmt_justnow.
     */
    public static final int fmt_afternoon = 0x7f06009b;
    public static final int fmt_date = 0x7f06009c;
    public static final int fmt_datetime = 0x7f06009d;
    public static final int fmt_dawn = 0x7f06009e;
    public static final int fmt_evening = 0x7f06009f;
    public static final int fmt_iap_err = 0x7f0600a0;
    public static final int fmt_in60min = 0x7f0600a1;
    public static final int fmt_justnow = 0x7f0600a2;
    public static final int fmt_longdate = 0x7f0600a3;
    public static final int fmt_longtime = 0x7f0600a4;
    public static final int fmt_morning = 0x7f0600a5;
    public static final int fmt_noon = 0x7f0600a6;
    public static final int fmt_patime = 0x7f0600a7;
    public static final int fmt_pre_yesterday = 0x7f0600a8;
    public static final int foursquare = 0x7f06001c;
    public static final int get_from_wx_title = 0x7f0600a9;
    public static final int get_token_from_weixin = 0x7f0600aa;
    public static final int google_plus_client_inavailable = 0x7f06001d;
    public static final int googleplus = 0x7f06001e;
    public static final int goto_send = 0x7f0600ab;
    public static final int hello = 0x7f0600ac;
    public static final int hello_blank_fragment = 0x7f0600ad;
    public static final int hello_world = 0x7f0600ae;
    public static final int helpa_title = 0x7f0600af;
    public static final int hjxh = 0x7f0600b0;
    public static final int home_ad_title = 0x7f0600b1;
    public static final int home_ad_title_front = 0x7f0600b2;
    /**
     * home_btn_17 (0x7f0600b5) comes before home_btn_24h (0x7f0600b6) because names are compared
     * by character, and '1' is below '2'. Multi-digit parts are never compared as whole numbers.
     * The same rule places type15m ahead of type1m further down.
     */
    public static final int home_btn_15 = 0x7f0600b3;
    public static final int home_btn_16 = 0x7f0600b4;
    public static final int home_btn_17 = 0x7f0600b5;
    public static final int home_btn_24h = 0x7f0600b6;
    public static final int home_btn_24h_title = 0x7f0600b7;
    public static final int home_btn_analyst = 0x7f0600b8;
    public static final int home_btn_calendar = 0x7f0600b9;
    public static final int home_btn_dayi = 0x7f0600ba;
    public static final int home_btn_etf = 0x7f0600bb;
    public static final int home_btn_exchange = 0x7f0600bc;
    public static final int home_btn_forum = 0x7f0600bd;
    public static final int home_btn_gold = 0x7f0600be;
    public static final int home_btn_hangye = 0x7f0600bf;
    public static final int home_btn_hq = 0x7f0600c0;
    public static final int home_btn_huilhs = 0x7f0600c1;
    public static final int home_btn_kgame = 0x7f0600c2;
    public static final int home_btn_magzine = 0x7f0600c3;
    public static final int home_btn_news = 0x7f0600c4;
    public static final int home_btn_pricealert = 0x7f0600c5;
    public static final int home_btn_settings = 0x7f0600c6;
    public static final int home_btn_ssjp = 0x7f0600c7;
    public static final int home_btn_tools = 0x7f0600c8;
    public static final int home_btn_trade = 0x7f0600c9;
    public static final int home_btn_usd = 0x7f0600ca;
    public static final int home_btn_weipan = 0x7f0600cb;
    public static final int home_btn_ybk = 0x7f0600cc;
    public static final int home_btn_zhibo = 0x7f0600cd;
    public static final int home_btn_zhibo_title = 0x7f0600ce;
    /**
     * The six ht_ fields take 0x7f0600cf to 0x7f0600d4. indexSel follows at 0x7f0600d5: the
     * uppercase letter inside a name does not change where it sorts here, because 'n' in the
     * second position already decides it.
     */
    public static final int ht_calendar = 0x7f0600cf;
    public static final int ht_news = 0x7f0600d0;
    public static final int ht_optional = 0x7f0600d1;
    public static final int ht_price = 0x7f0600d2;
    public static final int ht_system = 0x7f0600d3;
    public static final int ht_title = 0x7f0600d4;
    public static final int indexSel = 0x7f0600d5;
    public static final int infoD_title = 0x7f0600d6;
    public static final int instagram = 0x7f06001f;
    public static final int instagram_client_inavailable = 0x7f060020;
    public static final int is_timeline = 0x7f0600d7;
    public static final int kaixin = 0x7f060021;
    /**
     * labe20, labe21 and labe22 (0x7f0600d8 to 0x7f0600da) come before label1 (0x7f0600db). At the
     * fifth character, '2' (0x32) is below 'l' (0x6c). label1 through label9 then take 0x7f0600db
     * to 0x7f0600e3 in suffix order.
     */
    public static final int labe20 = 0x7f0600d8;
    public static final int labe21 = 0x7f0600d9;
    public static final int labe22 = 0x7f0600da;
    public static final int label1 = 0x7f0600db;
    public static final int label2 = 0x7f0600dc;
    public static final int label3 = 0x7f0600dd;
    public static final int label4 = 0x7f0600de;
    public static final int label5 = 0x7f0600df;
    public static final int label6 = 0x7f0600e0;
    public static final int label7 = 0x7f0600e1;
    public static final int label8 = 0x7f0600e2;
    public static final int label9 = 0x7f0600e3;
    public static final int launch_wx = 0x7f0600e4;
    public static final int line = 0x7f060022;
    public static final int line_client_inavailable = 0x7f060023;
    public static final int linkedin = 0x7f060024;
    public static final int list_friends = 0x7f060025;
    public static final int loading = 0x7f0600e5;
    public static final int loading_complete = 0x7f0600e6;
    public static final int loading_error = 0x7f0600e7;
    public static final int loading_fail = 0x7f0600e8;
    public static final int loading_fail2 = 0x7f0600e9;
    public static final int loading_more = 0x7f0600ea;
    /**
     * The ten m1004_alertp_ fields run 0x7f0600eb through 0x7f0600f4 (0xf4 - 0xeb = 9). The bare
     * m1004_alertp_100 sorts first because the digit '1' (0x31) is below every lowercase letter.
     * That puts it ahead of m1004_alertp_above even though its suffix is numeric.
     */
    public static final int m1004_alertp_100 = 0x7f0600eb;
    public static final int m1004_alertp_above = 0x7f0600ec;
    public static final int m1004_alertp_below = 0x7f0600ed;
    public static final int m1004_alertp_change100 = 0x7f0600ee;
    public static final int m1004_alertp_pchange = 0x7f0600ef;
    public static final int m1004_alertp_pchange100 = 0x7f0600f0;
    public static final int m1004_alertp_pname = 0x7f0600f1;
    public static final int m1004_alertp_pprice = 0x7f0600f2;
    public static final int m1004_alertp_title = 0x7f0600f3;
    public static final int m1004_alertpmsg_title = 0x7f0600f4;
    public static final int m1005_current = 0x7f0600f5;
    public static final int m1005_forecase = 0x7f0600f6;
    public static final int m1005_previous = 0x7f0600f7;
    public static final int m1010_choose_column = 0x7f0600f8;
    public static final int m2002_history_title = 0x7f0600f9;
    public static final int m2002_main_title = 0x7f0600fa;
    public static final int m2005_personal_title = 0x7f0600fb;
    public static final int m2005_prompt_item = 0x7f0600fc;
    public static final int m2005_prompt_time = 0x7f0600fd;
    public static final int m2005_setting_title = 0x7f0600fe;
    public static final int m3002_userlist_title = 0x7f0600ff;
    /**
     * marketlist_01 through marketlist_41 are 41 consecutive values from 0x7f060100. Because the
     * suffixes are zero-padded to two digits, name order equals suffix order. Each value is
     * 0x7f0600ff plus the suffix, for example marketlist_20 = 0x7f0600ff + 0x14 = 0x7f060113. That
     * relation is only a property of these literals, not something the class enforces.
     */
    public static final int marketlist_01 = 0x7f060100;
    public static final int marketlist_02 = 0x7f060101;
    public static final int marketlist_03 = 0x7f060102;
    public static final int marketlist_04 = 0x7f060103;
    public static final int marketlist_05 = 0x7f060104;
    public static final int marketlist_06 = 0x7f060105;
    public static final int marketlist_07 = 0x7f060106;
    public static final int marketlist_08 = 0x7f060107;
    public static final int marketlist_09 = 0x7f060108;
    public static final int marketlist_10 = 0x7f060109;
    public static final int marketlist_11 = 0x7f06010a;
    public static final int marketlist_12 = 0x7f06010b;
    public static final int marketlist_13 = 0x7f06010c;
    public static final int marketlist_14 = 0x7f06010d;
    public static final int marketlist_15 = 0x7f06010e;
    public static final int marketlist_16 = 0x7f06010f;
    public static final int marketlist_17 = 0x7f060110;
    public static final int marketlist_18 = 0x7f060111;
    public static final int marketlist_19 = 0x7f060112;
    public static final int marketlist_20 = 0x7f060113;
    public static final int marketlist_21 = 0x7f060114;
    public static final int marketlist_22 = 0x7f060115;
    public static final int marketlist_23 = 0x7f060116;
    public static final int marketlist_24 = 0x7f060117;
    public static final int marketlist_25 = 0x7f060118;
    public static final int marketlist_26 = 0x7f060119;
    public static final int marketlist_27 = 0x7f06011a;
    public static final int marketlist_28 = 0x7f06011b;
    public static final int marketlist_29 = 0x7f06011c;
    public static final int marketlist_30 = 0x7f06011d;
    public static final int marketlist_31 = 0x7f06011e;
    public static final int marketlist_32 = 0x7f06011f;
    public static final int marketlist_33 = 0x7f060120;
    public static final int marketlist_34 = 0x7f060121;
    public static final int marketlist_35 = 0x7f060122;
    public static final int marketlist_36 = 0x7f060123;
    public static final int marketlist_37 = 0x7f060124;
    public static final int marketlist_38 = 0x7f060125;
    public static final int marketlist_39 = 0x7f060126;
    public static final int marketlist_40 = 0x7f060127;
    public static final int marketlist_41 = 0x7f060128;
    /**
     * The two mingdao fields (0x7f060026 and 0x7f060027) belong to the second run and are slotted
     * between marketlist_41 (0x7f060128) and montype. montype is 0x7f060129, one above
     * marketlist_41, so the third run continues across them.
     */
    public static final int mingdao = 0x7f060026;
    public static final int mingdao_share_content = 0x7f060027;
    public static final int montype = 0x7f060129;
    public static final int multi_share = 0x7f060028;
    /**
     * The mxxxx_ group is 21 consecutive values, 0x7f06012a to 0x7f06013e (0x13e - 0x12a = 0x14 =
     * 20). Its _item_ names are numbered in the same character order as the listing, so
     * mxxxx_item_about gets the lowest of them and mxxxx_item_yujing the highest.
     */
    public static final int mxxxx_changename_title = 0x7f06012a;
    public static final int mxxxx_changepswd_title = 0x7f06012b;
    public static final int mxxxx_findpswd_title = 0x7f06012c;
    public static final int mxxxx_item_about = 0x7f06012d;
    public static final int mxxxx_item_eryuan = 0x7f06012e;
    public static final int mxxxx_item_feedback = 0x7f06012f;
    public static final int mxxxx_item_forum = 0x7f060130;
    public static final int mxxxx_item_help = 0x7f060131;
    public static final int mxxxx_item_kgame = 0x7f060132;
    public static final int mxxxx_item_meizhi = 0x7f060133;
    public static final int mxxxx_item_notlogin = 0x7f060134;
    public static final int mxxxx_item_setting = 0x7f060135;
    public static final int mxxxx_item_shoucang = 0x7f060136;
    public static final int mxxxx_item_tools = 0x7f060137;
    public static final int mxxxx_item_weipan = 0x7f060138;
    public static final int mxxxx_item_yujing = 0x7f060139;
    public static final int mxxxx_login_title = 0x7f06013a;
    public static final int mxxxx_pswd_digits = 0x7f06013b;
    public static final int mxxxx_register_title = 0x7f06013c;
    public static final int mxxxx_setting_title = 0x7f06013d;
    public static final int mxxxx_user_title = 0x7f06013e;
    public static final int navigation_drawer_close = 0x7f06013f;
    public static final int navigation_drawer_open = 0x7f060140;
    public static final int neteasemicroblog = 0x7f060029;
    public static final int newslist_keep = 0x7f060141;
    public static final int permision_available_camera = 0x7f060142;
    public static final int permision_available_document = 0x7f060143;
    public static final int permission_camera_rationale = 0x7f060144;
    public static final int permission_document_rationale = 0x7f060145;
    public static final int permissions_not_granted = 0x7f060146;
    public static final int pinterest = 0x7f06002a;
    public static final int pinterest_client_inavailable = 0x7f06002b;
    /**
     * The price_ group is 45 consecutive values, 0x7f060147 to 0x7f060173. Inside it, price_ask1
     * to price_ask5 take 0x148 to 0x14c and price_asklot1 to price_asklot5 take 0x14d to 0x151.
     * price_average then takes 0x152 because 'v' follows 's' after "price_a". The bid1 to bid5
     * values therefore start at 0x153, not directly after the ask values.
     */
    public static final int price_aml = 0x7f060147;
    public static final int price_ask1 = 0x7f060148;
    public static final int price_ask2 = 0x7f060149;
    public static final int price_ask3 = 0x7f06014a;
    public static final int price_ask4 = 0x7f06014b;
    public static final int price_ask5 = 0x7f06014c;
    public static final int price_asklot1 = 0x7f06014d;
    public static final int price_asklot2 = 0x7f06014e;
    public static final int price_asklot3 = 0x7f06014f;
    public static final int price_asklot4 = 0x7f060150;
    public static final int price_asklot5 = 0x7f060151;
    public static final int price_average = 0x7f060152;
    public static final int price_bid1 = 0x7f060153;
    public static final int price_bid2 = 0x7f060154;
    public static final int price_bid3 = 0x7f060155;
    public static final int price_bid4 = 0x7f060156;
    public static final int price_bid5 = 0x7f060157;
    public static final int price_bidlot1 = 0x7f060158;
    public static final int price_bidlot2 = 0x7f060159;
    public static final int price_bidlot3 = 0x7f06015a;
    public static final int price_bidlot4 = 0x7f06015b;
    public static final int price_bidlot5 = 0x7f06015c;
    public static final int price_buy = 0x7f06015d;
    public static final int price_close = 0x7f06015e;
    public static final int price_code = 0x7f06015f;
    public static final int price_high = 0x7f060160;
    public static final int price_highlimit = 0x7f060161;
    public static final int price_last = 0x7f060162;
    public static final int price_lastclose = 0x7f060163;
    public static final int price_lastsettle = 0x7f060164;
    public static final int price_low = 0x7f060165;
    public static final int price_lowlimit = 0x7f060166;
    public static final int price_name = 0x7f060167;
    public static final int price_name_text = 0x7f060168;
    public static final int price_open = 0x7f060169;
    public static final int price_posi = 0x7f06016a;
    public static final int price_quotetime = 0x7f06016b;
    public static final int price_sell = 0x7f06016c;
    public static final int price_sequenceno = 0x7f06016d;
    public static final int price_settle = 0x7f06016e;
    public static final int price_turnover = 0x7f06016f;
    public static final int price_updown = 0x7f060170;
    public static final int price_updownrate = 0x7f060171;
    public static final int price_volume = 0x7f060172;
    public static final int price_weight = 0x7f060173;
    /**
     * pull_to_refresh is 0x7f06002c in the second run, while pull_to_refresh_pull_label is
     * 0x7f060174 in the third. Sharing a name prefix gives no shared number range, so code must
     * name each field separately.
     */
    public static final int pull_to_refresh = 0x7f06002c;
    public static final int pull_to_refresh_pull_label = 0x7f060174;
    public static final int pull_to_refresh_refreshing_label = 0x7f060175;
    public static final int pull_to_refresh_release_label = 0x7f060176;
    public static final int pull_to_refresh_tap_label = 0x7f060177;
    public static final int qq = 0x7f06002d;
    public static final int qq_client_inavailable = 0x7f06002e;
    public static final int qq_to_ht = 0x7f060178;
    public static final int qzone = 0x7f06002f;
    public static final int receive = 0x7f060179;
    public static final int refreshing = 0x7f060030;
    public static final int reg = 0x7f06017a;
    public static final int register_as_weixin_app_sender = 0x7f06017b;
    public static final int release_to_refresh = 0x7f060031;
    public static final int renren = 0x7f060032;
    public static final int search_label = 0x7f06017c;
    public static final int select_one_plat_at_least = 0x7f060033;
    public static final int send = 0x7f06017d;
    public static final int send_appdata = 0x7f06017e;
    public static final int send_emoji = 0x7f06017f;
    public static final int send_img = 0x7f060180;
    public static final int send_img_file_not_exist = 0x7f060181;
    public static final int send_music = 0x7f060182;
    public static final int send_pic = 0x7f060183;
    public static final int send_text = 0x7f060184;
    public static final int send_text_default = 0x7f060185;
    public static final int send_to_wx_title = 0x7f060186;
    public static final int send_video = 0x7f060187;
    public static final int send_webpage = 0x7f060188;
    public static final int shake2share = 0x7f060034;
    public static final int share = 0x7f060035;
    public static final int share_appdata_to_weixin = 0x7f060189;
    public static final int share_canceled = 0x7f060036;
    public static final int share_completed = 0x7f060037;
    public static final int share_failed = 0x7f060038;
    public static final int share_music_to_weixin = 0x7f06018a;
    public static final int share_pic_to_weixin = 0x7f06018b;
    public static final int share_text_default = 0x7f06018c;
    public static final int share_text_to_weixin = 0x7f06018d;
    public static final int share_to = 0x7f060039;
    public static final int share_to_mingdao = 0x7f06003a;
    public static final int share_to_qq = 0x7f06003b;
    public static final int share_to_qzone = 0x7f06003c;
    public static final int share_to_qzone_default = 0x7f06003d;
    public static final int share_url_to_weixin = 0x7f06018e;
    public static final int share_video_to_weixin = 0x7f06018f;
    public static final int sharing = 0x7f06003e;
    public static final int shgold = 0x7f060190;
    public static final int shortmessage = 0x7f06003f;
    public static final int show_from_wx_tip = 0x7f060191;
    public static final int show_from_wx_title = 0x7f060192;
    public static final int sinaweibo = 0x7f060040;
    public static final int sohumicroblog = 0x7f060041;
    public static final int sohusuishenkan = 0x7f060042;
    /**
     * status_bar_notification_info_overflow holds 0x7f060013, the single value between the abc_
     * run ending at 0x7f060012 and the run starting with cancel at 0x7f060014. It belongs to
     * neither run.
     */
    public static final int status_bar_notification_info_overflow = 0x7f060013;
    public static final int stockindex = 0x7f060193;
    public static final int suggesta_entry = 0x7f060194;
    public static final int suggesta_title = 0x7f060195;
    public static final int support_phone = 0x7f060196;
    public static final int t_login_title = 0x7f060197;
    public static final int tencentweibo = 0x7f060043;
    public static final int title_activity_m2005_main = 0x7f060198;
    public static final int title_jdbj = 0x7f060199;
    public static final int tumblr = 0x7f060044;
    public static final int twitter = 0x7f060045;
    /**
     * type15m through type60m take 0x7f06019a to 0x7f06019e in character order. That gives the
     * suffix order 15, 1, 30, 5, 60, so comparing these values numerically does not follow the
     * numbers in their names.
     */
    public static final int type15m = 0x7f06019a;
    public static final int type1m = 0x7f06019b;
    public static final int type30m = 0x7f06019c;
    public static final int type5m = 0x7f06019d;
    public static final int type60m = 0x7f06019e;
    public static final int unregister_from_weixin = 0x7f06019f;
    public static final int use_login_button = 0x7f060046;
    public static final int user_img = 0x7f0601a0;
    public static final int user_logout = 0x7f0601a1;
    public static final int user_nickname = 0x7f0601a2;
    public static final int user_password = 0x7f0601a3;
    public static final int verify_password_null_tip = 0x7f0601a4;
    public static final int vkontakte = 0x7f060047;
    public static final int website = 0x7f060048;
    public static final int wechat = 0x7f060049;
    public static final int wechat_client_inavailable = 0x7f06004a;
    public static final int wechatfavorite = 0x7f06004b;
    public static final int wechatmoments = 0x7f06004c;
    public static final int weektype = 0x7f0601a5;
    public static final int weibo_oauth_regiseter = 0x7f06004d;
    public static final int weibo_upload_content = 0x7f06004e;
    public static final int wh = 0x7f0601a6;
    /**
     * yb_marketlist_01 through yb_marketlist_09 take 0x7f0601a7 to 0x7f0601af, and 0x7f0601af is
     * the highest value in the class. Every number below it down to 0x7f060000 is already taken.
     * Callers keep copies of these literals, so two fields given the same number could not be told
     * apart anywhere they are compared.
     */
    public static final int yb_marketlist_01 = 0x7f0601a7;
    public static final int yb_marketlist_02 = 0x7f0601a8;
    public static final int yb_marketlist_03 = 0x7f0601a9;
    public static final int yb_marketlist_04 = 0x7f0601aa;
    public static final int yb_marketlist_05 = 0x7f0601ab;
    public static final int yb_marketlist_06 = 0x7f0601ac;
    public static final int yb_marketlist_07 = 0x7f0601ad;
    public static final int yb_marketlist_08 = 0x7f0601ae;
    public static final int yb_marketlist_09 = 0x7f0601af;
    /**
     * The second run ends in the fields declared here, finishing at 0x7f060052. That is why the
     * last declared field of the class is one of the smallest values and not the largest.
     */
    public static final int yixin = 0x7f06004f;
    public static final int yixin_client_inavailable = 0x7f060050;
    public static final int yixinmoments = 0x7f060051;
    public static final int youdao = 0x7f060052;
}
