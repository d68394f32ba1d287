package de.Galletix.FreeBuild.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Counts distinct players who got the first-join path, stored under "joins" in joincounter.yml.
 */
public class JoinCounter {

	public static File file = new File("plugins/FreeBuild", "joincounter.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	public static void createJoin(Player p)
	{
		// "<uuid>." reads the player's section, which the "<uuid>.register" below creates, so each
		// player is counted once.
		if(cfg.get(p.getUniqueId()+".") == null)
		{
			// A missing "joins" reads as 0, so the first player becomes number 1.
			int i = cfg.getInt("joins");
			cfg.set("joins", i+1);
			cfg.set(p.getUniqueId()+".register", true);
		}
		
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
