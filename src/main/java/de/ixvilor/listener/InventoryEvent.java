/*
 * Plays a note-block click at volume 1 and pitch 1 whenever a player changes the selected hotbar
 * slot. Construction registers the listener.
 */
package de.ixvilor.listener;

import de.ixvilor.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemHeldEvent;

public class InventoryEvent implements Listener {
	
	public InventoryEvent() {
		Bukkit.getPluginManager().registerEvents(this, Main.getInstance());
	}
	
	@EventHandler
	public void onItemHeld(PlayerItemHeldEvent e) {
		Player p = e.getPlayer();
		p.playSound(p.getLocation(), Sound.NOTE_STICKS, 1, 1);
	}

}
