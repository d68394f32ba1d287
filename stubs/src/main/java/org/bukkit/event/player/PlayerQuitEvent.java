// Stand-in for the Bukkit API of a Minecraft server: fired while a quitting player is still listed online.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {

	private String quitMessage;

	public PlayerQuitEvent(Player player, String quitMessage)
	{
		super(player);
		this.quitMessage = quitMessage;
	}

	public String getQuitMessage()
	{
		return quitMessage;
	}

	/**
	 * Null shows no quit message.
	 */
	public void setQuitMessage(String quitMessage)
	{
		this.quitMessage = quitMessage;
	}
}
