/* Stand-in for the Bukkit 1.8 API: only what the Lobby plug-in calls (see README). */
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

/**
 * The main class of a plug-in jar, named by main in its plugin.yml.
 */
public abstract class JavaPlugin implements Plugin {

	public void onEnable() {
	}

	public void onDisable() {
	}
}
