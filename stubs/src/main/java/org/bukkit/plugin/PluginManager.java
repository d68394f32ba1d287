// Stand-in for the Bukkit API of a Minecraft server: hands each event to the registered listeners.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final List<Listener> listeners = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin)
	{
		// The plugin is ignored; Bukkit refuses a disabled plugin's listeners.
		listeners.add(listener);
	}

	/**
	 * Calls each registered @EventHandler method whose parameter takes the event.
	 */
	public void callEvent(PlayerEvent event)
	{
		for(Listener listener : listeners)
		{
			for(Method method : listener.getClass().getMethods())
			{
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event))
				{
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						// As on a server, a failing listener is logged and the others still run.
						e.printStackTrace();
					}
				}
			}
		}
	}
}
