package com.mitafen.chat;

/**
 * The private constructor keeps this a holder of static IDs that is never instantiated.
 */
public final class R$drawable {
  private R$drawable() {}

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
