// Stand-in for the Bukkit API: a sender whose messages are printed.
package org.bukkit.command;

import java.util.function.Predicate;

public record CommandSender(String name, Predicate<String> permissions) {

  public String getName() {
    return name;
  }

  public boolean hasPermission(String permission) {
    return permissions.test(permission);
  }

  public void sendMessage(String message) {
    System.out.println("[" + name + "] " + message);
  }
}
