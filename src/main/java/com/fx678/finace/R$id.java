/*
 * Holds the integer ids that the app hands to Android calls which find or compare views and items
 * by id, one public static final int per name, all inside the class declared below. Each field is
 * a compile-time constant, so javac copies its number into every class that names it, and a
 * changed value reaches a caller only after that caller is recompiled. Every value shares the
 * upper half 0x7f0d and differs only in the lower sixteen bits, which run from 0x0000 to 0x03f9.
 * Fields appear in ASCII order of their names, not in order of value, so neighbours in the list
 * are seldom neighbours in number.
 */
package com.fx678.finace;

/**
 * Has no state and no methods. It is final and declares no constructor, so the compiler supplies a
 * public no-argument one, but an instance adds nothing because every field is static. Callers read
 * values as R$id.name, and the dollar sign is part of the class name as written here, so every
 * reference must spell it that way.
 */
public final class R$id {
	/**
	 * Uppercase sorts ahead of every lowercase letter in ASCII, which is why this field comes
	 * first even though its value, 0x7f0d0054, sits well inside the range. The name matches an
	 * Android layout class, but the field is only an int, and no view type is implied or checked
	 * when it is used.
	 */
	public static final int RelativeLayout = 0x7f0d0054;
	/**
	 * Names that start with a letter and digits, such as a1000vPager and a1005_list_nav_vp2, are
	 * used exactly as written. A near match with a different underscore or case either names
	 * another field or fails to compile.
	 */
	public static final int a1000vPager = 0x7f0d0059;
	public static final int a1005_list_imgnews_vp = 0x7f0d00b0;
	public static final int a1005_list_nav_vp2 = 0x7f0d00b7;
	/**
	 * Value order and name order are independent. a1024_remind_date is listed before
	 * a1024tv_mark_date because '_' (0x5f) is lower than 't' (0x74), yet its value 0x7f0d01a2 is
	 * one above 0x7f0d01a1. Code must never assume that an earlier field in this list holds a
	 * smaller id.
	 */
	public static final int a1024_remind_date = 0x7f0d01a2;
	public static final int a1024tv_mark_date = 0x7f0d01a1;
	public static final int a2014_rili = 0x7f0d01a3;
	/**
	 * The about_ names do not form one block. Most fall between 0x7f0d02b1 and 0x7f0d02c7, mixed
	 * with app_info1, textview1 and others, while about_recommended_application sits far off at
	 * 0x7f0d035a. Any loop over them has to list the fields by name rather than count up from the
	 * first.
	 */
	public static final int about_email = 0x7f0d02c2;
	public static final int about_giveMeStar = 0x7f0d02b1;
	public static final int about_new = 0x7f0d02b4;
	public static final int about_phone = 0x7f0d02c0;
	public static final int about_problem = 0x7f0d02bd;
	public static final int about_qq = 0x7f0d02c4;
	public static final int about_recommended_application = 0x7f0d035a;
	public static final int about_share = 0x7f0d02b3;
	public static final int about_shengming = 0x7f0d02b5;
	public static final int about_suggest = 0x7f0d02c7;
	public static final int about_version = 0x7f0d02b6;
	/**
	 * action0 begins eleven consecutive values, 0x7f0d0380 through 0x7f0d038a, whose names are
	 * scattered across the alphabet. In numeric order they are action0, cancel_action,
	 * status_bar_latest_event_content, media_actions, action_divider, line1, chronometer, line3,
	 * text, info and end_padder.
	 */
	public static final int action0 = 0x7f0d0380;
	public static final int action_bar = 0x7f0d01c7;
	/**
	 * Lowest value in the class, 0x7f0d0000. Only its lower sixteen bits are zero, so it is still
	 * positive and nonzero: a test such as id != 0 or id > 0 treats it as a real id, and it can
	 * never equal View.NO_ID, which is -1.
	 */
	public static final int action_bar_activity_content = 0x7f0d0000;
	public static final int action_bar_container = 0x7f0d01c6;
	public static final int action_bar_root = 0x7f0d01c2;
	public static final int action_bar_spinner = 0x7f0d0001;
	public static final int action_bar_subtitle = 0x7f0d01a9;
	public static final int action_bar_title = 0x7f0d01a8;
	public static final int action_context_bar = 0x7f0d01c8;
	public static final int action_divider = 0x7f0d0384;
	/**
	 * The run from 0x7f0d0000 to 0x7f0d000f is action_bar_activity_content, action_bar_spinner,
	 * action_menu_divider, action_menu_presenter, click_remove, drag_handle, home,
	 * item_touch_helper_previous_elevation, progress_circular, progress_horizontal, skin_tag_id,
	 * split_action_bar, up, view_offset_helper, invisible and visible. These sixteen are the only
	 * values whose lower half is below 0x0010.
	 */
	public static final int action_menu_divider = 0x7f0d0002;
	public static final int action_menu_presenter = 0x7f0d0003;
	public static final int action_mode_bar = 0x7f0d01c4;
	/**
	 * The stub and the bar carry different ids, 0x7f0d01c3 and 0x7f0d01c4. A lookup by one never
	 * finds a view registered under the other.
	 */
	public static final int action_mode_bar_stub = 0x7f0d01c3;
	public static final int action_mode_close_button = 0x7f0d01aa;
	public static final int activity_chooser_view_content = 0x7f0d01ab;
	/**
	 * ad_imageview at 0x7f0d0049 sits in a short run after newsmore and newsmore_pb (0x7f0d0044,
	 * 0x7f0d0045), along with drawer_layout_logo, divider_line and main_left_drawer_layout. The
	 * other ad_ ids are scattered: ad_remind is 0x7f0d00a9, ad_topnews is 0x7f0d00ac, and
	 * ad_layout and ad_wv are 0x7f0d020b and 0x7f0d020c.
	 */
	public static final int ad_imageview = 0x7f0d0049;
	public static final int ad_layout = 0x7f0d020b;
	public static final int ad_remind = 0x7f0d00a9;
	public static final int ad_topnews = 0x7f0d00ac;
	public static final int ad_wv = 0x7f0d020c;
	/**
	 * addbtn (0x7f0d012e), iv_add (0x7f0d012f) and tv_add (0x7f0d0130) follow alert_btn at
	 * 0x7f0d012d. alert_btn itself is distinct from btn_pricealert at 0x7f0d0099.
	 */
	public static final int addbtn = 0x7f0d012e;
	public static final int alertTitle = 0x7f0d01b6;
	public static final int alert_btn = 0x7f0d012d;
	/**
	 * The alertprice constants come in pairs, and each _et member is exactly one below its _cb
	 * member. The pairs are above at 0x7f0d00ca and 0x7f0d00cb, below at 0x7f0d00cc and
	 * 0x7f0d00cd, and change100 at 0x7f0d00ce and 0x7f0d00cf, just after change_tv (0x7f0d00c8)
	 * and change100_tv (0x7f0d00c9). Code that pairs a field with its checkbox should still pair
	 * them by name, since this offset holds only for these three.
	 */
	public static final int alertpriceabove_cb = 0x7f0d00cb;
	public static final int alertpriceabove_et = 0x7f0d00ca;
	public static final int alertpricebelow_cb = 0x7f0d00cd;
	public static final int alertpricebelow_et = 0x7f0d00cc;
	public static final int alertpricechange100_cb = 0x7f0d00cf;
	public static final int alertpricechange100_et = 0x7f0d00ce;
	public static final int alt_text = 0x7f0d03ea;
	/**
	 * always belongs to a run from 0x7f0d003a to 0x7f0d0043: mini, beginning, middle, always,
	 * collapseActionView, ifRoom, never, withText, fixed and scrollable. These plain words are
	 * only ints here and carry no meaning beyond their number when passed to Java calls.
	 */
	public static final int always = 0x7f0d003d;
	/**
	 * analsyt_answer_today (0x7f0d017d) and analsytanswertoday (0x7f0d017c) differ only by
	 * underscores, yet they are separate ids. The same holds for analsyt_answer_histroy
	 * (0x7f0d0180) and analsytanswerhistroy (0x7f0d017e). Either spelling compiles, so a mix-up
	 * shows only as a missing or wrong view at run time.
	 */
	public static final int analsyt_about = 0x7f0d0186;
	public static final int analsyt_about_buttom = 0x7f0d0184;
	public static final int analsyt_about_scroll = 0x7f0d0185;
	public static final int analsyt_allanswer_buttom = 0x7f0d0182;
	public static final int analsyt_answer_histroy = 0x7f0d0180;
	public static final int analsyt_answer_today = 0x7f0d017d;
	public static final int analsyt_img = 0x7f0d017a;
	public static final int analsyt_move = 0x7f0d018f;
	public static final int analsyt_name = 0x7f0d017b;
	public static final int analsyt_picture = 0x7f0d0188;
	public static final int analsyt_qa_move = 0x7f0d0192;
	public static final int analsyt_qa_num = 0x7f0d0189;
	public static final int analsytanswerhistroy = 0x7f0d017e;
	public static final int analsytanswertoday = 0x7f0d017c;
	public static final int answer_analsyt_picture = 0x7f0d0198;
	public static final int answer_content = 0x7f0d019c;
	public static final int answer_datetime = 0x7f0d019a;
	public static final int answer_name = 0x7f0d0199;
	public static final int answer_picture = 0x7f0d019d;
	public static final int app_info1 = 0x7f0d02ba;
	public static final int app_info2 = 0x7f0d02bb;
	public static final int app_version = 0x7f0d02b8;
	public static final int appwidget_text = 0x7f0d00d8;
	/**
	 * arrow1 and arrow2 lie inside a run from 0x7f0d0378 to 0x7f0d037f. In numeric order it is
	 * change_avatar, arrow1, avatar, change_name, arrow2, name, change_pwd and btn_logout. arrow1
	 * is 0x7f0d0379 and arrow2 is 0x7f0d037c, three apart, so neither follows the other by a step
	 * of one.
	 */
	public static final int arrow1 = 0x7f0d0379;
	public static final int arrow2 = 0x7f0d037c;
	public static final int arrow_tv = 0x7f0d03bd;
	public static final int availablemargin = 0x7f0d03dd;
	public static final int avatar = 0x7f0d037a;
	public static final int back = 0x7f0d02d1;
	public static final int backbtn = 0x7f0d02cc;
	public static final int beep = 0x7f0d0208;
	public static final int beginning = 0x7f0d003b;
	/**
	 * bottom opens the block 0x7f0d0022 to 0x7f0d002b: bottom, center, center_horizontal,
	 * center_vertical, end, fill_vertical, left, right, start and top. fill_vertical sits at
	 * 0x7f0d0027 inside this block, while fill and fill_horizontal lie outside it at 0x7f0d0033
	 * and 0x7f0d0034, so the three fill names share no range.
	 */
	public static final int bottom = 0x7f0d0022;
	public static final int browser_imgbut = 0x7f0d0052;
	/**
	 * From btn_hq at 0x7f0d0088 to btn_weipan at 0x7f0d009e there are twenty-three consecutive
	 * values, but two slots belong to other prefixes: tv_09 takes 0x7f0d0090 and img_ssjp takes
	 * 0x7f0d0093. For example, btn_ssjp is 0x7f0d008f, tv_09 comes next, and then btn_24h is
	 * 0x7f0d0091. An index built over this run would have to skip those two.
	 */
	public static final int btn_24h = 0x7f0d0091;
	public static final int btn_ab_right = 0x7f0d0357;
	public static final int btn_ad = 0x7f0d0078;
	public static final int btn_analyst = 0x7f0d009a;
	public static final int btn_back = 0x7f0d0305;
	public static final int btn_calendar = 0x7f0d008b;
	public static final int btn_cancel = 0x7f0d027b;
	public static final int btn_cancel_order = 0x7f0d02a7;
	public static final int btn_close = 0x7f0d0062;
	public static final int btn_date = 0x7f0d030b;
	public static final int btn_dayi = 0x7f0d0095;
	public static final int btn_dazong = 0x7f0d008d;
	public static final int btn_edit = 0x7f0d02af;
	public static final int btn_enter = 0x7f0d03d3;
	public static final int btn_etf = 0x7f0d009b;
	public static final int btn_exchange = 0x7f0d0092;
	public static final int btn_fenbi = 0x7f0d011d;
	public static final int btn_findpswd = 0x7f0d0367;
	public static final int btn_forum = 0x7f0d0098;
	public static final int btn_gold = 0x7f0d0096;
	public static final int btn_hq = 0x7f0d0088;
	public static final int btn_ht = 0x7f0d02a8;
	public static final int btn_introduce = 0x7f0d0128;
	public static final int btn_kgame = 0x7f0d009c;
	/**
	 * btn_kline stands alone at 0x7f0d0310. The seven-value run of btn_tline (0x7f0d0117),
	 * btn_kline_min, btn_kline_day, btn_kline_week, btn_kline_month, btn_kline_index and btn_fenbi
	 * (0x7f0d011d) does not include it, so a shared prefix says nothing about nearness in value.
	 */
	public static final int btn_kline = 0x7f0d0310;
	public static final int btn_kline_day = 0x7f0d0119;
	public static final int btn_kline_index = 0x7f0d011c;
	public static final int btn_kline_min = 0x7f0d0118;
	public static final int btn_kline_month = 0x7f0d011b;
	public static final int btn_kline_week = 0x7f0d011a;
	public static final int btn_logout = 0x7f0d037f;
	public static final int btn_magzine = 0x7f0d0094;
	public static final int btn_news = 0x7f0d0089;
	public static final int btn_notice = 0x7f0d0127;
	public static final int btn_ok = 0x7f0d0307;
	public static final int btn_order = 0x7f0d02a4;
	public static final int btn_order_center = 0x7f0d029d;
	public static final int btn_order_continue = 0x7f0d027a;
	public static final int btn_order_read = 0x7f0d0279;
	public static final int btn_otc = 0x7f0d02a9;
	public static final int btn_pick_photo = 0x7f0d0391;
	public static final int btn_price_param = 0x7f0d0140;
	public static final int btn_pricealert = 0x7f0d0099;
	/**
	 * btn_wx at 0x7f0d005b starts a run through btn_close at 0x7f0d0062: btn_wx, btn_pyq,
	 * btn_xlwb, tv_zhibo, btn_qq, btn_qqzone, btn_system, btn_close. tv_zhibo at 0x7f0d005e is the
	 * one slot with another prefix, and it is a different id from btn_zhibo, which is 0x7f0d008a.
	 */
	public static final int btn_pyq = 0x7f0d005c;
	public static final int btn_qq = 0x7f0d005f;
	public static final int btn_qqzone = 0x7f0d0060;
	public static final int btn_refresh = 0x7f0d00d4;
	public static final int btn_register = 0x7f0d03c5;
	public static final int btn_showk = 0x7f0d0309;
	public static final int btn_ssjp = 0x7f0d008f;
	public static final int btn_system = 0x7f0d0061;
	/**
	 * btn_take_photo is 0x7f0d0390 and btn_pick_photo is 0x7f0d0391, so the field listed first
	 * here holds the higher number. pop_layout at 0x7f0d038f comes just before both.
	 */
	public static final int btn_take_photo = 0x7f0d0390;
	public static final int btn_tline = 0x7f0d0117;
	public static final int btn_to_news = 0x7f0d012b;
	public static final int btn_to_notice = 0x7f0d012c;
	public static final int btn_tools = 0x7f0d0097;
	public static final int btn_trade = 0x7f0d008e;
	public static final int btn_usd = 0x7f0d009d;
	public static final int btn_verify = 0x7f0d0355;
	public static final int btn_weipan = 0x7f0d009e;
	public static final int btn_wx = 0x7f0d005b;
	public static final int btn_xlwb = 0x7f0d005d;
	public static final int btn_ybk = 0x7f0d008c;
	public static final int btn_zhibo = 0x7f0d008a;
	public static final int but_suggest_feedback = 0x7f0d02ca;
	public static final int buttonPanel = 0x7f0d01b1;
	/**
	 * buy (0x7f0d02cf) and sell (0x7f0d02d0) are distinct from buy_rb (0x7f0d0396) and sell_rb
	 * (0x7f0d0397). A handler that compares against one pair does not match views registered under
	 * the other.
	 */
	public static final int buy = 0x7f0d02cf;
	public static final int buy_rb = 0x7f0d0396;
	public static final int buyadd = 0x7f0d039c;
	/**
	 * buysell_rg at 0x7f0d0395 opens twenty-three consecutive values up to submit at 0x7f0d03ab.
	 * In order they are buy_rb, sell_rb, units_cut_btn, units_et, units_add_btn, sellcut, buyadd,
	 * price_cut_btn, price_add_btn, slcut_btn, sl_et, sladd_btn, sla, slb, price_sl_tv, tpcut_btn,
	 * tp_et, tpadd_btn, tpa, tpb and price_tp_tv. Each cut, field, add trio rises in that order,
	 * for example 0x7f0d0398, 0x7f0d0399 and 0x7f0d039a for units. The price trio has no field
	 * between its buttons.
	 */
	public static final int buysell_rg = 0x7f0d0395;
	public static final int buysell_tv = 0x7f0d03b0;
	/**
	 * The cal-prefixed ids are widely spaced: calitem 0x7f0d0214, callistview 0x7f0d022f,
	 * callastvalue 0x7f0d0242, calprediction 0x7f0d0244, calactual 0x7f0d0246 and calimportance
	 * 0x7f0d024e. callistview falls between text20 (0x7f0d022e) and text21 (0x7f0d0230), which is
	 * why the textN values skip a number there.
	 */
	public static final int calactual = 0x7f0d0246;
	public static final int calimportance = 0x7f0d024e;
	public static final int calitem = 0x7f0d0214;
	public static final int callastvalue = 0x7f0d0242;
	public static final int callistview = 0x7f0d022f;
	public static final int calprediction = 0x7f0d0244;
	/**
	 * cancel (0x7f0d0071), btn_cancel (0x7f0d027b), cancel_action (0x7f0d0381) and
	 * m2001_btn_cancel (0x7f0d02f7) are four separate ids. Code that handles clicks by id must
	 * name the one its layout carries.
	 */
	public static final int cancel = 0x7f0d0071;
	public static final int cancel_action = 0x7f0d0381;
	/**
	 * cb_all, cb_important and cb_timedown take 0x7f0d023b through 0x7f0d023d, directly after
	 * text31 at 0x7f0d023a. cb_notifyswitch lies elsewhere, at 0x7f0d036c.
	 */
	public static final int cb_all = 0x7f0d023b;
	public static final int cb_important = 0x7f0d023c;
	public static final int cb_notifyswitch = 0x7f0d036c;
	public static final int cb_timedown = 0x7f0d023d;
	public static final int center = 0x7f0d0023;
	public static final int center_horizontal = 0x7f0d0024;
	public static final int center_line = 0x7f0d017f;
	public static final int center_vertical = 0x7f0d0025;
	public static final int centerline = 0x7f0d0183;
	public static final int change = 0x7f0d006d;
	public static final int change100_tv = 0x7f0d00c9;
	public static final int change_avatar = 0x7f0d0378;
	public static final int change_name = 0x7f0d037b;
	public static final int change_pwd = 0x7f0d037e;
	public static final int change_tv = 0x7f0d00c8;
	public static final int changeall = 0x7f0d0072;
	public static final int channelpick = 0x7f0d027c;
	public static final int channelpicklayout = 0x7f0d026d;
	public static final int channelpickover = 0x7f0d0272;
	public static final int check_timeline_supported_btn = 0x7f0d01ec;
	public static final int checkbox = 0x7f0d01bf;
	public static final int checked_textview = 0x7f0d027e;
	public static final int choiceline = 0x7f0d00ed;
	public static final int chooseringtone = 0x7f0d0375;
	public static final int chronometer = 0x7f0d0386;
	/**
	 * clickRemove (0x7f0d0035) and click_remove (0x7f0d0004) are two different ids despite their
	 * near-identical names. clickRemove is listed first because 'R' (0x52) comes before '_'
	 * (0x5f). clickRemove starts the run clickRemove, flingRemove, onDown, onLongPress, onMove at
	 * 0x7f0d0035 to 0x7f0d0039, while click_remove sits in the lowest sixteen values beside
	 * drag_handle.
	 */
	public static final int clickRemove = 0x7f0d0035;
	public static final int click_remove = 0x7f0d0004;
	public static final int clip_horizontal = 0x7f0d0031;
	public static final int clip_vertical = 0x7f0d0032;
	public static final int close = 0x7f0d0115;
	public static final int close_btn = 0x7f0d038d;
	public static final int closeprice_tv = 0x7f0d03d6;
	public static final int closetime_tv = 0x7f0d03d7;
	public static final int closevalue = 0x7f0d0116;
	public static final int code_sp = 0x7f0d0394;
	public static final int code_tv = 0x7f0d0393;
	public static final int collapseActionView = 0x7f0d003e;
	public static final int collection_btn = 0x7f0d018c;
	public static final int columnheadmov = 0x7f0d03cf;
	public static final int commission_tv = 0x7f0d03d8;
	public static final int content = 0x7f0d00a6;
	public static final int contentPanel = 0x7f0d01b7;
	public static final int countPage = 0x7f0d03e9;
	public static final int country = 0x7f0d00a5;
	public static final int currPag = 0x7f0d03e8;
	public static final int current_tv = 0x7f0d0269;
	public static final int currentequity = 0x7f0d03db;
	public static final int cursor = 0x7f0d0210;
	public static final int custom = 0x7f0d01bd;
	public static final int customPanel = 0x7f0d01bc;
	public static final int dailog_text = 0x7f0d01f3;
	public static final int dailog_title = 0x7f0d03e3;
	public static final int data = 0x7f0d0240;
	public static final int dataline1 = 0x7f0d0287;
	/**
	 * The deail_ spellings are used as written and are separate from the detail_ fields.
	 * deail_SwipeRe mixes case, and Java names are case-sensitive, so any other casing does not
	 * resolve. The deail_ values spread from 0x7f0d01e2 to 0x7f0d01f6, with ids such as openImgAD
	 * and exchange_list between them.
	 */
	public static final int deail_SwipeRe = 0x7f0d01f6;
	public static final int deail_address = 0x7f0d01e3;
	public static final int deail_number = 0x7f0d01e4;
	public static final int deail_varieties = 0x7f0d01e6;
	public static final int deail_website = 0x7f0d01e2;
	public static final int deail_wechat = 0x7f0d01e5;
	public static final int decor_content_parent = 0x7f0d01c5;
	public static final int default_activity_button = 0x7f0d01ae;
	public static final int degree = 0x7f0d006a;
	public static final int design_bottom_sheet = 0x7f0d01d7;
	public static final int design_menu_item_action_area = 0x7f0d01de;
	public static final int design_menu_item_action_area_stub = 0x7f0d01dd;
	public static final int design_menu_item_text = 0x7f0d01dc;
	public static final int design_navigation_view = 0x7f0d01db;
	/**
	 * Each detail_price value is one above its _text partner: open_text 0x7f0d0136 and open
	 * 0x7f0d0137, high_text 0x7f0d0138 and high 0x7f0d0139, low_text 0x7f0d013a and low
	 * 0x7f0d013b, lastclose_text 0x7f0d013c and lastclose 0x7f0d013d. linear_price_details at
	 * 0x7f0d0135 comes just before the eight. The value field is listed ahead of its label because
	 * a name sorts before any longer name it begins.
	 */
	public static final int detail_price_high = 0x7f0d0139;
	public static final int detail_price_high_text = 0x7f0d0138;
	public static final int detail_price_lastclose = 0x7f0d013d;
	public static final int detail_price_lastclose_text = 0x7f0d013c;
	public static final int detail_price_low = 0x7f0d013b;
	public static final int detail_price_low_text = 0x7f0d013a;
	public static final int detail_price_open = 0x7f0d0137;
	public static final int detail_price_open_text = 0x7f0d0136;
	public static final int disableHome = 0x7f0d0013;
	public static final int divider_line = 0x7f0d0047;
	/**
	 * The group runs from 0x7f0d02fb to 0x7f0d0302 as up_1, up_2, hand_up, num_up, down_1, down_2,
	 * hand_down, num_down. Each down id is therefore exactly four above its up counterpart; for
	 * example, num_up is 0x7f0d02fe and num_down is 0x7f0d0302.
	 */
	public static final int down_1 = 0x7f0d02ff;
	public static final int down_2 = 0x7f0d0300;
	public static final int drag_handle = 0x7f0d0005;
	public static final int draglistview = 0x7f0d007f;
	public static final int draw_ad_t1 = 0x7f0d0144;
	public static final int draw_ad_t2 = 0x7f0d014e;
	public static final int drawer_layout = 0x7f0d016b;
	public static final int drawer_layout_logo = 0x7f0d0046;
	public static final int drawertitle_gn = 0x7f0d014d;
	public static final int drawertitle_gy = 0x7f0d0142;
	public static final int earnrescoef_tv = 0x7f0d03b6;
	public static final int edit_name = 0x7f0d0352;
	public static final int edit_phone = 0x7f0d0356;
	public static final int edit_pwd = 0x7f0d0364;
	public static final int edit_query = 0x7f0d01c9;
	public static final int edit_submit = 0x7f0d0081;
	public static final int editsubmit = 0x7f0d0273;
	public static final int empty_view = 0x7f0d00d7;
	public static final int end = 0x7f0d0026;
	public static final int end_padder = 0x7f0d038a;
	/**
	 * enterAlways (0x7f0d001a) starts a run of enterAlwaysCollapsed, exitUntilCollapsed, scroll,
	 * snap, wrap_content, parallax and pin up to 0x7f0d0021, which leads straight into bottom at
	 * 0x7f0d0022. From listMode at 0x7f0d0010 to scrollable at 0x7f0d0043, every value in between
	 * is taken by one of these short word-like names.
	 */
	public static final int enterAlways = 0x7f0d001a;
	public static final int enterAlwaysCollapsed = 0x7f0d001b;
	public static final int et_newname = 0x7f0d034c;
	public static final int et_newpswd = 0x7f0d0350;
	public static final int et_oldpswd = 0x7f0d034e;
	public static final int et_verify = 0x7f0d0354;
	public static final int ex_datail_linear = 0x7f0d01e1;
	public static final int ex_deail_banner = 0x7f0d01df;
	public static final int ex_deail_hot = 0x7f0d01e0;
	/**
	 * exchange (0x7f0d0063) is separate from exchange1 (0x7f0d006c) and exchange2 (0x7f0d006e).
	 * Their _num partners follow at 0x7f0d006f and 0x7f0d0070, after change at 0x7f0d006d, so the
	 * gap from each id to its _num partner is three for exchange1 but two for exchange2. Pair them
	 * by name, not by offset.
	 */
	public static final int exchange = 0x7f0d0063;
	public static final int exchange1 = 0x7f0d006c;
	public static final int exchange1_num = 0x7f0d006f;
	public static final int exchange2 = 0x7f0d006e;
	public static final int exchange2_num = 0x7f0d0070;
	public static final int exchange_SwipeRe = 0x7f0d01f1;
	public static final int exchange_gridview = 0x7f0d03e1;
	public static final int exchange_list = 0x7f0d01f2;
	public static final int exitUntilCollapsed = 0x7f0d001c;
	public static final int expand_activities_button = 0x7f0d01ac;
	public static final int expandablelist = 0x7f0d03c4;
	public static final int expanded_menu = 0x7f0d01be;
	/**
	 * The fenbi ids run fenbiListView 0x7f0d00e5, fenbi_time 0x7f0d00e6, fenbi_price 0x7f0d00e7
	 * and fenbi_volume 0x7f0d00e8, preceded by ll_tick and ll_layout at 0x7f0d00e3 and 0x7f0d00e4.
	 * btn_fenbi (0x7f0d011d) and fragment_fenbi (0x7f0d0125) share the word but lie far away in
	 * number.
	 */
	public static final int fenbiListView = 0x7f0d00e5;
	public static final int fenbi_price = 0x7f0d00e7;
	public static final int fenbi_time = 0x7f0d00e6;
	public static final int fenbi_volume = 0x7f0d00e8;
	public static final int fill = 0x7f0d0033;
	public static final int fill_horizontal = 0x7f0d0034;
	public static final int fill_vertical = 0x7f0d0027;
	public static final int fixed = 0x7f0d0042;
	public static final int flingRemove = 0x7f0d0036;
	public static final int floatpl = 0x7f0d03da;
	public static final int floatpl_tv = 0x7f0d03b2;
	public static final int forecase_tv = 0x7f0d0268;
	/**
	 * fragment_container (0x7f0d00c0), fragment_container2 (0x7f0d0129) and
	 * fragment_container_news (0x7f0d030f) are three separate ids. A fragment placed by one of
	 * them only lands in a container view that carries that exact number, and it fails if the
	 * current layout has none.
	 */
	public static final int fragment_container = 0x7f0d00c0;
	public static final int fragment_container2 = 0x7f0d0129;
	public static final int fragment_container_news = 0x7f0d030f;
	public static final int fragment_fenbi = 0x7f0d0125;
	/**
	 * Several names exist both bare and with a _tv suffix, each with its own value:
	 * frozencommission 0x7f0d03de and frozencommission_tv 0x7f0d03ba, frozenmargin 0x7f0d03df and
	 * frozenmargin_tv 0x7f0d03b9, usedmargin 0x7f0d03dc and usedmargin_tv 0x7f0d03b4, floatpl
	 * 0x7f0d03da and floatpl_tv 0x7f0d03b2. The suffix alone tells each pair apart, so dropping it
	 * quietly targets the other view.
	 */
	public static final int frozencommission = 0x7f0d03de;
	public static final int frozencommission_tv = 0x7f0d03ba;
	public static final int frozenmargin = 0x7f0d03df;
	public static final int frozenmargin_tv = 0x7f0d03b9;
	public static final int gifview_refresh = 0x7f0d01a0;
	public static final int goto_send_btn = 0x7f0d01ea;
	public static final int gridview_analyst = 0x7f0d0190;
	public static final int gridview_hot = 0x7f0d01fe;
	public static final int gridview_img = 0x7f0d01fc;
	public static final int gridview_text = 0x7f0d01fd;
	public static final int hand_down = 0x7f0d0301;
	public static final int hand_up = 0x7f0d02fd;
	/**
	 * open, high, low and close each sit one below a matching value id: open 0x7f0d010f and
	 * openvalue 0x7f0d0110, high 0x7f0d0111 and highvalue 0x7f0d0112, low 0x7f0d0113 and lowvalue
	 * 0x7f0d0114, close 0x7f0d0115 and closevalue 0x7f0d0116. These are separate from price_open
	 * through price_low at 0x7f0d0104 to 0x7f0d0107, and from tv_open, tv_high and tv_low.
	 */
	public static final int high = 0x7f0d0111;
	public static final int highvalue = 0x7f0d0112;
	public static final int home = 0x7f0d0006;
	public static final int homeAsUp = 0x7f0d0014;
	/**
	 * home_imgnews_rg is 0x7f0d00b2, and imgnews_rbtn_01 to imgnews_rbtn_03 are 0x7f0d00b4 to
	 * 0x7f0d00b6, with webview_textsize_str taking 0x7f0d00b3 between them. home_nav_rg at
	 * 0x7f0d00b8 is followed directly by nav_rbtn_01 and nav_rbtn_02. So the first button is two
	 * above its group in one case and one above in the other.
	 */
	public static final int home_imgnews_rg = 0x7f0d00b2;
	public static final int home_list_floatingbtn = 0x7f0d0087;
	public static final int home_lv = 0x7f0d0086;
	public static final int home_nav_rg = 0x7f0d00b8;
	public static final int hsvnavll = 0x7f0d00ea;
	public static final int ht_name = 0x7f0d00d1;
	public static final int icon = 0x7f0d01b0;
	public static final int icon_delete = 0x7f0d02ae;
	public static final int id_viewpager = 0x7f0d03eb;
	public static final int ifRoom = 0x7f0d003f;
	public static final int image = 0x7f0d01ad;
	public static final int imageView1 = 0x7f0d02be;
	public static final int imageview_content = 0x7f0d019e;
	public static final int img = 0x7f0d0065;
	public static final int img_3type = 0x7f0d0263;
	public static final int img_click = 0x7f0d0058;
	public static final int img_country = 0x7f0d0211;
	public static final int img_deail_hot = 0x7f0d01ee;
	public static final int img_edit_delete = 0x7f0d007b;
	public static final int img_edit_drag = 0x7f0d007e;
	public static final int img_edit_top = 0x7f0d007d;
	public static final int img_expert_lecture = 0x7f0d018e;
	public static final int img_importance = 0x7f0d023f;
	public static final int img_level = 0x7f0d0261;
	public static final int img_ssjp = 0x7f0d0093;
	public static final int imgnes_img = 0x7f0d00af;
	public static final int imgnews_rbtn_01 = 0x7f0d00b4;
	public static final int imgnews_rbtn_02 = 0x7f0d00b5;
	public static final int imgnews_rbtn_03 = 0x7f0d00b6;
	/**
	 * For duo and kong, the _str id is one below its _tv id (0x7f0d0248 and 0x7f0d0249, 0x7f0d024a
	 * and 0x7f0d024b). zhong and jiaoxiao break that pattern: impact_zhong_tv is 0x7f0d024c while
	 * impact_zhong_tv_str is 0x7f0d026a, and impact_jiaoxiao_tv is 0x7f0d024d while its _str is
	 * 0x7f0d026b.
	 */
	public static final int impact_duo_tv = 0x7f0d0249;
	public static final int impact_duo_tv_str = 0x7f0d0248;
	public static final int impact_jiaoxiao_tv = 0x7f0d024d;
	public static final int impact_jiaoxiao_tv_str = 0x7f0d026b;
	public static final int impact_kong_tv = 0x7f0d024b;
	public static final int impact_kong_tv_str = 0x7f0d024a;
	public static final int impact_zhong_tv = 0x7f0d024c;
	public static final int impact_zhong_tv_str = 0x7f0d026a;
	public static final int increase = 0x7f0d00f1;
	public static final int indexSel = 0x7f0d00ec;
	public static final int info = 0x7f0d0389;
	public static final int invisible = 0x7f0d000e;
	public static final int item_3type_footer = 0x7f0d0264;
	public static final int item_3type_header = 0x7f0d0262;
	public static final int item_buy = 0x7f0d03cd;
	public static final int item_data = 0x7f0d01f9;
	public static final int item_hot = 0x7f0d01fa;
	public static final int item_img = 0x7f0d01f8;
	public static final int item_listview = 0x7f0d02a1;
	public static final int item_sell = 0x7f0d03ce;
	public static final int item_touch_helper_previous_elevation = 0x7f0d0007;
	public static final int iv = 0x7f0d013f;
	public static final int iv_add = 0x7f0d012f;
	public static final int iv_comment = 0x7f0d0303;
	public static final int iv_edit_custom = 0x7f0d00e1;
	public static final int iv_logo = 0x7f0d02a0;
	public static final int iv_mark_date = 0x7f0d01a5;
	public static final int iv_price_up = 0x7f0d010b;
	public static final int iv_rank = 0x7f0d03c0;
	public static final int iv_rss_logo = 0x7f0d0278;
	public static final int iv_user = 0x7f0d0200;
	public static final int keepname_cb = 0x7f0d0365;
	public static final int keepprice_tv = 0x7f0d03b1;
	public static final int keeppswd_cb = 0x7f0d0366;
	public static final int keepvPager = 0x7f0d02b0;
	/**
	 * The kline_index ids run macd, rsi, boll, kdj, cci, psy from 0x7f0d00f8 to 0x7f0d00fd, and
	 * the kline_min ids continue min5, min15, min30, min60, min2h, min4h from 0x7f0d00fe to
	 * 0x7f0d0103. The list here orders them differently, placing kline_min2h between kline_min15
	 * and kline_min30, because names compare character by character and '1' < '2' < '3'.
	 */
	public static final int kline_index_boll = 0x7f0d00fa;
	public static final int kline_index_cci = 0x7f0d00fc;
	public static final int kline_index_kdj = 0x7f0d00fb;
	public static final int kline_index_macd = 0x7f0d00f8;
	public static final int kline_index_psy = 0x7f0d00fd;
	public static final int kline_index_rsi = 0x7f0d00f9;
	public static final int kline_min15 = 0x7f0d00ff;
	public static final int kline_min2h = 0x7f0d0102;
	public static final int kline_min30 = 0x7f0d0100;
	public static final int kline_min4h = 0x7f0d0103;
	public static final int kline_min5 = 0x7f0d00fe;
	public static final int kline_min60 = 0x7f0d0101;
	public static final int klinelayout = 0x7f0d00f0;
	public static final int last = 0x7f0d03d2;
	/**
	 * Three blocks of seven consecutive values share one internal order: priceNN, pricebgNN,
	 * name_, last_, last_arrow_, updown_, updownrate_. The _usd block starts at price01
	 * 0x7f0d0288, the _xau block at price02 0x7f0d028f and the _conc block at price03 0x7f0d0296,
	 * a stride of seven. dataline1 at 0x7f0d0287 comes before them, and btn_order_center at
	 * 0x7f0d029d follows.
	 */
	public static final int last_arrow_conc = 0x7f0d029a;
	public static final int last_arrow_usd = 0x7f0d028c;
	public static final int last_arrow_xau = 0x7f0d0293;
	public static final int last_conc = 0x7f0d0299;
	public static final int last_usd = 0x7f0d028b;
	public static final int last_xau = 0x7f0d0292;
	public static final int lastprice_tv = 0x7f0d03b5;
	public static final int launch_wx_btn = 0x7f0d01eb;
	public static final int layout = 0x7f0d006b;
	public static final int layout1 = 0x7f0d02f0;
	public static final int layout2 = 0x7f0d02f4;
	public static final int layout_a1003_cygj = 0x7f0d0075;
	public static final int layout_a1003_hlhs = 0x7f0d0077;
	public static final int layout_about = 0x7f0d035e;
	public static final int layout_all = 0x7f0d02cb;
	public static final int layout_click = 0x7f0d00bb;
	public static final int layout_click_ht = 0x7f0d027d;
	public static final int layout_feedback = 0x7f0d035c;
	public static final int layout_help = 0x7f0d035d;
	public static final int layout_high = 0x7f0d03cb;
	public static final int layout_img = 0x7f0d00ae;
	public static final int layout_item_edit = 0x7f0d007a;
	public static final int layout_low = 0x7f0d03cc;
	public static final int layout_setting = 0x7f0d0359;
	public static final int layout_shoucang = 0x7f0d035b;
	public static final int layout_topnews = 0x7f0d00aa;
	public static final int layout_value = 0x7f0d0266;
	public static final int left = 0x7f0d0028;
	public static final int left_drawer = 0x7f0d016e;
	public static final int left_layout = 0x7f0d00a3;
	public static final int limitprice_tv = 0x7f0d03b7;
	public static final int line1 = 0x7f0d0385;
	public static final int line3 = 0x7f0d0387;
	public static final int line_market = 0x7f0d018a;
	public static final int line_red = 0x7f0d0168;
	public static final int line_red2 = 0x7f0d016a;
	public static final int line_top_merge = 0x7f0d030e;
	public static final int linearLayout1 = 0x7f0d020d;
	public static final int linear_btn = 0x7f0d03e5;
	public static final int linear_price_details = 0x7f0d0135;
	public static final int listHigh = 0x7f0d03c7;
	public static final int listMode = 0x7f0d0010;
	public static final int listViewWidget = 0x7f0d00d6;
	public static final int list_item = 0x7f0d01af;
	public static final int list_item_newsclick = 0x7f0d00bf;
	public static final int list_view = 0x7f0d0141;
	/**
	 * listview (0x7f0d0064) and list_view (0x7f0d0141) differ only by an underscore and are
	 * different ids. The same goes for list_item (0x7f0d01af) and item_listview (0x7f0d02a1).
	 */
	public static final int listview = 0x7f0d0064;
	public static final int listview_ana = 0x7f0d018d;
	public static final int listview_deail_vip = 0x7f0d01f7;
	public static final int listview_qa = 0x7f0d0187;
	public static final int listview_qa_list = 0x7f0d019f;
	public static final int ll_answer = 0x7f0d0193;
	public static final int ll_bottom = 0x7f0d012a;
	public static final int ll_container = 0x7f0d0134;
	public static final int ll_country = 0x7f0d023e;
	public static final int ll_detail = 0x7f0d0265;
	public static final int ll_launch_advert = 0x7f0d005a;
	public static final int ll_layout = 0x7f0d00e4;
	public static final int ll_left = 0x7f0d0170;
	public static final int ll_li = 0x7f0d0247;
	public static final int ll_menu = 0x7f0d0133;
	public static final int ll_module = 0x7f0d0082;
	public static final int ll_nowvalue = 0x7f0d0132;
	public static final int ll_order = 0x7f0d02a2;
	public static final int ll_price_value = 0x7f0d011e;
	public static final int ll_rank_img = 0x7f0d03bf;
	public static final int ll_rank_tv = 0x7f0d03c1;
	public static final int ll_relative = 0x7f0d029e;
	public static final int ll_remove = 0x7f0d00f7;
	public static final int ll_root = 0x7f0d0080;
	public static final int ll_share = 0x7f0d01a6;
	public static final int ll_tick = 0x7f0d00e3;
	public static final int login_type_rg = 0x7f0d035f;
	public static final int logoImageView = 0x7f0d0055;
	public static final int low = 0x7f0d0113;
	public static final int lowvalue = 0x7f0d0114;
	public static final int lvGroup = 0x7f0d038e;
	public static final int lv_comment = 0x7f0d0304;
	public static final int m1011_userlogin_img = 0x7f0d0358;
	public static final int m1011imageView2 = 0x7f0d0076;
	public static final int m2001_btn_cancel = 0x7f0d02f7;
	public static final int m2001_btn_close = 0x7f0d02f9;
	public static final int m2001_btn_exit = 0x7f0d02f1;
	public static final int m2001_btn_exit_cancel = 0x7f0d02f6;
	public static final int m2001_btn_exit_ok = 0x7f0d02f5;
	public static final int m2001_btn_notshow = 0x7f0d02f8;
	public static final int m2001_btn_playnext = 0x7f0d02f2;
	public static final int m2001_btn_share = 0x7f0d02f3;
	public static final int m2001_kgame_top10_lv = 0x7f0d02e5;
	/**
	 * m2001_personal_history_lv is 0x7f0d02d8, while its six column ids sit together at 0x7f0d02e9
	 * to 0x7f0d02ee in the order begintime, endtime, type, period, rate, perscore. That differs
	 * from the alphabetical order used here.
	 */
	public static final int m2001_personal_history_lv = 0x7f0d02d8;
	public static final int m2001_personal_history_lv_begintime = 0x7f0d02e9;
	public static final int m2001_personal_history_lv_endtime = 0x7f0d02ea;
	public static final int m2001_personal_history_lv_period = 0x7f0d02ec;
	public static final int m2001_personal_history_lv_perscore = 0x7f0d02ee;
	public static final int m2001_personal_history_lv_rate = 0x7f0d02ed;
	public static final int m2001_personal_history_lv_type = 0x7f0d02eb;
	public static final int m2001_personal_level = 0x7f0d02d3;
	public static final int m2001_personal_score = 0x7f0d02d6;
	public static final int m2001_personal_total = 0x7f0d02d4;
	public static final int m2001_personal_username = 0x7f0d02d2;
	public static final int m2001_personal_win = 0x7f0d02d5;
	public static final int m2001_public_comments_lv = 0x7f0d02d9;
	public static final int m2001_top10_btn_comment = 0x7f0d02dc;
	public static final int m2001_top10_btn_kgame = 0x7f0d02e4;
	public static final int m2001_top10_comment_tv = 0x7f0d02db;
	/**
	 * The top10 period ids rise day, week, month, total from 0x7f0d02de to 0x7f0d02e1, with
	 * m2001_top10_vpager and m2001_top10_fragment_container right after at 0x7f0d02e2 and
	 * 0x7f0d02e3. Alphabetically the list shows day, month, total, week instead.
	 */
	public static final int m2001_top10_day = 0x7f0d02de;
	public static final int m2001_top10_fragment_container = 0x7f0d02e3;
	public static final int m2001_top10_img = 0x7f0d02e6;
	public static final int m2001_top10_month = 0x7f0d02e0;
	public static final int m2001_top10_score = 0x7f0d02e8;
	public static final int m2001_top10_total = 0x7f0d02e1;
	public static final int m2001_top10_username = 0x7f0d02e7;
	public static final int m2001_top10_vpager = 0x7f0d02e2;
	public static final int m2001_top10_week = 0x7f0d02df;
	public static final int m2001_tv_msg = 0x7f0d02ef;
	public static final int m2002_et_comment = 0x7f0d0306;
	/**
	 * The m2003 answer ids interleave by letter: btn_answer_a 0x7f0d0313, tv_answer_a 0x7f0d0314,
	 * btn_answer_b 0x7f0d0315, tv_answer_b 0x7f0d0316. Letters c, d and e each add a layout, so
	 * layout_answer_c is 0x7f0d0317, btn_answer_c is 0x7f0d0318 and tv_answer_c is 0x7f0d0319.
	 * Letters a and b have no layout_answer constant here, so a loop over five layouts has no id
	 * to use for them.
	 */
	public static final int m2003_btn_answer_a = 0x7f0d0313;
	public static final int m2003_btn_answer_b = 0x7f0d0315;
	public static final int m2003_btn_answer_c = 0x7f0d0318;
	public static final int m2003_btn_answer_d = 0x7f0d031b;
	public static final int m2003_btn_answer_e = 0x7f0d031e;
	public static final int m2003_btn_exercise = 0x7f0d0324;
	public static final int m2003_btn_test = 0x7f0d0325;
	public static final int m2003_chkb_gjs = 0x7f0d0323;
	/**
	 * m2003_chkb_gp, m2003_chkb_wh and m2003_chkb_gjs rise in that order from 0x7f0d0321 to
	 * 0x7f0d0323, unlike their gjs, gp, wh order by name. m2003_btn_exercise and m2003_btn_test
	 * follow at 0x7f0d0324 and 0x7f0d0325.
	 */
	public static final int m2003_chkb_gp = 0x7f0d0321;
	public static final int m2003_chkb_wh = 0x7f0d0322;
	public static final int m2003_content_pager = 0x7f0d0311;
	public static final int m2003_layout_answer_c = 0x7f0d0317;
	public static final int m2003_layout_answer_d = 0x7f0d031a;
	public static final int m2003_layout_answer_e = 0x7f0d031d;
	public static final int m2003_tv_answer = 0x7f0d0320;
	public static final int m2003_tv_answer_a = 0x7f0d0314;
	public static final int m2003_tv_answer_b = 0x7f0d0316;
	public static final int m2003_tv_answer_c = 0x7f0d0319;
	public static final int m2003_tv_answer_d = 0x7f0d031c;
	public static final int m2003_tv_answer_e = 0x7f0d031f;
	public static final int m2003_tv_question = 0x7f0d0312;
	public static final int m2005_balance = 0x7f0d0346;
	/**
	 * The m2005_dialog ids fill 0x7f0d0326 to 0x7f0d032c in the order binaryname, expirytime,
	 * investment, output, expiryprice, continue, check_order. The m2005_main ids follow from
	 * spinner_codename at 0x7f0d032d. minus_investment, et_investment and plus_investment take
	 * 0x7f0d0330 to 0x7f0d0332, the same minus, field, plus rise as the units_ and sl trios.
	 */
	public static final int m2005_dialog_binaryname = 0x7f0d0326;
	public static final int m2005_dialog_check_order = 0x7f0d032c;
	public static final int m2005_dialog_continue = 0x7f0d032b;
	public static final int m2005_dialog_expiryprice = 0x7f0d032a;
	public static final int m2005_dialog_expirytime = 0x7f0d0327;
	public static final int m2005_dialog_investment = 0x7f0d0328;
	public static final int m2005_dialog_output = 0x7f0d0329;
	public static final int m2005_layout_order = 0x7f0d033a;
	public static final int m2005_lv_positions = 0x7f0d034a;
	public static final int m2005_main_btn_down = 0x7f0d0335;
	public static final int m2005_main_btn_up = 0x7f0d0336;
	public static final int m2005_main_et_investment = 0x7f0d0331;
	public static final int m2005_main_minus_investment = 0x7f0d0330;
	public static final int m2005_main_plus_investment = 0x7f0d0332;
	public static final int m2005_main_spinner_codename = 0x7f0d032d;
	public static final int m2005_main_spinner_expirytime = 0x7f0d032e;
	public static final int m2005_main_tv_potential_output = 0x7f0d0333;
	public static final int m2005_main_tv_rate = 0x7f0d032f;
	public static final int m2005_nowvalue = 0x7f0d0337;
	/**
	 * m2005_order_item_nowprice_name (0x7f0d033d) comes just before m2005_order_item_price
	 * (0x7f0d033e), and payout_name (0x7f0d0342) just before payout (0x7f0d0343). The run
	 * continues without a gap through m2005_lv_positions at 0x7f0d034a, the highest m2005 value.
	 */
	public static final int m2005_order_item_codename = 0x7f0d033b;
	public static final int m2005_order_item_expirytime = 0x7f0d0344;
	public static final int m2005_order_item_id = 0x7f0d033c;
	public static final int m2005_order_item_investment = 0x7f0d0340;
	public static final int m2005_order_item_iv_up_down = 0x7f0d0338;
	public static final int m2005_order_item_nowprice_name = 0x7f0d033d;
	public static final int m2005_order_item_orderprice = 0x7f0d033f;
	public static final int m2005_order_item_ordertime = 0x7f0d0341;
	public static final int m2005_order_item_payout = 0x7f0d0343;
	public static final int m2005_order_item_payout_name = 0x7f0d0342;
	public static final int m2005_order_item_price = 0x7f0d033e;
	public static final int m2005_order_win = 0x7f0d0339;
	public static final int m2005_positions_closed = 0x7f0d0348;
	public static final int m2005_positions_opened = 0x7f0d0347;
	public static final int m2005_timeline_fragment = 0x7f0d0334;
	public static final int m2005_username = 0x7f0d0345;
	public static final int m2005_vpager_positions = 0x7f0d0349;
	public static final int main_left_drawer_layout = 0x7f0d0048;
	public static final int main_ll = 0x7f0d0308;
	/**
	 * marketlist_draw_01 to marketlist_draw_08 are 0x7f0d0145 to 0x7f0d014c. drawertitle_gn and
	 * draw_ad_t2 take 0x7f0d014d and 0x7f0d014e, so marketlist_draw_09 starts at 0x7f0d014f and
	 * marketlist_draw_33 ends at 0x7f0d0167. Adding n-1 to marketlist_draw_01 gives the right id
	 * only for n up to 8; for 9 it yields 0x7f0d014d, which is drawertitle_gn.
	 */
	public static final int marketlist_draw_01 = 0x7f0d0145;
	public static final int marketlist_draw_02 = 0x7f0d0146;
	public static final int marketlist_draw_03 = 0x7f0d0147;
	public static final int marketlist_draw_04 = 0x7f0d0148;
	public static final int marketlist_draw_05 = 0x7f0d0149;
	public static final int marketlist_draw_06 = 0x7f0d014a;
	public static final int marketlist_draw_07 = 0x7f0d014b;
	public static final int marketlist_draw_08 = 0x7f0d014c;
	public static final int marketlist_draw_09 = 0x7f0d014f;
	public static final int marketlist_draw_10 = 0x7f0d0150;
	public static final int marketlist_draw_11 = 0x7f0d0151;
	public static final int marketlist_draw_12 = 0x7f0d0152;
	public static final int marketlist_draw_13 = 0x7f0d0153;
	public static final int marketlist_draw_14 = 0x7f0d0154;
	public static final int marketlist_draw_15 = 0x7f0d0155;
	public static final int marketlist_draw_16 = 0x7f0d0156;
	public static final int marketlist_draw_17 = 0x7f0d0157;
	public static final int marketlist_draw_18 = 0x7f0d0158;
	public static final int marketlist_draw_19 = 0x7f0d0159;
	public static final int marketlist_draw_20 = 0x7f0d015a;
	public static final int marketlist_draw_21 = 0x7f0d015b;
	public static final int marketlist_draw_22 = 0x7f0d015c;
	public static final int marketlist_draw_23 = 0x7f0d015d;
	public static final int marketlist_draw_24 = 0x7f0d015e;
	public static final int marketlist_draw_25 = 0x7f0d015f;
	public static final int marketlist_draw_26 = 0x7f0d0160;
	public static final int marketlist_draw_27 = 0x7f0d0161;
	public static final int marketlist_draw_28 = 0x7f0d0162;
	public static final int marketlist_draw_29 = 0x7f0d0163;
	public static final int marketlist_draw_30 = 0x7f0d0164;
	public static final int marketlist_draw_31 = 0x7f0d0165;
	public static final int marketlist_draw_32 = 0x7f0d0166;
	public static final int marketlist_draw_33 = 0x7f0d0167;
	/**
	 * marklist_hsv and marklist_rg (0x7f0d021c, 0x7f0d021d) use a different prefix from the
	 * marketlist_draw ids and are not part of that run. searchbtn at 0x7f0d021b and text4 at
	 * 0x7f0d021e sit on either side of them.
	 */
	public static final int marklist_hsv = 0x7f0d021c;
	public static final int marklist_rg = 0x7f0d021d;
	public static final int mdecorview = 0x7f0d0209;
	public static final int media_actions = 0x7f0d0383;
	/**
	 * The menu_ ids fill 0x7f0d03ec to 0x7f0d03f9, the top of the whole range, and menu_flyout is
	 * the highest value in the class. In numeric order they are deteleall, share_news, keep_news,
	 * webview_setting, comment, m2005_binary_order, manage, ok, login, rank, register, changename,
	 * changepswd, flyout.
	 */
	public static final int menu_changename = 0x7f0d03f7;
	public static final int menu_changepswd = 0x7f0d03f8;
	public static final int menu_comment = 0x7f0d03f0;
	public static final int menu_deteleall = 0x7f0d03ec;
	public static final int menu_flyout = 0x7f0d03f9;
	public static final int menu_keep_news = 0x7f0d03ee;
	public static final int menu_login = 0x7f0d03f4;
	public static final int menu_m2005_binary_order = 0x7f0d03f1;
	public static final int menu_manage = 0x7f0d03f2;
	public static final int menu_ok = 0x7f0d03f3;
	public static final int menu_rank = 0x7f0d03f5;
	public static final int menu_register = 0x7f0d03f6;
	public static final int menu_share_news = 0x7f0d03ed;
	public static final int menu_webview_setting = 0x7f0d03ef;
	public static final int middle = 0x7f0d003c;
	public static final int mini = 0x7f0d003a;
	public static final int more_category_text = 0x7f0d0275;
	public static final int msg_tv = 0x7f0d0206;
	public static final int multiply = 0x7f0d002c;
	public static final int my_awesome_toolbar = 0x7f0d004e;
	public static final int my_category_text = 0x7f0d0270;
	public static final int my_category_text_sub = 0x7f0d0271;
	public static final int my_category_tip_text = 0x7f0d02ab;
	public static final int name = 0x7f0d037d;
	public static final int name_conc = 0x7f0d0298;
	public static final int name_tv = 0x7f0d00c6;
	public static final int name_usd = 0x7f0d028a;
	public static final int name_xau = 0x7f0d0291;
	public static final int narrow = 0x7f0d00f2;
	public static final int nav_rbtn_01 = 0x7f0d00b9;
	public static final int nav_rbtn_02 = 0x7f0d00ba;
	public static final int navigation_header_container = 0x7f0d01da;
	public static final int never = 0x7f0d0040;
	public static final int newsHead = 0x7f0d00b1;
	public static final int newsImage = 0x7f0d00bc;
	public static final int newsRead = 0x7f0d02a3;
	public static final int newsTime = 0x7f0d00be;
	public static final int news_rg = 0x7f0d0126;
	public static final int newslistview = 0x7f0d00c5;
	public static final int newsmore = 0x7f0d0044;
	public static final int newsmore_pb = 0x7f0d0045;
	public static final int none = 0x7f0d0015;
	public static final int normal = 0x7f0d0011;
	public static final int notice_click = 0x7f0d00a0;
	public static final int notice_title = 0x7f0d00a1;
	public static final int nowvalue = 0x7f0d010a;
	public static final int num_down = 0x7f0d0302;
	public static final int num_up = 0x7f0d02fe;
	public static final int numberbar = 0x7f0d038c;
	public static final int ok_btn = 0x7f0d03e6;
	public static final int onDown = 0x7f0d0037;
	public static final int onLongPress = 0x7f0d0038;
	public static final int onMove = 0x7f0d0039;
	public static final int onclick2out = 0x7f0d0056;
	public static final int open = 0x7f0d010f;
	public static final int openAD = 0x7f0d0053;
	public static final int openImgAD = 0x7f0d01e7;
	public static final int opentime_tv = 0x7f0d03b8;
	public static final int openvalue = 0x7f0d0110;
	public static final int orgname = 0x7f0d00bd;
	public static final int otherGridView = 0x7f0d0276;
	public static final int parallax = 0x7f0d0020;
	public static final int parentPanel = 0x7f0d01b3;
	public static final int pb = 0x7f0d004d;
	public static final int pb_refresh = 0x7f0d00d3;
	public static final int personnal_center = 0x7f0d02dd;
	public static final int pin = 0x7f0d0021;
	public static final int point = 0x7f0d00f3;
	public static final int pop_layout = 0x7f0d038f;
	public static final int pop_tv = 0x7f0d03be;
	public static final int popup_rg = 0x7f0d00dd;
	public static final int previous_tv = 0x7f0d0267;
	public static final int price = 0x7f0d0067;
	public static final int price01 = 0x7f0d0288;
	public static final int price02 = 0x7f0d028f;
	public static final int price03 = 0x7f0d0296;
	/**
	 * priceNameListView (0x7f0d03c8) is one below priceListView (0x7f0d03c9) even though it is
	 * listed after it. Both sit in one run with listHigh at 0x7f0d03c7 and realtabcontent at
	 * 0x7f0d03ca.
	 */
	public static final int priceListView = 0x7f0d03c9;
	public static final int priceNameListView = 0x7f0d03c8;
	public static final int price_add_btn = 0x7f0d039e;
	public static final int price_banner = 0x7f0d0109;
	public static final int price_cut_btn = 0x7f0d039d;
	public static final int price_detail = 0x7f0d0108;
	public static final int price_hide = 0x7f0d00e0;
	public static final int price_high = 0x7f0d0106;
	public static final int price_last = 0x7f0d00da;
	public static final int price_lastclose = 0x7f0d0105;
	public static final int price_low = 0x7f0d0107;
	/**
	 * price_name, price_last, price_other and price_rate take 0x7f0d00d9 to 0x7f0d00dc. After
	 * popup_rg at 0x7f0d00dd come price_updown, price_updownrate and price_hide at 0x7f0d00de to
	 * 0x7f0d00e0. This set is separate from price_open through price_low (0x7f0d0104 to
	 * 0x7f0d0107) and from price_tv (0x7f0d00c7).
	 */
	public static final int price_name = 0x7f0d00d9;
	public static final int price_open = 0x7f0d0104;
	public static final int price_other = 0x7f0d00db;
	public static final int price_rate = 0x7f0d00dc;
	public static final int price_sl_tv = 0x7f0d03a4;
	public static final int price_tp_tv = 0x7f0d03aa;
	public static final int price_tv = 0x7f0d00c7;
	public static final int price_updown = 0x7f0d00de;
	public static final int price_updownrate = 0x7f0d00df;
	public static final int pricebg01 = 0x7f0d0289;
	public static final int pricebg02 = 0x7f0d0290;
	public static final int pricebg03 = 0x7f0d0297;
	public static final int product = 0x7f0d0068;
	public static final int profitloss_tv = 0x7f0d03d5;
	public static final int progress_bar = 0x7f0d02da;
	public static final int progress_circular = 0x7f0d0008;
	public static final int progress_horizontal = 0x7f0d0009;
	public static final int public_date = 0x7f0d00ab;
	public static final int qq_to_ht = 0x7f0d02c6;
	public static final int questions_btn = 0x7f0d018b;
	public static final int questions_content = 0x7f0d0196;
	public static final int questions_datetime = 0x7f0d0195;
	public static final int questions_name = 0x7f0d0194;
	public static final int radio = 0x7f0d01c1;
	public static final int real_rb = 0x7f0d0360;
	public static final int realtabcontent = 0x7f0d03ca;
	public static final int reg_btn = 0x7f0d01e9;
	public static final int relativelayout_analsyt = 0x7f0d0197;
	public static final int reload_img = 0x7f0d0051;
	public static final int reload_re = 0x7f0d0050;
	public static final int remind_title = 0x7f0d00a8;
	public static final int result_tv = 0x7f0d01e8;
	public static final int rg = 0x7f0d024f;
	public static final int right = 0x7f0d0029;
	public static final int riskrate = 0x7f0d03d9;
	public static final int rl_subscribe = 0x7f0d02ac;
	public static final int root_view = 0x7f0d02aa;
	public static final int screen = 0x7f0d002d;
	public static final int scroll = 0x7f0d001d;
	public static final int scrollIndicatorDown = 0x7f0d01bb;
	public static final int scrollIndicatorUp = 0x7f0d01b8;
	public static final int scrollView = 0x7f0d01b9;
	public static final int scrollable = 0x7f0d0043;
	public static final int search_badge = 0x7f0d01cb;
	public static final int search_bar = 0x7f0d01ca;
	public static final int search_button = 0x7f0d01cc;
	public static final int search_close_btn = 0x7f0d01d1;
	public static final int search_edit_frame = 0x7f0d01cd;
	public static final int search_go_btn = 0x7f0d01d3;
	public static final int search_mag_icon = 0x7f0d01ce;
	public static final int search_plate = 0x7f0d01cf;
	public static final int search_src_text = 0x7f0d01d0;
	public static final int search_voice_btn = 0x7f0d01d4;
	public static final int searchbtn = 0x7f0d021b;
	public static final int secret = 0x7f0d02b9;
	public static final int select_dialog_listview = 0x7f0d01d5;
	public static final int selectitem = 0x7f0d0073;
	public static final int sell = 0x7f0d02d0;
	public static final int sell_rb = 0x7f0d0397;
	public static final int sellcut = 0x7f0d039b;
	public static final int setting_list = 0x7f0d0074;
	public static final int shortcut = 0x7f0d01c0;
	public static final int showCustom = 0x7f0d0016;
	public static final int showHome = 0x7f0d0017;
	public static final int showTitle = 0x7f0d0018;
	public static final int simu_rb = 0x7f0d0361;
	public static final int skin_tag_id = 0x7f0d000a;
	public static final int sl_et = 0x7f0d03a0;
	public static final int sl_tv = 0x7f0d03ac;
	public static final int sla = 0x7f0d03a2;
	public static final int sladd_btn = 0x7f0d03a1;
	public static final int slb = 0x7f0d03a3;
	public static final int slcut_btn = 0x7f0d039f;
	public static final int sliding_tabs = 0x7f0d016c;
	public static final int snackbarPosition = 0x7f0d0368;
	public static final int snackbar_action = 0x7f0d01d9;
	public static final int snackbar_text = 0x7f0d01d8;
	public static final int snap = 0x7f0d001e;
	public static final int sortview = 0x7f0d01f4;
	public static final int sp_price_param = 0x7f0d013e;
	public static final int spacer = 0x7f0d01b2;
	public static final int split_action_bar = 0x7f0d000b;
	public static final int src_atop = 0x7f0d002e;
	public static final int src_in = 0x7f0d002f;
	public static final int src_over = 0x7f0d0030;
	public static final int start = 0x7f0d002a;
	public static final int status_bar_latest_event_content = 0x7f0d0382;
	public static final int submit = 0x7f0d03ab;
	public static final int submit_area = 0x7f0d01d2;
	public static final int subscribe_main_layout = 0x7f0d026e;
	public static final int suggest_contact = 0x7f0d02c9;
	public static final int suggest_feedback = 0x7f0d02c8;
	public static final int swipe_container = 0x7f0d0085;
	public static final int swipe_container_history = 0x7f0d02d7;
	/**
	 * Among the switch_live ids, the level switches rise high, mid, low from 0x7f0d0371 to
	 * 0x7f0d0373, while this list shows statehigh, statelow, statemid. chooseringtone and
	 * tv_chooselivenotifysounds (0x7f0d0375, 0x7f0d0376) sit between switch_live_statebarfresh and
	 * switch_live_slientnight.
	 */
	public static final int switch_live_selffresh = 0x7f0d0370;
	public static final int switch_live_slientnight = 0x7f0d0377;
	public static final int switch_live_statebarfresh = 0x7f0d0374;
	public static final int switch_live_statehigh = 0x7f0d0371;
	public static final int switch_live_statelow = 0x7f0d0373;
	public static final int switch_live_statemid = 0x7f0d0372;
	public static final int switch_news_notify = 0x7f0d0369;
	public static final int switch_night = 0x7f0d036b;
	/**
	 * switch_refresh_10s is listed before switch_refresh_5s because '1' sorts before '5', yet its
	 * value 0x7f0d036e is one above switch_refresh_5s at 0x7f0d036d. switch_refresh_nonauto
	 * follows at 0x7f0d036f.
	 */
	public static final int switch_refresh_10s = 0x7f0d036e;
	public static final int switch_refresh_5s = 0x7f0d036d;
	public static final int switch_refresh_nonauto = 0x7f0d036f;
	public static final int t_titletab = 0x7f0d0392;
	public static final int tabMode = 0x7f0d0012;
	/**
	 * The textN fields are not one block. text1 is 0x7f0d0204, text2 and text3 are 0x7f0d020e and
	 * 0x7f0d020f, text4 to text9 are 0x7f0d021e to 0x7f0d0223, text10 to text20 are 0x7f0d0224 to
	 * 0x7f0d022e, and text21 to text31 are 0x7f0d0230 to 0x7f0d023a. So text4 to text20 step by
	 * one, but text20 to text21 is a step of two. The list shows text1, then text10 to text19,
	 * then text2, because names compare character by character.
	 */
	public static final int text = 0x7f0d0388;
	public static final int text1 = 0x7f0d0204;
	public static final int text10 = 0x7f0d0224;
	public static final int text11 = 0x7f0d0225;
	public static final int text12 = 0x7f0d0226;
	public static final int text13 = 0x7f0d0227;
	public static final int text14 = 0x7f0d0228;
	public static final int text15 = 0x7f0d0229;
	public static final int text16 = 0x7f0d022a;
	public static final int text17 = 0x7f0d022b;
	public static final int text18 = 0x7f0d022c;
	public static final int text19 = 0x7f0d022d;
	public static final int text2 = 0x7f0d020e;
	public static final int text20 = 0x7f0d022e;
	public static final int text21 = 0x7f0d0230;
	public static final int text22 = 0x7f0d0231;
	public static final int text23 = 0x7f0d0232;
	public static final int text24 = 0x7f0d0233;
	public static final int text25 = 0x7f0d0234;
	public static final int text26 = 0x7f0d0235;
	public static final int text27 = 0x7f0d0236;
	public static final int text28 = 0x7f0d0237;
	public static final int text29 = 0x7f0d0238;
	public static final int text3 = 0x7f0d020f;
	public static final int text30 = 0x7f0d0239;
	public static final int text31 = 0x7f0d023a;
	public static final int text4 = 0x7f0d021e;
	public static final int text5 = 0x7f0d021f;
	public static final int text6 = 0x7f0d0220;
	public static final int text7 = 0x7f0d0221;
	public static final int text8 = 0x7f0d0222;
	public static final int text9 = 0x7f0d0223;
	public static final int textSpacerNoButtons = 0x7f0d01ba;
	public static final int text_body = 0x7f0d03e4;
	public static final int text_deail_vip = 0x7f0d01ed;
	public static final int text_deail_vip_number = 0x7f0d01f0;
	public static final int text_deail_vip_website = 0x7f0d01ef;
	public static final int text_item = 0x7f0d02ad;
	public static final int text_title = 0x7f0d038b;
	/**
	 * The textsize ids rise with size: smallest 0x7f0d0282, smaller 0x7f0d0283, normal 0x7f0d0284,
	 * larger 0x7f0d0285, largest 0x7f0d0286. Alphabetical order here puts larger and largest
	 * first. webview_space, webview_setting_sheet and webviewsetting_textsize_rg come just before
	 * them at 0x7f0d027f to 0x7f0d0281.
	 */
	public static final int textsize_larger = 0x7f0d0285;
	public static final int textsize_largest = 0x7f0d0286;
	public static final int textsize_normal = 0x7f0d0284;
	public static final int textsize_smaller = 0x7f0d0283;
	public static final int textsize_smallest = 0x7f0d0282;
	public static final int textview = 0x7f0d030c;
	/**
	 * textview5 (0x7f0d02b2) and textview6 (0x7f0d02b7) are lower than textview1 to textview4
	 * (0x7f0d02bf, 0x7f0d02c1, 0x7f0d02c3, 0x7f0d02c5), so the digits in these names follow no
	 * numeric order. textview1 to textview4 alternate with about_phone, about_email and about_qq,
	 * and textview without a digit is a separate id at 0x7f0d030c.
	 */
	public static final int textview1 = 0x7f0d02bf;
	public static final int textview2 = 0x7f0d02c1;
	public static final int textview3 = 0x7f0d02c3;
	public static final int textview4 = 0x7f0d02c5;
	public static final int textview5 = 0x7f0d02b2;
	public static final int textview6 = 0x7f0d02b7;
	public static final int textview_content = 0x7f0d019b;
	public static final int ticketid = 0x7f0d03ad;
	public static final int ticketid_tv = 0x7f0d03ae;
	public static final int time = 0x7f0d00a4;
	public static final int timeSel = 0x7f0d00eb;
	public static final int time_tv = 0x7f0d0260;
	public static final int timedataviewlayout = 0x7f0d016f;
	public static final int timeline = 0x7f0d0205;
	public static final int timenow = 0x7f0d010c;
	public static final int timeviewlayout = 0x7f0d0171;
	/**
	 * title (0x7f0d004b), title_tv (0x7f0d00c1), titlebar_title (0x7f0d020a), toptitle
	 * (0x7f0d0213), titletop (0x7f0d026f) and text_title (0x7f0d038b) are all distinct. toptitle
	 * and titletop use the same words in reverse order and are easy to swap.
	 */
	public static final int title = 0x7f0d004b;
	public static final int title_exchange = 0x7f0d01f5;
	public static final int title_img = 0x7f0d00a7;
	public static final int title_relative = 0x7f0d004a;
	public static final int title_template = 0x7f0d01b5;
	public static final int title_tv = 0x7f0d00c1;
	public static final int title_url = 0x7f0d0207;
	public static final int titlebar_title = 0x7f0d020a;
	public static final int titletab = 0x7f0d03c6;
	public static final int titletop = 0x7f0d026f;
	/**
	 * Most tl_ ids sit one below their input field: tl_newname 0x7f0d034b and et_newname
	 * 0x7f0d034c, likewise tl_oldpswd and tl_newpswd with their et_ fields, tl_verify 0x7f0d0353
	 * and et_verify 0x7f0d0354, tl_username 0x7f0d0351 and edit_name 0x7f0d0352, and tl_pwd
	 * 0x7f0d0363 and edit_pwd 0x7f0d0364. tl_phone at 0x7f0d0362 breaks this, because edit_phone
	 * is 0x7f0d0356. Adding one to tl_phone gives tl_pwd instead.
	 */
	public static final int tl_newname = 0x7f0d034b;
	public static final int tl_newpswd = 0x7f0d034f;
	public static final int tl_oldpswd = 0x7f0d034d;
	public static final int tl_phone = 0x7f0d0362;
	public static final int tl_pwd = 0x7f0d0363;
	public static final int tl_username = 0x7f0d0351;
	public static final int tl_verify = 0x7f0d0353;
	public static final int toolbar_line_view = 0x7f0d0079;
	public static final int top = 0x7f0d002b;
	public static final int topPanel = 0x7f0d01b4;
	public static final int top_bar = 0x7f0d030a;
	public static final int top_div = 0x7f0d00a2;
	public static final int top_price = 0x7f0d030d;
	public static final int topbar = 0x7f0d0131;
	public static final int toptitle = 0x7f0d0213;
	public static final int touch_outside = 0x7f0d01d6;
	/**
	 * tp_et (0x7f0d03a6) and tp_tv (0x7f0d03af) are separate, as are sl_et (0x7f0d03a0) and sl_tv
	 * (0x7f0d03ac). The _tv members sit in a later run with ticketid (0x7f0d03ad), ticketid_tv
	 * (0x7f0d03ae) and buysell_tv (0x7f0d03b0), away from the input trios.
	 */
	public static final int tp_et = 0x7f0d03a6;
	public static final int tp_tv = 0x7f0d03af;
	public static final int tpa = 0x7f0d03a8;
	public static final int tpadd_btn = 0x7f0d03a7;
	public static final int tpb = 0x7f0d03a9;
	public static final int tpcut_btn = 0x7f0d03a5;
	/**
	 * tv_01 and tv_02 (0x7f0d02cd, 0x7f0d02ce) sit between backbtn and buy. back (0x7f0d02d1),
	 * backbtn (0x7f0d02cc) and btn_back (0x7f0d0305) are three separate ids.
	 */
	public static final int tv_01 = 0x7f0d02cd;
	public static final int tv_02 = 0x7f0d02ce;
	public static final int tv_09 = 0x7f0d0090;
	public static final int tv_1 = 0x7f0d0250;
	public static final int tv_actual = 0x7f0d026c;
	public static final int tv_add = 0x7f0d0130;
	public static final int tv_amount = 0x7f0d0121;
	public static final int tv_chooselivenotifysounds = 0x7f0d0376;
	public static final int tv_close = 0x7f0d0124;
	public static final int tv_content = 0x7f0d0203;
	public static final int tv_copyrights = 0x7f0d02bc;
	public static final int tv_country = 0x7f0d0212;
	public static final int tv_cpi = 0x7f0d021a;
	/**
	 * From tv_1 at 0x7f0d0250 the ids come in time and value pairs: tv_gdp_time 0x7f0d0251 and
	 * tv_gdp_val 0x7f0d0252, then cpi, ppi, une, ind, ret and tra in that order up to tv_tra_val
	 * at 0x7f0d025e, followed by tv_value at 0x7f0d025f. Each _val is one above its _time. tv_cpi
	 * on its own is 0x7f0d021a and lies elsewhere.
	 */
	public static final int tv_cpi_time = 0x7f0d0253;
	public static final int tv_cpi_val = 0x7f0d0254;
	public static final int tv_current = 0x7f0d0216;
	public static final int tv_data = 0x7f0d01a4;
	public static final int tv_date = 0x7f0d00f4;
	public static final int tv_date_txt = 0x7f0d02fa;
	public static final int tv_datetime = 0x7f0d0202;
	public static final int tv_down = 0x7f0d00c3;
	public static final int tv_edit_custom = 0x7f0d00e2;
	public static final int tv_forecast = 0x7f0d0217;
	public static final int tv_gdp_time = 0x7f0d0251;
	public static final int tv_gdp_val = 0x7f0d0252;
	public static final int tv_gj = 0x7f0d0143;
	public static final int tv_gn = 0x7f0d0169;
	public static final int tv_high = 0x7f0d0120;
	public static final int tv_ind_time = 0x7f0d0259;
	public static final int tv_ind_val = 0x7f0d025a;
	public static final int tv_line = 0x7f0d0181;
	public static final int tv_low = 0x7f0d0123;
	public static final int tv_more = 0x7f0d00e9;
	public static final int tv_msg = 0x7f0d00f6;
	public static final int tv_nextpublish = 0x7f0d0219;
	public static final int tv_nodata = 0x7f0d0191;
	public static final int tv_notifyswitch = 0x7f0d036a;
	public static final int tv_open = 0x7f0d011f;
	public static final int tv_order = 0x7f0d03d4;
	public static final int tv_ppi_time = 0x7f0d0255;
	public static final int tv_ppi_val = 0x7f0d0256;
	public static final int tv_previous = 0x7f0d0218;
	/**
	 * tv_time1 to tv_time3 are 0x7f0d0172 to 0x7f0d0174, and tv_price1 to tv_price5 continue at
	 * 0x7f0d0175 to 0x7f0d0179, so tv_price1 is tv_time1 plus three. tv_time without a digit is
	 * 0x7f0d0057 and is unrelated.
	 */
	public static final int tv_price1 = 0x7f0d0175;
	public static final int tv_price2 = 0x7f0d0176;
	public static final int tv_price3 = 0x7f0d0177;
	public static final int tv_price4 = 0x7f0d0178;
	public static final int tv_price5 = 0x7f0d0179;
	public static final int tv_profit = 0x7f0d03c3;
	public static final int tv_publish = 0x7f0d0215;
	public static final int tv_qianzhi = 0x7f0d0241;
	public static final int tv_quote = 0x7f0d0122;
	public static final int tv_rank = 0x7f0d03c2;
	public static final int tv_rate = 0x7f0d00c4;
	public static final int tv_refresh = 0x7f0d00d5;
	public static final int tv_ret_time = 0x7f0d025b;
	public static final int tv_ret_val = 0x7f0d025c;
	public static final int tv_rss_name = 0x7f0d029f;
	public static final int tv_rss_order = 0x7f0d02a5;
	public static final int tv_rss_read = 0x7f0d02a6;
	public static final int tv_rss_title = 0x7f0d0277;
	public static final int tv_share = 0x7f0d01a7;
	public static final int tv_shiji = 0x7f0d0245;
	public static final int tv_time = 0x7f0d0057;
	public static final int tv_time1 = 0x7f0d0172;
	public static final int tv_time2 = 0x7f0d0173;
	public static final int tv_time3 = 0x7f0d0174;
	public static final int tv_title = 0x7f0d00f5;
	public static final int tv_tra_time = 0x7f0d025d;
	public static final int tv_tra_val = 0x7f0d025e;
	public static final int tv_une_time = 0x7f0d0257;
	public static final int tv_une_val = 0x7f0d0258;
	public static final int tv_up = 0x7f0d00c2;
	public static final int tv_username = 0x7f0d0201;
	public static final int tv_value = 0x7f0d025f;
	public static final int tv_yuce = 0x7f0d0243;
	public static final int tv_zhibo = 0x7f0d005e;
	public static final int two_re = 0x7f0d004f;
	public static final int txt_edit_name = 0x7f0d007c;
	public static final int txt_edit_stock = 0x7f0d0084;
	public static final int txt_edit_stock_name = 0x7f0d0083;
	public static final int type_list = 0x7f0d03e2;
	public static final int type_name = 0x7f0d03e0;
	public static final int unit = 0x7f0d0066;
	public static final int units = 0x7f0d03bc;
	public static final int units_add_btn = 0x7f0d039a;
	public static final int units_cut_btn = 0x7f0d0398;
	public static final int units_et = 0x7f0d0399;
	public static final int units_tv = 0x7f0d03b3;
	public static final int unitsl = 0x7f0d03bb;
	/**
	 * up at 0x7f0d000c is one of the lowest sixteen values. It is unrelated to up_1 and up_2, and
	 * it differs from tv_up (0x7f0d00c2), which sits one below tv_down at 0x7f0d00c3.
	 */
	public static final int up = 0x7f0d000c;
	public static final int up_1 = 0x7f0d02fb;
	public static final int up_2 = 0x7f0d02fc;
	public static final int updatetime = 0x7f0d0069;
	public static final int updown = 0x7f0d03d0;
	public static final int updown_conc = 0x7f0d029b;
	public static final int updown_usd = 0x7f0d028d;
	public static final int updown_xau = 0x7f0d0294;
	/**
	 * updownpecent (0x7f0d01ff) and updownpercent (0x7f0d010e) are separate ids whose names differ
	 * by one letter. The first sits between gridview_hot and iv_user, and the second comes
	 * directly after updownvalue at 0x7f0d010d. Either spelling compiles, so choosing the wrong
	 * one shows only as a lookup that finds nothing or the wrong view.
	 */
	public static final int updownpecent = 0x7f0d01ff;
	public static final int updownpercent = 0x7f0d010e;
	public static final int updownrate = 0x7f0d03d1;
	public static final int updownrate_conc = 0x7f0d029c;
	public static final int updownrate_usd = 0x7f0d028e;
	public static final int updownrate_xau = 0x7f0d0295;
	public static final int updownvalue = 0x7f0d010d;
	public static final int useLogo = 0x7f0d0019;
	public static final int usedmargin = 0x7f0d03dc;
	public static final int usedmargin_tv = 0x7f0d03b4;
	public static final int userGridView = 0x7f0d0274;
	public static final int v = 0x7f0d01fb;
	public static final int vf = 0x7f0d00ad;
	public static final int view_line = 0x7f0d009f;
	public static final int view_offset_helper = 0x7f0d000d;
	/**
	 * viewpager (0x7f0d016d), id_viewpager (0x7f0d03eb), keepvPager (0x7f0d02b0) and a1000vPager
	 * (0x7f0d0059) are four different ids. A pager reached through one of them cannot be found
	 * through the others.
	 */
	public static final int viewpager = 0x7f0d016d;
	public static final int visible = 0x7f0d000f;
	/**
	 * webview at 0x7f0d004c lies in a run from title_relative (0x7f0d004a) to ll_launch_advert
	 * (0x7f0d005a). The run also holds title, my_awesome_toolbar, reload_re, reload_img,
	 * browser_imgbut, openAD, RelativeLayout, logoImageView, onclick2out, tv_time, img_click and
	 * a1000vPager, among others. webview_space and webview_setting_sheet are far away at
	 * 0x7f0d027f and 0x7f0d0280.
	 */
	public static final int webview = 0x7f0d004c;
	public static final int webview_setting_sheet = 0x7f0d0280;
	public static final int webview_space = 0x7f0d027f;
	public static final int webview_textsize_str = 0x7f0d00b3;
	public static final int webviewsetting_textsize_rg = 0x7f0d0281;
	/**
	 * widget_update_time at 0x7f0d00d2 opens a run of pb_refresh, btn_refresh, tv_refresh,
	 * listViewWidget, empty_view and appwidget_text up to 0x7f0d00d8. The price_name group then
	 * continues it at 0x7f0d00d9.
	 */
	public static final int widget_update_time = 0x7f0d00d2;
	public static final int withText = 0x7f0d0041;
	public static final int wrap_content = 0x7f0d001f;
	/**
	 * yes is a plain word, like always or never, but it carries no boolean meaning. It is the int
	 * 0x7f0d00d0, between alertpricechange100_cb at 0x7f0d00cf and ht_name at 0x7f0d00d1.
	 */
	public static final int yes = 0x7f0d00d0;
	/**
	 * zoom_img at 0x7f0d03e7 is followed by currPag, countPage, alt_text and id_viewpager up to
	 * 0x7f0d03eb. Only the menu_ ids lie above that.
	 */
	public static final int zoom_img = 0x7f0d03e7;
	/**
	 * zoomin and zoomout (0x7f0d00ee, 0x7f0d00ef) come just before klinelayout at 0x7f0d00f0,
	 * which is followed by increase, narrow and point at 0x7f0d00f1 to 0x7f0d00f3. By name these
	 * two close the list, but by value they sit in the lower quarter of the range.
	 */
	public static final int zoomin = 0x7f0d00ee;
	public static final int zoomout = 0x7f0d00ef;
}
