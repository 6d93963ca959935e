/* Stand-in for the Bukkit 1.8 API: only what the Lobby plug-in calls (see README). */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends PlayerEvent implements Cancellable {

	private final ItemStack item;

	public PlayerInteractEvent(Player who, ItemStack item) {
		super(who);
		this.item = item;
	}

	/**
	 * Null for an empty hand.
	 */
	public ItemStack getItem() {
		return item;
	}
}
