/*
 * Maps each drawable name to a fixed int ID that other code passes wherever a drawable ID is
 * expected. Every field is a public static final int set from a literal, so each is a compile-time
 * constant that javac copies into every class that reads it; a changed value here reaches callers
 * only after they are recompiled too. The class has no methods and no instance state, so no call
 * order applies and no data changes at runtime. Values run from 0x7f020000 for the first field to
 * 0x7f020375 for the last, and any code that compares or switches on them depends on each value
 * staying distinct.
 */
package com.fx678.finace;

/**
 * Declared final, so it cannot be subclassed. With no constructor written, Java supplies a default
 * one, but an instance would carry nothing because every field is static. Callers read the
 * constants through the class name, and the compiler inlines each value at the call site.
 */
public final class R$drawable {
	/**
	 * Lowest value in the class: 0x7f020000, which is 2130837504 in decimal. It is below
	 * 0x80000000, so it and every later value here stay positive as a Java int. No comparison or
	 * sign test on these IDs is affected by overflow.
	 */
	public static final int a=0x7f020000;

	/**
	 * 1000动画背景图
	 */
	public static final int a1000_bg=0x7f020001;
	/**
	 * foot按钮
	 */
	public static final int a1000_btn=0x7f020002;
	/**
	 * The four images and their _bg partners alternate, from 0x7f020003 for a1000_p1 to 0x7f02000a
	 * for a1000_p4_bg. Each image and its _bg are adjacent but different ints, so passing one
	 * where the other is meant still compiles and runs with no error.
	 */
	public static final int a1000_p1=0x7f020003;
	public static final int a1000_p1_bg=0x7f020004;
	public static final int a1000_p2=0x7f020005;
	public static final int a1000_p2_bg=0x7f020006;
	public static final int a1000_p3=0x7f020007;
	public static final int a1000_p3_bg=0x7f020008;
	public static final int a1000_p4=0x7f020009;
	public static final int a1000_p4_bg=0x7f02000a;
	/**
	 * 引导页签
	 */
	public static final int a1000_point=0x7f02000b;
	/**
	 * 引导页签
	 */
	public static final int a1000_point_on=0x7f02000c;
	
	/**
	 * 关闭
	 */
	public static final int a1002_img_close=0x7f02000d;
	/**
	 * 朋友圈
	 */
	public static final int a1002_img_friendcircle=0x7f02000e;
	/**
	 * Sits at 0x7f02000f, between a1002_img_friendcircle at 0x0e and a1002_img_qqzone at 0x10. A
	 * new field inserted here that reuses one of these values would make two names share an ID,
	 * and a switch using both as case labels would then fail to compile.
	 */
	public static final int a1002_img_qq=0x7f02000f;
	/**
	 * 空间
	 */
	public static final int a1002_img_qqzone=0x7f020010;
	/**
	 * 新浪微博
	 */
	public static final int a1002_img_sina=0x7f020011;
	/**
	 * 微信
	 */
	public static final int a1002_img_winxin=0x7f020012;
	/**
	 * These six share-logo IDs take 0x7f020013 through 0x7f020018 and do not overlap the
	 * a1002_img_* IDs above, even where the name endings match. Code holding an a1002_img_* value
	 * cannot get the matching logo from the same number.
	 */
	public static final int a1002_share_logo_pyq=0x7f020013;
	public static final int a1002_share_logo_qq=0x7f020014;
	public static final int a1002_share_logo_qqzone=0x7f020015;
	public static final int a1002_share_logo_system=0x7f020016;
	public static final int a1002_share_logo_wx=0x7f020017;
	public static final int a1002_share_logo_xlwb=0x7f020018;
	
	/**
	 * 预览图
	 */
	public static final int a1003_listimg_hlhs=0x7f020019;
	/**
	 * 预览图
	 */
	public static final int a1003_listimg_tzxf=0x7f02001a;
	
	/**
	 * Three consecutive IDs, 0x7f02001b, 0x7f02001c and 0x7f02001d, each naming its own drawable.
	 * Like every field here, each can serve as a constant case label because it is a static final
	 * int set from a literal.
	 */
	public static final int a1004_edit_delete=0x7f02001b;
	public static final int a1004_edit_drag=0x7f02001c;
	public static final int a1004_edit_top=0x7f02001d;

	
	/**
	 * 弹窗背景
	 */
	public static final int a1005_dialog=0x7f02001e;
	/**
	 * 弹窗关闭按钮
	 */
	public static final int a1005_dialog_close=0x7f02001f;
	/**
	 * 弹窗OK按钮
	 */
	public static final int a1005_dialog_ok=0x7f020020;
	/**
	 * 轮播图ViewPager指示器背景
	 */
	public static final int a1005_imgnews_vp_ind_bg=0x7f020021;
	/**
	 * 轮播图ViewPager指示器图形
	 */
	public static final int a1005_imgnews_vp_ind_off=0x7f020022;
	/**
	 * 轮播图ViewPager指示器图形
	 */
	public static final int a1005_imgnews_vp_ind_off_2=0x7f020023;
	/**
	 * 轮播图ViewPager指示器图形
	 */
	public static final int a1005_imgnews_vp_ind_on=0x7f020024;
	/**
	 * 轮播图ViewPager指示器图形
	 */
	public static final int a1005_imgnews_vp_ind_on_2=0x7f020025;
	/**
	 * Takes 0x7f020026, right after a1005_imgnews_vp_ind_on_2 at 0x25 and before
	 * a1005_list_newsclick_bg at 0x27. Adjacent values carry no link in meaning; they follow
	 * declaration order only.
	 */
	public static final int a1005_item_left_img=0x7f020026;
	/**
	 * 资讯点击后背景颜色
	 */
	public static final int a1005_list_newsclick_bg=0x7f020027;
	/**
	 * a1005_list_othernews_img at 0x7f020028 and a1005_pickbtn_shadow at 0x7f020029 close the run
	 * of values between a1005_list_newsclick_bg and a1005_vp_ind_bg.
	 */
	public static final int a1005_list_othernews_img=0x7f020028;
	public static final int a1005_pickbtn_shadow=0x7f020029;
	/**
	 * 轮播图ViewPager指示器背景
	 */
	public static final int a1005_vp_ind_bg=0x7f02002a;

	/**
	 * 消息垃圾桶
	 */
	public static final int a1006_delete_msg=0x7f02002b;
	/**
	 * 自选列表编辑图标
	 */
	public static final int a1006_ic_edit_custom_day=0x7f02002c;
	/**
	 * 自选列表编辑图标
	 */
	public static final int a1006_ic_edit_custom_night=0x7f02002d;
	/**
	 * K线受控按钮背景
	 */
	public static final int a1006_kline_btn_bg=0x7f02002e;
	/**
	 * K线受控按钮背景
	 */
	public static final int a1006_kline_btn_bg_night=0x7f02002f;
	/**
	 * K线受控按钮背景
	 */
	public static final int a1006_kline_btn_bg_normal=0x7f020030;
	/**
	 * K线受控按钮背景
	 */
	public static final int a1006_kline_btn_bg_normal_night=0x7f020031;
	/**
	 * K线受控按钮背景
	 */
	public static final int a1006_kline_btn_bg_select=0x7f020032;
	/**
	 * K线受控按钮背景
	 */
	public static final int a1006_kline_btn_bg_select_night=0x7f020033;
	/**
	 * K线分笔按钮背景
	 */
	public static final int a1006_kline_btn_fenbi_bg=0x7f020034;
	/**
	 * The fenbi button set holds four IDs, 0x7f020034 plain, 0x35 _night, 0x36 _select and 0x37
	 * _select_night. Choosing a look for a state and a mode comes down to picking one of these
	 * four ints; nothing in this class picks it.
	 */
	public static final int a1006_kline_btn_fenbi_bg_night=0x7f020035;
	/**
	 * K线分笔按钮背景
	 */
	public static final int a1006_kline_btn_fenbi_bg_select=0x7f020036;
	/**
	 * Closes the fenbi set at 0x7f020037. The next field, a1006_kline_btn_text at 0x38, is in the
	 * same class as the drawables even though its value is a plain int like all the others.
	 */
	public static final int a1006_kline_btn_fenbi_bg_select_night=0x7f020037;
	/**
	 * K线按钮文字color
	 */
	public static final int a1006_kline_btn_text=0x7f020038;
	/**
	 * K线参数页按钮背景
	 */
	public static final int a1006_kline_sp_bg=0x7f020039;
	/**
	 * K线参数页按钮背景
	 */
	public static final int a1006_kline_sp_bg_night=0x7f02003a;
	/**
	 * K线参数页按钮背景
	 */
	public static final int a1006_kline_sp_bg_normal=0x7f02003b;
	/**
	 * K线参数页按钮背景
	 */
	public static final int a1006_kline_sp_bg_normal_day=0x7f02003c;
	/**
	 * K线参数页按钮背景
	 */
	public static final int a1006_kline_sp_bg_normal_night=0x7f02003d;
	/**
	 * K线参数页按钮背景
	 */
	public static final int a1006_kline_sp_bg_select=0x7f02003e;
	/**
	 * K线参数页按钮背景
	 */
	public static final int a1006_kline_sp_bg_select_night=0x7f02003f;
	/**
	 * 左侧抽屉列表选中背景
	 */
	public static final int a1006_leftdrawer_item_bg=0x7f020040;

	/**
	 * 分析师回答
	 */
	public static final int a1007_analyst_answer=0x7f020041;
	/**
	 * 分析师按钮
	 */
	public static final int a1007_analyst_btn=0x7f020042;
	/**
	 * 分析师QA
	 */
	public static final int a1007_analyst_qa=0x7f020043;
	/**
	 * 分析师 问答
	 */
	public static final int a1007_analyst_qa_title=0x7f020044;
	/**
	 * 分析师 问题
	 */
	public static final int a1007_analyst_questions=0x7f020045;
	/**
	 * 分析师推荐
	 */
	public static final int a1007_analyst_recommend=0x7f020046;
	/**
	 * Takes 0x7f020047, between a1007_analyst_recommend at 0x46 and a1007quotes_left at 0x48. The
	 * names with and without an underscore after a1007 are separate fields, and each keeps its
	 * spelling because source code refers to it by that exact name.
	 */
	public static final int a1007_answer_picture=0x7f020047;
	/**
	 * 引号
	 */
	public static final int a1007quotes_left=0x7f020048;
	/**
	 * 引号
	 */
	public static final int a1007quotes_right=0x7f020049;
	/**
	 * 文字间图片
	 */
	public static final int a1007textcontent_img=0x7f02004a;
	
	/**
	 * 右箭头
	 */
	public static final int a1024_arrow_right=0x7f02004b;
	/**
	 * The a1024 set runs from 0x7f02004c to 0x7f020050. Any rename of one of these fields breaks
	 * every source reference to it at compile time, while a change of value shows up only in
	 * classes that are rebuilt.
	 */
	public static final int a1024_float_bg=0x7f02004c;
	public static final int a1024_line=0x7f02004d;
	public static final int a1024_market_point=0x7f02004e;
	public static final int a1024_market_ring=0x7f02004f;
	public static final int a1024_progresbar=0x7f020050;
	/**
	 * 1024背景
	 */
	public static final int a1024text_bg=0x7f020051;
	
	
	/**
	 * The abc_ names start here at 0x7f020052 and run to abc_textfield_search_material at
	 * 0x7f02009c. They share one number sequence with the app's own names, so no value range keeps
	 * them apart from the rest of the class.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha=0x7f020052;
	public static final int abc_action_bar_item_background_material=0x7f020053;
	public static final int abc_btn_borderless_material=0x7f020054;
	public static final int abc_btn_check_material=0x7f020055;
	public static final int abc_btn_check_to_on_mtrl_000=0x7f020056;
	public static final int abc_btn_check_to_on_mtrl_015=0x7f020057;
	public static final int abc_btn_colored_material=0x7f020058;
	public static final int abc_btn_default_mtrl_shape=0x7f020059;
	public static final int abc_btn_radio_material=0x7f02005a;
	public static final int abc_btn_radio_to_on_mtrl_000=0x7f02005b;
	public static final int abc_btn_radio_to_on_mtrl_015=0x7f02005c;
	/**
	 * The star pair abc_btn_rating_star_off_mtrl_alpha and abc_btn_rating_star_on_mtrl_alpha sits
	 * at 0x7f02005d and 0x7f02005e; the digits at the end of nearby names such as _000 or _00012
	 * are part of the identifier and have no effect on the value.
	 */
	public static final int abc_btn_rating_star_off_mtrl_alpha=0x7f02005d;
	public static final int abc_btn_rating_star_on_mtrl_alpha=0x7f02005e;
	public static final int abc_btn_switch_to_on_mtrl_00001=0x7f02005f;
	public static final int abc_btn_switch_to_on_mtrl_00012=0x7f020060;
	public static final int abc_cab_background_internal_bg=0x7f020061;
	public static final int abc_cab_background_top_material=0x7f020062;
	public static final int abc_cab_background_top_mtrl_alpha=0x7f020063;
	public static final int abc_control_background_material=0x7f020064;
	public static final int abc_dialog_material_background_dark=0x7f020065;
	public static final int abc_dialog_material_background_light=0x7f020066;
	public static final int abc_edit_text_material=0x7f020067;
	public static final int abc_ic_ab_back_mtrl_am_alpha=0x7f020068;
	public static final int abc_ic_clear_mtrl_alpha=0x7f020069;
	public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f02006a;
	public static final int abc_ic_go_search_api_mtrl_alpha=0x7f02006b;
	public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f02006c;
	public static final int abc_ic_menu_cut_mtrl_alpha=0x7f02006d;
	public static final int abc_ic_menu_moreoverflow_mtrl_alpha=0x7f02006e;
	public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f02006f;
	public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f020070;
	public static final int abc_ic_menu_share_mtrl_alpha=0x7f020071;
	public static final int abc_ic_search_api_mtrl_alpha=0x7f020072;
	public static final int abc_ic_star_black_16dp=0x7f020073;
	public static final int abc_ic_star_black_36dp=0x7f020074;
	public static final int abc_ic_star_half_black_16dp=0x7f020075;
	public static final int abc_ic_star_half_black_36dp=0x7f020076;
	public static final int abc_ic_voice_search_api_mtrl_alpha=0x7f020077;
	public static final int abc_item_background_holo_dark=0x7f020078;
	public static final int abc_item_background_holo_light=0x7f020079;
	public static final int abc_list_divider_mtrl_alpha=0x7f02007a;
	public static final int abc_list_focused_holo=0x7f02007b;
	public static final int abc_list_longpressed_holo=0x7f02007c;
	public static final int abc_list_pressed_holo_dark=0x7f02007d;
	public static final int abc_list_pressed_holo_light=0x7f02007e;
	/**
	 * The two transition selectors take 0x7f02007f and 0x7f020080 and sit between the pressed and
	 * disabled holo entries. Light and dark forms are separate IDs each time, so no fixed offset
	 * leads from one to the other.
	 */
	public static final int abc_list_selector_background_transition_holo_dark=0x7f02007f;
	public static final int abc_list_selector_background_transition_holo_light=0x7f020080;
	public static final int abc_list_selector_disabled_holo_dark=0x7f020081;
	public static final int abc_list_selector_disabled_holo_light=0x7f020082;
	public static final int abc_list_selector_holo_dark=0x7f020083;
	public static final int abc_list_selector_holo_light=0x7f020084;
	public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f020085;
	public static final int abc_popup_background_mtrl_mult=0x7f020086;
	public static final int abc_ratingbar_full_material=0x7f020087;
	public static final int abc_ratingbar_indicator_material=0x7f020088;
	public static final int abc_ratingbar_small_material=0x7f020089;
	public static final int abc_scrubber_control_off_mtrl_alpha=0x7f02008a;
	public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f02008b;
	public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f02008c;
	public static final int abc_scrubber_primary_mtrl_alpha=0x7f02008d;
	public static final int abc_scrubber_track_mtrl_alpha=0x7f02008e;
	public static final int abc_seekbar_thumb_material=0x7f02008f;
	public static final int abc_seekbar_track_material=0x7f020090;
	public static final int abc_spinner_mtrl_am_alpha=0x7f020091;
	public static final int abc_spinner_textfield_background_material=0x7f020092;
	public static final int abc_switch_thumb_material=0x7f020093;
	public static final int abc_switch_track_mtrl_alpha=0x7f020094;
	public static final int abc_tab_indicator_material=0x7f020095;
	public static final int abc_tab_indicator_mtrl_alpha=0x7f020096;
	public static final int abc_text_cursor_material=0x7f020097;
	public static final int abc_textfield_activated_mtrl_alpha=0x7f020098;
	public static final int abc_textfield_default_mtrl_alpha=0x7f020099;
	public static final int abc_textfield_search_activated_mtrl_alpha=0x7f02009a;
	public static final int abc_textfield_search_default_mtrl_alpha=0x7f02009b;
	public static final int abc_textfield_search_material=0x7f02009c;
	/**
	 * Takes 0x7f02009d, the first value after the abc_ run ends at 0x9c. The about_ht_01 to
	 * about_ht_03 fields follow directly at 0x9e, 0x9f and 0xa0.
	 */
	public static final int about_app_logo=0x7f02009d;
	/**
	 * 关于应用的说明介绍
	 */
	public static final int about_ht_01=0x7f02009e;
	/**
	 * 关于应用的说明介绍
	 */
	public static final int about_ht_02=0x7f02009f;
	/**
	 * 关于应用的说明介绍
	 */
	public static final int about_ht_03=0x7f0200a0;
	
	
	/**
	 * Takes 0x7f0200a1. A field of this class holds an int ID and nothing more; it carries no
	 * drawable data itself.
	 */
	public static final int action_search=0x7f0200a1;
	
	
	/**
	 * 界面大背景
	 */
	public static final int activity_bg=0x7f0200a2;
	/**
	 * Takes 0x7f0200a3, which places it between activity_bg at 0xa2 and activity_bg_day at 0xa4.
	 * Because of such entries, plain, _day and _night forms are not spaced evenly:
	 * activity_bg_night at 0xa8 is 4 above activity_bg_day, but activity_bg_grey_night at 0xa7 is
	 * only 1 above activity_bg_grey_day at 0xa6.
	 */
	public static final int activity_bg_5radius=0x7f0200a3;
	/**
	 * 界面大背景
	 */
	public static final int activity_bg_day=0x7f0200a4;
	/**
	 * 界面小背景
	 */
	public static final int activity_bg_grey=0x7f0200a5;
	/**
	 * 界面小背景
	 */
	public static final int activity_bg_grey_day=0x7f0200a6;
	/**
	 * Takes 0x7f0200a7. The day and night grey forms are one apart here, but as the entries around
	 * it show, that gap does not hold for other day and night pairs in this class.
	 */
	public static final int activity_bg_grey_night=0x7f0200a7;
	/**
	 * 界面大背景
	 */
	public static final int activity_bg_night=0x7f0200a8;
	/**
	 * 按住背景色，颜色灰
	 */
	public static final int activity_bg_pressed_grey=0x7f0200a9;
	/**
	 * 白绿界面背景
	 */
	public static final int activity_bg_pressed_primary=0x7f0200aa;
	/**
	 * 模块间隔背景
	 */
	public static final int activity_module_bg=0x7f0200ab;
	/**
	 * The module background pair takes 0x7f0200ac for _day and 0x7f0200ad for _night, right after
	 * activity_module_bg at 0xab. Nothing in this class chooses between them; each is a separate
	 * constant.
	 */
	public static final int activity_module_bg_day=0x7f0200ac;
	public static final int activity_module_bg_night=0x7f0200ad;

	/**
	 * Takes 0x7f0200ae, the last of the activity-related run. Values from here to arraw_red at
	 * 0xb0 keep climbing by one even where blank lines separate the fields.
	 */
	public static final int adbrowser=0x7f0200ae;
	
	
	
	
	/**
	 * arraw_green at 0x7f0200af and arraw_red at 0x7f0200b0 are used with the spelling they have.
	 * Renaming either field would break every source reference to it.
	 */
	public static final int arraw_green=0x7f0200af;
	public static final int arraw_red=0x7f0200b0;
	
	public static final int arrow_right=0x7f0200b1;
	public static final int arrow_with_price=0x7f0200b2;
	/**
	 * Takes 0x7f0200b3. Like the other short lowercase names in this class, it is only a name for
	 * an int ID here.
	 */
	public static final int aud=0x7f0200b3;
	public static final int auth_follow_cb_chd=0x7f0200b4;
	public static final int auth_follow_cb_unc=0x7f0200b5;
	public static final int auth_title_back=0x7f0200b6;
	
	
	/**
	 * The back arrow fields take 0x7f0200b7, 0xb8 and, with back_arrow_white, 0xb9. Each name maps
	 * to a different value, so code that swaps arrows does so by passing a different int.
	 */
	public static final int back_arrow_black=0x7f0200b7;
	public static final int back_arrow_primary2=0x7f0200b8;
	/**
	 * 返回按钮(主题色为白色)
	 */
	public static final int back_arrow_white=0x7f0200b9;
	public static final int banner_logo=0x7f0200ba;
	
	
	/**
	 * The bg_ fields run from bg_advert_pass at 0x7f0200bb to bg_selected at 0x7f0200c0, and
	 * borderlist follows at 0xc1.
	 */
	public static final int bg_advert_pass=0x7f0200bb;
	public static final int bg_advert_time=0x7f0200bc;
	public static final int bg_pressed_grey=0x7f0200bd;
	public static final int bg_pressed_primary=0x7f0200be;
	public static final int bg_primary_edge=0x7f0200bf;
	public static final int bg_selected=0x7f0200c0;
	/**
	 * 资讯弹出框背景
	 */
	public static final int borderlist=0x7f0200c1;
	
	
	/**
	 * The five bottombar fields take consecutive values from 0x7f0200c2 for _01 to 0x7f0200c6 for
	 * _05, so for example bottombar_03 equals bottombar_01 plus 2. The three bottombar_bg fields
	 * that follow start at 0xc7.
	 */
	public static final int bottombar_01=0x7f0200c2;
	public static final int bottombar_02=0x7f0200c3;
	public static final int bottombar_03=0x7f0200c4;
	public static final int bottombar_04=0x7f0200c5;
	public static final int bottombar_05=0x7f0200c6;
	/**
	 * 底栏背景
	 */
	public static final int bottombar_bg=0x7f0200c7;
	/**
	 * 底栏背景
	 */
	public static final int bottombar_bg_day=0x7f0200c8;
	/**
	 * 底栏背景
	 */
	public static final int bottombar_bg_night=0x7f0200c9;
	/**
	 * 底部背景
	 */
	public static final int bottomhost=0x7f0200ca;
	
	
	/**
	 * Takes 0x7f0200cb. The btn_bg_gray and btn_bg_green fields that follow take 0xcc and 0xcd.
	 */
	public static final int btn_back_nor=0x7f0200cb;
	/**
	 * 05灰 01
	 */
	public static final int btn_bg_gray=0x7f0200cc;
	/**
	 * 绿01
	 */
	public static final int btn_bg_green=0x7f0200cd;
	/**
	 * Takes 0x7f0200ce, one above btn_bg_green. These three button backgrounds are not tied to the
	 * green and red fields elsewhere in this class, such as green at 0x161 and red at 0x313.
	 */
	public static final int btn_bg_red=0x7f0200ce;
	
	
	
	/**
	 * btn_cancel_back takes 0x7f0200cf, and the four btn_check states follow from 0xd0 to 0xd3 in
	 * the order off_disable, off_normal, on_disable, on_normal. Each state is its own ID, so code
	 * must pick the right one by name.
	 */
	public static final int btn_cancel_back=0x7f0200cf;
	public static final int btn_check_off_disable=0x7f0200d0;
	public static final int btn_check_off_normal=0x7f0200d1;
	public static final int btn_check_on_disable=0x7f0200d2;
	public static final int btn_check_on_normal=0x7f0200d3;
	/**
	 * 进入模拟交易按钮
	 */
	public static final int btn_enter_kgame=0x7f0200d4;
	
	
	
	
	
	/**
	 * The four radio fields take 0x7f0200d5 to 0x7f0200d8; btn_radio_on_holo_dark and
	 * btn_radio_on_holo_dark2 are distinct values, 0xd7 and 0xd8.
	 */
	public static final int btn_radio_on_disabled_holo_dark=0x7f0200d5;
	public static final int btn_radio_on_focused_holo_light=0x7f0200d6;
	public static final int btn_radio_on_holo_dark=0x7f0200d7;
	public static final int btn_radio_on_holo_dark2=0x7f0200d8;
	
	public static final int btn_rating_star_off_disabled_holo_dark=0x7f0200d9;
	/**
	 * The alert dialog button fields run from this one at 0x7f0200da to
	 * btn_style_alert_dialog_special_pressed at 0xe2, in name order, so normal and pressed forms
	 * of one button sit next to each other.
	 */
	public static final int btn_style_alert_dialog_background=0x7f0200da;
	/**
	 * dialog按钮样式1
	 */
	public static final int btn_style_alert_dialog_button=0x7f0200db;
	public static final int btn_style_alert_dialog_button_normal=0x7f0200dc;
	public static final int btn_style_alert_dialog_button_pressed=0x7f0200dd;
	public static final int btn_style_alert_dialog_cancel=0x7f0200de;
	public static final int btn_style_alert_dialog_cancel_normal=0x7f0200df;
	/**
	 * dialog按钮样式2
	 */
	public static final int btn_style_alert_dialog_special=0x7f0200e0;
	public static final int btn_style_alert_dialog_special_normal=0x7f0200e1;
	public static final int btn_style_alert_dialog_special_pressed=0x7f0200e2;
	/**
	 * 按钮
	 */
	public static final int btn_style_one=0x7f0200e3;
	/**
	 * The four btn_style_one states take 0x7f0200e4 to 0x7f0200e7, right after btn_style_one at
	 * 0xe3. The states are in name order, disabled, focused, normal, pressed.
	 */
	public static final int btn_style_one_disabled=0x7f0200e4;
	public static final int btn_style_one_focused=0x7f0200e5;
	public static final int btn_style_one_normal=0x7f0200e6;
	public static final int btn_style_one_pressed=0x7f0200e7;
	
	
	
	/**
	 * btn_top_pressed takes 0x7f0200e8 and btuzhibiao takes 0xe9. Both names keep their exact
	 * spelling because code refers to them that way.
	 */
	public static final int btn_top_pressed=0x7f0200e8;
	public static final int btuzhibiao=0x7f0200e9;
	
	
	public static final int button_left_shadow=0x7f0200ea;
	
	
	
	public static final int cad=0x7f0200eb;
	/**
	 * 行情日历时间栏 右按钮  按下
	 */
	public static final int calendar_title_right_btn=0x7f0200ec;
	/**
	 * 行情日历时间栏 向下箭头
	 */
	public static final int calendar_title_right_btn2=0x7f0200ed;
	/**
	 * Takes 0x7f0200ee, after calendar_title_right_btn2 at 0xed. Values keep rising by one through
	 * channel_new at 0xef and chf at 0xf0.
	 */
	public static final int card_background_training_flat=0x7f0200ee;
	public static final int channel_new=0x7f0200ef;
	public static final int chf=0x7f0200f0;
	/**
	 * 个人中心纯色背景
	 */
	public static final int child_bg=0x7f0200f1;
	
	
	
	
	/**
	 * The chose fields run from 0x7f0200f2 to 0x7f0200f7. choseline at 0xf4 and choseline_press at
	 * 0xf5 are next to each other, but choselinex follows at 0xf6 because of name order.
	 */
	public static final int chosebutton=0x7f0200f2;
	public static final int choseindex=0x7f0200f3;
	public static final int choseline=0x7f0200f4;
	public static final int choseline_press=0x7f0200f5;
	public static final int choselinex=0x7f0200f6;
	public static final int chosetime=0x7f0200f7;
	
	
	
	/**
	 * Takes 0x7f0200f8, while expanded sits much later at 0x7f02011a. The two are not adjacent, so
	 * one cannot be reached from the other by a small offset.
	 */
	public static final int collapse=0x7f0200f8;
	/**
	 * Despite its name, this field holds a drawable ID, 0x7f0200f9, not a color value. Since both
	 * are plain ints, passing it where a packed color is expected would still compile.
	 */
	public static final int color=0x7f0200f9;
	public static final int color_ad=0x7f0200fa;
	
	
	/**
	 * color_customprice takes 0x7f0200fb and its _night form 0xfc. Both, like color_ad and
	 * color_dark, are drawable IDs in this class.
	 */
	public static final int color_customprice=0x7f0200fb;
	public static final int color_customprice_night=0x7f0200fc;
	
	/**
	 * 偏灰的黑色
	 */
	public static final int color_dark=0x7f0200fd;
	
	
	/**
	 * The fields from color_listitem_bg at 0x7f0200fe to design_snackbar_background at 0x7f020105
	 * climb by one, and detail_vip_img follows at 0x106.
	 */
	public static final int color_listitem_bg=0x7f0200fe;
	public static final int color_primary=0x7f0200ff;
	public static final int corner_round=0x7f020100;
	public static final int corner_round_bottom=0x7f020101;
	public static final int corner_round_top=0x7f020102;
	public static final int corner_shape=0x7f020103;
	public static final int design_fab_background=0x7f020104;
	public static final int design_snackbar_background=0x7f020105;
	/**
	 * 开通VIP（详情页 图片)
	 */
	public static final int detail_vip_img=0x7f020106;
	/**
	 * 在一些文本分组的界面、行情行的底部下划线
	 */
	public static final int divider_bg=0x7f020107;
	/**
	 * 在一些文本分组的界面、行情行的底部下划线
	 */
	public static final int divider_bg_day=0x7f020108;
	/**
	 * 在一些文本分组的界面、行情行的底部下划线
	 */
	public static final int divider_bg_night=0x7f020109;
	/**
	 * 深蓝色分割线
	 */
	public static final int divider_darkblue_line=0x7f02010a;
	/**
	 * 红色分割线
	 */
	public static final int divider_red_line=0x7f02010b;
	
	
	/**
	 * Takes 0x7f02010c. The dot_ fields after it take 0x10d to 0x111 in name order, and
	 * drawer_shadow follows at 0x112.
	 */
	public static final int dkk=0x7f02010c;
	public static final int dot_focused=0x7f02010d;
	public static final int dot_normal=0x7f02010e;
	public static final int dot_primary2=0x7f02010f;
	public static final int dot_primary2_2=0x7f020110;
	public static final int dot_red=0x7f020111;
	public static final int drawer_shadow=0x7f020112;
	public static final int edittext_back=0x7f020113;
	public static final int etf_ind=0x7f020114;
	public static final int eur=0x7f020115;
	public static final int ex_child=0x7f020116;
	public static final int ex_group=0x7f020117;
	/**
	 * Takes 0x7f020118, the last value before exchange_hot at 0x119 and expanded at 0x11a.
	 */
	public static final int example_appwidget_preview=0x7f020118;
	/**
	 * 行情
	 */
	public static final int exchange_hot=0x7f020119;
	public static final int expanded=0x7f02011a;
	
	
	/**
	 * Takes 0x7f02011b, right before the flag run. It is a separate field from flag_fance at
	 * 0x12a, and both keep their spelling as written.
	 */
	public static final int faance=0x7f02011b;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_angola=0x7f02011c;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_arab_emirates=0x7f02011d;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_australia=0x7f02011e;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_austria=0x7f02011f;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_belgium=0x7f020120;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_brazil=0x7f020121;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_canada=0x7f020122;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_chile=0x7f020123;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_china=0x7f020124;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_danish=0x7f020125;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_default=0x7f020126;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_estonia=0x7f020127;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_euro_union=0x7f020128;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_european_union=0x7f020129;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_fance=0x7f02012a;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_finland=0x7f02012b;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_germany=0x7f02012c;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_greece=0x7f02012d;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_hong_kong=0x7f02012e;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_iceland=0x7f02012f;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_indea=0x7f020130;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_indonesia=0x7f020131;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_iran=0x7f020132;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_iraq=0x7f020133;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_irish=0x7f020134;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_israel=0x7f020135;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_italy=0x7f020136;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_japan=0x7f020137;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_korea=0x7f020138;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_korea_south=0x7f020139;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_kuwait=0x7f02013a;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_libya=0x7f02013b;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_luxembourg=0x7f02013c;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_mexicanos=0x7f02013d;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_new_zealand=0x7f02013e;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_norwegian=0x7f02013f;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_oecd=0x7f020140;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_peru=0x7f020141;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_portugal=0x7f020142;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_russia=0x7f020143;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_saudi_arabia=0x7f020144;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_singapore=0x7f020145;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_slovak=0x7f020146;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_slovenia=0x7f020147;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_south_africa=0x7f020148;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_spain=0x7f020149;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_sweden=0x7f02014a;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_switzerland=0x7f02014b;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_syria=0x7f02014c;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_taiwan=0x7f02014d;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_thailand=0x7f02014e;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_turkey=0x7f02014f;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_uk=0x7f020150;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_ukraine=0x7f020151;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_usa=0x7f020152;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_venezuela=0x7f020153;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_vietnam=0x7f020154;
	/**
	 * 行情项目国旗
	 */
	public static final int flag_zimbabwe=0x7f020155;
	
	
	/**
	 * Takes 0x7f020156, the value just after the flag run. The flag fields span 0x7f02011c for
	 * flag_angola through 0x7f020155 for flag_zimbabwe with no other name between them.
	 */
	public static final int french=0x7f020156;
	/**
	 * 快讯 刷新按钮背景
	 */
	public static final int freshnews_rb_bg=0x7f020157;
	
	
	public static final int g1=0x7f020158;
	public static final int g2=0x7f020159;
	public static final int g3=0x7f02015a;
	public static final int g4=0x7f02015b;
	public static final int gbp=0x7f02015c;
	/**
	 * goupdroparrow takes 0x7f02015d and gray_point 0x15e. Values continue one by one through
	 * green at 0x161.
	 */
	public static final int goupdroparrow=0x7f02015d;
	public static final int gray_point=0x7f02015e;
	public static final int graybluebut=0x7f02015f;
	public static final int greece=0x7f020160;
	/**
	 * Takes 0x7f020161. It has no tie to btn_bg_green or rect_with_edge_green; each is a separate
	 * ID.
	 */
	public static final int green=0x7f020161;


	
	/**
	 * The helper_suggest fields take 0x7f020162 to 0x7f020166. The _0401 and _0402 forms come
	 * after _03 because of name order and take 0x165 and 0x166.
	 */
	public static final int helper_suggest_01=0x7f020162;
	public static final int helper_suggest_02=0x7f020163;
	public static final int helper_suggest_03=0x7f020164;
	public static final int helper_suggest_0401=0x7f020165;
	public static final int helper_suggest_0402=0x7f020166;
	public static final int hkd=0x7f020167;
	
	
	/**
	 * Values follow name order, not number order: home_1 is 0x7f020168, then home_10, home_11 and
	 * home_12 take 0x169 to 0x16b, and home_2 only comes at 0x16c. So home_1 plus 1 gives home_10,
	 * not home_2.
	 */
	public static final int home_1=0x7f020168;
	public static final int home_10=0x7f020169;
	public static final int home_11=0x7f02016a;
	public static final int home_12=0x7f02016b;
	public static final int home_2=0x7f02016c;
	public static final int home_3=0x7f02016d;
	public static final int home_4=0x7f02016e;
	public static final int home_5=0x7f02016f;
	public static final int home_6=0x7f020170;
	public static final int home_7=0x7f020171;
	public static final int home_8=0x7f020172;
	public static final int home_9=0x7f020173;
	/**
	 * home_list_news_close takes 0x7f020174 and home_topnew_default 0x175. They separate the home_
	 * numbers from the homeimg_ fields.
	 */
	public static final int home_list_news_close=0x7f020174;
	public static final int home_topnew_default=0x7f020175;
	/**
	 * homeimg_10 to homeimg_13 take 0x7f020176 to 0x7f020179 in order. Unlike the home_ fields
	 * above, these four happen to line up with their numbers.
	 */
	public static final int homeimg_10=0x7f020176;
	public static final int homeimg_11=0x7f020177;
	public static final int homeimg_12=0x7f020178;
	
	public static final int homeimg_13=0x7f020179;
	/**
	 * From homeimg_24h to homeimg_zhibo_on the fields come in threes, plain, _off and _on, with
	 * consecutive values. For example homeimg_24h is 0x7f02017a, homeimg_24h_off 0x17b and
	 * homeimg_24h_on 0x17c.
	 */
	public static final int homeimg_24h=0x7f02017a;
	public static final int homeimg_24h_off=0x7f02017b;
	public static final int homeimg_24h_on=0x7f02017c;
	public static final int homeimg_analyst=0x7f02017d;
	public static final int homeimg_analyst_off=0x7f02017e;
	public static final int homeimg_analyst_on=0x7f02017f;
	public static final int homeimg_calendar=0x7f020180;
	public static final int homeimg_calendar_off=0x7f020181;
	public static final int homeimg_calendar_on=0x7f020182;
	public static final int homeimg_dayi=0x7f020183;
	public static final int homeimg_dayi_off=0x7f020184;
	public static final int homeimg_dayi_on=0x7f020185;
	public static final int homeimg_dazong=0x7f020186;
	public static final int homeimg_dazong_off=0x7f020187;
	public static final int homeimg_dazong_on=0x7f020188;
	public static final int homeimg_exchange=0x7f020189;
	public static final int homeimg_exchange_off=0x7f02018a;
	public static final int homeimg_exchange_on=0x7f02018b;
	public static final int homeimg_forum=0x7f02018c;
	public static final int homeimg_forum_off=0x7f02018d;
	public static final int homeimg_forum_on=0x7f02018e;
	/**
	 * The triple pattern holds here too: homeimg_gold at 0x7f02018f, _off at 0x190, _on at 0x191.
	 * Within this run, _on is always 2 above its plain field.
	 */
	public static final int homeimg_gold=0x7f02018f;
	public static final int homeimg_gold_off=0x7f020190;
	public static final int homeimg_gold_on=0x7f020191;
	public static final int homeimg_hq=0x7f020192;
	public static final int homeimg_hq_off=0x7f020193;
	public static final int homeimg_hq_on=0x7f020194;
	public static final int homeimg_kline=0x7f020195;
	public static final int homeimg_kline_off=0x7f020196;
	public static final int homeimg_kline_on=0x7f020197;
	public static final int homeimg_magzine=0x7f020198;
	public static final int homeimg_magzine_off=0x7f020199;
	public static final int homeimg_magzine_on=0x7f02019a;
	public static final int homeimg_news=0x7f02019b;
	public static final int homeimg_news_off=0x7f02019c;
	public static final int homeimg_news_on=0x7f02019d;
	public static final int homeimg_pricealert=0x7f02019e;
	public static final int homeimg_pricealert_off=0x7f02019f;
	public static final int homeimg_pricealert_on=0x7f0201a0;
	public static final int homeimg_ssjp=0x7f0201a1;
	public static final int homeimg_ssjp_off=0x7f0201a2;
	public static final int homeimg_ssjp_on=0x7f0201a3;
	public static final int homeimg_tools=0x7f0201a4;
	public static final int homeimg_tools_off=0x7f0201a5;
	public static final int homeimg_tools_on=0x7f0201a6;
	public static final int homeimg_trade=0x7f0201a7;
	public static final int homeimg_trade_off=0x7f0201a8;
	public static final int homeimg_trade_on=0x7f0201a9;
	public static final int homeimg_usd=0x7f0201aa;
	public static final int homeimg_usd_off=0x7f0201ab;
	public static final int homeimg_usd_on=0x7f0201ac;
	public static final int homeimg_weipan=0x7f0201ad;
	public static final int homeimg_weipan_off=0x7f0201ae;
	public static final int homeimg_weipan_on=0x7f0201af;
	public static final int homeimg_ybk=0x7f0201b0;
	public static final int homeimg_ybk_off=0x7f0201b1;
	public static final int homeimg_ybk_on=0x7f0201b2;
	public static final int homeimg_zhibo=0x7f0201b3;
	public static final int homeimg_zhibo_off=0x7f0201b4;
	public static final int homeimg_zhibo_on=0x7f0201b5;
	
	/**
	 * homenews_notice takes 0x7f0201b6 and homenews_remind 0x1b7. homenews_topnew follows at 0x1b8
	 * after a blank line.
	 */
	public static final int homenews_notice=0x7f0201b6;
	public static final int homenews_remind=0x7f0201b7;
	
	public static final int homenews_topnew=0x7f0201b8;
	public static final int ht_default_notify=0x7f0201b9;
	
	/**
	 * Takes 0x7f0201ba. htlogo at 0x1bd is a different field with a different value, so the two
	 * names cannot be swapped.
	 */
	public static final int ht_logo=0x7f0201ba;
	public static final int ht_share_logo=0x7f0201bb;
	/**
	 * LOGO小图标--手机
	 */
	public static final int hticon=0x7f0201bc;
	public static final int htlogo=0x7f0201bd;
	
	/**
	 * The ic_ fields start here at 0x7f0201be and run to ic_swap_enabled at 0x7f0201d6.
	 */
	public static final int ic_action_discard=0x7f0201be;
	/**
	 * 重要消息keep功能
	 */
	public static final int ic_action_important=0x7f0201bf;
	/**
	 * 重要消息keep功能
	 */
	public static final int ic_action_important_keeped=0x7f0201c0;
	public static final int ic_action_share=0x7f0201c1;
	public static final int ic_alarm_ok=0x7f0201c2;
	public static final int ic_delete=0x7f0201c3;
	public static final int ic_dialog_alert=0x7f0201c4;
	public static final int ic_dialog_long_click=0x7f0201c5;
	public static final int ic_extension_next_alarm=0x7f0201c6;
	public static final int ic_extension_next_alarm_red=0x7f0201c7;
	public static final int ic_launcher=0x7f0201c8;
	public static final int ic_notify_hangqing=0x7f0201c9;
	/**
	 * The preference icons come in normal and pressed pairs for first, last, one, single and top.
	 * The bare ic_preference_normal at 0x1ce and ic_preference_pressed at 0x1d1 are not next to
	 * each other, since one_normal and one_pressed fall between them in name order.
	 */
	public static final int ic_preference_first_normal=0x7f0201ca;
	public static final int ic_preference_first_pressed=0x7f0201cb;
	public static final int ic_preference_last_normal=0x7f0201cc;
	public static final int ic_preference_last_pressed=0x7f0201cd;
	public static final int ic_preference_normal=0x7f0201ce;
	public static final int ic_preference_one_normal=0x7f0201cf;
	public static final int ic_preference_one_pressed=0x7f0201d0;
	public static final int ic_preference_pressed=0x7f0201d1;
	public static final int ic_preference_single_normal=0x7f0201d2;
	public static final int ic_preference_single_pressed=0x7f0201d3;
	public static final int ic_preference_top_normal=0x7f0201d4;
	public static final int ic_preference_top_pressed=0x7f0201d5;
	public static final int ic_swap_enabled=0x7f0201d6;

	/**
	 * The icon_ fields take 0x7f0201d7 to 0x7f0201d9, and iconkline through icontrading follow
	 * from 0x1da to 0x1de.
	 */
	public static final int icon_magzine_center=0x7f0201d7;
	public static final int icon_service_qq=0x7f0201d8;
	public static final int icon_to_detail=0x7f0201d9;
	public static final int iconkline=0x7f0201da;
	public static final int iconmore=0x7f0201db;
	public static final int iconrss=0x7f0201dc;
	public static final int iconsnews=0x7f0201dd;
	public static final int icontrading=0x7f0201de;
	/**
	 * img_add_zixuan is 0x7f0201df and its _night form 0x1e0. The delete pair, img_delete_zixuan
	 * and its _night form, take 0x1e4 and 0x1e5.
	 */
	public static final int img_add_zixuan=0x7f0201df;
	public static final int img_add_zixuan_night=0x7f0201e0;
	
	
	public static final int img_appwidget=0x7f0201e1;
	public static final int img_cancel=0x7f0201e2;
	public static final int img_close=0x7f0201e3;
	public static final int img_delete_zixuan=0x7f0201e4;
	public static final int img_delete_zixuan_night=0x7f0201e5;
	public static final int img_enter=0x7f0201e6;
	/**
	 * 价格通知的箭头
	 */
	public static final int img_price_down=0x7f0201e7;
	/**
	 * 价格通知的箭头
	 */
	public static final int img_price_up=0x7f0201e8;
	/**
	 * 分享组件的 刷新图标
	 */
	public static final int img_refresh=0x7f0201e9;
	/**
	 * 首页数据的 刷新图标
	 */
	public static final int img_refresh2=0x7f0201ea;
	/**
	 * increase takes 0x7f0201eb and inr 0x1ec. The intro_ fields start at 0x1ed.
	 */
	public static final int increase=0x7f0201eb;
	public static final int inr=0x7f0201ec;
	/**
	 * Each intro_ field is followed by its _img partner at one higher: intro_home 0x7f0201ed with
	 * intro_home_img 0x1ee, and the same for hq, magzine and news up to 0x1f4.
	 */
	public static final int intro_home=0x7f0201ed;
	public static final int intro_home_img=0x7f0201ee;
	public static final int intro_hq=0x7f0201ef;
	public static final int intro_hq_img=0x7f0201f0;
	public static final int intro_magzine=0x7f0201f1;
	
	
	public static final int intro_magzine_img=0x7f0201f2;
	public static final int intro_news=0x7f0201f3;
	public static final int intro_news_img=0x7f0201f4;
	/**
	 * 资讯评论
	 */
	public static final int iv_comment=0x7f0201f5;
	
	
	public static final int jpy=0x7f0201f6;
	/**
	 * kline_btn_zoomin at 0x7f0201f7 and kline_btn_zoomout at 0x1f8 are separate from the zoomin
	 * and zoomout fields near the end of the class, which take 0x371 and 0x373.
	 */
	public static final int kline_btn_zoomin=0x7f0201f7;
	public static final int kline_btn_zoomout=0x7f0201f8;
	
	
	public static final int krw=0x7f0201f9;
	public static final int list_divider=0x7f0201fa;
	
	/**
	 * list_divider takes 0x7f0201fa, list_divider_8dp 0x1fb and list_divider_dark_8dp 0x1fc.
	 * list_divider_nopadding follows at 0x1fd.
	 */
	public static final int list_divider_8dp=0x7f0201fb;
	public static final int list_divider_dark_8dp=0x7f0201fc;

	public static final int list_divider_nopadding=0x7f0201fd;
	public static final int list_selector_background=0x7f0201fe;
	public static final int logo_new=0x7f0201ff;
	public static final int logo_new_bg=0x7f020200;

	/**
	 * The m1005_data_ fields take 0x7f020201 to 0x7f020204 in name order, duo, jiaoxiao, kong,
	 * zhong.
	 */
	public static final int m1005_data_duo=0x7f020201;
	/**
	 *  HomeFragment datajx默认状态
	 */
	public static final int m1005_data_jiaoxiao=0x7f020202;
	public static final int m1005_data_kong=0x7f020203;
	public static final int m1005_data_zhong=0x7f020204;
	/**
	 * The m1005_img_ fields pair _a and _b for 118, 119 and other, from 0x7f020205 to 0x7f02020a.
	 * Each _b is one above its _a.
	 */
	public static final int m1005_img_118_a=0x7f020205;
	public static final int m1005_img_118_b=0x7f020206;
	public static final int m1005_img_119_a=0x7f020207;
	public static final int m1005_img_119_b=0x7f020208;
	public static final int m1005_img_other_a=0x7f020209;
	public static final int m1005_img_other_b=0x7f02020a;
	/**
	 * 顶部快讯logo
	 */
	public static final int m1005_l1=0x7f02020b;
	public static final int m1005_l2=0x7f02020c;
	public static final int m1005_l3=0x7f02020d;
	
	/**
	 * The m1006_btn_ fields take 0x7f02020e to 0x7f020212. Each _bg form is one above its base.
	 */
	public static final int m1006_btn_flag=0x7f02020e;
	public static final int m1006_btn_flag_bg=0x7f02020f;
	public static final int m1006_btn_radio=0x7f020210;
	public static final int m1006_btn_radio_bg=0x7f020211;
	public static final int m1006_btn_radio_color=0x7f020212;
	/**
	 * 搜索按钮的background(放大镜)
	 */
	public static final int m1006_btn_search_bg=0x7f020213;
	/**
	 * 行情日历
	 */
	public static final int m1006_calendar_all_checked=0x7f020214;
	/**
	 * 行情日历
	 */
	public static final int m1006_calendar_all_normal=0x7f020215;
	/**
	 * 行情日历
	 */
	public static final int m1006_calendar_imp_checked=0x7f020216;
	/**
	 * 行情日历
	 */
	public static final int m1006_calendar_imp_normal=0x7f020217;
	/**
	 * 行情日历
	 */
	public static final int m1006_calendar_time_down=0x7f020218;
	/**
	 * Takes 0x7f020219, one above m1006_calendar_time_down. The calendar fields from all_checked
	 * to time_up span 0x214 to 0x219.
	 */
	public static final int m1006_calendar_time_up=0x7f020219;
	public static final int m1006_country_bg_checked=0x7f02021a;
	/**
	 * 行情列表-国家列表背景
	 */
	public static final int m1006_country_bg_normal=0x7f02021b;
	public static final int m1006_country_rb_bg=0x7f02021c;
	/**
	 * 行情列表-国家列表Drawable
	 */
	public static final int m1006_country_rb_drawable=0x7f02021d;
	/**
	 * m1006_divider at 0x7f02021e is a separate ID from divider_bg and its day and night forms at
	 * 0x107 to 0x109.
	 */
	public static final int m1006_divider=0x7f02021e;
	public static final int m1006_ic_calendar_all=0x7f02021f;
	public static final int m1006_ic_calendar_imp=0x7f020220;
	public static final int m1006_ic_calendar_time=0x7f020221;
	/**
	 * 这是分享前页面下方的分享图标
	 */
	public static final int m1006_iv_share=0x7f020222;
	public static final int m1006_vertical_line_red=0x7f020223;

	/**
	 * The m1010 fields run from 0x7f020224 to m1010_webview_text_size at 0x238, in name order.
	 */
	public static final int m1010_btn_bg_cancel=0x7f020224;
	public static final int m1010_btn_menu_normal=0x7f020225;
	
	
	public static final int m1010_btn_menu_with_dot=0x7f020226;
	public static final int m1010_column_bg=0x7f020227;
	public static final int m1010_column_bg2=0x7f020228;
	public static final int m1010_column_bg_night=0x7f020229;
	public static final int m1010_column_checkbox=0x7f02022a;
	public static final int m1010_column_item_bg=0x7f02022b;
	public static final int m1010_default_item_bg=0x7f02022c;
	public static final int m1010_icon_webview_keep=0x7f02022d;
	
	
	/**
	 * m1010_icon_webview_keep, _off and _on take 0x7f02022d, 0x22e and 0x22f, the same plain,
	 * _off, _on layout as the homeimg_ triples.
	 */
	public static final int m1010_icon_webview_keep_off=0x7f02022e;
	public static final int m1010_icon_webview_keep_on=0x7f02022f;
	public static final int m1010_icon_webview_setting=0x7f020230;
	public static final int m1010_icon_webview_share=0x7f020231;
	/**
	 * m1010_news_checked is 0x7f020232 and m1010_news_unchecked 0x234; m1010_news_drag at 0x233
	 * falls between them by name order.
	 */
	public static final int m1010_news_checked=0x7f020232;
	public static final int m1010_news_drag=0x7f020233;

	public static final int m1010_news_unchecked=0x7f020234;
	public static final int m1010_subscribe_item_bg=0x7f020235;
	public static final int m1010_subscribe_item_bg_edit=0x7f020236;
	
	
	public static final int m1010_webview_setting_textsize=0x7f020237;
	public static final int m1010_webview_text_size=0x7f020238;
	/**
	 * The m1011 fields take 0x7f020239 to 0x7f02023f, ending with m1011_user_default_img.
	 */
	public static final int m1011_about_ht=0x7f020239;
	public static final int m1011_help_about_open=0x7f02023a;
	public static final int m1011_helper=0x7f02023b;
	public static final int m1011_login=0x7f02023c;
	public static final int m1011_pricealert=0x7f02023d;
	public static final int m1011_setting=0x7f02023e;
	
	
	public static final int m1011_user_default_img=0x7f02023f;
	/**
	 * The m2001 fields run from 0x7f020240 here to m2001_user_img2 at 0x264.
	 */
	public static final int m2001_again=0x7f020240;
	public static final int m2001_bottom=0x7f020241;
	public static final int m2001_bottom_img=0x7f020242;
	public static final int m2001_btn_back_arrow=0x7f020243;
	/**
	 * 模拟交易 买涨按钮
	 */
	public static final int m2001_btn_buy=0x7f020244;
	public static final int m2001_btn_cancel=0x7f020245;
	public static final int m2001_btn_close=0x7f020246;
	public static final int m2001_btn_comment=0x7f020247;
	public static final int m2001_btn_ok=0x7f020248;
	/**
	 * 模拟交易 卖跌按钮
	 */
	public static final int m2001_btn_sell=0x7f020249;
	/**
	 * m2001_buy at 0x7f02024a and m2001_sell at 0x25b are different IDs from m2001_btn_buy at
	 * 0x244 and m2001_btn_sell at 0x249.
	 */
	public static final int m2001_buy=0x7f02024a;
	public static final int m2001_comment_bg=0x7f02024b;
	public static final int m2001_comment_bg_item=0x7f02024c;
	public static final int m2001_comment_input_bg=0x7f02024d;
	public static final int m2001_comment_user_img=0x7f02024e;
	public static final int m2001_dialog=0x7f02024f;
	public static final int m2001_dialog_btn=0x7f020250;
	
	
	public static final int m2001_foot=0x7f020251;
	public static final int m2001_head=0x7f020252;
	public static final int m2001_home=0x7f020253;
	public static final int m2001_home2=0x7f020254;
	
	public static final int m2001_kgame_share=0x7f020255;
	public static final int m2001_kline_game=0x7f020256;
	public static final int m2001_personal_bg_history_record=0x7f020257;
	public static final int m2001_personal_bg_record_item=0x7f020258;
	public static final int m2001_personal_bg_userinfo=0x7f020259;
	public static final int m2001_personal_comment_bg=0x7f02025a;
	public static final int m2001_sell=0x7f02025b;
	
	
	public static final int m2001_share=0x7f02025c;
	public static final int m2001_top=0x7f02025d;
	/**
	 * The top10 fields take 0x7f02025e to 0x263. The _normal and _selected forms at 0x260 and
	 * 0x261 are next to each other.
	 */
	public static final int m2001_top10_bg=0x7f02025e;
	public static final int m2001_top10_bg_item=0x7f02025f;
	public static final int m2001_top10_bg_normal=0x7f020260;
	public static final int m2001_top10_bg_selected=0x7f020261;
	public static final int m2001_top10_user_img=0x7f020262;
	public static final int m2001_top10_viewpager_bg=0x7f020263;
	public static final int m2001_user_img2=0x7f020264;
	/**
	 * The m2002 fields run from 0x7f020265 here to m2002_vote_red at 0x27d.
	 */
	public static final int m2002_backbtn=0x7f020265;
	public static final int m2002_dialog_bg=0x7f020266;
	public static final int m2002_dialog_btn_bg=0x7f020267;
	public static final int m2002_dialog_cancel=0x7f020268;
	
	
	public static final int m2002_dialog_et_bg=0x7f020269;
	public static final int m2002_dialog_ok=0x7f02026a;
	public static final int m2002_dialog_title=0x7f02026b;
	public static final int m2002_history_bg=0x7f02026c;
	public static final int m2002_icon_arrow_down=0x7f02026d;
	public static final int m2002_img_hand=0x7f02026e;
	public static final int m2002_line_gray=0x7f02026f;
	public static final int m2002_line_grey2=0x7f020270;
	public static final int m2002_logoview=0x7f020271;
	public static final int m2002_logoview2=0x7f020272;
	public static final int m2002_logoview_logo=0x7f020273;
	public static final int m2002_mainview_bg=0x7f020274;
	
	
	/**
	 * m2002_mainview_kd and _kk take 0x7f020275 and 0x276, while m2002_text_kd and _kk take 0x279
	 * and 0x27a.
	 */
	public static final int m2002_mainview_kd=0x7f020275;
	public static final int m2002_mainview_kk=0x7f020276;
	public static final int m2002_mainview_showk=0x7f020277;
	public static final int m2002_mainview_txt=0x7f020278;
	public static final int m2002_text_kd=0x7f020279;
	public static final int m2002_text_kk=0x7f02027a;
	public static final int m2002_user_default_img=0x7f02027b;
	public static final int m2002_vote_green=0x7f02027c;
	public static final int m2002_vote_red=0x7f02027d;
	/**
	 * The m2003 fields take 0x7f02027e to 0x288. The checkbox bg, check and uncheck forms close
	 * the run at 0x286 to 0x288.
	 */
	public static final int m2003_answer_bg_answer=0x7f02027e;
	public static final int m2003_answer_bg_choose=0x7f02027f;
	public static final int m2003_answer_bg_corner_round=0x7f020280;
	public static final int m2003_bg_answer=0x7f020281;
	public static final int m2003_icon=0x7f020282;
	public static final int m2003_selectview_bg_btn_blue=0x7f020283;
	public static final int m2003_selectview_bg_btn_white=0x7f020284;
	public static final int m2003_selectview_bg_item=0x7f020285;
	public static final int m2003_selectview_checkbox_bg=0x7f020286;
	public static final int m2003_selectview_checkbox_check=0x7f020287;
	public static final int m2003_selectview_checkbox_uncheck=0x7f020288;
	/**
	 * 黑夜底部按钮左
	 */
	public static final int m2005_bg_main_bottom_btn_left=0x7f020289;
	/**
	 * The m2005 fields run from 0x7f020289 to m2005_put_icon_small at 0x29b.
	 */
	public static final int m2005_bg_main_bottom_btn_right=0x7f02028a;
	public static final int m2005_bg_main_btn_plus=0x7f02028b;
	public static final int m2005_black_bottom_button_left=0x7f02028c;
	/**
	 * 黑夜底部按钮左
	 */
	public static final int m2005_black_bottom_button_left_pressed=0x7f02028d;
	
	
	/**
	 * The right button pair takes 0x7f02028e and 0x28f, just as the left pair takes 0x28c and
	 * 0x28d.
	 */
	public static final int m2005_black_bottom_button_right=0x7f02028e;
	public static final int m2005_black_bottom_button_right_pressed=0x7f02028f;

	public static final int m2005_black_button_bg=0x7f020290;
	/**
	 * 按钮背景
	 */
	public static final int m2005_black_button_bg_pressed=0x7f020291;

	/**
	 * m2005_call_icon is 0x7f020292 and m2005_call_small_icon 0x293, while the put pair lower down
	 * takes 0x29a and 0x29b.
	 */
	public static final int m2005_call_icon=0x7f020292;
	public static final int m2005_call_small_icon=0x7f020293;
	public static final int m2005_down_sign=0x7f020294;
	public static final int m2005_icon=0x7f020295;
	public static final int m2005_main_shape=0x7f020296;
	public static final int m2005_minus_sign=0x7f020297;
	public static final int m2005_order_item_shape=0x7f020298;
	public static final int m2005_plus_sign=0x7f020299;
	
	
	public static final int m2005_put_icon=0x7f02029a;
	public static final int m2005_put_icon_small=0x7f02029b;
	/**
	 * The m3002 fields take 0x7f02029c to 0x2a3. m3002_send and m3002_send_p are adjacent at 0x2a2
	 * and 0x2a3.
	 */
	public static final int m3002_default_avatar=0x7f02029c;
	public static final int m3002_ic_empty_hangouts=0x7f02029d;
	public static final int m3002_ic_gallery_dark=0x7f02029e;
	public static final int m3002_msg_bubble_otr_left=0x7f02029f;
	public static final int m3002_msg_bubble_otr_right=0x7f0202a0;
	/**
	 * 对话框强提示气泡
	 */
	public static final int m3002_new_tips_bg=0x7f0202a1;
	public static final int m3002_send=0x7f0202a2;
	public static final int m3002_send_p=0x7f0202a3;
	/**
	 * Takes 0x7f0202a4. It is not tied to red at 0x313 or to the other red-named fields.
	 */
	public static final int market_red=0x7f0202a4;
	
	
	
	
	/**
	 * The marketlist fields take 0x7f0202a5 to 0x2aa. The _false and _true backgrounds are one
	 * apart, at 0x2a5 and 0x2a6.
	 */
	public static final int marketlist_item_bg_false=0x7f0202a5;
	public static final int marketlist_item_bg_true=0x7f0202a6;
	public static final int marketlist_item_bgx=0x7f0202a7;
	public static final int marketlist_rb_bg=0x7f0202a8;
	public static final int marketlist_rb_color=0x7f0202a9;
	public static final int marketlist_rb_color_night=0x7f0202aa;
	public static final int menubarbg=0x7f0202ab;
	public static final int mexicanos=0x7f0202ac;
	/**
	 * The mm_ fields run from 0x7f0202ad to mm_trans at 0x2c7, in name order.
	 */
	public static final int mm_checkbox_btn=0x7f0202ad;
	public static final int mm_checkbox_mini=0x7f0202ae;
	public static final int mm_checkbox_mini_checked=0x7f0202af;
	
	
	public static final int mm_checkbox_mini_normal=0x7f0202b0;
	public static final int mm_edit=0x7f0202b1;
	public static final int mm_edit_focused=0x7f0202b2;
	public static final int mm_edit_normal=0x7f0202b3;
	public static final int mm_listitem_disable=0x7f0202b4;
	
	public static final int mm_listitem_normal=0x7f0202b5;
	public static final int mm_listitem_pressed=0x7f0202b6;
	public static final int mm_submenu=0x7f0202b7;
	public static final int mm_submenu_normal=0x7f0202b8;
	public static final int mm_submenu_pressed=0x7f0202b9;
	/**
	 * The four mm_title_act_btn states take 0x7f0202ba to 0x2bd, disable, focused, normal and
	 * pressed.
	 */
	public static final int mm_title_act_btn_disable=0x7f0202ba;
	public static final int mm_title_act_btn_focused=0x7f0202bb;
	public static final int mm_title_act_btn_normal=0x7f0202bc;
	public static final int mm_title_act_btn_pressed=0x7f0202bd;
	public static final int mm_title_back_focused=0x7f0202be;
	public static final int mm_title_back_normal=0x7f0202bf;
	public static final int mm_title_back_pressed=0x7f0202c0;
	public static final int mm_title_bg=0x7f0202c1;
	public static final int mm_title_btn_back=0x7f0202c2;
	public static final int mm_title_btn_focused=0x7f0202c3;
	
	
	public static final int mm_title_btn_normal=0x7f0202c4;
	public static final int mm_title_btn_pressed=0x7f0202c5;
	
	public static final int mm_title_btn_right=0x7f0202c6;
	public static final int mm_trans=0x7f0202c7;
	
	/**
	 * mop takes 0x7f0202c8 and more 0x2c9. Both are just names for IDs here.
	 */
	public static final int mop=0x7f0202c8;
	public static final int more=0x7f0202c9;
	
	/**
	 * mxxx_layout takes 0x7f0202ca, and the mxxxx_ fields run from 0x2cb to mxxxx_pricealert at
	 * 0x2dc. Names are kept as they stand.
	 */
	public static final int mxxx_layout=0x7f0202ca;
	public static final int mxxxx_abs_ab_stacked_transparent_dark_holo=0x7f0202cb;
	public static final int mxxxx_abs_ab_stacked_transparent_light_holo=0x7f0202cc;
	public static final int mxxxx_community_icon=0x7f0202cd;
	
	
	public static final int mxxxx_icon_about=0x7f0202ce;
	public static final int mxxxx_icon_feedback=0x7f0202cf;
	public static final int mxxxx_icon_function=0x7f0202d0;
	
	public static final int mxxxx_icon_games=0x7f0202d1;
	public static final int mxxxx_icon_givestar=0x7f0202d2;
	public static final int mxxxx_icon_help=0x7f0202d3;
	public static final int mxxxx_icon_kgame=0x7f0202d4;
	public static final int mxxxx_icon_setting=0x7f0202d5;
	public static final int mxxxx_icon_share=0x7f0202d6;
	
	public static final int mxxxx_icon_shoucang=0x7f0202d7;
	
	
	public static final int mxxxx_icon_statement=0x7f0202d8;
	public static final int mxxxx_icon_usd=0x7f0202d9;
	public static final int mxxxx_icon_weipan=0x7f0202da;
	public static final int mxxxx_icon_yingyong=0x7f0202db;
	/**
	 * 价格提醒
	 */
	public static final int mxxxx_pricealert=0x7f0202dc;
	/**
	 * myr takes 0x7f0202dd and narrow 0x2de, just before the news_ fields start at 0x2df.
	 */
	public static final int myr=0x7f0202dd;
	public static final int narrow=0x7f0202de;
	public static final int news_channelpick_img=0x7f0202df;
	
	public static final int news_channelpick_img_up=0x7f0202e0;
	public static final int news_channelpick_title=0x7f0202e1;
	public static final int news_channelpick_up=0x7f0202e2;
	/**
	 * news_header_daata_arrow_down and _up take 0x7f0202e3 and 0x2e4 and keep the spelling code
	 * refers to.
	 */
	public static final int news_header_daata_arrow_down=0x7f0202e3;
	public static final int news_header_daata_arrow_up=0x7f0202e4;
	public static final int news_header_data_title_img_conc=0x7f0202e5;
	
	public static final int news_header_data_title_img_usd=0x7f0202e6;
	public static final int news_header_data_title_img_xau=0x7f0202e7;
	public static final int news_item_img=0x7f0202e8;
	
	/**
	 * 资讯列表时间栏底色
	 */
	public static final int news_listitem_time=0x7f0202e9;
	public static final int news_nav_hover=0x7f0202ea;
	/**
	 * 订阅页面 删除框 的背景颜色
	 */
	public static final int news_subscribe_item_bg_delete=0x7f0202eb;
	
	/**
	 * The newslist defaults take 0x7f0202ec for big, 0x2ed for plain and 0x2ee for small, in name
	 * order.
	 */
	public static final int newslist_img_big_default=0x7f0202ec;
	public static final int newslist_img_default=0x7f0202ed;
	public static final int newslist_img_small_default=0x7f0202ee;
	public static final int newspush=0x7f0202ef;
	
	public static final int nok=0x7f0202f0;
	public static final int nzd=0x7f0202f1;
	
	
	/**
	 * onclick_out takes 0x7f0202f2, orangebut 0x2f3 and paper_add_icon 0x2f4.
	 */
	public static final int onclick_out=0x7f0202f2;
	public static final int orangebut=0x7f0202f3;
	public static final int paper_add_icon=0x7f0202f4;
	/**
	 * 模拟交易委托单背景
	 */
	public static final int paper_order_bg=0x7f0202f5;
	/**
	 * Takes 0x7f0202f6, one above paper_order_bg.
	 */
	public static final int paper_ordered_bg=0x7f0202f6;
	public static final int pb=0x7f0202f7;
	public static final int php=0x7f0202f8;
	public static final int pin=0x7f0202f9;
	
	
	/**
	 * point1 is 0x7f0202fa and point2 0x2fb. popup_bg follows at 0x2fc.
	 */
	public static final int point1=0x7f0202fa;
	public static final int point2=0x7f0202fb;
	public static final int popup_bg=0x7f0202fc;
	
	
	/**
	 * The preference_ fields take 0x7f0202fd to 0x300. preference_item at 0x2fe falls between the
	 * first and last fields by name order.
	 */
	public static final int preference_first_item=0x7f0202fd;
	
	public static final int preference_item=0x7f0202fe;
	public static final int preference_last_item=0x7f0202ff;
	public static final int preference_one_item=0x7f020300;
	
	
	public static final int price_alert_img=0x7f020301;
	/**
	 * Despite its name, this field is a drawable ID, 0x7f020302, like every field in this class.
	 */
	public static final int pricegraph_tab_text_color=0x7f020302;
	public static final int progress_vertical=0x7f020303;
	public static final int quate01=0x7f020304;
	public static final int quate02=0x7f020305;
	/**
	 * The rect_ fields run from 0x7f020306 to rect_with_edge_red_dark at 0x312. The _day and
	 * _night forms of rect_with_edge_activity_bg take 0x30a and 0x30b.
	 */
	public static final int rect_bg_no_edge=0x7f020306;
	public static final int rect_bg_no_edge_night=0x7f020307;
	public static final int rect_with_edge=0x7f020308;
	public static final int rect_with_edge_activity_bg=0x7f020309;
	public static final int rect_with_edge_activity_bg_day=0x7f02030a;
	public static final int rect_with_edge_activity_bg_night=0x7f02030b;
	public static final int rect_with_edge_green=0x7f02030c;
	/**
	 * 偏深的绿
	 */
	public static final int rect_with_edge_green_dark=0x7f02030d;
	public static final int rect_with_edge_grey=0x7f02030e;
	public static final int rect_with_edge_primary=0x7f02030f;
	public static final int rect_with_edge_primary2=0x7f020310;
	public static final int rect_with_edge_red=0x7f020311;
	/**
	 * 偏深的红
	 */
	public static final int rect_with_edge_red_dark=0x7f020312;
	/**
	 * Takes 0x7f020313. It is a separate ID from market_red, btn_bg_red and rect_with_edge_red.
	 */
	public static final int red=0x7f020313;
	public static final int reload_logo_bg=0x7f020314;
	public static final int replybg=0x7f020315;
	public static final int ripple=0x7f020316;
	public static final int rub=0x7f020317;
	/**
	 * Values follow name order, not rank: score_first is 0x7f020318, score_forth 0x319,
	 * score_second 0x31a and score_third 0x31b. So score_first plus 1 gives score_forth.
	 */
	public static final int score_first=0x7f020318;
	public static final int score_forth=0x7f020319;
	public static final int score_second=0x7f02031a;
	public static final int score_third=0x7f02031b;
	public static final int sek=0x7f02031c;
	/**
	 * selector_group takes 0x7f02031d, selector_item 0x31e and selector_item_red 0x31f.
	 */
	public static final int selector_group=0x7f02031d;
	public static final int selector_item=0x7f02031e;
	public static final int selector_item_red=0x7f02031f;
	
	
	public static final int send_img=0x7f020320;
	public static final int servicebkg=0x7f020321;
	public static final int sgd=0x7f020322;
	
	public static final int share_vp_back=0x7f020323;
	/**
	 * song_off is 0x7f020324 and song_on 0x325.
	 */
	public static final int song_off=0x7f020324;
	
	public static final int song_on=0x7f020325;
	/**
	 * spinner_right_img takes 0x7f020326, and its _black and _night forms take 0x327 and 0x328.
	 */
	public static final int spinner_right_img=0x7f020326;
	public static final int spinner_right_img_black=0x7f020327;
	public static final int spinner_right_img_night=0x7f020328;
	/**
	 * The ssdk_ fields take 0x7f020329 to 0x32f. ssdk_auth_title_back is a separate ID from
	 * auth_title_back at 0x1b6.
	 */
	public static final int ssdk_auth_title_back=0x7f020329;
	public static final int ssdk_back_arr=0x7f02032a;
	public static final int ssdk_logo=0x7f02032b;
	public static final int ssdk_oks_ptr_ptr=0x7f02032c;
	public static final int ssdk_oks_shake_to_share_back=0x7f02032d;
	public static final int ssdk_oks_yaoyiyao=0x7f02032e;
	public static final int ssdk_title_div=0x7f02032f;
	public static final int switzerland=0x7f020330;
	
	public static final int sylra=0x7f020331;
	/**
	 * 模拟交易 图标
	 */
	public static final int t_card=0x7f020332;
	/**
	 * t_card_green is 0x7f020333 and t_card_red 0x334, right after t_card at 0x332.
	 */
	public static final int t_card_green=0x7f020333;
	public static final int t_card_red=0x7f020334;
	public static final int t_fhost_tabindicator=0x7f020335;
	
	public static final int t_fhost_tabindicator_btn=0x7f020336;
	public static final int t_fhost_tabindicator_press=0x7f020337;
	public static final int t_login_rb_bg=0x7f020338;
	public static final int t_login_rb_color=0x7f020339;
	public static final int t_userdata_bg=0x7f02033a;
	/**
	 * The tab_bar fields pair each base with its _n_n form at one higher, so tab_bar_n equals
	 * tab_bar_1 plus 2 times n minus 1. Example: tab_bar_3 is 0x33b plus 4, which is 0x7f02033f.
	 */
	public static final int tab_bar_1=0x7f02033b;
	public static final int tab_bar_1_1=0x7f02033c;
	public static final int tab_bar_2=0x7f02033d;
	public static final int tab_bar_2_2=0x7f02033e;
	public static final int tab_bar_3=0x7f02033f;
	public static final int tab_bar_3_3=0x7f020340;
	public static final int tab_bar_4=0x7f020341;
	public static final int tab_bar_4_4=0x7f020342;
	public static final int tab_bar_5=0x7f020343;
	public static final int tab_bar_5_5=0x7f020344;
	public static final int tab_rb_color=0x7f020345;
	
	
	/**
	 * tab_text_color takes 0x7f020346, and its _day and _night forms take 0x347 and 0x348.
	 */
	public static final int tab_text_color=0x7f020346;
	public static final int tab_text_color_day=0x7f020347;
	public static final int tab_text_color_night=0x7f020348;
	public static final int text_color_black_grey=0x7f020349;
	public static final int textinimgbg=0x7f02034a;
	public static final int thb=0x7f02034b;
	
	public static final int title_back=0x7f02034c;
	public static final int title_bk=0x7f02034d;
	public static final int title_shadow=0x7f02034e;
	/**
	 * toolbar_bg takes 0x7f02034f, with _day at 0x350 and _night at 0x351.
	 */
	public static final int toolbar_bg=0x7f02034f;
	/**
	 * 浅白
	 */
	public static final int toolbar_bg_day=0x7f020350;
	/**
	 * 浅黑
	 */
	public static final int toolbar_bg_night=0x7f020351;
	/**
	 * The trading_bottombar fields take 0x7f020352 to 0x356, the same layout as bottombar_01 to
	 * _05 but shifted by 0x290.
	 */
	public static final int trading_bottombar_01=0x7f020352;
	public static final int trading_bottombar_02=0x7f020353;
	public static final int trading_bottombar_03=0x7f020354;
	public static final int trading_bottombar_04=0x7f020355;
	public static final int trading_bottombar_05=0x7f020356;
	/**
	 * gold_trading底部的输入框
	 */
	public static final int trading_input_bg=0x7f020357;
	/**
	 * trading_left_delete_bg takes 0x7f020358, and the _normal and _press forms follow at 0x359
	 * and 0x35a.
	 */
	public static final int trading_left_delete_bg=0x7f020358;
	
	
	public static final int trading_left_delete_normal=0x7f020359;
	public static final int trading_left_delete_press=0x7f02035a;
	public static final int trading_rank1=0x7f02035b;
	public static final int trading_rank2=0x7f02035c;
	public static final int trading_rank3=0x7f02035d;
	public static final int trading_rank_bg=0x7f02035e;
	
	/**
	 * trading_right_add_bg takes 0x7f02035f, with _normal and _press at 0x360 and 0x361.
	 */
	public static final int trading_right_add_bg=0x7f02035f;
	
	public static final int trading_right_add_normal=0x7f020360;
	public static final int trading_right_add_press=0x7f020361;
	/**
	 * The trading_tab_bar pairs repeat the tab_bar layout from 0x7f020362 to 0x36b. For example
	 * trading_tab_bar_3 is 0x362 plus 4, which is 0x366.
	 */
	public static final int trading_tab_bar_1=0x7f020362;
	public static final int trading_tab_bar_1_1=0x7f020363;
	public static final int trading_tab_bar_2=0x7f020364;
	public static final int trading_tab_bar_2_2=0x7f020365;
	public static final int trading_tab_bar_3=0x7f020366;
	public static final int trading_tab_bar_3_3=0x7f020367;
	public static final int trading_tab_bar_4=0x7f020368;
	public static final int trading_tab_bar_4_4=0x7f020369;
	public static final int trading_tab_bar_5=0x7f02036a;
	public static final int trading_tab_bar_5_5=0x7f02036b;
	public static final int transparent_black_bg=0x7f02036c;
	public static final int twd=0x7f02036d;
	public static final int usa=0x7f02036e;
	public static final int webview_pb_h=0x7f02036f;
	public static final int white_point=0x7f020370;
	/**
	 * zoomin and zoomin_press take 0x7f020371 and 0x372, and zoomout and zoomout_press take 0x373
	 * and 0x374.
	 */
	public static final int zoomin=0x7f020371;
	public static final int zoomin_press=0x7f020372;
	public static final int zoomout=0x7f020373;
	public static final int zoomout_press=0x7f020374;
	/**
	 * Declared last and out of name order, yet its value 0x7f020375 is one above zoomout_press. It
	 * is the highest value in the class, 2130838389 in decimal, which is 885 above the first
	 * field.
	 */
	public static final int notification_template_icon_bg=0x7f020375;
	
}
