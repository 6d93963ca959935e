/* Stand-in for the Bukkit 1.8 API: only what the Lobby plug-in calls (see README). */
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;

public interface OfflinePlayer {

	String getName();

	UUID getUniqueId();

	boolean isOnline();

	/**
	 * Null while the player is not online.
	 */
	Player getPlayer();

	boolean hasPlayedBefore();
}
