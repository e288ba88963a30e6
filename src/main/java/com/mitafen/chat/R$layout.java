package com.mitafen.chat;

/**
 * These IDs are passed to inflation or setContentView. An ID that is not in the packaged resources
 * makes inflation throw Resources.NotFoundException.
 */
public final class R$layout {
  private R$layout() {}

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
