/*
 * Plugin entry point: on enable it logs a banner and binds the "vote" and "voter" commands to
 * executors that share this plugin instance. It then saves the config file with defaults merged
 * in. On disable it logs a matching banner.
 */
package me.Fabian996.VoteLinks.Main;

import me.Fabian996.VoteLinks.Commands.cmd_ReloadVote;
import me.Fabian996.VoteLinks.Commands.cmd_Vote;

import org.bukkit.plugin.java.JavaPlugin;

public class Vote_Main extends JavaPlugin {
  
  public void onEnable() {
    System.out.println("[Vote Links] =================================");
    System.out.println("[Vote Links] Author: " + getDescription().getAuthors());
    System.out.println("[Vote Links] Version: v" + getDescription().getVersion());
    System.out.println("[Vote Links] Status: Aktiviert");
    System.out.println("[Vote Links] =================================");
    registerCommand();
    registerConfig();
  }
  
  private void registerConfig() {
    // Merges default values into the loaded config so that saveConfig writes any missing keys to
    // disk while keeping values already set.
    getConfig().options().copyDefaults(true);
    saveConfig();
  }
  
  private void registerCommand() {
    // Both commands must be declared in the plugin description, because getCommand returns null
    // for an undeclared name.
    getCommand("vote").setExecutor(new cmd_Vote(this));
    getCommand("voter").setExecutor(new cmd_ReloadVote(this));
  }
  
  public void onDisable() {
    System.out.println("[Vote Links] =================================");
    System.out.println("[Vote Links] Author: " + getDescription().getAuthors());
    System.out.println("[Vote Links] Version: v" + getDescription().getVersion());
    System.out.println("[Vote Links] Status: Deaktiviert");
    System.out.println("[Vote Links] =================================");
  }

}
