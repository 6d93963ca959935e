/* Stand-in for the Bukkit 1.8 API: only what the Lobby plug-in calls (see README). */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * getItemMeta hands out a copy, so a change to it reaches the stack only through setItemMeta.
 */
public class ItemStack {

	private final Material type;
	private int amount;
	private final short durability;
	private Meta meta;

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
		setItemMeta(null);
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public ItemMeta getItemMeta() {
		return meta.clone();
	}

	/**
	 * Null gives the stack an empty meta of its kind.
	 */
	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta != null ? (Meta) itemMeta.clone() : type == Material.SKULL_ITEM ? new Skull() : new Meta();
		return true;
	}

	@Override
	public String toString() {
		return type + " x" + amount + (meta.name != null ? " " + meta.name : "");
	}

	private static class Meta implements ItemMeta {

		String name;
		List<String> lore;
		Map<Enchantment, Integer> enchants = new LinkedHashMap<>();

		public String getDisplayName() {
			return name;
		}

		public void setDisplayName(String name) {
			this.name = name;
		}

		public List<String> getLore() {
			return lore == null ? null : new ArrayList<>(lore);
		}

		public void setLore(List<String> lore) {
			this.lore = lore == null ? null : new ArrayList<>(lore);
		}

		public Map<Enchantment, Integer> getEnchants() {
			return new LinkedHashMap<>(enchants);
		}

		/**
		 * The ignoreLevelRestriction flag is ignored here and every level is stored, whereas
		 * Bukkit refuses a level outside the enchantment's range unless the flag is set.
		 */
		public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
			return !Integer.valueOf(level).equals(enchants.put(ench, level));
		}

		@Override
		public Meta clone() {
			try {
				Meta copy = (Meta) super.clone();
				copy.enchants = getEnchants();
				return copy;
			} catch (CloneNotSupportedException e) {
				throw new AssertionError(e);
			}
		}
	}

	private static class Skull extends Meta implements SkullMeta {

		String owner;

		public String getOwner() {
			return owner;
		}

		/**
		 * Always true in this stub, whereas Bukkit returns false and keeps the old owner for a
		 * name longer than 16 characters.
		 */
		public boolean setOwner(String owner) {
			this.owner = owner;
			return true;
		}
	}
}
