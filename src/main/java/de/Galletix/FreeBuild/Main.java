/*
 * Plugin entry point: on enable it keeps its instance in a static field, registers the Events
 * listener and logs activation to the console.
 */
package de.Galletix.FreeBuild;

import de.Galletix.FreeBuild.events.Events;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	private static Main main;
	
	public void onEnable()
	{
		main = this;
		init();
		Bukkit.getConsoleSender().sendMessage(Var.pr + "§aPlugin aktiviert!");
	}	
	
	public void onDisable()
	{
		Bukkit.getConsoleSender().sendMessage(Var.pr + "§cPlugin deaktiviert!");
	}
	
	private void init()
	{
		PluginManager pm = Bukkit.getPluginManager();
		// Every join, quit, move and chat handler in Events becomes active only through this
		// registration.
		pm.registerEvents(new Events(), this);
	}
	
	public Main getPlugin() {
		return main;
	}
}
