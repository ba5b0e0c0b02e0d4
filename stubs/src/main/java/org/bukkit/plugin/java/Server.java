// Stand-in for the Bukkit server: enables the plug-in, runs console lines until "stop", disables it.
// "console" holds every permission; any other sender is a player who isn't op.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;

import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public class Server {

  public static void main(String[] args) throws Exception {
    JavaPlugin plugin = load(new File("plugins"));
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
      run(plugin, line);
    }
    plugin.onDisable();
  }

  public static JavaPlugin load(File plugins) throws Exception {
    Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
    JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
    plugin.description = description;
    plugin.configFile = new File(plugins, description.get("name") + "/config.yml");
    ((Map<String, ?>) description.get("commands")).keySet().forEach(name -> plugin.commands.put(name, new Command(name)));
    plugin.reloadConfig();
    plugin.onEnable();
    return plugin;
  }

  public static void run(JavaPlugin plugin, String line) {
    String[] words = line.trim().split(" +");
    Map<?, Map<?, ?>> permissions = (Map) plugin.description.get("permissions");
    CommandSender sender = new CommandSender(words[0], permission -> words[0].equals("console")
        || Boolean.TRUE.equals(permissions.getOrDefault(permission, Map.of()).get("default")));
    Command command = words.length > 1 ? plugin.getCommand(words[1]) : null;
    if (command == null) {
      sender.sendMessage("Unknown command.");
    } else {
      // The result of onCommand is dropped, whereas Bukkit shows the command's usage message when
      // it is false.
      command.getExecutor().onCommand(sender, command, words[1], Arrays.copyOfRange(words, 2, words.length));
    }
  }
}
