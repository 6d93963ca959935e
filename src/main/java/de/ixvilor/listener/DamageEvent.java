/*
 * Cancels every entity damage event, so nothing in the world takes damage. Construction registers
 * the listener.
 */
package de.ixvilor.listener;

import de.ixvilor.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class DamageEvent implements Listener {
	
	public DamageEvent() {
		Bukkit.getPluginManager().registerEvents(this, Main.getInstance());
	}

	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		e.setCancelled(true);
	}
}
