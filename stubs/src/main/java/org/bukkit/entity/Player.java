// Stand-in for the Bukkit API of a Minecraft server: a player on the server.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	public Player(String name)
	{
		super(name);
	}

	public String getDisplayName()
	{
		return getName();
	}

	/**
	 * Derived from the name, as an offline-mode server does, so a player who comes back keeps it.
	 */
	public UUID getUniqueId()
	{
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes(StandardCharsets.UTF_8));
	}
}
