package com.mitafen.chat;

/**
 * These fields are not final, so a switch case label cannot use them.
 */
public final class R$array {
  private R$array() {}

  public static int reply_entries = 2130903040;

  public static int reply_values = 2130903041;
}
