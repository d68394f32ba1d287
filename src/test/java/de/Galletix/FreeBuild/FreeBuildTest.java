/*
 * Tests the FreeBuild plug-in's Main by firing player events through the stub Bukkit and checking
 * the text it prints or the fields it sets on the events. enable() wipes both YAML files, sends
 * System.out into one shared buffer and enables Main once. emptyServer() then clears the online
 * list and drains that buffer before each test. Each check reads output(), which returns and
 * empties the buffer, so it sees only what was printed since the last read. Join numbers and
 * granted flags persist across tests, so each test uses its own names and reads counts at runtime.
 */
package de.Galletix.FreeBuild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import de.Galletix.FreeBuild.utils.Achievments;
import de.Galletix.FreeBuild.utils.JoinCounter;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs in target/server, as the plug-in runs in a server: enabled once, then fed events; each test
 * takes players of its own.
 */
public class FreeBuildTest {

	private static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private static Main main;
	private static String enableOutput;

	@BeforeClass
	public static void enable() throws Exception
	{
		// The files are deleted before onEnable, so every name is unknown at its first join, as
		// the first-join test expects.
		new File("plugins/FreeBuild/playerdata.yml").delete();
		new File("plugins/FreeBuild/joincounter.yml").delete();
		// With autoflush on, each println from a console or player sendMessage lands in the
		// buffer; player lines carry "[name] " in front.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		main = new Main();
		main.onEnable();
		// The enable output is kept here because emptyServer drains the buffer before the first
		// test runs.
		enableOutput = output();
	}

	@Before
	public void emptyServer() throws Exception
	{
		// Clearing the list resets online counts, e.g. Dora alone reads 1/20.
		Bukkit.getOnlinePlayers().clear();
		output();
	}

	/**
	 * What the console and the players were sent since the last call.
	 */
	private static String output() throws Exception
	{
		// Reading and then resetting means consecutive calls never return the same text twice.
		String text = out.toString("UTF-8");
		out.reset();
		return text;
	}

	private static Player join(String name)
	{
		Player p = new Player(name);
		Bukkit.getOnlinePlayers().add(p);
		// The player is listed online before the event fires, so counts made in the handler
		// include the joiner.
		Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(p, name + " joined the game"));
		return p;
	}

	private static String chat(Player p, String message)
	{
		AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(p, message);
		Bukkit.getPluginManager().callEvent(e);
		// Returns the message after the listeners ran, since they may rewrite it.
		return e.getMessage();
	}

	@Test
	public void enableAndDisable() throws Exception
	{
		assertTrue(enableOutput.contains("§aPlugin aktiviert!"));
		assertSame(main, main.getPlugin());
		main.onDisable();
		assertTrue(output().contains("§cPlugin deaktiviert!"));
	}

	@Test
	public void joinIsBroadcastWithOnlineCount() throws Exception
	{
		Player p = new Player("Dora");
		Bukkit.getOnlinePlayers().add(p);
		PlayerJoinEvent e = new PlayerJoinEvent(p, "Dora joined the game");
		Bukkit.getPluginManager().callEvent(e);
		// Null means the plug-in suppressed the default join line and broadcast its own.
		assertNull(e.getJoinMessage());
		assertTrue(output().contains(Var.pr + "Dora §7hat den Server betreten §8(§f1§8/§f20§8)"));
	}

	@Test
	public void firstJoinIsWelcomedOnceWithJoinNumber() throws Exception
	{
		// The number is read at runtime because other tests may join first; if 3 joins are stored,
		// Emil is the 4th and Frida the 5th.
		int number = JoinCounter.cfg.getInt("joins") + 1;
		join("Emil");
		String text = output();
		assertTrue(text.contains("Emil §6ist neu auf dem Server!"));
		assertTrue(text.contains("Emil §6ist der §l" + number + " §6Spieler auf FreeBuild!"));
		assertTrue(text.contains("[Emil] §aWillkommen auf unserem §lFreeBuild Server§a."));
		join("Frida");
		assertTrue(output().contains("Frida §6ist der §l" + (number + 1) + " §6Spieler"));
		join("Emil");
		// A known player's rejoin prints no welcome.
		assertFalse(output().contains("Willkommen"));
	}

	@Test
	public void quitCountsAfterTheLeavingPlayer()
	{
		join("Gerd");
		Player p = join("Hanna");
		// Hanna is still online when the event fires, yet the message reads 1 with Gerd and Hanna
		// online, so the count leaves out the one quitting.
		PlayerQuitEvent e = new PlayerQuitEvent(p, "Hanna left the game");
		Bukkit.getPluginManager().callEvent(e);
		assertEquals(Var.pr + "Hanna §7hat den Server verlassen §8(§f1§8/§f20§8)", e.getQuitMessage());
	}

	@Test
	public void firstMoveIsGrantedOnce() throws Exception
	{
		Player p = new Player("Ida");
		Bukkit.getPluginManager().callEvent(new PlayerMoveEvent(p));
		String text = output();
		assertTrue(text.contains(Var.achievment + "Ida §6hat das Laufen gelernt!"));
		assertTrue(text.contains("[Ida] " + Var.achievment + "§aDu hast ein neues Achievment freigeschaltet: Die ersten Schritte"));
		Bukkit.getPluginManager().callEvent(new PlayerMoveEvent(p));
		// An empty buffer shows that the repeat prints neither a broadcast nor a private line.
		assertEquals("", output());
	}

	@Test
	public void chatWordsAreGrantedOncePerPlayer() throws Exception
	{
		// Each row holds the chat word, the broadcast text and the achievement name.
		String[][] words = { { "gg", "hat GG geschrieben!", "Fairplay" }, { "hallo", "hat Hi/Hallo geschrieben!", "Guten Tag" },
				{ "bg", "hat BG geschrieben!", "Schlechtes Spiel" }, { "@team", "wollte im Team-Chat schreiben!", "Team-Chat" },
				{ "hilfe", "braucht Hilfe!", "Hilferuf" }, { "noob", "hat Beleidigt!", "Erste Beleidigung" } };
		Player p = new Player("Jana");
		for(String[] word : words)
		{
			chat(p, word[0]);
			String text = output();
			assertTrue(text.contains(Var.achievment + "Jana §6" + word[1]));
			assertTrue(text.contains("[Jana] " + Var.achievment + "§aDu hast ein neues Achievment freigeschaltet: " + word[2]));
			chat(p, word[0]);
			assertEquals("", output());
		}
		// Kai is granted the same achievement after Jana, so flags are kept per player.
		chat(new Player("Kai"), "noob");
		assertTrue(output().contains("freigeschaltet: Erste Beleidigung"));
	}

	@Test
	public void ggAndBgAreColouredInAnyCase()
	{
		Player p = new Player("Lena");
		// Case is kept and only a colour code is put in front.
		assertEquals("§aGg", chat(p, "Gg"));
		assertEquals("§cbG", chat(p, "bG"));
	}

	@Test
	public void resetPlayerIsWelcomedAgainWithTheSameNumber() throws Exception
	{
		Player p = join("Mia");
		int number = JoinCounter.cfg.getInt("joins");
		// The reset is followed by a fresh welcome that shows the number read after Mia's first
		// join, not the next one.
		Achievments.createPlayer(p);
		output();
		join("Mia");
		String text = output();
		assertTrue(text.contains("[Mia] §aWillkommen"));
		assertTrue(text.contains("Mia §6ist der §l" + number + " §6Spieler"));
	}

	@Test
	public void onlyTheWholeMessageCountsIgnoringCase() throws Exception
	{
		Player p = new Player("Nina");
		// A message that only contains gg changes nothing and grants nothing.
		assertEquals("gg wp", chat(p, "gg wp"));
		assertEquals("", output());
		chat(p, "GG");
		assertTrue(output().contains("freigeschaltet: Fairplay"));
	}

	@Test
	public void grantedFlagIsSavedToDisk()
	{
		Player p = new Player("Otto");
		chat(p, "hilfe");
		// The file is reloaded from disk, so the test passes only if the chat handler saved it.
		YamlConfiguration saved = YamlConfiguration.loadConfiguration(new File("plugins/FreeBuild/playerdata.yml"));
		assertTrue(saved.getBoolean("playerdata." + p.getUniqueId() + ".hilfe"));
	}
}
