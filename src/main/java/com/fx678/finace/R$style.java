/*
 * Holds integer IDs for the app's style resources, one public static final int per style, so code
 * can refer to a style by name instead of by its number. The class has no methods and no state
 * beyond these constants; callers read a field and pass its value to platform calls that accept a
 * style resource ID, such as Context.setTheme, a ContextThemeWrapper or Dialog constructor, or the
 * defStyleRes argument of a View constructor. Fields are sorted by name in ASCII order, not by
 * value. The 499 values run from 2131296256 to 2131296754 with no gaps and no repeats.
 */
package com.fx678.finace;

/**
 * Being final, the class cannot be subclassed; creating an instance gains nothing, since every
 * member is static. Each field has a constant initializer, so by Java rules it is a compile-time
 * constant: a class that reads one stores the number itself, not a link to this field. If a value
 * here changes, classes compiled against the old value keep it until they are recompiled.
 */
public final class R$style {
    /**
     * The platform resolves a style by this exact number in the packaged resource table. A value
     * that matches no entry makes the lookup fail, and Resources reports that with a
     * Resources.NotFoundException. A value that matches a different entry quietly applies the
     * wrong style. Editing a number here does not change the resource table, so the two must stay
     * in step.
     */
    public static final int AlertDialog_AppCompat = 2131296398;
    public static final int AlertDialog_AppCompat_Light = 2131296399;
    public static final int Animation_AppCompat_Dialog = 2131296400;
    public static final int Animation_AppCompat_DropDownUp = 2131296401;
    public static final int Animation_Design_BottomSheetDialog = 2131296402;
    public static final int AppPopTheme = 2131296403;
    /**
     * When AppTheme or another theme ID is applied to an Activity through setTheme, the call must
     * come before any views are inflated, because views read theme attributes when they are built.
     * Views created earlier keep the attributes of the theme that was in force at that time.
     */
    public static final int AppTheme = 2131296404;
    public static final int Base_AlertDialog_AppCompat = 2131296405;
    public static final int Base_AlertDialog_AppCompat_Light = 2131296406;
    public static final int Base_Animation_AppCompat_Dialog = 2131296407;
    public static final int Base_Animation_AppCompat_DropDownUp = 2131296408;
    public static final int Base_CardView = 2131296409;
    /**
     * This entry is listed before Base_DialogWindowTitle_AppCompat even though its value is higher
     * (2131296411 against 2131296410). Sorting compares the character after "Title": 'B' is 66 and
     * '_' is 95, so "TitleBackground" sorts first. Neighbouring lines therefore need not hold
     * neighbouring values.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 2131296411;
    public static final int Base_DialogWindowTitle_AppCompat = 2131296410;
    /**
     * The values drop here from 2131296411 on the line above to 2131296312, and most entries in
     * this group climb by one from there. Code that walks a range of IDs or compares them
     * numerically cannot rely on the order in which the names appear.
     */
    public static final int Base_TextAppearance_AppCompat = 2131296312;
    public static final int Base_TextAppearance_AppCompat_Body1 = 2131296313;
    public static final int Base_TextAppearance_AppCompat_Body2 = 2131296314;
    /**
     * At 2131296290, this entry sits outside the 2131296312 run used by its neighbours. The
     * Inverse entries further down (2131296269 to 2131296274) also have low values of their own,
     * so a group that shares a name prefix can still have scattered values.
     */
    public static final int Base_TextAppearance_AppCompat_Button = 2131296290;
    public static final int Base_TextAppearance_AppCompat_Caption = 2131296315;
    public static final int Base_TextAppearance_AppCompat_Display1 = 2131296316;
    public static final int Base_TextAppearance_AppCompat_Display2 = 2131296317;
    public static final int Base_TextAppearance_AppCompat_Display3 = 2131296318;
    public static final int Base_TextAppearance_AppCompat_Display4 = 2131296319;
    public static final int Base_TextAppearance_AppCompat_Headline = 2131296320;
    public static final int Base_TextAppearance_AppCompat_Inverse = 2131296269;
    public static final int Base_TextAppearance_AppCompat_Large = 2131296321;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131296270;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131296322;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131296323;
    public static final int Base_TextAppearance_AppCompat_Medium = 2131296324;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131296271;
    public static final int Base_TextAppearance_AppCompat_Menu = 2131296325;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 2131296412;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131296326;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131296327;
    public static final int Base_TextAppearance_AppCompat_Small = 2131296328;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131296272;
    public static final int Base_TextAppearance_AppCompat_Subhead = 2131296329;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131296273;
    public static final int Base_TextAppearance_AppCompat_Title = 2131296330;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131296274;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131296390;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131296331;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131296332;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131296333;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131296334;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131296335;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131296336;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131296337;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131296391;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131296413;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131296338;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131296339;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131296340;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131296341;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131296414;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131296342;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131296343;
    /**
     * Base_ThemeOverlay entries come before Base_Theme_ entries because the character after
     * "Theme" is 'O' (79) in one and '_' (95) in the other. Their values (2131296423 to
     * 2131296427) are still higher than Base_Theme_AppCompat at 2131296344.
     */
    public static final int Base_ThemeOverlay_AppCompat = 2131296423;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131296424;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 2131296425;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131296426;
    public static final int Base_ThemeOverlay_AppCompat_Light = 2131296427;
    public static final int Base_Theme_AppCompat = 2131296344;
    public static final int Base_Theme_AppCompat_CompactMenu = 2131296415;
    public static final int Base_Theme_AppCompat_Dialog = 2131296275;
    /**
     * DialogWhenLarge (2131296258) is listed ahead of Dialog_Alert (2131296416) because 'W' (87)
     * sorts before '_' (95). It is also among the lowest values in the class, only two above the
     * minimum.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131296258;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 2131296416;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131296417;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131296418;
    public static final int Base_Theme_AppCompat_Light = 2131296345;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131296419;
    public static final int Base_Theme_AppCompat_Light_Dialog = 2131296276;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131296259;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131296420;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131296421;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131296422;
    public static final int Base_V11_Theme_AppCompat_Dialog = 2131296277;
    public static final int Base_V11_Theme_AppCompat_Light_Dialog = 2131296278;
    /**
     * The versioned groups sort as text, not as numbers: V11, V12, V21, V22 and V23 come first,
     * and V7 comes last because the character '7' sorts after '2'. So Base_V7_Theme_AppCompat
     * appears after Base_V23_Theme_AppCompat_Light, with 2131296428 against 2131296393.
     */
    public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 2131296286;
    public static final int Base_V12_Widget_AppCompat_EditText = 2131296287;
    public static final int Base_V21_Theme_AppCompat = 2131296346;
    public static final int Base_V21_Theme_AppCompat_Dialog = 2131296347;
    public static final int Base_V21_Theme_AppCompat_Light = 2131296348;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131296349;
    public static final int Base_V22_Theme_AppCompat = 2131296388;
    public static final int Base_V22_Theme_AppCompat_Light = 2131296389;
    public static final int Base_V23_Theme_AppCompat = 2131296392;
    public static final int Base_V23_Theme_AppCompat_Light = 2131296393;
    /**
     * Base_V7 entries 2131296428 to 2131296433 go up by one in name order. This run follows
     * directly after the Base_ThemeOverlay run, which ends at 2131296427.
     */
    public static final int Base_V7_Theme_AppCompat = 2131296428;
    public static final int Base_V7_Theme_AppCompat_Dialog = 2131296429;
    public static final int Base_V7_Theme_AppCompat_Light = 2131296430;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131296431;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131296432;
    public static final int Base_V7_Widget_AppCompat_EditText = 2131296433;
    public static final int Base_Widget_AppCompat_ActionBar = 2131296434;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131296435;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131296436;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131296350;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131296351;
    public static final int Base_Widget_AppCompat_ActionButton = 2131296352;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131296353;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131296354;
    public static final int Base_Widget_AppCompat_ActionMode = 2131296437;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 2131296438;
    /**
     * AutoCompleteTextView (2131296288) and EditText (2131296289) on the line further down are
     * consecutive even though other entries separate their names. The Base_V12 variants of the
     * same two widgets also take consecutive values, 2131296286 and 2131296287.
     */
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131296288;
    public static final int Base_Widget_AppCompat_Button = 2131296355;
    /**
     * ButtonBar (2131296359) is listed before Button_Borderless (2131296356) because the 'B' that
     * follows "Button" sorts before '_'. The button entries that follow interleave with it by
     * value: 356, 357, 439, 394, 358.
     */
    public static final int Base_Widget_AppCompat_ButtonBar = 2131296359;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131296440;
    public static final int Base_Widget_AppCompat_Button_Borderless = 2131296356;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131296357;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131296439;
    public static final int Base_Widget_AppCompat_Button_Colored = 2131296394;
    public static final int Base_Widget_AppCompat_Button_Small = 2131296358;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131296360;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131296361;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131296441;
    /**
     * 2131296256 is the smallest value in the class. Every other field here is at least this
     * number and at most 2131296754, the value of toolbar_center_title at the end.
     */
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131296256;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131296442;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131296362;
    public static final int Base_Widget_AppCompat_EditText = 2131296289;
    public static final int Base_Widget_AppCompat_ImageButton = 2131296363;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 2131296443;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131296444;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131296445;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131296364;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131296365;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131296366;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131296367;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131296368;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 2131296369;
    public static final int Base_Widget_AppCompat_ListView = 2131296370;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 2131296371;
    public static final int Base_Widget_AppCompat_ListView_Menu = 2131296372;
    public static final int Base_Widget_AppCompat_PopupMenu = 2131296373;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131296374;
    public static final int Base_Widget_AppCompat_PopupWindow = 2131296446;
    public static final int Base_Widget_AppCompat_ProgressBar = 2131296279;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131296280;
    public static final int Base_Widget_AppCompat_RatingBar = 2131296375;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131296395;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 2131296396;
    public static final int Base_Widget_AppCompat_SearchView = 2131296447;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131296448;
    public static final int Base_Widget_AppCompat_SeekBar = 2131296376;
    public static final int Base_Widget_AppCompat_Spinner = 2131296377;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131296260;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131296378;
    public static final int Base_Widget_AppCompat_Toolbar = 2131296449;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131296379;
    public static final int Base_Widget_Design_TabLayout = 2131296450;
    /**
     * CardView (2131296397) and its _Dark and _Light variants (2131296451 and 2131296452) are
     * separate IDs. Applying one style ID does not select a variant; each variant has to be named
     * by its own field.
     */
    public static final int CardView = 2131296397;
    public static final int CardView_Dark = 2131296451;
    public static final int CardView_Light = 2131296452;
    /**
     * From ChattingUIContent at 2131296453, values climb by one per line through
     * ChattingUIWordCount at 2131296462. They continue into ChoicePreferenceButton at 2131296463,
     * so this run does not stop at the change of prefix.
     */
    public static final int ChattingUIContent = 2131296453;
    public static final int ChattingUIFMessageText = 2131296454;
    public static final int ChattingUIMailSenderText = 2131296455;
    public static final int ChattingUISenderText = 2131296456;
    public static final int ChattingUISplit = 2131296457;
    public static final int ChattingUISystem = 2131296458;
    public static final int ChattingUIText = 2131296459;
    public static final int ChattingUIThumbnail = 2131296460;
    public static final int ChattingUIVoiceLength = 2131296461;
    public static final int ChattingUIWordCount = 2131296462;
    public static final int ChoicePreferenceButton = 2131296463;
    /**
     * CustomToolbarTheme (2131296380) breaks the surrounding run: ChoicePreferenceButton is
     * 2131296463 and the next line is 2131296464. DarkTheme (2131296381) and LightTheme
     * (2131296382) also fall in this lower block.
     */
    public static final int CustomToolbarTheme = 2131296380;
    public static final int CustomToolbarThemeWithNavBarColor = 2131296464;
    public static final int DarkTheme = 2131296381;
    public static final int DataSheetAnimation = 2131296465;
    public static final int FirstATheme = 2131296466;
    public static final int HyperText = 2131296467;
    public static final int KLineToolbarImgBtn = 2131296468;
    public static final int LightTheme = 2131296382;
    /**
     * M2001EndDialog (2131296469) continues the run after KLineToolbarImgBtn (2131296468). Names
     * that begin with a capital letter and a digit still sort among the uppercase names, because
     * digits and capitals all come before '_' and the lowercase letters.
     */
    public static final int M2001EndDialog = 2131296469;
    /**
     * The MM entries from MMBlock (2131296470) to MMToolbarButton (2131296505) take 36 consecutive
     * values. There are 36 names, so none is skipped or repeated within the group.
     */
    public static final int MMBlock = 2131296470;
    public static final int MMBody = 2131296471;
    public static final int MMBriefText = 2131296472;
    public static final int MMButton = 2131296473;
    public static final int MMCheckBox = 2131296474;
    public static final int MMDivider = 2131296475;
    public static final int MMEditText = 2131296476;
    public static final int MMFontEmptyMsgLarge = 2131296477;
    public static final int MMFontPreferenceLarge = 2131296478;
    public static final int MMFontPreferenceProfile = 2131296479;
    public static final int MMFontPreferenceSmall = 2131296480;
    public static final int MMFontPreferenceSummary = 2131296481;
    public static final int MMFontTimeInList = 2131296482;
    public static final int MMFontTipInList = 2131296483;
    public static final int MMFontTitleInList = 2131296484;
    public static final int MMFooter = 2131296485;
    public static final int MMFriendListItem = 2131296486;
    public static final int MMLabel = 2131296487;
    public static final int MMLabelSplit = 2131296488;
    public static final int MMLine = 2131296489;
    public static final int MMLineActionButton = 2131296490;
    public static final int MMLineButton = 2131296491;
    public static final int MMLineEditPass = 2131296492;
    public static final int MMLineEditText = 2131296493;
    public static final int MMLineLabel = 2131296494;
    public static final int MMListCatalog = 2131296495;
    public static final int MMListItem = 2131296496;
    public static final int MMLogin = 2131296497;
    public static final int MMMultiLineEditText = 2131296498;
    public static final int MMPreferenceTextLarge = 2131296499;
    public static final int MMPreferenceTextSmall = 2131296500;
    public static final int MMScroll = 2131296501;
    public static final int MMSplit = 2131296502;
    public static final int MMTitle = 2131296503;
    public static final int MMTitleButton = 2131296504;
    public static final int MMToolbarButton = 2131296505;
    public static final int MyActionBar = 2131296506;
    public static final int NavPage = 2131296507;
    /**
     * The Platform_ entries use low values spread over several blocks, from 2131296281 to
     * 2131296385. Platform_Widget_AppCompat_Spinner at 2131296285 sits between the V11 pair (283
     * and 284) and the V14 pair (291 and 292).
     */
    public static final int Platform_AppCompat = 2131296281;
    public static final int Platform_AppCompat_Light = 2131296282;
    public static final int Platform_ThemeOverlay_AppCompat = 2131296383;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131296384;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 2131296385;
    public static final int Platform_V11_AppCompat = 2131296283;
    public static final int Platform_V11_AppCompat_Light = 2131296284;
    public static final int Platform_V14_AppCompat = 2131296291;
    public static final int Platform_V14_AppCompat_Light = 2131296292;
    public static final int Platform_Widget_AppCompat_Spinner = 2131296285;
    public static final int PopupAnimation = 2131296508;
    public static final int PopupFromBottomAnimation = 2131296509;
    public static final int RootLayoutElementStyle = 2131296510;
    public static final int RootLayoutElementStyle2 = 2131296511;
    public static final int RootLayoutElementStyleNoTag = 2131296512;
    public static final int RootLayoutElementStyleNoTag2 = 2131296513;
    /**
     * RtlOverlay_Widget_AppCompat_SearchView_MagIcon (2131296309) is listed before the
     * Search_DropDown entries (2131296304 to 2131296308). "SearchView" sorts before "Search_"
     * because 'V' (86) comes before '_' (95), so name order and value order run opposite ways
     * here.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131296298;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131296299;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131296300;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131296301;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131296302;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131296303;
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131296309;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131296304;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131296305;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131296306;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131296307;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131296308;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131296310;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131296311;
    /**
     * TextAppearance_ entries from 2131296514 to 2131296564 take one value per line. The five
     * StatusBar entries further down are the exception, since they use the low block 2131296293 to
     * 2131296297.
     */
    public static final int TextAppearance_AppCompat = 2131296514;
    public static final int TextAppearance_AppCompat_Body1 = 2131296515;
    public static final int TextAppearance_AppCompat_Body2 = 2131296516;
    public static final int TextAppearance_AppCompat_Button = 2131296517;
    public static final int TextAppearance_AppCompat_Caption = 2131296518;
    public static final int TextAppearance_AppCompat_Display1 = 2131296519;
    public static final int TextAppearance_AppCompat_Display2 = 2131296520;
    public static final int TextAppearance_AppCompat_Display3 = 2131296521;
    public static final int TextAppearance_AppCompat_Display4 = 2131296522;
    public static final int TextAppearance_AppCompat_Headline = 2131296523;
    public static final int TextAppearance_AppCompat_Inverse = 2131296524;
    public static final int TextAppearance_AppCompat_Large = 2131296525;
    public static final int TextAppearance_AppCompat_Large_Inverse = 2131296526;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131296527;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131296528;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131296529;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131296530;
    public static final int TextAppearance_AppCompat_Medium = 2131296531;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 2131296532;
    public static final int TextAppearance_AppCompat_Menu = 2131296533;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131296534;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131296535;
    public static final int TextAppearance_AppCompat_Small = 2131296536;
    public static final int TextAppearance_AppCompat_Small_Inverse = 2131296537;
    public static final int TextAppearance_AppCompat_Subhead = 2131296538;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131296539;
    public static final int TextAppearance_AppCompat_Title = 2131296540;
    public static final int TextAppearance_AppCompat_Title_Inverse = 2131296541;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131296542;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131296543;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131296544;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131296545;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131296546;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131296547;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131296548;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131296549;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131296550;
    public static final int TextAppearance_AppCompat_Widget_Button = 2131296551;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131296552;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131296553;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131296554;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131296555;
    public static final int TextAppearance_AppCompat_Widget_Switch = 2131296556;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131296557;
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131296558;
    public static final int TextAppearance_Design_Counter = 2131296559;
    public static final int TextAppearance_Design_Counter_Overflow = 2131296560;
    public static final int TextAppearance_Design_Error = 2131296561;
    public static final int TextAppearance_Design_Hint = 2131296562;
    public static final int TextAppearance_Design_Snackbar_Message = 2131296563;
    public static final int TextAppearance_Design_Tab = 2131296564;
    /**
     * These five StatusBar values follow the Platform_V14 pair (2131296291 and 2131296292) and
     * come just before the RtlOverlay block that starts at 2131296298.
     */
    public static final int TextAppearance_StatusBar_EventContent = 2131296293;
    public static final int TextAppearance_StatusBar_EventContent_Info = 2131296294;
    public static final int TextAppearance_StatusBar_EventContent_Line2 = 2131296295;
    public static final int TextAppearance_StatusBar_EventContent_Time = 2131296296;
    public static final int TextAppearance_StatusBar_EventContent_Title = 2131296297;
    /**
     * The TextAppearance_Widget entries resume the upper run (2131296565 to 2131296567). The block
     * after them is ThemeOverlay at 2131296588, because the Theme_ entries between them by value
     * (568 to 587) are listed after ThemeOverlay by name.
     */
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131296565;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131296566;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131296567;
    /**
     * ThemeOverlay_AppCompat (2131296588) is listed before Theme_AppCompat (2131296568) for the
     * same reason as the Base_ pair above: 'O' sorts before '_'. Its value is 20 higher, so the
     * name order is the reverse of the value order.
     */
    public static final int ThemeOverlay_AppCompat = 2131296588;
    public static final int ThemeOverlay_AppCompat_ActionBar = 2131296589;
    public static final int ThemeOverlay_AppCompat_Dark = 2131296590;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131296591;
    public static final int ThemeOverlay_AppCompat_Light = 2131296592;
    public static final int Theme_AlertDialog = 2131296386;
    public static final int Theme_AppCompat = 2131296568;
    public static final int Theme_AppCompat_CompactMenu = 2131296569;
    /**
     * The DayNight entries 2131296261 to 2131296267 are far below Theme_AppCompat (2131296568) on
     * the line above: 307 lower. DialogWhenLarge is 266 and NoActionBar is 267, while the Dialog
     * entries take 263 to 265.
     */
    public static final int Theme_AppCompat_DayNight = 2131296261;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131296262;
    public static final int Theme_AppCompat_DayNight_Dialog = 2131296263;
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131296266;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131296264;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131296265;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 2131296267;
    public static final int Theme_AppCompat_Dialog = 2131296570;
    /**
     * Theme_AppCompat_DialogWhenLarge (2131296573) is listed ahead of Dialog_Alert (2131296571)
     * and Dialog_MinWidth (2131296572). The name order puts 'W' before '_', but its value is two
     * higher than Dialog_Alert.
     */
    public static final int Theme_AppCompat_DialogWhenLarge = 2131296573;
    public static final int Theme_AppCompat_Dialog_Alert = 2131296571;
    public static final int Theme_AppCompat_Dialog_MinWidth = 2131296572;
    public static final int Theme_AppCompat_Light = 2131296574;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2131296575;
    public static final int Theme_AppCompat_Light_Dialog = 2131296576;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131296579;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 2131296577;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131296578;
    public static final int Theme_AppCompat_Light_NoActionBar = 2131296580;
    public static final int Theme_AppCompat_NoActionBar = 2131296581;
    public static final int Theme_Design = 2131296582;
    public static final int Theme_Design_BottomSheetDialog = 2131296583;
    public static final int Theme_Design_Light = 2131296584;
    public static final int Theme_Design_Light_BottomSheetDialog = 2131296585;
    public static final int Theme_Design_Light_NoActionBar = 2131296586;
    public static final int Theme_Design_NoActionBar = 2131296587;
    /**
     * TopNotifyColumnStyle at 2131296593 directly follows the last ThemeOverlay value
     * (2131296592). It sorts after Theme because 'o' in "Top" (111) comes after 'h' (104).
     */
    public static final int TopNotifyColumnStyle = 2131296593;
    public static final int Widget_AppCompat_ActionBar = 2131296594;
    public static final int Widget_AppCompat_ActionBar_Solid = 2131296595;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2131296596;
    public static final int Widget_AppCompat_ActionBar_TabText = 2131296597;
    public static final int Widget_AppCompat_ActionBar_TabView = 2131296598;
    public static final int Widget_AppCompat_ActionButton = 2131296599;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131296600;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2131296601;
    public static final int Widget_AppCompat_ActionMode = 2131296602;
    public static final int Widget_AppCompat_ActivityChooserView = 2131296603;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131296604;
    public static final int Widget_AppCompat_Button = 2131296605;
    /**
     * Widget_AppCompat_ButtonBar is 2131296611, five above Button_Borderless at 2131296606, even
     * though it is listed before it. The Button_ entries fill 606 to 610, and
     * ButtonBar_AlertDialog takes 612.
     */
    public static final int Widget_AppCompat_ButtonBar = 2131296611;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131296612;
    public static final int Widget_AppCompat_Button_Borderless = 2131296606;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 2131296607;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131296608;
    public static final int Widget_AppCompat_Button_Colored = 2131296609;
    public static final int Widget_AppCompat_Button_Small = 2131296610;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131296613;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131296614;
    public static final int Widget_AppCompat_CompoundButton_Switch = 2131296615;
    public static final int Widget_AppCompat_DrawerArrowToggle = 2131296616;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131296617;
    public static final int Widget_AppCompat_EditText = 2131296618;
    public static final int Widget_AppCompat_ImageButton = 2131296619;
    public static final int Widget_AppCompat_Light_ActionBar = 2131296620;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131296621;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131296622;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131296623;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131296624;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131296625;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131296626;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131296627;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131296628;
    public static final int Widget_AppCompat_Light_ActionButton = 2131296629;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131296630;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131296631;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131296632;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131296633;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131296634;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131296635;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131296636;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131296637;
    public static final int Widget_AppCompat_Light_PopupMenu = 2131296638;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131296639;
    public static final int Widget_AppCompat_Light_SearchView = 2131296640;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131296641;
    public static final int Widget_AppCompat_ListPopupWindow = 2131296642;
    public static final int Widget_AppCompat_ListView = 2131296643;
    public static final int Widget_AppCompat_ListView_DropDown = 2131296644;
    public static final int Widget_AppCompat_ListView_Menu = 2131296645;
    public static final int Widget_AppCompat_PopupMenu = 2131296646;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 2131296647;
    public static final int Widget_AppCompat_PopupWindow = 2131296648;
    public static final int Widget_AppCompat_ProgressBar = 2131296649;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131296650;
    public static final int Widget_AppCompat_RatingBar = 2131296651;
    public static final int Widget_AppCompat_RatingBar_Indicator = 2131296652;
    public static final int Widget_AppCompat_RatingBar_Small = 2131296653;
    public static final int Widget_AppCompat_SearchView = 2131296654;
    public static final int Widget_AppCompat_SearchView_ActionBar = 2131296655;
    public static final int Widget_AppCompat_SeekBar = 2131296656;
    public static final int Widget_AppCompat_Spinner = 2131296657;
    public static final int Widget_AppCompat_Spinner_DropDown = 2131296658;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131296659;
    public static final int Widget_AppCompat_Spinner_Underlined = 2131296660;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 2131296661;
    public static final int Widget_AppCompat_Toolbar = 2131296662;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131296663;
    public static final int Widget_Design_AppBarLayout = 2131296664;
    public static final int Widget_Design_BottomSheet_Modal = 2131296665;
    public static final int Widget_Design_CollapsingToolbar = 2131296666;
    public static final int Widget_Design_CoordinatorLayout = 2131296667;
    public static final int Widget_Design_FloatingActionButton = 2131296668;
    public static final int Widget_Design_NavigationView = 2131296669;
    public static final int Widget_Design_ScrimInsetsFrameLayout = 2131296670;
    public static final int Widget_Design_Snackbar = 2131296671;
    /**
     * Widget_Design_TabLayout holds 2131296257, the second-lowest value in the class, while its
     * Widget_Design_ neighbours are at 2131296671 and 2131296672. Base_Widget_Design_TabLayout
     * (2131296450) is a separate ID, so the two cannot be used in place of each other.
     */
    public static final int Widget_Design_TabLayout = 2131296257;
    public static final int Widget_Design_TextInputLayout = 2131296672;
    /**
     * All lowercase names sort after every uppercase name, because lowercase letters (97 and up)
     * come after '_' (95) and the capitals (65 to 90). This is why a1002_share_btnll follows
     * Widget_Design_TextInputLayout.
     */
    public static final int a1002_share_btnll = 2131296673;
    public static final int a1002_share_layout = 2131296674;
    public static final int a1005_imgnews_vp_ind = 2131296675;
    public static final int a1005_vp_ind = 2131296676;
    public static final int app_orientation = 2131296677;
    public static final int back_arrow = 2131296678;
    public static final int btn_ad = 2131296679;
    public static final int btn_ad_left = 2131296680;
    public static final int btn_ad_right = 2131296681;
    public static final int customDialog = 2131296682;
    public static final int deail_item = 2131296683;
    public static final int detailVip_layout = 2131296684;
    public static final int detail_layout = 2131296685;
    public static final int detail_layout2 = 2131296686;
    public static final int detial_lien = 2131296687;
    public static final int dialog_translucent = 2131296688;
    public static final int dot_style = 2131296689;
    public static final int editText_style = 2131296690;
    public static final int help_btn = 2131296691;
    public static final int home_banner_logo = 2131296692;
    public static final int home_btn_img = 2131296693;
    public static final int home_btn_layout3 = 2131296694;
    public static final int home_btn_style = 2131296695;
    public static final int home_btn_text = 2131296696;
    public static final int home_img = 2131296697;
    public static final int home_indicatiors = 2131296698;
    public static final int home_text = 2131296699;
    public static final int line_divider = 2131296700;
    public static final int line_horizontal = 2131296701;
    public static final int line_vertical = 2131296702;
    public static final int m1006_date_bg = 2131296703;
    public static final int m1010_subscribe_my_tip_text = 2131296704;
    public static final int m1010_subscribe_seperate_line = 2131296705;
    public static final int m1010_webview_textsize = 2131296706;
    public static final int m1011_list_me_item_rightimg = 2131296707;
    public static final int m1011_list_me_item_rightimg2 = 2131296708;
    public static final int m1011_list_me_item_tv = 2131296709;
    public static final int m1011_lista_item_img = 2131296710;
    public static final int m1011_lista_item_tv = 2131296711;
    public static final int m1011_lista_right_conten = 2131296712;
    public static final int m2001_top10_type = 2131296713;
    public static final int marketlist_drawer = 2131296714;
    public static final int marketlist_drawer_dark = 2131296715;
    public static final int marketlist_drawer_light = 2131296716;
    public static final int marketlist_drawer_white = 2131296717;
    public static final int marketlist_items = 2131296718;
    public static final int menu_text_style = 2131296719;
    public static final int mxxx_lista_item = 2131296720;
    public static final int mxxx_lista_item2 = 2131296721;
    public static final int mxxx_lista_item_img = 2131296722;
    public static final int mxxx_lista_item_img_user = 2131296723;
    public static final int mxxx_lista_item_tv = 2131296724;
    public static final int mxxx_lista_item_user = 2131296725;
    public static final int my_awesome_toolbar = 2131296726;
    public static final int my_awesome_toolbar2 = 2131296727;
    public static final int my_awesome_toolbar_day = 2131296728;
    public static final int my_awesome_toolbar_night = 2131296729;
    public static final int my_awesome_toolbar_white = 2131296730;
    /**
     * pricelist_title_text_gg (2131296268) is in the low block, but pricelist_title_text_gg_notfix
     * (2131296731) on the next line is in the high run. The shared name prefix does not tie the
     * two values together.
     */
    public static final int pricelist_title_text_gg = 2131296268;
    public static final int pricelist_title_text_gg_notfix = 2131296731;
    public static final int pushnewsfa = 2131296732;
    public static final int radiobutton_items = 2131296733;
    public static final int radiobutton_items2 = 2131296734;
    public static final int radiobutton_items2_2 = 2131296735;
    public static final int radiobutton_items2_2_night = 2131296736;
    public static final int radiobutton_items2_2_transparent = 2131296737;
    public static final int radiobutton_items2_night = 2131296738;
    public static final int radiobutton_items2_sp = 2131296739;
    public static final int radiobutton_items2_sp_night = 2131296740;
    public static final int radiobutton_items_fenbi = 2131296741;
    public static final int radiobutton_items_fenbi_night = 2131296742;
    public static final int radiobutton_items_news = 2131296743;
    public static final int radiobutton_items_shoucang = 2131296744;
    public static final int radiobutton_on_popupwindow = 2131296745;
    public static final int radiobutton_on_popupwindow_night = 2131296746;
    /**
     * selectedripple (2131296387) is the last of the low block that starts at 2131296380 with
     * CustomToolbarTheme; the Base_V22 entries continue from 2131296388.
     */
    public static final int selectedripple = 2131296387;
    public static final int share_btn_closeimg = 2131296747;
    public static final int share_btn_img = 2131296748;
    public static final int textInput_hint_style = 2131296749;
    public static final int titlebar_left_textview = 2131296750;
    public static final int titlebar_right_textview = 2131296751;
    public static final int titlebar_title = 2131296752;
    public static final int titlebar_title_night = 2131296753;
    /**
     * toolbar_center_title holds 2131296754, the largest value in the class. With the smallest at
     * 2131296256, the 499 fields fill that span exactly: 754 − 256 + 1 = 499.
     */
    public static final int toolbar_center_title = 2131296754;

    /**
     * The public no-argument constructor sets no state, since the class has no instance fields. An
     * instance gives no access beyond what the static fields already give.
     */
    public R$style() {
    }
}
