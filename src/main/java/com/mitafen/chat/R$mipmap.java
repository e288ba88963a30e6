package com.mitafen.chat;

/**
 * Mipmap IDs are separate from R$drawable. Several names appear in both classes with different
 * numbers.
 */
public final class R$mipmap {
  private R$mipmap() {}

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
