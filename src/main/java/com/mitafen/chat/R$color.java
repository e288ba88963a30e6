package com.mitafen.chat;

/**
 * Each value must match the resource table packaged with the app. Changing a number here makes a
 * lookup return a different resource, or none.
 */
public final class R$color {
  private R$color() {}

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
