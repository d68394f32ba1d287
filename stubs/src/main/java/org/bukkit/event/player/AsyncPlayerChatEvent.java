// Stand-in for the Bukkit API of a Minecraft server: fired before a player's chat line is shown.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Not cancellable here, unlike Bukkit.
 */
public class AsyncPlayerChatEvent extends PlayerEvent {

	private String message;

	public AsyncPlayerChatEvent(Player player, String message)
	{
		super(player);
		this.message = message;
	}

	public String getMessage()
	{
		return message;
	}

	/**
	 * The chat line shows this text in place of what the player typed.
	 */
	public void setMessage(String message)
	{
		this.message = message;
	}
}
