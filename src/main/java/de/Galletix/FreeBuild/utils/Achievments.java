/*
 * Keeps per-player achievement flags in plugins/FreeBuild/playerdata.yml under
 * playerdata.<uuid>.<flag>. The file is loaded once when the class initialises, and each setter
 * updates the shared cfg and writes the whole file back right away. Events reads the flags through
 * cfg and calls the matching add method when a flag is unset. A missing flag reads as false, so
 * players start with every achievement locked.
 */
package de.Galletix.FreeBuild.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Achievments {

	public static File file = new File("plugins/FreeBuild", "playerdata.yml");
	/**
	 * If the file does not exist yet, loadConfiguration yields an empty config, so every flag
	 * reads false until one is set.
	 */
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	/**
	 * Writes all eight flags as false and saves, which also resets any flags this player had
	 * already earned.
	 */
	public static void createPlayer(Player p)
	{
		cfg.set("playerdata."+p.getUniqueId()+".firstjoin", false);
		cfg.set("playerdata."+p.getUniqueId()+".firstmove", false);
		cfg.set("playerdata."+p.getUniqueId()+".gg", false);
		cfg.set("playerdata."+p.getUniqueId()+".hi", false);
		cfg.set("playerdata."+p.getUniqueId()+".bg", false);
		cfg.set("playerdata."+p.getUniqueId()+".@team", false);
		cfg.set("playerdata."+p.getUniqueId()+".hilfe", false);
		cfg.set("playerdata."+p.getUniqueId()+".beleidigung", false);
		try {
			cfg.save(file);
		} catch (IOException e) {
			// A failed save is only printed. The in-memory cfg keeps the change, so flags still
			// read as set until the plugin reloads from disk.
			e.printStackTrace();
		}
	}

	/**
	 * Each add method sets one flag to true and saves the whole file. Calling one again simply
	 * rewrites the same value.
	 */
	public static void addFirstJoin(Player p)
	{
		cfg.set("playerdata."+p.getUniqueId()+".firstjoin", true);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void addFirstMove(Player p)
	{
		cfg.set("playerdata."+p.getUniqueId()+".firstmove", true);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void addGG(Player p)
	{
		cfg.set("playerdata."+p.getUniqueId()+".gg", true);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void addHi(Player p)
	{
		cfg.set("playerdata."+p.getUniqueId()+".hi", true);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void addBG(Player p)
	{
		cfg.set("playerdata."+p.getUniqueId()+".bg", true);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void addTeam(Player p)
	{
		cfg.set("playerdata."+p.getUniqueId()+".@team", true);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void addHilfe(Player p)
	{
		cfg.set("playerdata."+p.getUniqueId()+".hilfe", true);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void addBeleidigung(Player p)
	{
		cfg.set("playerdata."+p.getUniqueId()+".beleidigung", true);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
