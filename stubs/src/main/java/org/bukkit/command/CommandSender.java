// Stand-in for the Bukkit API of a Minecraft server: the console or a player that messages reach.
package org.bukkit.command;

public class CommandSender {

	private final String name;

	/**
	 * A null name stands for the console.
	 */
	public CommandSender(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	/**
	 * Prints the message as the receiver sees it; a player's name stands in front.
	 */
	public void sendMessage(String message)
	{
		System.out.println(name == null ? message : "[" + name + "] " + message);
	}
}
