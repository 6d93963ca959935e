/* Stand-in for the Bukkit 1.8 API: only what the Lobby plug-in calls (see README). */
package org.bukkit.scoreboard;

public interface ScoreboardManager {

	Scoreboard getNewScoreboard();
}
