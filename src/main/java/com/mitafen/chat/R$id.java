package com.mitafen.chat;

/**
 * These are view IDs for finding views in inflated layouts. findViewById returns null when the
 * current layout has no view with the given ID, so callers must match each ID to its layout. The
 * fields are not constant variables, so code that branches on a clicked view's ID must use if/else
 * instead of switch.
 */
public final class R$id {
  private R$id() {}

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
