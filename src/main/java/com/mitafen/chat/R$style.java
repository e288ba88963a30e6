package com.mitafen.chat;

/**
 * The listing order here is not numeric order. AppThemeBase (2131886101) comes before
 * AppTheme_Division (2131886093), so one value cannot be inferred from another.
 */
public final class R$style {
  private R$style() {}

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
