/*
 * Keeps hunger fixed by cancelling every food level change. A requested level below 20 is also
 * raised to 20, the value JoinEvent sets.
 */
package de.ixvilor.listener;

import de.ixvilor.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class FoodEvent implements Listener {
	
	public FoodEvent() {
		Bukkit.getPluginManager().registerEvents(this, Main.getInstance());
	}
	
	@EventHandler
	public void onFoodLevelChange(FoodLevelChangeEvent e) {
		e.setCancelled(true);
		
		if(e.getFoodLevel() < 20) {
			e.setFoodLevel(20);
		}
		
	}

}
