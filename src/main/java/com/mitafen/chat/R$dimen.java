package com.mitafen.chat;

/**
 * These fields are not final, so javac does not inline them into callers, and every read goes
 * through this class at run time.
 */
public final class R$dimen {
  private R$dimen() {}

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
