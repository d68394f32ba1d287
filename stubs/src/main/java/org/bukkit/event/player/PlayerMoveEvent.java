// Stand-in for the Bukkit API of a Minecraft server: fired when a player moves.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * No locations or cancelling, unlike Bukkit.
 */
public class PlayerMoveEvent extends PlayerEvent {

	public PlayerMoveEvent(Player player)
	{
		super(player);
	}
}
