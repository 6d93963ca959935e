/* Stand-in for the Bukkit 1.8 API: only what the Lobby plug-in calls (see README). */
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

public interface Server {

	PluginManager getPluginManager();

	PluginCommand getPluginCommand(String name);

	ScoreboardManager getScoreboardManager();

	Collection<? extends Player> getOnlinePlayers();

	OfflinePlayer getOfflinePlayer(String name);
}
