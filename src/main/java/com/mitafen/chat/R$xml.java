package com.mitafen.chat;

/**
 * These are XML resource IDs, not parsed content. Read them through Resources.
 */
public final class R$xml {
  private R$xml() {}

  public static int backup_rules = 2132017152;

  public static int data_extraction_rules = 2132017153;

  public static int network_security_config = 2132017154;

  public static int root_preferences = 2132017155;
}
