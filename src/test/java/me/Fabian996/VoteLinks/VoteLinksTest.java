/*
 * Loads the plug-in into a fresh temporary plugins folder before each test through the stub
 * Server, feeds it lines of the form "sender command args" and reads back what senders were sent
 * by capturing System.out. The tests cover the written config.yml and the command executors,
 * vote's one-minute cooldown kept per sender, and voter's permission-checked reload.
 */
package me.Fabian996.VoteLinks;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;

import me.Fabian996.VoteLinks.Commands.cmd_Vote;

import org.bukkit.plugin.java.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class VoteLinksTest {

  @TempDir
  File plugins;
  JavaPlugin plugin;
  Path config;

  @BeforeEach
  void enable() throws Exception {
    plugin = Server.load(plugins);
    config = plugins.toPath().resolve("VoteLinks/config.yml");
  }

  /**
   * Senders print to System.out, so swapping in a UTF-8 buffer for the call turns their messages
   * into the returned string.
   */
  String run(String line) {
    PrintStream out = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buffer, true, UTF_8));
    Server.run(plugin, line);
    System.setOut(out);
    return buffer.toString(UTF_8);
  }

  @Test
  void enableWritesConfigAndRegistersCommands() throws Exception {
    assertTrue(Files.readString(config).contains("&aVote 1: &b"));
    assertNotNull(plugin.getCommand("vote").getExecutor());
    assertNotNull(plugin.getCommand("voter").getExecutor());
    assertNull(plugin.getCommand("foo"));
  }

  @Test
  void voteListsLinksOncePerFullMinuteAndSender() {
    String list = run("Steve vote");
    // Stripping the sender tag and the plug-in prefix leaves the bordered list, with each & colour
    // code turned into §.
    String border = "§7[--------------- §a[§3Vote Links§a]§7 ----------------]\n";
    assertEquals(border + "§aVote 1: §bhttps://example.com/vote\n§aVote 2: §bhttps://example.org/vote\n" + border,
        list.replace("[Steve] §7[§eVote§7]§r ", ""));
    assertTrue(run("Steve vote").matches("\\[Steve] .*wait §760 §a seconds.*\n"));
    // Cooldowns are kept per sender name, so Alex gets the same list at once.
    assertEquals(list.replace("Steve", "Alex"), run("Alex vote"));
    cmd_Vote vote = (cmd_Vote) plugin.getCommand("vote").getExecutor();
    // where a wait in whole seconds lets a 59.5 s old stamp pass
    while (System.currentTimeMillis() % 1000 > 300) {
    }
    vote.cooldowns.put("Steve", System.currentTimeMillis() - 59500);
    assertTrue(run("Steve vote").contains("wait §71 §a"));
    // Back-dating the stamp by 60001 ms, just over a minute, lets the full list through again.
    vote.cooldowns.put("Steve", System.currentTimeMillis() - 60001);
    assertEquals(list, run("Steve vote"));
  }

  @Test
  void voterRereadsConfigOnlyWithPermission() throws Exception {
    // Steve lacks the reload permission, so vote keeps showing the old links until console
    // reloads.
    Files.writeString(config, "links: ['&cEdited']");
    assertTrue(run("Steve voter").contains("§4You do not have access"));
    assertTrue(run("Steve vote").contains("Vote 1"));
    assertTrue(run("console voter").contains("reloaded successfully"));
    assertTrue(run("Alex vote").contains("§cEdited"));
  }
}
