/* Stand-in for the Bukkit 1.8 API: only what the Lobby plug-in calls (see README). */
package org.bukkit.inventory;

public interface PlayerInventory {

	void setItem(int index, ItemStack item);

	/**
	 * Empties the 36 slots; the armour stays.
	 */
	void clear();

	/**
	 * Null empties the four armour slots.
	 */
	void setArmorContents(ItemStack[] items);
}
