/* Stand-in for the Bukkit 1.8 API: only what the Lobby plug-in calls (see README). */
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {

	/**
	 * Each @EventHandler method of the listener then gets every fired event that its parameter
	 * type takes.
	 */
	void registerEvents(Listener listener, Plugin plugin);
}
