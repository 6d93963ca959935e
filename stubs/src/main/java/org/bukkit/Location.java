/* Stand-in for the Bukkit 1.8 API: only what the Lobby plug-in calls (see README). */
package org.bukkit;

/**
 * The stand-in server has no world, so a location carries nothing.
 */
public class Location {
}
