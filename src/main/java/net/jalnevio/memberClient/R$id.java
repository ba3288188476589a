/*
 * Holds the integer identifiers that this app's Android code passes to view and menu lookups, such
 * as Activity.findViewById or a comparison with MenuItem.getItemId, to reach widgets declared in
 * layout resources. Every value shares the high half 0x7f07, so only the low half tells the
 * entries apart. The class keeps no state and has no methods. Callers read the constants directly,
 * and no call order matters.
 */
package net.jalnevio.memberClient;

/**
 * Only static final int fields live here, so no caller needs an instance. Each field is a
 * compile-time constant, so javac copies the number into every class that reads it. A changed
 * value reaches those classes only once they are recompiled too.
 */
public final class R$id {
      /**
       * Fields are sorted by plain character code, not by value and not by case-folded name. 'M'
       * is 77 and 'W' is 87, both below 'a' at 97, so MySpinner_classfy and WV_show sit above
       * every lowercase name.
       */
      public static final int MySpinner_classfy = 0x7f0700cc;
      /**
       * Position in the list says nothing about the number. This entry holds 0x7f070095 while the
       * one above holds 0x7f0700cc, so any search by value has to read the numbers themselves.
       */
      public static final int WV_show = 0x7f070095;
      /**
       * The abs__ names form one band of low values, from 0x7f07000a for abs__home up to
       * 0x7f070036 for abs__search_voice_btn. Most of the other names hold values from 0x7f070037
       * upward.
       */
      public static final int abs__action_bar = 0x7f070025;
      /**
       * This entry is 0x7f070024 while abs__action_bar, listed one line earlier, is one higher at
       * 0x7f070025. Neighbouring values do not follow the alphabetical order of the names.
       */
      public static final int abs__action_bar_container = 0x7f070024;
      public static final int abs__action_bar_subtitle = 0x7f070016;
      public static final int abs__action_bar_title = 0x7f070015;
      public static final int abs__action_context_bar = 0x7f070026;
      public static final int abs__action_menu_divider = 0x7f07000c;
      public static final int abs__action_menu_presenter = 0x7f07000d;
      public static final int abs__action_mode_bar = 0x7f07002a;
      public static final int abs__action_mode_bar_stub = 0x7f070029;
      public static final int abs__action_mode_close_button = 0x7f070019;
      public static final int abs__activity_chooser_view_content = 0x7f07001a;
      /**
       * abs__checkbox, abs__radio and abs__shortcut take the consecutive low halves 0x21, 0x22 and
       * 0x23, even though the list spreads them apart.
       */
      public static final int abs__checkbox = 0x7f070021;
      public static final int abs__content = 0x7f070027;
      public static final int abs__default_activity_button = 0x7f07001d;
      public static final int abs__expand_activities_button = 0x7f07001b;
      public static final int abs__home = 0x7f07000a;
      public static final int abs__icon = 0x7f07001f;
      public static final int abs__image = 0x7f07001c;
      public static final int abs__imageButton = 0x7f070017;
      public static final int abs__list_item = 0x7f07001e;
      public static final int abs__progress_circular = 0x7f07000e;
      public static final int abs__progress_horizontal = 0x7f07000f;
      public static final int abs__radio = 0x7f070022;
      /**
       * The search entries fill the run 0x2c to 0x36, which holds 11 slots. Ten of them go to
       * abs__search_ names, and abs__submit_area takes the remaining slot, 0x34, between the close
       * and go buttons.
       */
      public static final int abs__search_badge = 0x7f07002d;
      public static final int abs__search_bar = 0x7f07002c;
      public static final int abs__search_button = 0x7f07002e;
      public static final int abs__search_close_btn = 0x7f070033;
      public static final int abs__search_edit_frame = 0x7f07002f;
      public static final int abs__search_go_btn = 0x7f070035;
      public static final int abs__search_mag_icon = 0x7f070030;
      public static final int abs__search_plate = 0x7f070031;
      public static final int abs__search_src_text = 0x7f070032;
      public static final int abs__search_voice_btn = 0x7f070036;
      public static final int abs__shortcut = 0x7f070023;
      public static final int abs__split_action_bar = 0x7f070028;
      public static final int abs__submit_area = 0x7f070034;
      public static final int abs__textButton = 0x7f070018;
      public static final int abs__title = 0x7f070020;
      public static final int abs__up = 0x7f07000b;
      /**
       * The camelCase names from actionbarLayout through checkedImageView hold the unbroken run
       * 0x105 to 0x119, which is 21 values. They stand apart from the underscore-style names
       * around them.
       */
      public static final int actionbarLayout = 0x7f070105;
      public static final int atDescTextView = 0x7f070111;
      public static final int atLayout = 0x7f07010c;
      public static final int atTextView = 0x7f070110;
      public static final int backImageView = 0x7f070114;
      /**
       * et_phone, et_pass, bt_login and bt_register hold the consecutive values 0xd4 to 0xd7.
       */
      public static final int bt_login = 0x7f0700d6;
      public static final int bt_membership_card = 0x7f07005a;
      public static final int bt_register = 0x7f0700d7;
      public static final int btn_cancel = 0x7f0700c2;
      public static final int btn_confirm = 0x7f0700c3;
      public static final int btn_consume_query = 0x7f0700cd;
      public static final int btn_data_all = 0x7f0700c6;
      public static final int btn_data_confirm = 0x7f0700c7;
      public static final int btn_get_captcha = 0x7f0700ff;
      public static final int btn_handle = 0x7f0700e5;
      /**
       * btn_state, btn_unused, btn_used and btn_invalid run from 0x48 to 0x4b. lv_coupon at 0x4c
       * and tv_emptyview at 0x4d follow directly after them.
       */
      public static final int btn_invalid = 0x7f07004b;
      public static final int btn_online_consult_send = 0x7f07007d;
      public static final int btn_pop_cancel = 0x7f0700f5;
      public static final int btn_pop_confirm = 0x7f0700f6;
      public static final int btn_query_checkinfo = 0x7f0700ea;
      public static final int btn_send = 0x7f0700a3;
      public static final int btn_state = 0x7f070048;
      public static final int btn_submit = 0x7f070088;
      public static final int btn_unused = 0x7f070049;
      /**
       * The three et_update_password_ inputs hold 0x90, 0x91 and 0x92. The resetting button
       * follows at 0x93 and the install button at 0x94, one higher.
       */
      public static final int btn_update_password_install = 0x7f070094;
      public static final int btn_update_password_resetting = 0x7f070093;
      public static final int btn_used = 0x7f07004a;
      public static final int checkedImageView = 0x7f070119;
      public static final int chk_setting_voice = 0x7f07008a;
      /**
       * This is the highest value in the class, 0x7f070120. With wrap_content at 0x7f070000 the
       * span is 0x121, or 289 slots, which equals the 289 fields declared here. A missing value
       * anywhere in that span would therefore mean two names share a number, and both names would
       * then look up the same view.
       */
      public static final int clear = 0x7f070120;
      /**
       * The name clear_message also appears in R$menu, as 0x7f0d0000. The two numbers differ, so
       * code must take the constant from whichever class matches what it compares against.
       */
      public static final int clear_message = 0x7f07011e;
      public static final int closeImageView = 0x7f070109;
      public static final int content = 0x7f0700ce;
      public static final int delete_msg = 0x7f07011f;
      /**
       * The ten names wrap_content, normal, listMode, tabMode, useLogo, showHome, homeAsUp,
       * showTitle, showCustom and disableHome take the lowest values, 0x00 to 0x09. abs__home
       * continues at 0x0a.
       */
      public static final int disableHome = 0x7f070009;
      public static final int divider = 0x7f07010a;
      public static final int dp_datepacker = 0x7f0700c5;
      public static final int ed_survey_info = 0x7f070087;
      public static final int edit_query = 0x7f07002b;
      public static final int et_input_captcha = 0x7f0700fe;
      public static final int et_online_consult_sendmessage = 0x7f07007e;
      public static final int et_pass = 0x7f0700d5;
      public static final int et_pass_word = 0x7f070101;
      public static final int et_pass_word_again = 0x7f070102;
      public static final int et_phone = 0x7f0700d4;
      public static final int et_phone_num = 0x7f0700fd;
      public static final int et_sendmessage = 0x7f0700a4;
      public static final int et_shop_code = 0x7f070100;
      public static final int et_update_password_new = 0x7f070091;
      public static final int et_update_password_new_again = 0x7f070092;
      public static final int et_update_password_original = 0x7f070090;
      /**
       * left, right, margin, fullscreen and selected_view fill 0x10 to 0x14, directly below the
       * abs__ band that resumes at 0x15.
       */
      public static final int fullscreen = 0x7f070013;
      public static final int gridView = 0x7f070116;
      public static final int gridv_my_photos = 0x7f070076;
      public static final int hScrollView = 0x7f07010e;
      public static final int homeAsUp = 0x7f070006;
      public static final int imageRemoveBtn = 0x7f070113;
      public static final int imageView = 0x7f070112;
      public static final int imagesLinearLayout = 0x7f07010f;
      public static final int imagev_dialog_tobig = 0x7f070054;
      public static final int imagev_have_noread = 0x7f07006a;
      public static final int imagev_my_photo = 0x7f0700d0;
      public static final int imagev_two_dimension = 0x7f0700c0;
      public static final int imgv_title_picture = 0x7f070058;
      /**
       * This entry sits between layout_balancequery at 0x45 and listv_balancequery at 0x47.
       */
      public static final int inc_head = 0x7f070046;
      public static final int iv_actionbar_return = 0x7f070037;
      public static final int iv_cosmetologist_or_project_icon = 0x7f0700b1;
      public static final int iv_introduce_img = 0x7f0700d2;
      public static final int iv_logo = 0x7f07003b;
      public static final int iv_map = 0x7f0700b0;
      /**
       * The send-side online-consult views take 0xec to 0xef: the layout, the user head, the chat
       * content and the user name. The matching _receive views take 0xf0 to 0xf3 in the same
       * order, so each receive id is the send id plus 4.
       */
      public static final int iv_online_consult_userhead = 0x7f0700ed;
      public static final int iv_online_consult_userhead_receive = 0x7f0700f1;
      public static final int iv_right = 0x7f070039;
      public static final int iv_userhead = 0x7f07009c;
      public static final int layout = 0x7f07009f;
      public static final int layout_balancequery = 0x7f070045;
      public static final int layout_betweenfragment = 0x7f0700c8;
      public static final int layout_conditionalselection = 0x7f0700f4;
      public static final int layout_content = 0x7f0700e4;
      public static final int layout_endDate_select = 0x7f0700e8;
      public static final int layout_one = 0x7f0700b5;
      public static final int layout_online_consult = 0x7f070079;
      public static final int layout_online_consult_receive = 0x7f0700f0;
      public static final int layout_online_consult_send = 0x7f0700ec;
      public static final int layout_startDate_select = 0x7f0700e6;
      public static final int layout_state_info = 0x7f0700bc;
      public static final int layout_two = 0x7f0700b9;
      public static final int left = 0x7f070010;
      public static final int left_menu = 0x7f0700cf;
      public static final int listMode = 0x7f070002;
      public static final int listv_balancequery = 0x7f070047;
      public static final int listv_betweenfragment = 0x7f0700c9;
      public static final int listview = 0x7f0700a2;
      public static final int listview_online_consult = 0x7f07007c;
      public static final int ll = 0x7f0700a0;
      public static final int ll_about_photoinfo = 0x7f07008e;
      /**
       * The ll_ entries from ll_my_message at 0x60 to ll_setting at 0x73 fill that whole run. The
       * one exception is imagev_have_noread, which takes 0x6a inside it.
       */
      public static final int ll_balance_query = 0x7f07006e;
      public static final int ll_business_email = 0x7f070040;
      public static final int ll_buy_recharge = 0x7f070071;
      public static final int ll_check_update = 0x7f07008c;
      public static final int ll_complaint_and_suggestion = 0x7f07006c;
      public static final int ll_consult_online = 0x7f070069;
      public static final int ll_consume_query = 0x7f07006d;
      public static final int ll_contact_customService = 0x7f070068;
      public static final int ll_contact_information = 0x7f070072;
      public static final int ll_cosmetologist_introduce = 0x7f070064;
      public static final int ll_coupon = 0x7f070062;
      public static final int ll_current_cliendID = 0x7f070052;
      public static final int ll_current_phone = 0x7f070050;
      public static final int ll_current_shopCode = 0x7f07004e;
      public static final int ll_customer_service_qq = 0x7f07003f;
      public static final int ll_debug = 0x7f07008f;
      public static final int ll_exit_login = 0x7f07008d;
      public static final int ll_hairdressing_order = 0x7f070067;
      public static final int ll_integral_change = 0x7f070070;
      public static final int ll_integral_query = 0x7f07006f;
      public static final int ll_merchant_introduce = 0x7f070063;
      public static final int ll_my_message = 0x7f070060;
      public static final int ll_mywork_shows = 0x7f070066;
      public static final int ll_official_website = 0x7f07003d;
      public static final int ll_online_consult = 0x7f07007a;
      public static final int ll_photos = 0x7f070061;
      public static final int ll_project_introduction = 0x7f070065;
      public static final int ll_promotion_1 = 0x7f07005b;
      public static final int ll_promotion_2 = 0x7f07005d;
      public static final int ll_satifaction_layout = 0x7f0700de;
      public static final int ll_satisfaction_survey = 0x7f07006b;
      public static final int ll_service_phone = 0x7f070041;
      public static final int ll_setting = 0x7f070073;
      public static final int ll_setting_voice = 0x7f070089;
      public static final int ll_update_password = 0x7f07008b;
      /**
       * ll_promotion_1, tv_activityTitle_one, ll_promotion_2, tv_activityTitle_two and loaderMore
       * hold 0x5b to 0x5f in that order. Each title value is one above its promotion layout.
       */
      public static final int loaderMore = 0x7f07005f;
      public static final int logoImageView = 0x7f070117;
      public static final int lv_cosmetologist_or_project_list = 0x7f0700b4;
      public static final int lv_coupon = 0x7f07004c;
      public static final int lv_message = 0x7f0700e2;
      public static final int lv_promotion = 0x7f0700f9;
      public static final int lv_satisfaction = 0x7f070104;
      public static final int lv_special_offer = 0x7f07011c;
      public static final int mainRelLayout = 0x7f070106;
      public static final int margin = 0x7f070012;
      /**
       * R$layout has a field with this same name, holding 0x7f03003a. Both are plain ints, so
       * passing one where the other belongs compiles without error but names a different resource
       * type.
       */
      public static final int message = 0x7f0700c1;
      public static final int nameTextView = 0x7f070118;
      public static final int normal = 0x7f070001;
      public static final int okImageView = 0x7f070115;
      public static final int popBtn = 0x7f0700f7;
      public static final int poster_pager = 0x7f070077;
      /**
       * The header, progress and image entries hold 0xfa, 0xfb and 0xfc. R$layout reuses the name
       * pull_to_refresh_header for 0x7f030040, a different number.
       */
      public static final int pull_to_refresh_header = 0x7f0700fa;
      public static final int pull_to_refresh_image = 0x7f0700fc;
      public static final int pull_to_refresh_progress = 0x7f0700fb;
      /**
       * rgroup_select is 0x81. Its five radio buttons follow it from 0x82 to 0x86, in the order
       * very, satisfied, just so, not, very not.
       */
      public static final int rbtn_just_so = 0x7f070084;
      public static final int rbtn_no_satisfaction = 0x7f070085;
      public static final int rbtn_satisfaction = 0x7f070083;
      public static final int rbtn_very_satisfaction = 0x7f070082;
      public static final int rbtn_veryno_satisfaction = 0x7f070086;
      public static final int rgroup_select = 0x7f070081;
      public static final int right = 0x7f070011;
      public static final int rl_bottom = 0x7f0700a1;
      public static final int rl_online_consult_bottom = 0x7f07007b;
      public static final int selected_view = 0x7f070014;
      public static final int showCustom = 0x7f070008;
      public static final int showHome = 0x7f070005;
      public static final int showTitle = 0x7f070007;
      public static final int slidingdrawer_Sliding = 0x7f0700e3;
      /**
       * R$layout uses the same name for 0x7f03004c. The value here, 0x7f07011a, is the one a view
       * lookup needs.
       */
      public static final int slidingmenumain = 0x7f07011a;
      public static final int swipe_container = 0x7f070057;
      public static final int tabMode = 0x7f070003;
      public static final int textCounterTextView = 0x7f07010d;
      public static final int textEditText = 0x7f07010b;
      public static final int titleEditText = 0x7f070108;
      public static final int titleLayout = 0x7f070107;
      public static final int tv_Introduce = 0x7f0700d3;
      public static final int tv_actionbar_title = 0x7f070038;
      public static final int tv_activityTitle_one = 0x7f07005c;
      public static final int tv_activityTitle_two = 0x7f07005e;
      public static final int tv_address = 0x7f070044;
      public static final int tv_already = 0x7f070074;
      /**
       * The five tv_balancequery_item_ entries hold 0x96 to 0x9a in the order cardName,
       * cardContent, timesCardBlance, memberCardBlance, periodTime, which is not the order in
       * which they are listed.
       */
      public static final int tv_balancequery_item_cardContent = 0x7f070097;
      public static final int tv_balancequery_item_cardName = 0x7f070096;
      public static final int tv_balancequery_item_memberCardBlance = 0x7f070099;
      public static final int tv_balancequery_item_periodTime = 0x7f07009a;
      public static final int tv_balancequery_item_timesCardBlance = 0x7f070098;
      public static final int tv_chatcontent = 0x7f07009d;
      /**
       * The nine tv_consume_item_ entries fill 0xa5 to 0xad. consumcode comes first at 0xa5 and
       * date comes last at 0xad.
       */
      public static final int tv_consume_item_cardTypeName = 0x7f0700a9;
      public static final int tv_consume_item_consumcode = 0x7f0700a5;
      public static final int tv_consume_item_consumptionName = 0x7f0700aa;
      public static final int tv_consume_item_consumptionType = 0x7f0700a8;
      public static final int tv_consume_item_date = 0x7f0700ad;
      public static final int tv_consume_item_memberName = 0x7f0700a6;
      public static final int tv_consume_item_membercode = 0x7f0700a7;
      public static final int tv_consume_item_money = 0x7f0700ac;
      public static final int tv_consume_item_num = 0x7f0700ab;
      public static final int tv_cosmetologist_or_project_introduce = 0x7f0700b3;
      public static final int tv_cosmetologist_or_project_name = 0x7f0700b2;
      /**
       * The run 0xb5 to 0xbf mixes the tv_coupon_ text entries with layout_one at 0xb5, layout_two
       * at 0xb9 and layout_state_info at 0xbc.
       */
      public static final int tv_coupon_introduce = 0x7f0700bf;
      public static final int tv_coupon_name = 0x7f0700b6;
      public static final int tv_coupon_number = 0x7f0700b7;
      public static final int tv_coupon_price = 0x7f0700ba;
      public static final int tv_coupon_state = 0x7f0700bb;
      public static final int tv_coupon_statechangedate = 0x7f0700bd;
      public static final int tv_coupon_usemembername = 0x7f0700be;
      public static final int tv_coupon_usetime = 0x7f0700b8;
      public static final int tv_current_cliendID = 0x7f070053;
      public static final int tv_current_phone = 0x7f070051;
      public static final int tv_current_shopCode = 0x7f07004f;
      public static final int tv_datatext = 0x7f0700c4;
      public static final int tv_date_pop_list_item = 0x7f070103;
      public static final int tv_emptyview = 0x7f07004d;
      public static final int tv_endDate_show = 0x7f0700e9;
      public static final int tv_endTime = 0x7f0700cb;
      public static final int tv_integral_value = 0x7f070055;
      public static final int tv_introduce_name = 0x7f0700d1;
      public static final int tv_map = 0x7f0700af;
      /**
       * tv_msg_datetime, tv_msg_type and tv_msg_content hold 0xd8 to 0xda. Their tv_msg_saf_
       * counterparts follow in the same order at 0xdb to 0xdd.
       */
      public static final int tv_msg_content = 0x7f0700da;
      public static final int tv_msg_datetime = 0x7f0700d8;
      public static final int tv_msg_saf_content = 0x7f0700dd;
      public static final int tv_msg_saf_datetime = 0x7f0700db;
      public static final int tv_msg_saf_type = 0x7f0700dc;
      public static final int tv_msg_type = 0x7f0700d9;
      public static final int tv_msginfo_content = 0x7f070080;
      public static final int tv_msginfo_datetime = 0x7f07007f;
      public static final int tv_network_state = 0x7f070056;
      public static final int tv_online_consult_chatcontent = 0x7f0700ee;
      public static final int tv_online_consult_chatcontent_receive = 0x7f0700f2;
      public static final int tv_online_consult_sendtime = 0x7f0700eb;
      public static final int tv_online_consult_username = 0x7f0700ef;
      public static final int tv_online_consult_username_receive = 0x7f0700f3;
      public static final int tv_phone = 0x7f070042;
      public static final int tv_phone_num = 0x7f0700ae;
      public static final int tv_promotion_title = 0x7f0700f8;
      public static final int tv_right = 0x7f07003a;
      /**
       * ll_satifaction_layout at 0xde comes directly before tv_satisfaction_datetime, content and
       * satisfaction, which hold 0xdf to 0xe1.
       */
      public static final int tv_satisfaction_content = 0x7f0700e0;
      public static final int tv_satisfaction_datetime = 0x7f0700df;
      public static final int tv_satisfaction_satisfaction = 0x7f0700e1;
      public static final int tv_select_type = 0x7f070075;
      public static final int tv_sendtime = 0x7f07009b;
      public static final int tv_soft_version = 0x7f07003c;
      public static final int tv_startDate_show = 0x7f0700e7;
      public static final int tv_startTime = 0x7f0700ca;
      /**
       * imgv_title_picture is 0x58, one below this entry.
       */
      public static final int tv_title = 0x7f070059;
      public static final int tv_url = 0x7f07003e;
      public static final int tv_username = 0x7f07009e;
      /**
       * update_progress at 0x11b and lv_special_offer at 0x11c come directly before this entry at
       * 0x11d.
       */
      public static final int tv_version_name = 0x7f07011d;
      public static final int tv_work_info = 0x7f070078;
      public static final int tv_xieyi = 0x7f070043;
      public static final int update_progress = 0x7f07011b;
      public static final int useLogo = 0x7f070004;
      /**
       * This entry has the lowest value, with a low half of zero. The full value is still not
       * zero, because the 0x7f07 high half is always present.
       */
      public static final int wrap_content = 0x7f070000;

}
