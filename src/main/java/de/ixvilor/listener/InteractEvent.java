/*
 * Cancels use of any experience bottle, fireball or name tag, matched by material alone, whatever
 * the item's name. For the bottle it also puts a fresh single lottery item, named in the active
 * language, into hotbar slot 0, where JoinEvent places it.
 */
package de.ixvilor.listener;

import de.ixvilor.api.ItemBuilder;
import de.ixvilor.files.ConfigManager;
import de.ixvilor.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class InteractEvent implements Listener {
	
	public InteractEvent() {
		Bukkit.getPluginManager().registerEvents(this, Main.getInstance());
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		// With an empty hand getItem() returns null. The resulting exception lands in the catch,
		// and the event proceeds unchanged.
		try {
			if(e.getItem().getType() == Material.EXP_BOTTLE) {
				e.setCancelled(true);
				if(ConfigManager.cfg.getBoolean("language_de")) {
					e.getPlayer().getInventory().setItem(0, new ItemBuilder(ConfigManager.dcfg.getString("LotteryName").replaceAll("&", "§"), Material.EXP_BOTTLE, (byte)0, 1).build());
				}
				else if(ConfigManager.cfg.getBoolean("language_en")) {
					e.getPlayer().getInventory().setItem(0, new ItemBuilder(ConfigManager.ecfg.getString("LotteryName").replaceAll("&", "§"), Material.EXP_BOTTLE, (byte)0, 1).build());
				}
			}
			if(e.getItem().getType() == Material.FIREBALL) {
				e.setCancelled(true);
			}
			if(e.getItem().getType() == Material.NAME_TAG) {
				e.setCancelled(true);
			}
		}
		catch (Exception e1) {
			
		}
	}
}
