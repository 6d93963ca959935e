/* Stand-in for the Bukkit 1.8 API: only what the Lobby plug-in calls (see README). */
package org.bukkit.event;

/**
 * A cancelled event does not happen.
 */
public interface Cancellable {

	boolean isCancelled();

	void setCancelled(boolean cancel);
}
