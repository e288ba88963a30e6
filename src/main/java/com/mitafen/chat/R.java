package com.mitafen.chat;

public final class R {
  private R() {}

  /**
   * These fields are not final, so a switch case label cannot use them.
   */
  public static final class array {
  private array() {}

  public static int reply_entries = 2130903040;

  public static int reply_values = 2130903041;
  }

  /**
   * Each value must match the resource table packaged with the app. Changing a number here makes a
   * lookup return a different resource, or none.
   */
  public static final class color {
  private color() {}

  /**
   * This number only identifies the color. Resolve it through Resources or ContextCompat to get
   * the actual color value.
   */
  public static int black = 2131099681;

  public static int colorAccent = 2131099697;

  public static int colorBackground = 2131099698;

  public static int colorBackgroundDark = 2131099699;

  public static int colorDivision = 2131099700;

  public static int colorPrimary = 2131099701;

  public static int colorPrimaryDark = 2131099702;

  public static int colorPrimaryOverlay = 2131099703;

  public static int colorTextAssistant = 2131099704;

  public static int colorTextContent = 2131099705;

  public static int colorTextTitle = 2131099706;

  public static int get_sms_check_code_text_color_selector = 2131099753;

  public static int home_tab_text_color = 2131099756;

  public static int login_phone_blue_btn_text_color_selector = 2131099757;

  public static int purple_200 = 2131100235;

  public static int purple_500 = 2131100236;

  public static int purple_700 = 2131100237;

  public static int teal_200 = 2131100251;

  public static int teal_700 = 2131100252;

  public static int vip_level_card_solid_color_selector = 2131100258;

  public static int vip_level_card_stroke_color_selector = 2131100259;

  public static int vip_level_card_text_bg_color_selector = 2131100260;

  public static int vip_level_card_text_color_selector = 2131100261;

  public static int white = 2131100262;
  }

  /**
   * These fields are not final, so javac does not inline them into callers, and every read goes
   * through this class at run time.
   */
  public static final class dimen {
  private dimen() {}

  public static int activity_horizontal_margin = 2131165266;

  public static int activity_vertical_margin = 2131165267;

  public static int dimenPaddingBig = 2131165331;

  public static int dimenPaddingCommon = 2131165332;

  public static int dimenPaddingDiminutive = 2131165333;

  public static int dimenPaddingHorizontal = 2131165334;

  public static int dimenPaddingLarge = 2131165335;

  public static int dimenPaddingMiddle = 2131165336;

  public static int dimenPaddingMin = 2131165337;

  public static int dimenPaddingVertical = 2131165338;

  public static int dimenTextContent = 2131165339;

  public static int dimenTextEditText = 2131165340;

  public static int dimenTextMin = 2131165341;

  public static int dimenTextSmall = 2131165342;

  public static int dimenTextTitle = 2131165343;

  public static int dimenTextTitleBar = 2131165344;

  public static int dimenTextTitleLarge = 2131165345;

  public static int dimenTextTitleSmall = 2131165346;

  public static int division_line = 2131165349;

  public static int fab_margin = 2131165350;

  /**
   * This is a resource ID, not a size. Look it up through Resources to get pixels; passing the
   * number itself as a size gives a huge value.
   */
  public static int textsize_content = 2131165788;

  public static int textsize_small = 2131165789;

  public static int textsize_title = 2131165790;

  public static int textsize_titlebar = 2131165791;

  public static int textsize_titlelarge = 2131165792;

  public static int textsize_titlesmall = 2131165793;
  }

  /**
   * The private constructor keeps this a holder of static IDs that is never instantiated.
   */
  public static final class drawable {
  private drawable() {}

  public static int button_blue = 2131230816;

  public static int get_sms_check_code_btn_bg = 2131230822;

  public static int home_page_item_bg = 2131230823;

  public static int ic_arrow_back_dark_24dp = 2131230824;

  public static int ic_arrow_back_white_24dp = 2131230825;

  public static int ic_chat_input_panel_open_btn = 2131230833;

  public static int ic_empty = 2131230835;

  public static int ic_error = 2131230836;

  public static int ic_home_black_24dp = 2131230837;

  public static int ic_index_dashboard = 2131230838;

  public static int ic_launcher_background = 2131230840;

  public static int ic_list_divider = 2131230841;

  public static int ic_profile_black_24dp = 2131230849;

  public static int ic_progress_puzzle = 2131230850;

  /**
   * This is a different resource from R$mipmap.ic_tab_chat_selected: 2131230851 here, 2131623951
   * there. The two share only a name, so check which class a reference uses.
   */
  public static int ic_tab_chat_selected = 2131230851;

  public static int ic_tab_chat_selector = 2131230852;

  public static int ic_tab_chat_unselected = 2131230853;

  public static int ic_tab_home_selected = 2131230854;

  public static int ic_tab_home_selector = 2131230855;

  public static int ic_tab_home_unselected = 2131230856;

  /**
   * This also differs from its namesake in R$mipmap: 2131230857 here, 2131623962 there.
   */
  public static int ic_tab_profile_selected = 2131230857;

  public static int ic_tab_profile_selector = 2131230858;

  public static int ic_tab_profile_unselected = 2131230859;

  public static int im_bottom_input_item_bg = 2131230860;

  public static int im_bottom_panel_close_btn_bg = 2131230861;

  public static int login_phone_button_bg = 2131230862;

  public static int login_phone_button_blue_bg = 2131230863;

  public static int login_weixin_button_bg = 2131230864;

  public static int login_zhifubao_button_bg = 2131230865;

  public static int radio_button_selector = 2131230909;

  public static int selector_list_item_bg = 2131230910;

  public static int selector_menu_text_color = 2131230911;

  public static int setting_item_bg = 2131230912;

  public static int vip_button_bg = 2131230917;

  public static int vip_detail_bg = 2131230918;

  public static int vip_level_card_bg = 2131230919;

  public static int vip_level_card_text_bg = 2131230920;
  }

  /**
   * These are view IDs for finding views in inflated layouts. findViewById returns null when the
   * current layout has no view with the given ID, so callers must match each ID to its layout. The
   * fields are not constant variables, so code that branches on a clicked view's ID must use if/else
   * instead of switch.
   */
  public static final class id {
  private id() {}

  public static int arrow = 2131296345;

  public static int authV2 = 2131296348;

  public static int avi = 2131296353;

  public static int btn_get_sms_check_code = 2131296365;

  public static int btn_login_phone = 2131296366;

  public static int btn_quick_question_list = 2131296367;

  public static int button_pay = 2131296369;

  public static int button_state1 = 2131296370;

  public static int button_state2 = 2131296371;

  public static int button_state3 = 2131296372;

  public static int chat_titlebar = 2131296383;

  public static int chatting_item_button_continue = 2131296384;

  public static int chatting_item_button_layout = 2131296385;

  public static int chatting_left = 2131296386;

  public static int chatting_left_txt = 2131296387;

  public static int chatting_lframe = 2131296388;

  public static int chatting_liv_avatar = 2131296389;

  public static int chatting_ltv_link_txt = 2131296390;

  public static int chatting_ltv_link_txt_list = 2131296391;

  public static int chatting_rframe = 2131296392;

  public static int chatting_right = 2131296393;

  public static int chatting_right_txt = 2131296394;

  public static int chatting_riv_avatar = 2131296395;

  public static int chatting_rtv_desc_txt = 2131296396;

  public static int chatting_rtv_title_txt = 2131296397;

  public static int chatting_tv_send_time = 2131296398;

  public static int chatting_tv_sysmsg = 2131296399;

  public static int checkbox_protocol = 2131296401;

  public static int close = 2131296414;

  public static int container = 2131296420;

  public static int description = 2131296439;

  public static int display_title = 2131296453;

  public static int fab = 2131296481;

  public static int fanyi = 2131296483;

  public static int feed_back_edit = 2131296484;

  public static int footer = 2131296493;

  public static int h5pay = 2131296507;

  public static int help_titlebar = 2131296509;

  public static int home_button_item_icon = 2131296514;

  public static int home_button_item_text = 2131296515;

  public static int home_content = 2131296516;

  public static int home_group_card_grid = 2131296517;

  public static int home_group_card_title = 2131296518;

  public static int im_bottom_input_bar = 2131296528;

  public static int im_bottom_panel = 2131296529;

  public static int im_bottom_panel_close_btn = 2131296530;

  public static int input = 2131296535;

  public static int input_phone_cn = 2131296536;

  public static int input_phone_no = 2131296537;

  public static int input_sms_check_code = 2131296538;

  public static int input_type_button = 2131296539;

  public static int input_type_pdf_btn = 2131296540;

  public static int input_type_text_btn = 2131296541;

  public static int layout_content = 2131296550;

  public static int listView = 2131296558;

  public static int loading = 2131296560;

  public static int login = 2131296562;

  public static int login_weixin_btn = 2131296563;

  public static int login_zhifubao_btn = 2131296564;

  public static int main_titlebar = 2131296566;

  /**
   * This differs from R$navigation.mobile_navigation: 2131296592 here, 2131689472 there. Passing
   * one where the other is expected resolves to the wrong resource or to nothing.
   */
  public static int mobile_navigation = 2131296592;

  public static int nav_view = 2131296626;

  public static int navigation_chat = 2131296633;

  public static int navigation_home = 2131296635;

  public static int navigation_profile = 2131296636;

  public static int page_web_view = 2131296655;

  public static int password = 2131296661;

  public static int payV2 = 2131296665;

  public static int pay_type_ali_checkbox = 2131296666;

  public static int pay_type_ali_layout = 2131296667;

  public static int pay_type_selector_layout = 2131296668;

  public static int pay_type_wx_checkbox = 2131296669;

  public static int pay_type_wx_layout = 2131296670;

  public static int profile_list = 2131296679;

  public static int profile_user_card = 2131296680;

  public static int protocol_1 = 2131296683;

  public static int protocol_2 = 2131296684;

  public static int protocol_3 = 2131296685;

  public static int protocol_4 = 2131296686;

  public static int question_list_view = 2131296687;

  public static int recyclerView = 2131296691;

  public static int refreshLayout = 2131296693;

  public static int refresh_list_empty = 2131296694;

  public static int refresh_loading_text = 2131296695;

  public static int removeItem = 2131296696;

  public static int send = 2131296731;

  public static int setting_about = 2131296732;

  public static int setting_clear_cache = 2131296733;

  public static int setting_feedback = 2131296734;

  public static int setting_func_list = 2131296735;

  public static int setting_item_line = 2131296736;

  public static int setting_item_text = 2131296737;

  public static int setting_item_title = 2131296738;

  public static int setting_logout = 2131296739;

  public static int setting_notification = 2131296740;

  public static int setting_service = 2131296741;

  public static int setting_upload_file = 2131296742;

  public static int setting_version = 2131296743;

  public static int tag_list = 2131296797;

  public static int text_count = 2131296818;

  public static int text_input_edit = 2131296819;

  public static int text_input_titlebar = 2131296823;

  public static int time = 2131296830;

  public static int title = 2131296831;

  public static int title_2 = 2131296833;

  public static int title_phone_login = 2131296834;

  public static int title_mitafen = 2131296836;

  public static int titlebar_left_button = 2131296837;

  public static int titlebar_right_button = 2131296838;

  public static int titlebar_text = 2131296839;

  public static int toolbar = 2131296841;

  public static int tv_quick_question_item = 2131296853;

  public static int typing_view = 2131296854;

  public static int user_card_avatars = 2131296860;

  public static int user_card_detail = 2131296861;

  public static int user_card_user_name = 2131296862;

  public static int user_card_vip = 2131296863;

  public static int user_card_vip_day = 2131296864;

  public static int user_info = 2131296865;

  public static int username = 2131296866;

  public static int vip_activity_titlebar = 2131296875;

  public static int vip_bottom_prompt = 2131296876;

  public static int vip_card_view = 2131296877;

  public static int vip_dialog_close_btn = 2131296878;

  public static int vip_dialog_pay_btn = 2131296879;

  /**
   * This has the same name as R$mipmap.vip_item_icon_1 but is a view ID (2131296880 vs
   * 2131623981). Neither can stand in for the other; the image goes on the view found with this
   * ID.
   */
  public static int vip_item_icon_1 = 2131296880;

  public static int vip_item_icon_2 = 2131296881;

  public static int vip_item_icon_3 = 2131296882;

  /**
   * vip_item_text_detail_1 to _3 share a stem with string IDs in R$string. These are views to set
   * text on, not the text itself.
   */
  public static int vip_item_text_detail_1 = 2131296883;

  public static int vip_item_text_detail_2 = 2131296884;

  public static int vip_item_text_detail_3 = 2131296885;

  public static int vip_item_text_title_1 = 2131296886;

  public static int vip_item_text_title_2 = 2131296887;

  public static int vip_item_text_title_3 = 2131296888;

  public static int vip_level_card_cost = 2131296889;

  public static int vip_level_card_describe = 2131296890;

  public static int vip_level_card_right_top = 2131296891;

  public static int vip_level_card_title = 2131296892;

  public static int vip_level_list_scroll_view = 2131296893;

  public static int vip_level_listview = 2131296894;

  public static int webview_titlebar = 2131296897;
  }

  /**
   * These IDs are passed to inflation or setContentView. An ID that is not in the packaged resources
   * makes inflation throw Resources.NotFoundException.
   */
  public static final class layout {
  private layout() {}

  /**
   * In this class the values rise with the names, but callers must not rely on that order or on
   * the gaps between IDs.
   */
  public static int activity_chat = 2131492895;

  public static int activity_feedback = 2131492896;

  public static int activity_file_list = 2131492897;

  public static int activity_input_text = 2131492898;

  public static int activity_login = 2131492899;

  public static int activity_login_phone = 2131492900;

  public static int activity_login_selector = 2131492901;

  public static int activity_main = 2131492902;

  public static int activity_startup = 2131492903;

  public static int activity_vip = 2131492904;

  public static int activity_web_view = 2131492905;

  public static int common_loading = 2131492906;

  public static int fragment_example_purescroll = 2131492924;

  public static int fragment_example_purescroll_header = 2131492925;

  public static int fragment_home = 2131492926;

  public static int fragment_im = 2131492927;

  public static int fragment_profile = 2131492928;

  public static int fragment_session_list = 2131492929;

  public static int item_practice_instant = 2131492933;

  public static int layout_bottom_panel = 2131492934;

  public static int layout_chat_session_item = 2131492935;

  public static int layout_file_list_item = 2131492936;

  public static int layout_home_button_item = 2131492937;

  public static int layout_home_group_card_item = 2131492938;

  public static int layout_im_bottom_input_bar = 2131492939;

  public static int layout_link_text = 2131492940;

  public static int layout_question_item = 2131492941;

  public static int layout_setting_arrow_item = 2131492942;

  public static int layout_setting_text_item = 2131492943;

  public static int layout_titlebar = 2131492944;

  public static int layout_vip_dialog = 2131492945;

  public static int layout_vip_level_card_item = 2131492946;

  public static int pay_main = 2131492999;

  public static int settings_activity = 2131493019;

  public static int title_bar_name = 2131493038;

  public static int view_tab = 2131493039;

  public static int wx_pay_result = 2131493040;
  }

  /**
   * Menu resource IDs. They are not final, so they cannot serve as switch case labels.
   */
  public static final class menu {
  private menu() {}

  public static int bottom_nav_menu = 2131558400;

  public static int history_item_del_menu = 2131558401;
  }

  /**
   * Mipmap IDs are separate from R$drawable. Several names appear in both classes with different
   * numbers.
   */
  public static final class mipmap {
  private mipmap() {}

  public static int chat_left_item_bg = 2131623936;

  public static int chat_right_item_bg = 2131623937;

  public static int ic_ali_pay = 2131623938;

  public static int ic_arrow = 2131623939;

  /**
   * The name is used as declared here; every reference must spell it the same way.
   */
  public static int ic_back_whtie_arrow = 2131623940;

  public static int ic_chat_avatars_def = 2131623941;

  public static int ic_chat_input_panel_down_btn = 2131623942;

  public static int ic_chat_input_panel_up_btn = 2131623943;

  public static int ic_im_bottom_input_item_file = 2131623944;

  public static int ic_im_bottom_input_item_text = 2131623945;

  public static int ic_launcher = 2131623946;

  public static int ic_launcher_round = 2131623947;

  public static int ic_list_empty = 2131623948;

  public static int ic_mine_avatar_def = 2131623949;

  public static int ic_pdf_cover = 2131623950;

  /**
   * This differs from R$drawable.ic_tab_chat_selected: 2131623951 here, 2131230851 there.
   */
  public static int ic_tab_chat_selected = 2131623951;

  public static int ic_tab_chat_unselected = 2131623952;

  public static int ic_tab_home_gangweifenxi = 2131623953;

  public static int ic_tab_home_hangyedongcha = 2131623954;

  public static int ic_tab_home_jianlifenxi = 2131623955;

  public static int ic_tab_home_mianshizhexue = 2131623956;

  public static int ic_tab_home_rengangpipei = 2131623957;

  public static int ic_tab_home_shiyongzhinan = 2131623958;

  public static int ic_tab_home_unselected = 2131623959;

  public static int ic_tab_home_wodelaoban = 2131623960;

  public static int ic_tab_home_zhichangxiaogongju = 2131623961;

  public static int ic_tab_profile_selected = 2131623962;

  public static int ic_tab_profile_unselected = 2131623963;

  public static int ic_titlebar_back_arrow = 2131623964;

  public static int ic_vip_card = 2131623965;

  public static int ic_wx_pay = 2131623966;

  public static int img_splash_bg = 2131623967;

  public static int img_vip_banner_3 = 2131623968;

  public static int img_vip_bg = 2131623969;

  public static int radio_button_selected = 2131623970;

  public static int radio_button_unselected = 2131623971;

  public static int skin_aio_more_normal = 2131623972;

  public static int skin_aio_more_pressed = 2131623973;

  public static int skin_common_btn_blue_disabled = 2131623974;

  /**
   * The banner names skip 1: there are vip_banner_0, 2, 3 and 4. Code that builds a name from an
   * index finds no vip_banner_1.
   */
  public static int vip_banner_0 = 2131623975;

  public static int vip_banner_2 = 2131623976;

  public static int vip_banner_3 = 2131623977;

  public static int vip_banner_4 = 2131623978;

  public static int vip_dialog_bg = 2131623979;

  public static int vip_dialog_close_btn = 2131623980;

  public static int vip_item_icon_1 = 2131623981;

  public static int vip_item_icon_2 = 2131623982;

  public static int vip_item_icon_3 = 2131623983;
  }

  /**
   * The number here differs from R$id.mobile_navigation, which is 2131296592.
   */
  public static final class navigation {
  private navigation() {}

  public static int mobile_navigation = 2131689472;
  }

  /**
   * String resource IDs. getString throws Resources.NotFoundException for an ID that is not in the
   * packaged table, and passing one of these where a CharSequence is expected shows the number, not
   * the text.
   */
  public static final class string {
  private string() {}

  public static int action_sign_in = 2131820571;

  public static int action_sign_in_short = 2131820572;

  public static int app_name = 2131820574;

  public static int attachment_summary_off = 2131820576;

  public static int attachment_summary_on = 2131820577;

  public static int attachment_title = 2131820578;

  public static int btn_quick_question = 2131820581;

  public static int chat_session_list = 2131820592;

  public static int first_fragment_label = 2131820601;

  public static int fragment_example_bottom_sheet = 2131820602;

  public static int fragment_example_disallow_intercept = 2131820603;

  public static int fragment_example_empty_layout = 2131820604;

  public static int fragment_example_empty_layout_inner = 2131820605;

  public static int fragment_example_empty_layout_outer = 2131820606;

  public static int fragment_example_flex_box_layout = 2131820607;

  public static int fragment_example_horizontal = 2131820608;

  public static int fragment_example_nest_scroll = 2131820609;

  public static int fragment_example_nested_scroll_integral = 2131820610;

  public static int fragment_example_no_more_data = 2131820611;

  public static int fragment_example_pure_scroll = 2131820612;

  public static int fragment_example_pure_scroll_header = 2131820613;

  public static int fragment_example_staggered_grid = 2131820614;

  public static int fragment_example_three_level = 2131820615;

  public static int fragment_example_viewpager = 2131820616;

  public static int fragment_practice_instant = 2131820617;

  public static int hint_feed_back_edit = 2131820619;

  public static int hint_input_phone_no = 2131820620;

  public static int hint_input_sms_check_code = 2131820621;

  public static int hint_text_input_edit = 2131820622;

  public static int instant_message_input_hint = 2131820624;

  public static int instant_message_send = 2131820625;

  public static int invalid_password = 2131820626;

  public static int invalid_username = 2131820627;

  public static int label_file_list = 2131820629;

  public static int login_failed = 2131820630;

  public static int messages_header = 2131820676;

  public static int need_bind_phone_no = 2131820715;

  public static int next = 2131820716;

  public static int previous = 2131820724;

  public static int prompt_email = 2131820725;

  public static int prompt_password = 2131820726;

  public static int reply_title = 2131820727;

  public static int second_fragment_label = 2131820729;

  public static int signature_title = 2131820730;

  public static int switch_scroll_content_when_loaded = 2131820750;

  public static int sync_header = 2131820751;

  public static int sync_title = 2131820752;

  public static int text_app_title_2 = 2131820753;

  public static int text_bottom_title_upload_jd = 2131820754;

  public static int text_bottom_title_upload_jd_description = 2131820755;

  public static int text_bottom_title_upload_resume = 2131820756;

  public static int text_bottom_title_upload_resume_description = 2131820757;

  public static int text_btn_get_sms_check_code = 2131820758;

  public static int text_btn_login_phone = 2131820759;

  public static int text_btn_login_phone_2 = 2131820760;

  public static int text_cancel = 2131820761;

  public static int text_chatting_item_button_continue = 2131820762;

  public static int text_chatting_item_button_relevant = 2131820763;

  public static int text_close = 2131820764;

  public static int text_commit = 2131820765;

  public static int text_completed = 2131820766;

  public static int text_dialog_need_vip = 2131820767;

  public static int text_double_back_exit = 2131820768;

  public static int text_free_time = 2131820769;

  public static int text_input_type_button_pdf = 2131820770;

  public static int text_input_type_button_text = 2131820771;

  public static int text_login_weixin_btn = 2131820772;

  public static int text_login_zhifubao_btn = 2131820773;

  public static int text_please_install_weixin = 2131820774;

  public static int text_please_see_protocl = 2131820775;

  public static int text_protocol_1 = 2131820776;

  public static int text_protocol_2 = 2131820777;

  public static int text_protocol_3 = 2131820778;

  public static int text_protocol_4 = 2131820779;

  public static int text_pulling_loading = 2131820780;

  public static int text_refresh_loading = 2131820781;

  public static int text_run_out = 2131820782;

  /**
   * text_tab_1 to text_tab_3 happen to be consecutive (2131820783 to 2131820785). Refer to each
   * one by name rather than by adding to the first.
   */
  public static int text_tab_1 = 2131820783;

  public static int text_tab_2 = 2131820784;

  public static int text_tab_3 = 2131820785;

  public static int text_title_2 = 2131820786;

  public static int text_titlebar_vip = 2131820787;

  public static int text_toast_chat_thinking = 2131820788;

  public static int text_toast_to_vip = 2131820789;

  public static int text_vip_bottom_prompt = 2131820790;

  public static int text_vip_dialog_pay_btn = 2131820791;

  /**
   * These are string IDs despite sharing a stem with R$id.vip_item_text_detail_1 to _3. Pass them
   * as text, never as a view ID.
   */
  public static int text_vip_item_text_detail_1 = 2131820792;

  public static int text_vip_item_text_detail_2 = 2131820793;

  public static int text_vip_item_text_detail_3 = 2131820794;

  public static int text_vip_item_text_title_1 = 2131820795;

  public static int text_vip_item_text_title_2 = 2131820796;

  public static int text_vip_item_text_title_3 = 2131820797;

  public static int title_activity_chat = 2131820798;

  public static int title_activity_profile_info_change = 2131820799;

  public static int title_chat = 2131820800;

  public static int title_home = 2131820801;

  public static int title_phone_login = 2131820802;

  public static int title_profile = 2131820803;

  /**
   * The name is used as declared; references must match its spelling.
   */
  public static int toast_clear_memery_completed = 2131820804;

  public static int toast_commit_completed = 2131820805;

  public static int toast_del_session_completed = 2131820806;

  public static int toast_del_session_fail = 2131820807;

  public static int toast_login_success = 2131820808;

  public static int toast_pay_completed = 2131820809;

  public static int toast_please_select_vip_grade = 2131820810;

  public static int welcome = 2131820813;
  }

  /**
   * The listing order here is not numeric order. AppThemeBase (2131886101) comes before
   * AppTheme_Division (2131886093), so one value cannot be inferred from another.
   */
  public static final class style {
  private style() {}

  public static int A1_Font = 2131886080;

  public static int AppTheme = 2131886092;

  public static int AppThemeBase = 2131886101;

  public static int AppTheme_Division = 2131886093;

  public static int AppTheme_Label = 2131886094;

  public static int AppTheme_Label_Assistant = 2131886095;

  public static int AppTheme_Label_Description = 2131886096;

  public static int AppTheme_Label_Title = 2131886097;

  public static int AppTheme_Label_Title_Small = 2131886098;

  public static int AppTheme_Toolbar = 2131886099;

  public static int AppTheme_Toolbar_Light = 2131886100;

  public static int Base_Theme_Workchat = 2131886209;

  public static int CustomCheckboxTheme = 2131886372;

  public static int LoadingLayoutStyle = 2131886376;

  public static int RedGreen = 2131886441;

  public static int Theme_Workchat = 2131886706;

  public static int WelcomeContentOverlay = 2131886805;

  public static int vip_dialog = 2131887153;
  }

  /**
   * These are XML resource IDs, not parsed content. Read them through Resources.
   */
  public static final class xml {
  private xml() {}

  public static int backup_rules = 2132017152;

  public static int data_extraction_rules = 2132017153;

  public static int network_security_config = 2132017154;

  public static int root_preferences = 2132017155;
  }

}
