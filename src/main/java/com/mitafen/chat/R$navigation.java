package com.mitafen.chat;

/**
 * The number here differs from R$id.mobile_navigation, which is 2131296592.
 */
public final class R$navigation {
  private R$navigation() {}

  public static int mobile_navigation = 2131689472;
}
