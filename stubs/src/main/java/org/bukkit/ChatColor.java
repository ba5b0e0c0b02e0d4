// Stand-in for the Bukkit API.
package org.bukkit;

public class ChatColor {

  // Turns altChar into the section sign wherever it stands before a colour or format code.
  public static String translateAlternateColorCodes(char altChar, String text) {
    return text.replaceAll("\\Q" + altChar + "\\E(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
  }
}
