// Stand-in for the Bukkit API of a Minecraft server: the server's static access point.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Bukkit {

	private static final CommandSender console = new CommandSender(null);
	private static final PluginManager pluginManager = new PluginManager();
	private static final Collection<Player> onlinePlayers = new ArrayList<>();

	public static CommandSender getConsoleSender()
	{
		return console;
	}

	public static PluginManager getPluginManager()
	{
		return pluginManager;
	}

	/**
	 * Sends the message to every player; the console shows it once.
	 */
	public static void broadcastMessage(String message)
	{
		// Console only here; Bukkit also sends it to every player.
		console.sendMessage(message);
	}

	/**
	 * The server adds a joining player here and removes a quitting one.
	 */
	public static Collection<Player> getOnlinePlayers()
	{
		return onlinePlayers;
	}

	public static int getMaxPlayers()
	{
		return 20;
	}
}
