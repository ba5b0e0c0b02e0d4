/*
 * Handles the "voter" command: a sender with the VoteLink.Reload permission makes the plugin
 * reread its configuration from disk, so the links shown by the vote command change without a
 * restart. Other senders get a refusal message.
 */
package me.Fabian996.VoteLinks.Commands;

import me.Fabian996.VoteLinks.Main.Vote_Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class cmd_ReloadVote implements CommandExecutor {
  
  private Vote_Main plugin;
  
  public cmd_ReloadVote(Vote_Main plugin) {
    this.plugin = plugin;
  }
  
  public String Prefix = "§7[§eVote§7]§r ";
  
  @Override
  public boolean onCommand(CommandSender cs, Command cmd, String label, String [] args) {
    if (cmd.getName().equalsIgnoreCase("voter")) {
      if (cs.hasPermission("VoteLink.Reload")) {
        plugin.reloadConfig();
        cs.sendMessage(Prefix + "§3Voteing Links configuration file reloaded successfully!");
      } else {
        cs.sendMessage(Prefix + "§4You do not have access to that command.");
      }
    }
    // Returning true in every case stops Bukkit from printing the command's usage text.
    return true;
  }
}
