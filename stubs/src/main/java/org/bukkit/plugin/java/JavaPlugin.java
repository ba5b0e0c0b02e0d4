// Stand-in for the Bukkit API. The plug-in is its own description and config.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;

import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

  Map<String, Object> description;
  File configFile;
  final Map<String, Command> commands = new HashMap<>();
  private Map<String, Object> config;

  public void onEnable() {
  }

  public void onDisable() {
  }

  public JavaPlugin getDescription() {
    return this;
  }

  public List<String> getAuthors() {
    return List.of((String) description.get("author"));
  }

  public String getVersion() {
    return (String) description.get("version");
  }

  public Command getCommand(String name) {
    return commands.get(name);
  }

  public JavaPlugin getConfig() {
    return this;
  }

  public JavaPlugin options() {
    return this;
  }

  /**
   * This copies the bundled config.yml keys at once, whereas Bukkit only sets a flag and takes the
   * defaults from the jar when the config loads.
   */
  public void copyDefaults(boolean copy) {
    if (copy) {
      new Yaml().<Map<String, Object>>load(getClass().getResourceAsStream("/config.yml")).forEach(config::putIfAbsent);
    }
  }

  public List<String> getStringList(String path) {
    return (List<String>) config.getOrDefault(path, List.of());
  }

  public void reloadConfig() {
    try (Reader in = new FileReader(configFile)) {
      config = new Yaml().load(in);
    } catch (IOException e) {
      config = new LinkedHashMap<>(); // no config.yml yet
    }
  }

  public void saveConfig() {
    configFile.getParentFile().mkdirs();
    try (Writer out = new FileWriter(configFile)) {
      new Yaml().dump(config, out);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
