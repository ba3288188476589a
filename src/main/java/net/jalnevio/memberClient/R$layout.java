/*
 * Lists the identifiers of the app's layout resources, which code passes to
 * Activity.setContentView or LayoutInflater.inflate to build a screen or a list row. Every value
 * shares the high half 0x7f03. Unlike the view ids, these values rise by one in declaration order,
 * from 0x7f030000 to 0x7f03004f. The class has no state and no methods, and callers simply read
 * the fields.
 */
package net.jalnevio.memberClient;

/**
 * Each field is a compile-time constant that gets inlined into its readers, so a renumbered layout
 * also needs every reader rebuilt.
 */
public final class R$layout {
      /**
       * The abs__ layouts take the first 21 values, 0x00 to 0x14. They sort ahead of action_bar
       * because their second character 'b' (98) is below 'c' (99).
       */
      public static final int abs__action_bar_home = 0x7f030000;
      public static final int abs__action_bar_tab = 0x7f030001;
      public static final int abs__action_bar_tab_bar_view = 0x7f030002;
      public static final int abs__action_bar_title_item = 0x7f030003;
      public static final int abs__action_menu_item_layout = 0x7f030004;
      public static final int abs__action_menu_layout = 0x7f030005;
      public static final int abs__action_mode_bar = 0x7f030006;
      public static final int abs__action_mode_close_item = 0x7f030007;
      public static final int abs__activity_chooser_view = 0x7f030008;
      public static final int abs__activity_chooser_view_list_item = 0x7f030009;
      public static final int abs__list_menu_item_checkbox = 0x7f03000a;
      public static final int abs__list_menu_item_icon = 0x7f03000b;
      public static final int abs__list_menu_item_radio = 0x7f03000c;
      public static final int abs__popup_menu_item_layout = 0x7f03000d;
      public static final int abs__screen_action_bar = 0x7f03000e;
      public static final int abs__screen_action_bar_overlay = 0x7f03000f;
      public static final int abs__screen_simple = 0x7f030010;
      public static final int abs__screen_simple_overlay_action_mode = 0x7f030011;
      public static final int abs__search_dropdown_item_icons_2line = 0x7f030012;
      public static final int abs__search_view = 0x7f030013;
      public static final int abs__simple_dropdown_hint = 0x7f030014;
      /**
       * This entry at 0x15 is one past the last abs__ layout. The activity_ layouts follow it at
       * 0x16 through 0x23.
       */
      public static final int action_bar = 0x7f030015;
      public static final int activity_aboutsoftware = 0x7f030016;
      public static final int activity_balancequery = 0x7f030017;
      public static final int activity_coupon = 0x7f030018;
      public static final int activity_debug = 0x7f030019;
      public static final int activity_imageview = 0x7f03001a;
      public static final int activity_integral_query = 0x7f03001b;
      public static final int activity_main = 0x7f03001c;
      public static final int activity_my_photos_shows = 0x7f03001d;
      public static final int activity_mywork_image = 0x7f03001e;
      public static final int activity_online_consult = 0x7f03001f;
      public static final int activity_satisfactionsurveyinfo = 0x7f030020;
      public static final int activity_setting = 0x7f030021;
      public static final int activity_update_password = 0x7f030022;
      public static final int activity_webview = 0x7f030023;
      public static final int balancequery_item = 0x7f030024;
      public static final int chatting_item_msg_text_left = 0x7f030025;
      public static final int chatting_item_msg_text_right = 0x7f030026;
      public static final int complaint = 0x7f030027;
      public static final int consume_query_item = 0x7f030028;
      public static final int contact_information = 0x7f030029;
      public static final int cosmetologist_list_item = 0x7f03002a;
      public static final int cosmetologist_or_project_list = 0x7f03002b;
      public static final int coupon_item = 0x7f03002c;
      public static final int dialog_cancel_confirm = 0x7f03002d;
      public static final int dialog_datapick_cancel = 0x7f03002e;
      public static final int fragment_consume_home = 0x7f03002f;
      public static final int fragment_consume_menu = 0x7f030030;
      public static final int frame_consume_content = 0x7f030031;
      public static final int frame_consume_right_menu = 0x7f030032;
      public static final int gridv_my_photos_small = 0x7f030033;
      public static final int introduce = 0x7f030034;
      public static final int login = 0x7f030035;
      public static final int lv_coupon_item = 0x7f030036;
      public static final int lv_message_item = 0x7f030037;
      public static final int lv_satisfaction_item = 0x7f030038;
      public static final int membership_card = 0x7f030039;
      /**
       * R$id has a field with this same name, holding 0x7f0700c1. Both are ints, so passing the
       * view id to an inflate call compiles without error but names the wrong resource type.
       */
      public static final int message = 0x7f03003a;
      public static final int online_consult_item = 0x7f03003b;
      public static final int popupwindow_left = 0x7f03003c;
      public static final int popwindow_left = 0x7f03003d;
      public static final int promotion_item = 0x7f03003e;
      public static final int promotion_list_layout = 0x7f03003f;
      /**
       * R$id reuses this name for the view id 0x7f0700fa.
       */
      public static final int pull_to_refresh_header = 0x7f030040;
      public static final int register = 0x7f030041;
      public static final int ry_datepop_lv_item = 0x7f030042;
      public static final int satisfaction_survey = 0x7f030043;
      public static final int sherlock_spinner_dropdown_item = 0x7f030044;
      public static final int sherlock_spinner_item = 0x7f030045;
      public static final int skyblue_editpage = 0x7f030046;
      public static final int skyblue_editpage_at_layout = 0x7f030047;
      public static final int skyblue_editpage_inc_image_layout = 0x7f030048;
      public static final int skyblue_share_actionbar = 0x7f030049;
      public static final int skyblue_share_platform_list = 0x7f03004a;
      public static final int skyblue_share_platform_list_item = 0x7f03004b;
      /**
       * R$id reuses this name for the view id 0x7f07011a.
       */
      public static final int slidingmenumain = 0x7f03004c;
      public static final int softupdate_progress = 0x7f03004d;
      public static final int special_offer = 0x7f03004e;
      /**
       * This last value, 0x4f, is 79, so counting from 0x00 gives 80 values, one for each of the
       * 80 fields.
       */
      public static final int splash = 0x7f03004f;

}
