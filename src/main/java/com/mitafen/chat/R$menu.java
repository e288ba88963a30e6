package com.mitafen.chat;

/**
 * Menu resource IDs. They are not final, so they cannot serve as switch case labels.
 */
public final class R$menu {
  private R$menu() {}

  public static int bottom_nav_menu = 2131558400;

  public static int history_item_del_menu = 2131558401;
}
