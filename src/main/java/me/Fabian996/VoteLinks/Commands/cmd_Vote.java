/*
 * Handles the "vote" command: a permitted sender sees each entry of the configured "links" list,
 * with & colour codes translated, between two header lines. The cooldowns map persists across
 * calls and holds the last time each sender name was shown the list. A sender calling again within
 * 60 seconds gets the remaining wait instead of the links.
 */
package me.Fabian996.VoteLinks.Commands;

import java.util.HashMap;

import me.Fabian996.VoteLinks.Main.Vote_Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class cmd_Vote implements CommandExecutor {
  
  private Vote_Main plugin;
  
  public cmd_Vote(Vote_Main plugin) {
    this.plugin = plugin;
  }


  public String Prefix = "§7[§eVote§7]§r ";


  // Zeitpunkt der letzten Nutzung pro Absendername in Millisekunden
  public HashMap<String, Long> cooldowns = new HashMap<String, Long>();

  
  @Override
  public boolean onCommand(CommandSender cs, Command cmd, String label, String [] args) {
    if (cmd.getName().equalsIgnoreCase("vote")) {

      int cooldownTime = 60; // Dauer des Cooldowns in Sekunden
      if (cs.hasPermission("VoteLink.Vote")) {
          if(cooldowns.containsKey(cs.getName())) {
              // Adding 999 before dividing rounds up, so a last use 59,500 ms ago gives (60,000 −
              // 59,500 + 999) / 1000 = 1 second. Once 60 seconds have passed, the result is 0 or
              // less and the check falls through.
              long secondsLeft = (cooldowns.get(cs.getName()) + cooldownTime*1000L - System.currentTimeMillis() + 999) / 1000;//Die wartezeit reduziert sich pro Sekunde
              if(secondsLeft>0) {
                  //Cooldown error
                  cs.sendMessage(Prefix + "§aYou have to wait §7" + secondsLeft + " §a seconds before to use again");
                  return true;
            }
          }
          // The time is stored only after the cooldown check passes, so refused calls do not
          // restart the wait.
          cooldowns.put(cs.getName(), System.currentTimeMillis());
        cs.sendMessage(Prefix + "§7[--------------- §a[§3Vote Links§a]§7 ----------------]");
        int i = 0;
        // The list is read from the config on each pass, and a missing "links" key gives an empty
        // list, so only the two header lines are sent.
        while (i < plugin.getConfig().getStringList("links").size()) {
          cs.sendMessage(Prefix + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getStringList("links").get(i)));
          i++;
        }
        cs.sendMessage(Prefix + "§7[--------------- §a[§3Vote Links§a]§7 ----------------]");
      } else {
        cs.sendMessage(Prefix + "§4You do not have access to that command.");
        return true;
      }
    }
    return true;
  }
}
