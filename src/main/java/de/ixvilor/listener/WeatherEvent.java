/*
 * Cancels every weather change the server reports; building the listener registers it with the
 * plugin manager under Main's instance, so no other registration is needed.
 */
package de.ixvilor.listener;

import de.ixvilor.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

/**
 * The weather in the lobby never changes.
 */
public class WeatherEvent implements Listener {
	
	public WeatherEvent() {
		Bukkit.getPluginManager().registerEvents(this, Main.getInstance());
	}

	@EventHandler
	public void onWeatherChange(WeatherChangeEvent e) {
		e.setCancelled(true);
	}
}
