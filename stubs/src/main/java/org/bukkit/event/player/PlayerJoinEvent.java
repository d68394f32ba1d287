// Stand-in for the Bukkit API of a Minecraft server: fired once a joining player is listed online.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {

	private String joinMessage;

	public PlayerJoinEvent(Player player, String joinMessage)
	{
		super(player);
		this.joinMessage = joinMessage;
	}

	public String getJoinMessage()
	{
		return joinMessage;
	}

	/**
	 * Null shows no join message.
	 */
	public void setJoinMessage(String joinMessage)
	{
		this.joinMessage = joinMessage;
	}
}
