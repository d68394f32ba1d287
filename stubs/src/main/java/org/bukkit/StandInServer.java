// Stand-in for the Minecraft server: loads one plug-in jar, then plays the joins, moves, chat lines
// and quits typed on standard input, and prints what the console and the players see.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.jar.JarFile;

import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Reads commands until input ends or a line is "stop", then disables the plug-in. It splits each
 * line into at most three words so that chat text keeps its spaces, and it rejects any command
 * whose name is not online, except join.
 */
public class StandInServer {

	/**
	 * Takes the plug-in jar; the working directory is the server folder.
	 */
	public static void main(String[] args) throws Exception
	{
		JavaPlugin plugin = load(new File(args[0]));
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while((line = in.readLine()) != null && !line.trim().equals("stop"))
		{
			if(!handle(line.trim().split(" +", 3)))
			{
				System.out.println("Usage: join NAME | move NAME | chat NAME TEXT | quit NAME | stop (NAME online, but for join)");
			}
		}
		plugin.onDisable();
	}

	/**
	 * Creates the class that the jar's plugin.yml names as main.
	 */
	private static JavaPlugin load(File jar) throws Exception
	{
		String main;
		try (JarFile file = new JarFile(jar)) {
			Map<String, Object> description = new Yaml().load(file.getInputStream(file.getEntry("plugin.yml")));
			main = (String) description.get("main");
		}
		ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, StandInServer.class.getClassLoader());
		return (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
	}

	/**
	 * Returns false for a line it cannot read.
	 */
	private static boolean handle(String[] words)
	{
		Player player = null;
		for(Player online : Bukkit.getOnlinePlayers())
		{
			if(words.length > 1 && online.getName().equals(words[1]))
			{
				player = online;
			}
		}
		if(words[0].equals("join") && words.length == 2 && player == null)
		{
			player = new Player(words[1]);
			Bukkit.getOnlinePlayers().add(player);
			PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + player.getName() + " joined the game");
			Bukkit.getPluginManager().callEvent(event);
			show(event.getJoinMessage());
		}
		else if(player == null)
		{
			return false;
		}
		else if(words[0].equals("move") && words.length == 2)
		{
			Bukkit.getPluginManager().callEvent(new PlayerMoveEvent(player));
		}
		else if(words[0].equals("chat") && words.length == 3)
		{
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, words[2]);
			Bukkit.getPluginManager().callEvent(event);
			System.out.println("<" + player.getDisplayName() + "> " + event.getMessage());
		}
		else if(words[0].equals("quit") && words.length == 2)
		{
			PlayerQuitEvent event = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
			Bukkit.getPluginManager().callEvent(event);
			show(event.getQuitMessage());
			// The player is removed only after the event, so the quit handler still sees them
			// online.
			Bukkit.getOnlinePlayers().remove(player);
		}
		else
		{
			return false;
		}
		return true;
	}

	private static void show(String message)
	{
		if(message != null)
		{
			Bukkit.getConsoleSender().sendMessage(message);
		}
	}
}
