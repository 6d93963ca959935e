/* Stand-in for the Bukkit 1.8 API: only what the Lobby plug-in calls (see README). */
package org.bukkit.scoreboard;

public interface Objective {

	void setDisplayName(String displayName);

	void setDisplaySlot(DisplaySlot slot);

	/**
	 * The score of one entry, a line of text on the sidebar.
	 */
	Score getScore(String entry);
}
