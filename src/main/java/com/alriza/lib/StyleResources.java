/*
 * Holds 383 named int constants and no logic. Every field is public static final with a literal
 * initializer, so each is a compile-time constant that javac copies into any class that reads it.
 * Together the values cover every integer from 2131296256 through 2131296638 exactly once, so each
 * value maps back to exactly one name here. Callers only read the fields: there are no methods, no
 * instance state and no call order to respect. The order of the values does not follow the order
 * of the declarations.
 */
package com.alriza.lib;

/**
 * Declared final, so it cannot be subclassed. With no explicit constructor, Java supplies a public
 * no-argument one, so instances can be created but carry no state; the fields are meant to be read
 * as StyleResources.Name. Because every field is a constant variable, reading one compiles to the
 * literal value and does not trigger initialization of this class. A changed value here only
 * reaches callers when they are recompiled.
 */
public final class StyleResources {
    /**
     * AccentAmber through AccentYellow are 18 constants with consecutive values 2131296384 to
     * 2131296401, in declaration order. For example, AccentBlue is 2131296386, AccentAmber + 2.
     * The run then continues without a break through the ActionBar, AlertDialog and Animation
     * names below, up to 2131296411.
     */
    public static final int AccentAmber = 2131296384;
    public static final int AccentBlack = 2131296385;
    public static final int AccentBlue = 2131296386;
    public static final int AccentCyan = 2131296387;
    public static final int AccentDeepOrange = 2131296388;
    public static final int AccentDeepPurple = 2131296389;
    public static final int AccentGreen = 2131296390;
    public static final int AccentIndigo = 2131296391;
    public static final int AccentLightBlue = 2131296392;
    public static final int AccentLightGreen = 2131296393;
    public static final int AccentLime = 2131296394;
    public static final int AccentOrange = 2131296395;
    public static final int AccentPink = 2131296396;
    public static final int AccentPurple = 2131296397;
    public static final int AccentRed = 2131296398;
    public static final int AccentTeal = 2131296399;
    public static final int AccentWhite = 2131296400;
    public static final int AccentYellow = 2131296401;
    /**
     * The six ActionBar constants take 2131296402 to 2131296407, with the three Dark names before
     * the three Light names. Each Dark name and its Light counterpart are therefore three apart:
     * ActionBarDarkText is 2131296403 and ActionBarLightText is 2131296406.
     */
    public static final int ActionBarDark = 2131296402;
    public static final int ActionBarDarkText = 2131296403;
    public static final int ActionBarDarkTheme = 2131296404;
    public static final int ActionBarLight = 2131296405;
    public static final int ActionBarLightText = 2131296406;
    public static final int ActionBarLightTheme = 2131296407;
    /**
     * AlertDialog_AppCompat (2131296408) and Base_AlertDialog_AppCompat (2131296412) differ by 4,
     * as do Animation_AppCompat_Dialog (2131296410) and its Base_ twin (2131296414). That gap is
     * not a rule for the file. TextAppearance_AppCompat is 2131296493 while
     * Base_TextAppearance_AppCompat is 2131296306, so a Base_ value cannot be computed from the
     * plain one.
     */
    public static final int AlertDialog_AppCompat = 2131296408;
    public static final int AlertDialog_AppCompat_Light = 2131296409;
    public static final int Animation_AppCompat_Dialog = 2131296410;
    public static final int Animation_AppCompat_DropDownUp = 2131296411;
    /**
     * Its value, 2131296272, breaks the ascending run around it: the line above holds 2131296411
     * and BaseDialog below holds 2131296457. Neighbouring declarations therefore say nothing about
     * a field's value. BaseDarkAttributes and BaseLightAttributes are adjacent (2131296272 and
     * 2131296273), while DarkAttributes (2131296461) and LightAttributes (2131296467) are six
     * apart.
     */
    public static final int BaseDarkAttributes = 2131296272;
    /**
     * BaseDialog and BaseDialogDark take the adjacent values 2131296457 and 2131296458. Dialog and
     * DialogDark (2131296463 and 2131296464) are a separate pair with their own values.
     */
    public static final int BaseDialog = 2131296457;
    public static final int BaseDialogDark = 2131296458;
    public static final int BaseLightAttributes = 2131296273;
    /**
     * BasePrimaryDark and BasePrimaryLight (2131296459 and 2131296460) are distinct from
     * LibBasePrimaryDark and LibBasePrimaryLight (2131296465 and 2131296466). Names that differ
     * only by a prefix never share a value in this class.
     */
    public static final int BasePrimaryDark = 2131296459;
    public static final int BasePrimaryLight = 2131296460;
    public static final int Base_AlertDialog_AppCompat = 2131296412;
    public static final int Base_AlertDialog_AppCompat_Light = 2131296413;
    public static final int Base_Animation_AppCompat_Dialog = 2131296414;
    public static final int Base_Animation_AppCompat_DropDownUp = 2131296415;
    /**
     * Base_DialogWindowTitleBackground_AppCompat is 2131296417 and is declared before
     * Base_DialogWindowTitle_AppCompat, which is 2131296416. This is one of the places where
     * declaration order and value order disagree.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 2131296417;
    public static final int Base_DialogWindowTitle_AppCompat = 2131296416;
    /**
     * The Base_TextAppearance names do not form a contiguous block of values.
     * Base_TextAppearance_AppCompat is 2131296306, its _Button variant is 2131296285 and its
     * _Inverse variant is 2131296260. Grouping fields by name prefix therefore does not give a
     * numeric range.
     */
    public static final int Base_TextAppearance_AppCompat = 2131296306;
    public static final int Base_TextAppearance_AppCompat_Body1 = 2131296307;
    public static final int Base_TextAppearance_AppCompat_Body2 = 2131296308;
    public static final int Base_TextAppearance_AppCompat_Button = 2131296285;
    public static final int Base_TextAppearance_AppCompat_Caption = 2131296309;
    public static final int Base_TextAppearance_AppCompat_Display1 = 2131296310;
    public static final int Base_TextAppearance_AppCompat_Display2 = 2131296311;
    public static final int Base_TextAppearance_AppCompat_Display3 = 2131296312;
    public static final int Base_TextAppearance_AppCompat_Display4 = 2131296313;
    public static final int Base_TextAppearance_AppCompat_Headline = 2131296314;
    /**
     * In this Base_ family, a name and its _Inverse twin are far apart:
     * Base_TextAppearance_AppCompat_Title is 2131296324 while _Title_Inverse is 2131296265. In the
     * non-Base TextAppearance family the twins are adjacent. Adding 1 to reach an Inverse value
     * therefore works only for some pairs.
     */
    public static final int Base_TextAppearance_AppCompat_Inverse = 2131296260;
    public static final int Base_TextAppearance_AppCompat_Large = 2131296315;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131296261;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131296316;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131296317;
    public static final int Base_TextAppearance_AppCompat_Medium = 2131296318;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131296262;
    public static final int Base_TextAppearance_AppCompat_Menu = 2131296319;
    /**
     * Base_TextAppearance_AppCompat_SearchResult is 2131296418, but its _Subtitle and _Title
     * variants are 2131296320 and 2131296321. Sharing a name stem does not put values near each
     * other.
     */
    public static final int Base_TextAppearance_AppCompat_SearchResult = 2131296418;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131296320;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131296321;
    public static final int Base_TextAppearance_AppCompat_Small = 2131296322;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131296263;
    public static final int Base_TextAppearance_AppCompat_Subhead = 2131296323;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131296264;
    public static final int Base_TextAppearance_AppCompat_Title = 2131296324;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131296265;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131296325;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131296326;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131296327;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131296328;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131296329;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131296330;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131296331;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131296332;
    /**
     * Base_TextAppearance_AppCompat_Widget_Button_Inverse is 2131296379, 47 above the plain
     * _Widget_Button value of 2131296332 on the line above.
     */
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131296379;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131296419;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131296333;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131296334;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131296335;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131296336;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131296420;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131296337;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131296338;
    /**
     * The five Base_ThemeOverlay constants hold consecutive values 2131296429 to 2131296433. They
     * are declared before the Base_Theme constants, yet Base_Theme_AppCompat is the lower
     * 2131296339.
     */
    public static final int Base_ThemeOverlay_AppCompat = 2131296429;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131296430;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 2131296431;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131296432;
    public static final int Base_ThemeOverlay_AppCompat_Light = 2131296433;
    public static final int Base_Theme_AppCompat = 2131296339;
    public static final int Base_Theme_AppCompat_CompactMenu = 2131296421;
    public static final int Base_Theme_AppCompat_Dialog = 2131296266;
    /**
     * Three similar names carry unrelated values: Base_Theme_AppCompat_DialogWhenLarge is
     * 2131296258, DialogWhenLarge is 2131296383 and Theme_AppCompat_DialogWhenLarge is 2131296550.
     * Their Light variants are 2131296259 and 2131296556. Picking the wrong prefix yields a valid
     * but different constant, and the compiler will not flag it.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131296258;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 2131296422;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131296423;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131296424;
    public static final int Base_Theme_AppCompat_Light = 2131296340;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131296425;
    public static final int Base_Theme_AppCompat_Light_Dialog = 2131296267;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131296259;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131296426;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131296427;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131296428;
    /**
     * The digit in a V-numbered name does not track its value. Base_V7_Theme_AppCompat is
     * 2131296434, higher than Base_V21_Theme_AppCompat (2131296341), Base_V22_Theme_AppCompat
     * (2131296377) and Base_V23_Theme_AppCompat (2131296380).
     */
    public static final int Base_V11_Theme_AppCompat_Dialog = 2131296268;
    public static final int Base_V11_Theme_AppCompat_Light_Dialog = 2131296269;
    public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 2131296281;
    public static final int Base_V12_Widget_AppCompat_EditText = 2131296282;
    public static final int Base_V21_Theme_AppCompat = 2131296341;
    public static final int Base_V21_Theme_AppCompat_Dialog = 2131296342;
    public static final int Base_V21_Theme_AppCompat_Light = 2131296343;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131296344;
    public static final int Base_V22_Theme_AppCompat = 2131296377;
    public static final int Base_V22_Theme_AppCompat_Light = 2131296378;
    public static final int Base_V23_Theme_AppCompat = 2131296380;
    public static final int Base_V23_Theme_AppCompat_Light = 2131296381;
    public static final int Base_V7_Theme_AppCompat = 2131296434;
    public static final int Base_V7_Theme_AppCompat_Dialog = 2131296435;
    public static final int Base_V7_Theme_AppCompat_Light = 2131296436;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131296437;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131296438;
    public static final int Base_V7_Widget_AppCompat_EditText = 2131296439;
    /**
     * Base_Widget_AppCompat values are spread across the whole range, from 2131296256
     * (DrawerArrowToggle) up to 2131296456 (the Design TabLayout entry after this group).
     */
    public static final int Base_Widget_AppCompat_ActionBar = 2131296440;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131296441;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131296442;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131296345;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131296346;
    public static final int Base_Widget_AppCompat_ActionButton = 2131296347;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131296348;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131296349;
    public static final int Base_Widget_AppCompat_ActionMode = 2131296443;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 2131296444;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131296283;
    public static final int Base_Widget_AppCompat_Button = 2131296350;
    /**
     * Base_Widget_AppCompat_ButtonBar is 2131296354 and is declared before Button_Borderless
     * (2131296351) and Button_Borderless_Colored (2131296352). Its _AlertDialog variant below is
     * 2131296446, one above Button_ButtonBar_AlertDialog at 2131296445.
     */
    public static final int Base_Widget_AppCompat_ButtonBar = 2131296354;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131296446;
    public static final int Base_Widget_AppCompat_Button_Borderless = 2131296351;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131296352;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131296445;
    public static final int Base_Widget_AppCompat_Button_Colored = 2131296382;
    public static final int Base_Widget_AppCompat_Button_Small = 2131296353;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131296355;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131296356;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131296447;
    /**
     * 2131296256 is the smallest value in the class. Every integer from here up to the largest
     * field value is used by exactly one field.
     */
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131296256;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131296448;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131296357;
    public static final int Base_Widget_AppCompat_EditText = 2131296284;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 2131296449;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131296450;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131296451;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131296358;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131296359;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131296360;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131296361;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131296362;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 2131296363;
    public static final int Base_Widget_AppCompat_ListView = 2131296364;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 2131296365;
    public static final int Base_Widget_AppCompat_ListView_Menu = 2131296366;
    public static final int Base_Widget_AppCompat_PopupMenu = 2131296367;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131296368;
    public static final int Base_Widget_AppCompat_PopupWindow = 2131296452;
    public static final int Base_Widget_AppCompat_ProgressBar = 2131296270;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131296271;
    public static final int Base_Widget_AppCompat_RatingBar = 2131296369;
    public static final int Base_Widget_AppCompat_SearchView = 2131296453;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131296454;
    public static final int Base_Widget_AppCompat_Spinner = 2131296370;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131296371;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131296372;
    public static final int Base_Widget_AppCompat_Toolbar = 2131296455;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131296373;
    /**
     * Base_Widget_Design_TabLayout is 2131296456, while Widget_Design_TabLayout near the end of
     * the class is 2131296257. These two almost identical names are nearly 200 apart.
     */
    public static final int Base_Widget_Design_TabLayout = 2131296456;
    /**
     * DarkAttributes through NoActionBarDark take consecutive values 2131296461 to 2131296470 in
     * declaration order. The Platform constants that follow drop back to 2131296274.
     */
    public static final int DarkAttributes = 2131296461;
    public static final int DarkTheme = 2131296462;
    public static final int Dialog = 2131296463;
    public static final int DialogDark = 2131296464;
    /**
     * At 2131296383, this is the value just below AccentAmber's 2131296384. Everything under it is
     * scattered among Base_, Platform_, RtlOverlay_, StatusBar and Spinner names; from AccentAmber
     * upward, values mostly rise with declaration order.
     */
    public static final int DialogWhenLarge = 2131296383;
    public static final int LibBasePrimaryDark = 2131296465;
    public static final int LibBasePrimaryLight = 2131296466;
    public static final int LightAttributes = 2131296467;
    public static final int LightTheme = 2131296468;
    /**
     * NoActionBar and NoActionBarDark are the adjacent pair 2131296469 and 2131296470.
     * Theme_AppCompat_NoActionBar, at 2131296558, is a separate constant.
     */
    public static final int NoActionBar = 2131296469;
    public static final int NoActionBarDark = 2131296470;
    /**
     * Platform constants fall into three separate stretches: 2131296274 to 2131296278, 2131296286
     * to 2131296287, and 2131296374 to 2131296376 for the ThemeOverlay names.
     */
    public static final int Platform_AppCompat = 2131296274;
    public static final int Platform_AppCompat_Light = 2131296275;
    public static final int Platform_ThemeOverlay_AppCompat = 2131296374;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131296375;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 2131296376;
    public static final int Platform_V11_AppCompat = 2131296276;
    public static final int Platform_V11_AppCompat_Light = 2131296277;
    public static final int Platform_V14_AppCompat = 2131296286;
    public static final int Platform_V14_AppCompat_Light = 2131296287;
    public static final int Platform_Widget_AppCompat_Spinner = 2131296278;
    /**
     * PrimaryAmber through PrimaryYellow are 21 constants with consecutive values 2131296471 to
     * 2131296491, in declaration order.
     */
    public static final int PrimaryAmber = 2131296471;
    public static final int PrimaryBlack = 2131296472;
    public static final int PrimaryBlue = 2131296473;
    /**
     * PrimaryBlueGrey, PrimaryBrown and PrimaryGrey have no Accent counterpart, so no fixed offset
     * maps an Accent value to its Primary twin. Amber maps from 2131296384 to 2131296471, a gap of
     * 87. Cyan maps from 2131296387 to 2131296476, a gap of 89, because BlueGrey and Brown sit in
     * between.
     */
    public static final int PrimaryBlueGrey = 2131296474;
    public static final int PrimaryBrown = 2131296475;
    public static final int PrimaryCyan = 2131296476;
    public static final int PrimaryDeepOrange = 2131296477;
    public static final int PrimaryDeepPurple = 2131296478;
    public static final int PrimaryGreen = 2131296479;
    public static final int PrimaryGrey = 2131296480;
    public static final int PrimaryIndigo = 2131296481;
    public static final int PrimaryLightBlue = 2131296482;
    public static final int PrimaryLightGreen = 2131296483;
    public static final int PrimaryLime = 2131296484;
    public static final int PrimaryOrange = 2131296485;
    public static final int PrimaryPink = 2131296486;
    public static final int PrimaryPurple = 2131296487;
    public static final int PrimaryRed = 2131296488;
    public static final int PrimaryTeal = 2131296489;
    public static final int PrimaryWhite = 2131296490;
    public static final int PrimaryYellow = 2131296491;
    /**
     * The RtlOverlay constants cover 2131296293 to 2131296305. SearchView_MagIcon holds the top
     * value, 2131296305, but is declared after the Search_DropDown names, which take 2131296300 to
     * 2131296304.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131296293;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131296294;
    public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow = 2131296295;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131296296;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131296297;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131296298;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131296299;
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131296305;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131296300;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131296301;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131296302;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131296303;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131296304;
    /**
     * SpinnerDark and SpinnerLight are the adjacent pair 2131296279 and 2131296280. They sit in
     * the low block, not near DarkTheme (2131296462) or LightTheme (2131296468).
     */
    public static final int SpinnerDark = 2131296279;
    public static final int SpinnerLight = 2131296280;
    /**
     * TestDrawer's 2131296492 sits between the last Primary value (2131296491) and the first
     * TextAppearance value (2131296493).
     */
    public static final int TestDrawer = 2131296492;
    /**
     * The TextAppearance names below take consecutive values from 2131296493 through 2131296544.
     * The exception is the five StatusBar entries, which hold 2131296288 to 2131296292.
     */
    public static final int TextAppearance_AppCompat = 2131296493;
    public static final int TextAppearance_AppCompat_Body1 = 2131296494;
    public static final int TextAppearance_AppCompat_Body2 = 2131296495;
    public static final int TextAppearance_AppCompat_Button = 2131296496;
    public static final int TextAppearance_AppCompat_Caption = 2131296497;
    public static final int TextAppearance_AppCompat_Display1 = 2131296498;
    public static final int TextAppearance_AppCompat_Display2 = 2131296499;
    public static final int TextAppearance_AppCompat_Display3 = 2131296500;
    public static final int TextAppearance_AppCompat_Display4 = 2131296501;
    public static final int TextAppearance_AppCompat_Headline = 2131296502;
    /**
     * In this family, each _Inverse name sits one above its plain twin. For example,
     * TextAppearance_AppCompat_Title is 2131296519 and _Title_Inverse is 2131296520. This
     * contrasts with the Base_ family above.
     */
    public static final int TextAppearance_AppCompat_Inverse = 2131296503;
    public static final int TextAppearance_AppCompat_Large = 2131296504;
    public static final int TextAppearance_AppCompat_Large_Inverse = 2131296505;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131296506;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131296507;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131296508;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131296509;
    public static final int TextAppearance_AppCompat_Medium = 2131296510;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 2131296511;
    public static final int TextAppearance_AppCompat_Menu = 2131296512;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131296513;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131296514;
    public static final int TextAppearance_AppCompat_Small = 2131296515;
    public static final int TextAppearance_AppCompat_Small_Inverse = 2131296516;
    public static final int TextAppearance_AppCompat_Subhead = 2131296517;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131296518;
    public static final int TextAppearance_AppCompat_Title = 2131296519;
    public static final int TextAppearance_AppCompat_Title_Inverse = 2131296520;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131296521;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131296522;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131296523;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131296524;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131296525;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131296526;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131296527;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131296528;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131296529;
    public static final int TextAppearance_AppCompat_Widget_Button = 2131296530;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131296531;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131296532;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131296533;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131296534;
    public static final int TextAppearance_AppCompat_Widget_Switch = 2131296535;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131296536;
    /**
     * The five TextAppearance_Design constants take 2131296537 to 2131296541, between the
     * AppCompat widget entries and the Widget_AppCompat_ExpandedMenu_Item entry.
     */
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131296537;
    public static final int TextAppearance_Design_Error = 2131296538;
    public static final int TextAppearance_Design_Hint = 2131296539;
    public static final int TextAppearance_Design_Snackbar_Message = 2131296540;
    public static final int TextAppearance_Design_Tab = 2131296541;
    /**
     * These five StatusBar constants are the only TextAppearance names outside the 2131296493 to
     * 2131296544 run, holding 2131296288 to 2131296292.
     */
    public static final int TextAppearance_StatusBar_EventContent = 2131296288;
    public static final int TextAppearance_StatusBar_EventContent_Info = 2131296289;
    public static final int TextAppearance_StatusBar_EventContent_Line2 = 2131296290;
    public static final int TextAppearance_StatusBar_EventContent_Time = 2131296291;
    public static final int TextAppearance_StatusBar_EventContent_Title = 2131296292;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131296542;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131296543;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131296544;
    /**
     * ThemeOverlay constants are declared before the Theme_ constants, yet they hold the higher
     * values 2131296560 to 2131296564; the Theme_ names hold 2131296545 to 2131296559.
     */
    public static final int ThemeOverlay_AppCompat = 2131296560;
    public static final int ThemeOverlay_AppCompat_ActionBar = 2131296561;
    public static final int ThemeOverlay_AppCompat_Dark = 2131296562;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131296563;
    public static final int ThemeOverlay_AppCompat_Light = 2131296564;
    public static final int Theme_AppCompat = 2131296545;
    public static final int Theme_AppCompat_CompactMenu = 2131296546;
    public static final int Theme_AppCompat_Dialog = 2131296547;
    /**
     * Theme_AppCompat_DialogWhenLarge (2131296550) is declared before Dialog_Alert (2131296548)
     * and Dialog_MinWidth (2131296549). The same arrangement repeats for the Light dialogs at
     * 2131296554 to 2131296556.
     */
    public static final int Theme_AppCompat_DialogWhenLarge = 2131296550;
    public static final int Theme_AppCompat_Dialog_Alert = 2131296548;
    public static final int Theme_AppCompat_Dialog_MinWidth = 2131296549;
    public static final int Theme_AppCompat_Light = 2131296551;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2131296552;
    public static final int Theme_AppCompat_Light_Dialog = 2131296553;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131296556;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 2131296554;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131296555;
    public static final int Theme_AppCompat_Light_NoActionBar = 2131296557;
    public static final int Theme_AppCompat_NoActionBar = 2131296558;
    /**
     * Theme_IAPTheme takes 2131296559, the last value of the Theme_ run, directly below
     * ThemeOverlay_AppCompat's 2131296560.
     */
    public static final int Theme_IAPTheme = 2131296559;
    /**
     * Widget_AppCompat and Widget_Design constants hold 2131296565 through 2131296638. The one
     * exception is Widget_Design_TabLayout, which is far lower.
     */
    public static final int Widget_AppCompat_ActionBar = 2131296565;
    public static final int Widget_AppCompat_ActionBar_Solid = 2131296566;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2131296567;
    public static final int Widget_AppCompat_ActionBar_TabText = 2131296568;
    public static final int Widget_AppCompat_ActionBar_TabView = 2131296569;
    public static final int Widget_AppCompat_ActionButton = 2131296570;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131296571;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2131296572;
    public static final int Widget_AppCompat_ActionMode = 2131296573;
    public static final int Widget_AppCompat_ActivityChooserView = 2131296574;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131296575;
    public static final int Widget_AppCompat_Button = 2131296576;
    /**
     * Widget_AppCompat_ButtonBar (2131296582) and its _AlertDialog variant (2131296583) take the
     * two values after Button_Small (2131296581), even though they are declared before the Button_
     * names.
     */
    public static final int Widget_AppCompat_ButtonBar = 2131296582;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131296583;
    public static final int Widget_AppCompat_Button_Borderless = 2131296577;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 2131296578;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131296579;
    public static final int Widget_AppCompat_Button_Colored = 2131296580;
    public static final int Widget_AppCompat_Button_Small = 2131296581;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131296584;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131296585;
    public static final int Widget_AppCompat_CompoundButton_Switch = 2131296586;
    public static final int Widget_AppCompat_DrawerArrowToggle = 2131296587;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131296588;
    public static final int Widget_AppCompat_EditText = 2131296589;
    public static final int Widget_AppCompat_Light_ActionBar = 2131296590;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131296591;
    /**
     * Here each _Inverse entry is declared right after its plain twin and holds the next value.
     * For example, Solid is 2131296591 and Solid_Inverse is 2131296592.
     */
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131296592;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131296593;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131296594;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131296595;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131296596;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131296597;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131296598;
    public static final int Widget_AppCompat_Light_ActionButton = 2131296599;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131296600;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131296601;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131296602;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131296603;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131296604;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131296605;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131296606;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131296607;
    public static final int Widget_AppCompat_Light_PopupMenu = 2131296608;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131296609;
    public static final int Widget_AppCompat_Light_SearchView = 2131296610;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131296611;
    public static final int Widget_AppCompat_ListPopupWindow = 2131296612;
    public static final int Widget_AppCompat_ListView = 2131296613;
    public static final int Widget_AppCompat_ListView_DropDown = 2131296614;
    public static final int Widget_AppCompat_ListView_Menu = 2131296615;
    public static final int Widget_AppCompat_PopupMenu = 2131296616;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 2131296617;
    public static final int Widget_AppCompat_PopupWindow = 2131296618;
    public static final int Widget_AppCompat_ProgressBar = 2131296619;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131296620;
    public static final int Widget_AppCompat_RatingBar = 2131296621;
    public static final int Widget_AppCompat_SearchView = 2131296622;
    public static final int Widget_AppCompat_SearchView_ActionBar = 2131296623;
    public static final int Widget_AppCompat_Spinner = 2131296624;
    public static final int Widget_AppCompat_Spinner_DropDown = 2131296625;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131296626;
    public static final int Widget_AppCompat_Spinner_Underlined = 2131296627;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 2131296628;
    public static final int Widget_AppCompat_Toolbar = 2131296629;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131296630;
    /**
     * The Widget_Design constants run from 2131296631 to 2131296638, except TabLayout.
     */
    public static final int Widget_Design_AppBarLayout = 2131296631;
    public static final int Widget_Design_CollapsingToolbar = 2131296632;
    public static final int Widget_Design_CoordinatorLayout = 2131296633;
    public static final int Widget_Design_FloatingActionButton = 2131296634;
    public static final int Widget_Design_NavigationView = 2131296635;
    public static final int Widget_Design_ScrimInsetsFrameLayout = 2131296636;
    public static final int Widget_Design_Snackbar = 2131296637;
    /**
     * 2131296257 is the second-lowest value in the class. It breaks the ascending Widget_ run
     * around it and differs from Base_Widget_Design_TabLayout's 2131296456.
     */
    public static final int Widget_Design_TabLayout = 2131296257;
    /**
     * 2131296638 is the largest value in the class. Every integer from 2131296256 up to it is
     * already taken, so a new field given an unused value must lie outside that range. Reusing one
     * would also make two names equal and break any switch that lists both as case labels.
     */
    public static final int Widget_Design_TextInputLayout = 2131296638;
}
