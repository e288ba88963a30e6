package com.mitafen.chat;

/**
 * String resource IDs. getString throws Resources.NotFoundException for an ID that is not in the
 * packaged table, and passing one of these where a CharSequence is expected shows the number, not
 * the text.
 */
public final class R$string {
  private R$string() {}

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
